/*
 * Builds a set of named handlers that web pages can call through the bridge, and registers them
 * with WebBridge from the singleton's init block. Each handler receives a Context, an optional
 * WebView and a JSON parameter string, which it parses with GsonUtils. Some handlers act directly:
 * closing the page, routing, or updating the shared toolbar. The others look up INativePower
 * through Router and hand it image, video, sharing and sign-up work. Results go back to the page
 * either as the handler's return value or later through callJs; the toolbar is shared state that
 * setWebToolBar sets and activity destruction clears.
 */
package com.android.web.bridge

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.garsarix.power.action.INativePower
import com.android.common.style.ext.getFragmentActivity
import com.android.common.ui.widget.AppWebToolbar
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.printLog
import com.android.common.utils.parseRoundedOrDefault
import com.android.common.utils.toHashMap
import com.android.web.bean.ImgInfo
import com.android.web.bean.MenuInfo
import com.android.web.bean.NavigateInfo
import com.android.web.bean.RefreshInfo
import com.android.web.util.callJs
import com.google.gson.reflect.TypeToken
import com.youth.routercore.Router
import java.io.File
import java.lang.reflect.Type

/**
 * Holds the bridge handlers; the init block runs once, on first access to the object.
 */
object WebBridgetInit {
    /**
     * Key names read from the parsed JSON maps by the sharing and image handlers.
     */
    const val channelKey = "channel"
    const val titleKey = "title"
    const val contentKey = "content"
    const val imageKey = "image"
    const val urlKey = "url"
    const val imgDataKey = "imgdata"
    const val queryKey = "query"

    /**
     * Only the most recently set toolbar is kept, and every page shares it; while it is null,
     * setAppMenus has no effect.
     */
    private var webToolbar: AppWebToolbar? = null

    /**
     * An AppCompatActivity receives resultCode through setResult before it finishes, so its caller
     * sees the status; a null context returns without doing anything.
     */
    private fun closePage(context: Context?, resultCode: Int) {
        if (context == null) return
        if (context is AppCompatActivity) {
            context.setResult(resultCode)
            context.finish()
        } else if ((context as Any) is DialogFragment) {
            (context as DialogFragment).dismiss()
        }
    }

    /**
     * Only a RefreshInfo whose type is 0 triggers welfareSignUp; null JSON, a null type or any
     * other value does nothing.
     */
    private fun signUpWelfare(json: String?) {
        json ?: return
        val signType: Int? = GsonUtils.fromJsonClass(json, RefreshInfo::class.java)?.type
        when (signType) {
            0 -> {
                val nativePower =
                    Router.router_Service_LAMBDA.invoke("", INativePower::class.java) as? INativePower
                nativePower?.welfareSignUp()
            }
        }
    }

