package com.android.web.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's WebView (YouthWebViewActivity): JavaScript and DOM storage on for the pages' bridge,
 * paused, resumed and destroyed with the lifecycle owner it is given.
 */
@SuppressLint("SetJavaScriptEnabled")
class YouthWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs), DefaultLifecycleObserver {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        stopLoading()
        removeJavascriptInterface("android")
        destroy()
    }

    /** Page events of a [YouthWebView]; pages load inside the view. */
    open class BrowserViewClient : WebViewClient()

    /** Title, progress and icon events of [view]. */
    open class BrowserChromeClient(val view: YouthWebView) : WebChromeClient()
}
