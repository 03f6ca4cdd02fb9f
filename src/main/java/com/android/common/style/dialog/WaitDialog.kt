/*
 * Builds a non-cancellable waiting dialog that shows either a loading animation or a result icon,
 * together with an optional message. showStatus picks which of the two is shown from its type
 * argument and can be called repeatedly on the same builder to move from loading to a result.
 * dismiss stops the animation and hides the result icon.
 */
package com.android.common.style.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.android.base.BaseDialog
import com.android.base.action.MineIntent
import com.android.common.style.R
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.loading.UILoadingView

// 等待对话框
@Suppress("DEPRECATION")
class WaitDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * The message, progress and icon views are found lazily from wait_dialog and reused by
         * every showStatus call.
         */
        private val messageView by lazy {
            findViewById<TextView>(R.id.tv_wait_message)
        }
        private val progressView by lazy {
            findViewById<View>(R.id.my_level_load_progressbar)
        }

        private val loadingImage by lazy {
            findViewById<ImageView>(R.id.loading_img)
        }

        init {
            contentView(R.layout.wait_dialog)
            setBackground(MineIntent.dark())
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        fun showStatus(@StringRes id: Int, type: String? = null) = showStatus(getString(id), type)


        fun showStatus(text: CharSequence?, type: String? = null): Builder {
            // Only the exact strings "ok" and "error" show a result icon; null or any other type
            // shows the loading animation, for example showStatus("Saving") with no type.
            when (type) {
                "ok" -> {
                    // The progress view becomes INVISIBLE rather than GONE, so it keeps its space
                    // while the icon is shown.
                    progressView?.setVisibilityIfChanged(View.INVISIBLE)
                    (progressView as? UILoadingView)?.stopAnimation()
                    loadingImage?.setImageResource(R.drawable.ic_ok_msg)
                    loadingImage?.setVisibilityIfChanged(View.VISIBLE)
                }
                "error" -> {
                    progressView?.setVisibilityIfChanged(View.INVISIBLE)
                    (progressView as? UILoadingView)?.stopAnimation()
                    loadingImage?.setImageResource(R.drawable.ic_warning)
                    loadingImage?.setVisibilityIfChanged(View.VISIBLE)
                }
                else -> {
                    progressView?.setVisibilityIfChanged(View.VISIBLE)
                    loadingImage?.setVisibilityIfChanged(View.GONE)
                    (progressView as? UILoadingView)?.startAnimation()
                }
            }
            messageView?.text = text
            // Only null hides the message; any non-null text is shown, even if it is blank.
            when (text) {
                null -> messageView?.setVisibilityIfChanged(View.GONE)
                else -> messageView?.setVisibilityIfChanged(View.VISIBLE)
            }
            return this
        }

        /**
         * The base dismissal runs first, then the animation is stopped and the result icon hidden;
         * the progress view's visibility is left as it was.
         */
        override fun dismiss() {
            super.dismiss()
            (progressView as? UILoadingView)?.stopAnimation()
            loadingImage?.setVisibilityIfChanged(View.GONE)
        }
    }
}
