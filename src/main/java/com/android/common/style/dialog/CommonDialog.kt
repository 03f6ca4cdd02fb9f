/*
 * Builds a general-purpose modal dialog with an optional title, message, icon, custom views and a
 * cancel/confirm button pair, all held in one layout. Every setter writes straight to a view and
 * returns the builder, so calls can be chained in any order after construction. Views are found
 * lazily, the first time a setter or the constructor touches them. Button clicks go through
 * onClick, which consults autoDismiss and then runs the stored cancel or confirm action. A
 * separate dismiss action runs from the dialog's own dismiss callback.
 */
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
     * The builder callers create as CommonDialog.Builder(context); chained setters return it.
     */
    open class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /**
         * When false, the buttons still run their actions but leave the dialog open, so the caller
         * must dismiss it.
         */
        private var autoDismiss = true
        private var cancelAction: (() -> Unit)? = null
        private var confirmAction: (() -> Unit)? = null

        /**
         * Each lazy delegate caches whatever the first lookup returns, so the layout must already
         * be set before any of these views is read.
         */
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
            // The layout is set first because setOnClickListener below reads cancelView and
            // confirmView, which triggers their lookups.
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


        /**
         * This changes only the button; the divider beside it keeps its current visibility, unlike
         * setCancelText.
         */
        fun setCancelVisible(enable: Boolean): Builder {
            cancelView?.visibility = when (enable) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            return this
        }

        fun setConfirmVisible(enable: Boolean): Builder {
            confirmView?.visibility = when (enable) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            return this
        }

        fun setCancelText(@StringRes id: Int) = setCancelText(getString(id))

        /**
         * Visibility is decided with isNullOrBlank, so a text of only spaces hides both the cancel
         * button and the divider line; any other text shows both.
         */
        fun setCancelText(text: CharSequence?): Builder {
            cancelView?.text = text
            val visible = when {
                text.isNullOrBlank() -> View.GONE
                else -> View.VISIBLE
            }
            lineView?.visibility = visible
            cancelView?.visibility = visible
            return this
        }

        fun setConfirmText(@StringRes id: Int) = setConfirmText(getString(id))

        fun setConfirmText(text: CharSequence?): Builder {
            confirmView?.text = text
            return this
        }

        /**
         * This uses isNullOrEmpty, so whitespace-only text still shows the message, while null or
         * "" hides it.
         */
        fun setContentText(text: CharSequence?): Builder {
            contentView?.text = text
            when {
                text.isNullOrEmpty() -> contentView?.setVisibilityIfChanged(View.GONE)
                else -> contentView?.setVisibilityIfChanged(View.VISIBLE)
            }
            return this
        }

        /** How the message (the content text) lines up; centred unless told otherwise. */
        fun setMessageGravity(gravity: Int = Gravity.CENTER): Builder {
            contentView?.gravity = gravity
            return this
        }

        /**
         * The container is passed so the inflated view gets layout params matching it, and
         * attachToRoot is false because the other overload does the adding.
         */
        fun addCustomView(@LayoutRes id: Int): Builder {
            val inflate = LayoutInflater.from(context).inflate(id, containerLayout, false)
            return addCustomView(inflate)
        }

        fun addCustomView(view: View?): Builder {
            // Index 1 puts the view right after the container's first child; Android requires the
            // container to already hold at least one child for this index.
            containerLayout?.addView(view, 1)
            return this
        }

        fun setTitleText(@StringRes id: Int) = setTitleText(getString(id))

        fun setTitleText(text: CharSequence?): Builder {
            titleView?.text = text
            when {
                text.isNullOrEmpty() -> titleView?.setVisibilityIfChanged(View.GONE)
                else -> titleView?.setVisibilityIfChanged(View.VISIBLE)
            }
            return this
        }

        /**
         * The icon is always made visible; with the default -1 it is shown without changing its
         * background, otherwise res becomes the background drawable.
         */
        fun setIconRes(@DrawableRes res: Int = -1): Builder {
            iconImage?.visibility = View.VISIBLE
            if (res != -1) {
                iconImage?.setBackgroundResource(res)
            }
            return this
        }


        /**
         * The action is wrapped in a listener, so it runs whenever the dialog is dismissed,
         * including the dismissals done by the buttons.
         */
        fun setDismissAction(action: (() -> Unit)?): Builder {
            setOnDismissListener(ActionDismissListener(action))
            return this
        }

        fun setCancelAction(action: (() -> Unit)?): Builder {
            cancelAction = action
            return this
        }

        fun setConfirmAction(action: (() -> Unit)?): Builder {
            confirmAction = action
            return this
        }

        fun setAutoDismiss(dismiss: Boolean): Builder {
            autoDismiss = dismiss
            return this
        }

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            // Both buttons dismiss only when autoDismiss is set. The action runs after
            // the dismissal.
            if (view == cancelView) {
                dismissIfNeeded()
                cancelAction?.invoke()
            } else if (view == confirmView) {
                dismissIfNeeded()
                confirmAction?.invoke()
            }
            // The click is reported for tracking after the dialog-specific handling, for every
            // view passed to onClick.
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
