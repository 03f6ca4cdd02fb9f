/*
 * Shows a centered dialog that loads the page at the "url" argument into an embedded web view,
 * which is tied to this fragment's lifecycle. The two inner clients drive the progress bar: the
 * view client shows and hides it at page start and finish, and the chrome client sets its value as
 * loading advances. The close icon dismisses the dialog.
 */
package com.youth.habit.view.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import com.android.base.BaseDialogFragment
import com.android.web.view.widget.YouthWebView
import com.youth.habit.R

class HabitDataDescDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(bundle: Bundle? = null): HabitDataDescDialogFragment {
            return HabitDataDescDialogFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * The argument is read once, on first access, and the result is cached. Arguments set after
     * that are not seen.
     */
    private val urlLazy = lazy {
        arguments?.getString("url")
    }

    val url: String? by urlLazy

    private var progressBar: ProgressBar? = null
    private var webView: YouthWebView? = null

    override fun getLayoutRes(): Int = R.layout.habit_dialog_habit_data_desc

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getBackgroundRes(): Int {
        return com.android.common.ui.R.drawable.bg_transparent
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(view: View) {
        progressBar = view.findViewById(R.id.pb_browser_progress)
        webView = view.findViewById(R.id.wv_browser_view)
        // This happens before the URL check, so the web view gets its lifecycle owner even when
        // nothing is loaded.
        webView?.setLifecycleOwner(this)

        // A null, empty or whitespace-only URL returns here, before the clients are installed.
        if (url.isNullOrBlank()) {
            return
        }
        webView?.let {
            it.setBrowserViewClient(ViewClient())
            it.setBrowserChromeClient(ChromeClient(it))
            url?.let { url ->
                it.loadUrl(url)
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_habit_data_close)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Inner classes reach the fragment's progressBar. It stays null-safe, because initView may not
     * have assigned it.
     */
    inner class ViewClient : YouthWebView.BrowserViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar?.visibility = View.GONE
        }
    }

    inner class ChromeClient(view: YouthWebView) : YouthWebView.BrowserChromeClient(view) {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // WebChromeClient reports progress as a value from 0 to 100.
            progressBar?.progress = newProgress
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {

        }

        override fun onReceivedTitle(view: WebView, title: String?) {

        }
    }
}
