/*
 * Exposes one JavaScript-callable entry that dispatches JSON requests to native handlers kept in a
 * process-wide map. JsBridgeHandler implementations fill that map through registerBridges, and a
 * method name can only be found once its handler has been registered.
 */
package com.android.web.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.android.common.ui.widget.AppWebToolbar
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger

class WebBridge(
    val context: Context,
    val webView: WebView?,
    toolbar: AppWebToolbar?
) {
    init {
        WebBridgetInit.setWebToolBar(context, toolbar)
    }

    @JavascriptInterface
    fun nativeMethodExecute(string: String): String? {
        Logger.e("nativeMethodExecute", string)
        val jsonToMap = GsonUtils.parseJsonToMap(string) ?: HashMap<String, Any>()
        // The params are serialized back to JSON so the handler receives text; for example,
        // {"methodName":"a","params":{"k":"v"}} passes {"k":"v"}.
        val toJson = GsonUtils.toJsonOrNull(jsonToMap["params"])
        // A missing, non-string or unknown methodName finds no handler, so nothing is invoked and
        // null is handed to toJsonOrNull.
        val findMethod = sharedBridgeMethods[jsonToMap["methodName"] as? String]
        return GsonUtils.toJsonOrNull(findMethod?.invoke(context, webView, toJson))
    }

    companion object {
        @JvmStatic
        val sharedBridgeMethods = HashMap<String, (Context, WebView?, String?) -> Any?>()

        /**
         * 注册 JS 桥接处理器。
         *
         * 示例：
         * ```
         * WebBridge.registerBridges(handlers)
         * ```
         */
        @JvmStatic
        fun registerBridges(vararg handlers: JsBridgeHandler) {
            handlers.map { it.registerMethods(sharedBridgeMethods) }
        }
    }
}
