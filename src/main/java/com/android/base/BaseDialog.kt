package com.android.base

import android.content.Context
import android.content.res.Resources
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.android.base.action.AnimAction

/**
 * Dialog built by [Builder]: its window is transparent, so the layout draws its own card.
 */
open class BaseDialog(context: Context, @StyleRes themeResId: Int = R.style.BaseDialogTheme) :
    AppCompatDialog(context, themeResId) {

    interface OnClickListener<V : View> {
        fun onClick(dialog: BaseDialog?, view: V)
    }

    interface OnDismissListener {
        fun onDismiss(dialog: BaseDialog?)
    }

    /**
     * Collects the settings and builds the dialog on [create] (or the first [show]). B is the
     * builder's own type, so each setter returns the subclass.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(val context: Context) : View.OnClickListener {

        private var dialog: BaseDialog? = null
        private var layoutView: View? = null
        private var animStyle = 0
        private var gravity = Gravity.CENTER
        private var dimAmount = 0.5f
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private val clickListeners = SparseArray<OnClickListener<View>>()
        private val dismissListeners = mutableListOf<OnDismissListener>()

        val resources: Resources
            get() = context.resources

        fun getString(@StringRes id: Int): String = context.getString(id)

        fun setContentView(@LayoutRes id: Int): B =
            setContentView(LayoutInflater.from(context).inflate(id, FrameLayout(context), false))

        fun contentView(@LayoutRes id: Int): B = setContentView(id)

        fun setContentView(view: View): B {
            layoutView = view
            return this as B
        }

        fun <V : View> findViewById(@IdRes id: Int): V? = layoutView?.findViewById(id)

        /** Window animation, a style such as [com.android.base.action.AnimAction.ANIM_BOTTOM]. */
        fun setAnimStyle(@StyleRes id: Int): B {
            animStyle = id
            return this as B
        }

        open fun setGravity(gravity: Int): B {
            this.gravity = gravity
            return this as B
        }

        /** How dark the screen behind the dialog gets, 0 (clear) to 1 (black). */
        fun setBackground(dimAmount: Float): B {
            this.dimAmount = dimAmount
            return this as B
        }

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            return this as B
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            canceledOnTouchOutside = cancel
            return this as B
        }

        /** Clicks on these views go to [onClick]. */
        fun setOnClickListener(vararg views: View?): B {
            views.forEach { it?.setOnClickListener(this) }
            return this as B
        }

        fun <V : View> setOnClickListener(@IdRes id: Int, listener: OnClickListener<V>): B {
            clickListeners.put(id, listener as OnClickListener<View>)
            return this as B
        }

        fun setOnDismissListener(listener: OnDismissListener): B {
            dismissListeners.add(listener)
            return this as B
        }

        fun post(action: Runnable) {
            layoutView?.post(action)
        }

        override fun onClick(view: View) {}

        open fun create(): BaseDialog {
            dialog?.let { return it }
            val view = layoutView ?: throw IllegalStateException("set the content view first")
            val dialog = BaseDialog(context)
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            // On Android a touch-outside cancel makes the dialog cancelable again: only a
            // cancelable dialog takes it.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
            dialog.window?.let { window ->
                // A bottom menu (its animation is the menus' one) lies across the bottom of the
                // window; any other dialog wraps its content where its gravity puts it.
                val menu = animStyle == AnimAction.MENU_ANIM
                window.setLayout(if (menu) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(if (menu) Gravity.BOTTOM else gravity)
                window.setDimAmount(dimAmount)
                if (animStyle != 0) window.setWindowAnimations(animStyle)
            }
            for (i in 0 until clickListeners.size()) {
                val listener = clickListeners.valueAt(i)
                view.findViewById<View>(clickListeners.keyAt(i))?.setOnClickListener {
                    listener.onClick(dialog, it)
                }
            }
            dialog.setOnDismissListener { dismissListeners.forEach { it.onDismiss(dialog) } }
            this.dialog = dialog
            return dialog
        }

        fun show(): BaseDialog = create().also { it.show() }

        fun isShowing(): Boolean = dialog?.isShowing == true

        open fun dismiss() {
            dialog?.dismiss()
        }
    }
}