    /**
     * Each call adds a new lifecycle observer, and any observed activity that is destroyed nulls
     * the shared field, whichever toolbar was set last. If no FragmentActivity is found, no
     * observer is added and the reference stays until it is replaced.
     */
    fun setWebToolBar(context: Context?, toolbar: AppWebToolbar?) {
        webToolbar = toolbar

        context.getFragmentActivity()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                webToolbar = null
                super.onDestroy(owner)
                printLog("JsBridge appWebToolbar onDestroy ")
            }
        })


    }

    /**
     * Registration happens here, so every handler is in place as soon as the object is first
     * referenced.
     */
    init {
        registerHandlers(object : JsBridgeHandler {
            override fun registerMethods(methodMap: HashMap<String, (Context, WebView?, String?) -> Any?>) {
                // Returns a one-entry map with appOpen set to true, whatever parameters are
                // passed.
                methodMap["isAppOpen"] = { context, webView, paramJson ->
                    ("appOpen" to true).toHashMap()
                }
                // A missing status gives 0; a status that is present but not an Int also becomes 0
                // through toStatusCode. The value of closePage, Unit, is the handler's result.
                methodMap["closeWebPage"] = { context, webView, paramJson ->
                    val statusMap =
                        GsonUtils.parseJsonToMap(paramJson)
                    val status = statusMap?.get("status") ?: 0
                    closePage(context, status.toStatusCode())
                }
                // The service is looked up only when imgdata is present. The handler returns the
                // value of the let block, or null when there is no data.
                methodMap["receiptImage"] = { context, webView, paramJson ->
                    val saveBitmap =
                        GsonUtils.parseJsonToMap(paramJson)
                    val saveData = saveBitmap?.get(imgDataKey) as String?
                    saveData?.let {
                        val nativePower =
                            Router.router_Service_LAMBDA.invoke("", INativePower::class.java) as? INativePower
                        nativePower?.saveImageToLocal(context, it)
                    }
                }
                // Returns null at once; the chosen images reach the page later through the named
                // JavaScript callback, and only if both callback and webView are non-null.
                methodMap["imgChoose"] = { context, webView, paramJson ->
                    var info: ImgInfo? = null
                    paramJson?.apply {
                        val token: Type = object : TypeToken<ImgInfo>() {}.type
                        info = GsonUtils.fromJsonType(this, token)
                    }
                    info?.apply {
                        // num becomes the maximum number of images that can be picked, e.g. a num
                        // that parses to 3 allows up to three; a result of 0 or less skips the
                        // picker.
                        val max = num.parseRoundedOrDefault().toInt()
                        if (max > 0) {
                            val nativePower =
                                Router.router_Service_LAMBDA.invoke("", INativePower::class.java) as? INativePower
                            if (nativePower != null) {
                                nativePower.getImage(context, false, max, false) { pathList ->
                                    callback?.let { callbackName ->
                                        webView?.let { view ->
                                            val uris = pathList.map {
                                                // Each local path becomes a file URI; the whole
                                                // array goes to the callback in a single call.
                                                Uri.fromFile(File(it))
                                            }.toTypedArray()
                                            view.callJs(callbackName, uris)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    null
                }

                // Routes within the app using the page-supplied url as the Router path, with an
                // empty Bundle; a null or empty url does nothing. Returns null.
                methodMap["navigateTo"] = { context, webView, paramJson ->
                    var navigateInfo: NavigateInfo? = null
                    paramJson?.apply {
                        val token: Type = object : TypeToken<NavigateInfo>() {}.type
                        navigateInfo = GsonUtils.fromJsonType(this, token)
                    }
                    navigateInfo?.apply {
                        if (!url.isNullOrEmpty()) {
                            val bundle = Bundle()
                            with(Router) {
                                // this@apply is needed because inside with(Router) a bare url
                                // could resolve against the Router receiver instead of the
                                // NavigateInfo.
                                params(path(this@apply.url), bundle).launch()
                            }
                        }
                    }
                    null
                }

                // Reuses ImgInfo, but here num only gates the call: any value above 0 opens one
                // video pick, and the single path comes back as one URI.
                methodMap["videoChoose"] = { context, webView, paramJson ->
                    var info: ImgInfo? = null
                    paramJson?.apply {
                        val token: Type = object : TypeToken<ImgInfo>() {}.type
                        info = GsonUtils.fromJsonType(this, token)
                    }
                    info?.apply {
                        val needReplenish = num.parseRoundedOrDefault()
                        if (needReplenish > 0) {
                            val nativePower =
                                Router.router_Service_LAMBDA.invoke("", INativePower::class.java) as? INativePower
                            if (nativePower != null) {
                                nativePower.getVideo(context) { path ->
                                    callback?.let { callbackName ->
                                        webView?.callJs(callbackName, Uri.fromFile(File(path)))
                                    }
                                }
                            }
                        }
                    }
                    null
                }


                // Both share handlers return Unit; whatever the share produces never reaches the
                // page.
                methodMap["shareWebPage"] = { context, webView, paramJson ->
                    shareWebPage(context, paramJson, webView)
                }
                methodMap["shareImage"] = { context, webView, paramJson ->
                    shareImage(context, paramJson, webView)
                }
                // Parsing happens on the calling thread, and the builder changes are posted to the
                // toolbar's thread. Each visibility flag is true when absent or empty and
                // otherwise true only for "1": needRightMenu "0" hides the right menu, while ""
                // shows it.
                methodMap["setAppMenus"] = { context, webView, paramJson ->
                    paramJson?.let {
                        val menuInfo = GsonUtils.fromJsonClass(it, MenuInfo::class.java)
                        // With no toolbar set, the post is skipped; the posted block reads
                        // webToolbar again because it may be cleared before the block runs.
                        webToolbar?.post {
                            menuInfo ?: return@post
                            webToolbar?.mWebToolbarBuilder?.run {
                                visible =
                                    if (menuInfo.needMenu.isNullOrEmpty()) true else "1" == menuInfo.needMenu

                                showRightMenu = if (menuInfo.needRightMenu.isNullOrEmpty()) true else "1" == menuInfo.needRightMenu

                                showCloseButton =
                                    if (menuInfo.leftMenuCloseShow.isNullOrEmpty()) true else "1" == menuInfo.leftMenuCloseShow

                                showBackButton = if (menuInfo.leftMenuBackShow.isNullOrEmpty()) true else "1" == menuInfo.leftMenuBackShow

                                allowBackPress = if (menuInfo.canSlideBack.isNullOrEmpty()) true else "1" == (menuInfo.canSlideBack)

                                title = menuInfo.webTitle
                                // A missing titleStyle falls back to "2".
                                titleGravity = menuInfo.titleStyle ?: "2"
                                // The back and close actions are replaced only when a callback
                                // name is given, so actions set by an earlier call stay otherwise.
                                menuInfo.leftBackCallback?.let { funcName ->
                                    backAction = { webView?.callJs(funcName, null) }
                                }
                                menuInfo.leftCloseCallback?.let { funcName ->
                                    closeAction = { webView?.callJs(funcName, null) }
                                }
                            }
                            printLog("setAppMenus paramJson=$it")
                            // The builder fields take effect only once updateToolbar runs.
                            webToolbar?.updateToolbar()
                        }
                    }
                    null
                }
                // Returns Unit; any sign-up result is not passed back to the page.
                methodMap["nativeRefresh"] = { context, webView, paramJson ->
                   signUpWelfare(paramJson)
                }
            }

            // Only integer status values are used; anything else counts as 0.
            private fun Any.toStatusCode(): Int = if (this is Int) this else 0
        })
    }

    /**
     * Each field is read with as?, so a value of the wrong type becomes null and the share still
     * goes ahead with it.
     */
    private fun shareWebPage(context: Context?, paramJson: String?, webView: WebView?) {

        paramJson?.apply {
            printLog("---shareWebPage----------paramJson= $paramJson")

            val shareMap = GsonUtils.parseJsonToMap(paramJson)
            val title = shareMap?.get(titleKey) as? String
            val content = shareMap?.get(contentKey) as? String
            val imgUrl = shareMap?.get(imageKey) as? String
            val url = shareMap?.get(urlKey) as? String
            val channel = shareMap?.get(channelKey) as? Int
            val nativePower =
                Router.router_Service_LAMBDA.invoke("", INativePower::class.java) as? INativePower

            if (nativePower != null) {
                nativePower.shareWebPage(
                    context, channel, title, url, imgUrl,
                    content
                )
            }

        }
    }

    /**
     * Empty or missing image data returns before the service lookup, so nothing is shared; the
     * channel is null unless it is an Int.
     */
    private fun shareImage(context: Context?, paramJson: String?, webView: WebView?) {
        val shareInfoMap =
            GsonUtils.parseJsonToMap(paramJson)
        val dataStr = shareInfoMap?.get(imgDataKey) as String?
        val channel = (shareInfoMap?.get(channelKey)) as? Int
        if (dataStr.isNullOrEmpty()) {
            return
        }

        val nativePower =
            Router.router_Service_LAMBDA.invoke("", INativePower::class.java) as? INativePower
        if (nativePower != null) {
            nativePower.shareImage(context, channel, dataStr)
        }

    }

    /**
     * Also public, so other code can add its own handlers; they are simply forwarded to
     * WebBridge.registerBridges.
     */
    fun registerHandlers(vararg handler: JsBridgeHandler) {
        WebBridge.registerBridges(*handler)
    }

    // Referencing the object is enough to run its init block.
    fun initialize() {}

}
