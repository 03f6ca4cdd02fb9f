/*
 * Routes a path request according to the kind of class it names. The class is loaded by name,
 * classified as an Action, a RouterResultAction or an Activity, and passed to the matching
 * dispatch method, each of which returns a flow of intent results. The context comes from
 * LifeRouterPotion, which prefers the current activity. Only the result-returning Activity path
 * and the RouterResultAction path can emit results. Plain activity starts and Actions return an
 * empty flow, and an unknown type or a missing host activity emits a single failure.
 */
package com.youth.routercore

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.youth.option.LifeRouterPotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * internal util
 *
 */
internal class RouterPathDispatcher {

    companion object {
        /**
         * 未匹配的类型
         * */
        private const val PATH_TYPE_NONE = 0
        /**
         * Action
         * */
        private const val PATH_TYPE_ACTION = 1
        /**
         * Activity
         * */
        private const val PATH_TYPE_ACTIVITY = 2
        /**
         * ResultAction
         * */
        private const val PATH_TYPE_ResultAction = 3

        /**
         * scheme 原始 uri
         * */
        const val RAW_SCHEME = "youth_router_scheme"
    }

    /**
     * An empty className fails before any class is loaded. A name that doesn't resolve makes
     * Class.forName throw ClassNotFoundException out of this method instead of emitting a failure.
     */
    fun dispatch(request: RouterPathRequest, needResult: Boolean): Flow<Result<Intent>> {
        if (request.className.isEmpty()) {
            logw("path:${request.scheme} --> class not found!")
            return flowOf(Result.failure(IllegalStateException("PATH class not found!")))
        }
        val cls = Class.forName(request.className)
        return when (getPathType(cls)) {
            PATH_TYPE_ACTIVITY -> dispatchActivity(request, needResult)

            PATH_TYPE_ACTION -> dispatchAction(request)

            PATH_TYPE_ResultAction -> dispatchResultAction(request)

            else -> {
                logw("path:${request.scheme} --> type error")
                flowOf(Result.failure(IllegalStateException("PATH type error")))
            }
        }
    }

    private fun dispatchActivity(request: RouterPathRequest, needResult: Boolean): Flow<Result<Intent>> {
        // Without needResult the activity is started from whatever context is available, and
        // callers get an empty flow with nothing to collect. A missing context is only logged.
        if (!needResult) {
            //非结果回传
            val context = getContext()
            if (context == null) {
                logw("path=${request.scheme} but context can not be null")
                return emptyFlow()
            }
            context.startActivity(createIntent(context, request))
            return emptyFlow()
        }
        // Delivering a result needs the current activity itself to be a FragmentActivity, because
        // its supportFragmentManager is handed to RouterFragment. The fallback in getContext isn't
        // used on this path.
        val activity = LifeRouterPotion.currentActivity()
        return if (activity is FragmentActivity) {
            val intent = createIntent(activity, request)
            val fragmentManager = activity.supportFragmentManager

            RouterFragment.showAsFlow(fragmentManager, intent)
        } else {
            logw("path--> activity not found")
            flowOf(Result.failure(IllegalStateException("Activity not found")))
        }
    }

    private fun dispatchAction(request: RouterPathRequest): Flow<Result<Intent>> {
        val context = getContext()
        if (context == null) {
            logw("path=${request.scheme} but context can not be null")
            return emptyFlow()
        }
        val cls = Class.forName(request.className)
        val instance = cls.newInstance() as Action
        instance.doAction(context, request.scheme, request.bundle)
        return emptyFlow()
    }

    private fun dispatchResultAction(request: RouterPathRequest): Flow<Result<Intent>> {
        val context = getContext()
        if (context == null) {
            logw("path=${request.scheme} but context can not be null")
            return emptyFlow()
        }
        val cls = Class.forName(request.className)
        val instance = cls.newInstance() as RouterResultAction
        // A RouterResultAction that keeps the interface default returns null, which becomes an
        // empty flow.
        return instance.doResultAction(context, request.scheme, request.bundle)?: emptyFlow()
    }

    private fun getContext(): Context? {
        return LifeRouterPotion.currentActivity() ?: LifeRouterPotion.clarityPotion
    }

    /**
     * The order of checks settles ties. A class implementing both Action and RouterResultAction is
     * dispatched as an Action, and an Activity subclass implementing either interface never
     * reaches the Activity branch.
     */
    private fun getPathType(cls: Class<out Any>): Int {
        return when {
            Action::class.java.isAssignableFrom(cls) -> PATH_TYPE_ACTION
            RouterResultAction::class.java.isAssignableFrom(cls) -> PATH_TYPE_ResultAction
            Activity::class.java.isAssignableFrom(cls) -> PATH_TYPE_ACTIVITY
            else -> PATH_TYPE_NONE
        }
    }

    /**
     * 创建Intent
     * */
    private fun createIntent(context: Context, request: RouterPathRequest): Intent {
        return Intent().apply {
            // The raw scheme is stored before the request bundle is merged, so a bundle entry
            // keyed RAW_SCHEME replaces it.
            putExtra(RAW_SCHEME, request.scheme)
            setClassName(context.packageName, request.className)
            putExtras(request.bundle)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, which happens when getContext falls back past the current
            // activity.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

}
