/*
 * Exposes splash-screen operations through one string-dispatched router entry point.
 * doRouterAction matches the method name and reads its arguments by position from data: finish and
 * click callbacks to build a SplashFragment, a FragmentManager and container id to show or remove
 * it under one shared tag, or a three-string callback for the startup-image request. That request
 * runs in the lifecycle scope of the given context and stores a run flag in MMKV. A null result,
 * an error or a two-second timeout all send the callback three empty strings.
 */
package com.android.splash.action

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.android.common.dao.MmkvHelper
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.android.splash.model.AppInfo
import com.android.splash.view.SplashFragment
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

@RouterServiceImpl
class SplashFragmentImpl : RouterResultAction {

    companion object {
        /**
         * Show and hide both look up the fragment by this tag, so they act on the same instance.
         */
        const val SPLASH_FRAGMENT = "SplashFragment"
    }

    fun doRouterAction(method: String, context: Context? = null, vararg data: Any): Any? {
        Logger.log("doRouterAction method=${method}")
        when (method) {
            "getSplashFragment" -> {
                // With empty data nothing is built and null is returned; a callback of another
                // type becomes null through the safe cast.
                if (data.isNotEmpty()) {
                    return SplashFragment.newInstance().apply {
                        onFinish = data[0] as? () -> Unit
                        onAdClick = data.getOrNull(1) as? () -> Unit
                    }
                }
            }

            "showSplashFragment" -> {
                // The container id is optional; without it no transaction is committed.
                showSplashFragment(data[0] as? FragmentManager, data.getOrNull(1) as? Int)
            }

            "hideSplashFragment" -> {
                hideSplashFragment(data[0] as? FragmentManager)
            }

            "getSplashDate" -> {
                if (data.isNotEmpty()) {
                    //发起appInfo请求
                    (context as? LifecycleOwner)?.launchLifecycleOwner {
                        // A request taking over 2000 ms is cancelled, and the finally handler
                        // below then sends the callback empty strings.
                        withTimeout(2000L) {
                            val map: HashMap<String, Any> = hashMapOf()
                            val appInfo = with(NetManner) {
                                getFromNetBase<AppInfo>("/app/free/info/appInfo", map)
                            }.await().data
                            if (appInfo != null) {
                                // An appRunStatus of null or 0 stores true and any other value
                                // stores false; for example, status 1 stores false.
                                MmkvHelper.putBool(
                                    "RUN_PARSE_VISIBLE",
                                    (appInfo.appRunStatus ?: 0) == 0
                                )
                                (data[0] as? (String, String, String) -> Unit)?.invoke(
                                    appInfo.defaultStartupImg ?: "",
                                    appInfo.defaultStartupImgUrl ?: "",
                                    appInfo.defaultStartupImgPointConfigId ?: ""
                                )
                            } else {
                                (data[0] as? (String, String, String) -> Unit)?.invoke(
                                    "",
                                    "",
                                    ""
                                )
                            }
                        }
                    }?.catch {
                        // On failure the callback still receives three empty strings.
                        Logger.log("mscopeAppLifeAction catch")
                        (data[0] as? (String, String, String) -> Unit)?.invoke("", "", "")
                    }?.finally { cause ->
                        if (cause is TimeoutCancellationException) {
                            Logger.log("mscopeAppLifeAction TimeoutCancellationException")
                            (data[0] as? (String, String, String) -> Unit)?.invoke(
                                "",
                                "",
                                ""
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    private fun showSplashFragment(fragmentManager: FragmentManager?, container: Int?) {
        var fragment: Fragment? = fragmentManager?.findFragmentByTag(SPLASH_FRAGMENT)
        // A tagged fragment of another type is not reused; a new SplashFragment replaces it under
        // the same tag.
        if (fragment == null || fragment !is SplashFragment) {
            fragment = SplashFragment.newInstance()
        }
        container?.let {
            fragmentManager?.beginTransaction()?.replace(it, fragment, SPLASH_FRAGMENT)?.commit()
        }
    }

    private fun hideSplashFragment(fragmentManager: FragmentManager?) {
        (fragmentManager?.findFragmentByTag(SPLASH_FRAGMENT))?.let {
            // Removal runs only when a tagged fragment exists, so hiding when nothing is shown
            // does nothing.
            fragmentManager?.beginTransaction()?.remove(it)?.commit()
        }
    }

}
