/*
 * Shows a web page full-screen from a URL passed in the Intent, with a toolbar and a progress bar
 * around it. start builds the launch Intent. initView makes the window draw behind the system bars
 * and lifts the web view above the navigation bar. initData attaches the page client, the chrome
 * client and the native bridge, then loads the URL. The inner clients feed page start, finish,
 * progress and title into the progress bar and toolbar, and the back key walks the page history
 * before leaving the screen.
 */
package com.android.web.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.status.statusbar.TitleBarStyler
import com.android.common.ui.widget.AppWebToolbar
import com.android.common.utils.DisplayUtils
import com.android.common.utils.KeyboardResizer
import com.android.common.utils.SystemUiUtils
import com.android.common.utils.log.Logger
import com.android.web.R
import com.android.web.bridge.WebBridge
import com.android.web.view.widget.YouthWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import kotlinx.android.synthetic.main.browser_activity.app_tool_bar_tag_web

class YouthWebViewActivity : AppStyleActivity(), TitleBarStyler {
    companion object {
        const val EXTRA_URL = "url"
        const val FLAG_NONE = 0

        /**
         * An explicit url wins over the bundle's "url" entry. For example, a null url with the
         * bundle's url set launches the bundle URL, while a null or blank result launches nothing.
         */
        fun start(context: Context, url: String? = null, bundle: Bundle? = null) {
            var webUrl = url
            if (webUrl == null) {
                webUrl = bundle?.getString(EXTRA_URL)
            }
            Log.e("YouthWebViewActivity", "url=$webUrl")
            if (webUrl.isNullOrBlank()) return
            val intent = Intent(context, YouthWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, webUrl)
            // Starting an Activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Views are looked up lazily on first use, so they must not be read before the layout has been
     * set.
     */
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.pb_browser_progress) }
    private val browserView by lazy { findViewById<YouthWebView>(R.id.wv_browser_view) }
    private val appWebToolbar by lazy { findViewById<AppWebToolbar>(R.id.app_tool_bar_tag_web) }

    override fun getLayoutId(): Int = R.layout.browser_activity

    override val statusBarView: View? get() = app_tool_bar_tag_web

    override fun initView() {
        setupWindow(this)
        KeyboardResizer.attach(this)
        browserView?.setLifecycleOwner(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val navBarHeight = DisplayUtils.getNavigationBarHeightIfShown(this)
        Logger.log("YouthWebViewActivity getCurrentNavigationBarHeight->>$navBarHeight ")
        // The window draws behind the navigation bar, so the web view is pushed up by the bar's
        // height; for example, a 126 px bar gives a 126 px bottom margin.
        layoutParams.bottomMargin = navBarHeight
        browserView?.layoutParams = layoutParams
    }

    override fun initData() {
        val url = intent.getStringExtra(EXTRA_URL)
        Log.e("YouthWebViewActivity", "url=$url")
        // A missing or blank extra leaves the web view empty instead of loading a page.
        if (url.isNullOrBlank()) return
        browserView?.let { webView ->
            webView.setBrowserViewClient(WebPageClient())
            webView.setBrowserChromeClient(ProgressChromeClient(webView))
            // The bridge is added before loadUrl because WebView exposes an added interface only
            // from the next page load; pages reach it as window.android.
            webView.addJavascriptInterface(WebBridge(webView.context, webView, appWebToolbar), "android")
            webView.loadUrl(url)
            JSHookAop.loadUrl(webView, url)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        browserView?.let { webView ->
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun reloadPage() {
        browserView?.reload()
    }

    private fun setupWindow(activity: Activity) {
        val window = activity.window
        // From Android 10 the system may draw a contrast scrim behind the navigation bar, which
        // would cover the transparent color set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        window.navigationBarColor = Color.TRANSPARENT
        if (SystemUiUtils.shouldStyleTitleBar()) {
            appWebToolbar?.let { applyTitleBar(context, it) }
        }
        val decorView = window.decorView
        // Lays content out under the status and navigation bars and asks for navigation icons
        // suited to a light background.
        val visibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = FLAG_NONE or visibility
    }

    inner class WebPageClient : YouthWebView.BrowserViewClient() {
        /**
         * The progress bar is shown at each page start and hidden again in onPageFinished.
         */
        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            progressBar?.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar?.visibility = View.GONE
        }
    }

    inner class ProgressChromeClient(
        view: YouthWebView
    ) : YouthWebView.BrowserChromeClient(view) {
        /**
         * A null title keeps the toolbar's current title.
         */
        override fun onReceivedTitle(view: WebView, title: String?) {
            val toolbar = appWebToolbar ?: return
            title?.let { toolbar.setTitle(it) }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // WebView reports progress from 0 to 100.
            progressBar?.progress = newProgress
        }

        override fun onReceivedIcon(view: WebView, bitmap: Bitmap?) {
        }
    }
}
