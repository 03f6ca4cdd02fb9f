package com.android.common.style.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.android.base.BaseDialog
import com.android.base.action.MineIntent
import com.android.common.style.R
import com.android.common.style.ext.setVisibilityIfChanged
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommonDialog {
    /**
     * Self-typed builder: a subclass passes itself as B, so chained setters keep returning the
     * subclass type. Every "this as B" cast depends on that.
     */
    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {
        private var autoDismiss = true
        private var cancelAction: (() -> Unit)? = null
        private var confirmAction: (() -> Unit)? = null

        private val containerLayout by lazy {
            findViewById<ViewGroup>(R.id.ll_ui_container)
        }
        private val titleView by lazy {
            findViewById<TextView>(R.id.tv_ui_title)
        }
        private val contentView by lazy {
            findViewById<TextView>(R.id.tv_ui_content)
        }
        private val iconImage by lazy {
            findViewById<ImageView>(R.id.iv_ui_img)
        }
        private val cancelView by lazy {
            findViewById<TextView>(R.id.tv_ui_cancel)
        }
        private val lineView by lazy {
            findViewById<View>(R.id.v_ui_line)
        }
        private val confirmView by lazy {
            findViewById<TextView>(R.id.tv_ui_confirm)
        }


        init {
            // The layout must be set before any lazy view below is read, because the first read
            // calls findViewById. setOnClickListener on the next lines already reads cancelView
            // and confirmView.
            contentView(R.layout.ui_dialog)
            setBackground(MineIntent.dark())
            setGravity(Gravity.CENTER)
            setOnClickListener(cancelView, confirmView)
        }

        private fun dismissIfNeeded() {
            if (autoDismiss) {
                dismiss()
            }
        }


        @Suppress("UNCHECKED_CAST")
        fun setCancelVisible(enable: Boolean): B {
            cancelView?.visibility = when (enable) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun setConfirmVisible(enable: Boolean): B {
            confirmView?.visibility = when (enable) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            return this as B
        }

        fun setCancelText(@StringRes id: Int) = setCancelText(getString(id))

        @Suppress("UNCHECKED_CAST")
        fun setCancelText(text: CharSequence?): B {
            cancelView?.text = text
            // Blank text, including whitespace only, hides the cancel button and its divider line
            // together.
            val visible = when {
                text.isNullOrBlank() -> View.GONE
                else -> View.VISIBLE
            }
            lineView?.visibility = visible
            cancelView?.visibility = visible
            return this as B
        }

        fun setConfirmText(@StringRes id: Int) = setConfirmText(getString(id))

        @Suppress("UNCHECKED_CAST")
        fun setConfirmText(text: CharSequence?): B {
            // Unlike cancel, confirm visibility is not changed here, even for null or empty text.
            confirmView?.text = text
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun setContentText(text: CharSequence?): B {
            contentView?.text = text
            when {
                // Only null or empty text hides the content. Whitespace-only text stays visible.
                // The title follows the same rule.
                text.isNullOrEmpty() -> contentView?.setVisibilityIfChanged(View.GONE)
                else -> contentView?.setVisibilityIfChanged(View.VISIBLE)
            }
            return this as B
        }

        fun addCustomView(@LayoutRes id: Int): B {
            // Passing the container with attach set to false gives the view the container's layout
            // params without adding it. The overload below adds it.
            val inflate = LayoutInflater.from(context).inflate(id, containerLayout, false)
            return addCustomView(inflate)
        }

        fun addCustomView(view: View?): B {
            // Index 1 puts the view after the container's first child. If the container has no
            // children, this throws.
            containerLayout?.addView(view, 1)
            return this as B
        }

        fun setTitleText(@StringRes id: Int) = setTitleText(getString(id))

        @Suppress("UNCHECKED_CAST")
        fun setTitleText(text: CharSequence?): B {
            titleView?.text = text
            when {
                text.isNullOrEmpty() -> titleView?.setVisibilityIfChanged(View.GONE)
                else -> titleView?.setVisibilityIfChanged(View.VISIBLE)
            }
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun setIconRes(@DrawableRes res: Int = -1): B {
            iconImage?.visibility = View.VISIBLE
            if (res != -1) {
                // The drawable is set as the background, not as the image source.
                iconImage?.setBackgroundResource(res)
            }
            return this as B
        }


        @Suppress("UNCHECKED_CAST")
        fun setDismissAction(action: (() -> Unit)?): B {
            // A null action still registers a listener, which then does nothing.
            setOnDismissListener(ActionDismissListener(action))
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun setCancelAction(action: (() -> Unit)?): B {
            cancelAction = action
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun setConfirmAction(action: (() -> Unit)?): B {
            confirmAction = action
            return this as B
        }

        @Suppress("UNCHECKED_CAST")
        fun setAutoDismiss(dismiss: Boolean): B {
            autoDismiss = dismiss
            return this as B
        }

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            // Both buttons always dismiss, whatever autoDismiss is set to. The action runs after
            // the dismissal.
            if (view == cancelView) {
                dismiss()
                cancelAction?.invoke()
            } else if (view == confirmView) {
                dismiss()
                confirmAction?.invoke()
            }
            // Tracking runs for every click, after any action has returned.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private class ActionDismissListener constructor(private val action: (() -> Unit)?) :
            BaseDialog.OnDismissListener {

            override fun onDismiss(dialog: BaseDialog?) {
                action?.invoke()
            }
        }
    }
}
