/*
 * Base dialog fragment shown at the bottom of the screen. Subclasses supply a layout id and
 * initView, and may override hooks for width, height, gravity, offset, animation, background and
 * outside-touch cancelling, which onStart applies to the dialog window. Showing goes through
 * showInternal or the overridden show. Each removes the fragment first if it is already added,
 * then adds it and runs executePendingTransactions at once. A dismiss callback stored on the
 * instance is invoked from onDestroy, and lifecycle overrides forward pause, resume, hidden and
 * visibility changes to the fragment tracker.
 */
package com.android.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * description ： Dialog 基类，可通过 showInActivity(activity: FragmentActivity?)、 showInContext(context: Context?)、 show(manager: FragmentManager, tag: String?) 显示
 */

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Simple class name, so every instance of one subclass shares this tag; showInternal then
     * refuses to add a second one while the first is still registered.
     */
    private val tag: String = this::class.java.simpleName
    private var dismissCallback: (() -> Unit)? = null

    /** 重写该方法，Dialog 添加自定义布局 */
    open fun getLayoutRes(): Int{
        // Zero means no custom layout, and onCreateView then falls back to the DialogFragment
        // default view.
        return 0
    }

    /** The name most dialogs override; it defaults to [getLayoutRes]. */
    open fun getLayoutId(): Int = getLayoutRes()

    /** 在这个方法绑定 view 的相关数据 */
    abstract fun initView(view: View)

    /** 点击外部是否可取消 */
    open fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    /** 宽 */
    open fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /** 高 */
    open fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /** 动画 */
    open fun getAnimationStyle(): Int {
        return R.style.BottomAnimStyle
    }

    /** 位置 */
    open fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /** y 轴偏移量 */
    open fun getYOffset(): Int {
        // With bottom gravity the window manager measures y from the bottom edge, so a positive
        // value lifts the dialog upward.
        return 0
    }

    /** 背景 Drawable，支持动态设置 */
    open fun getBackgroundDrawable(): Drawable? {
        val ctx = context
        val resId = getBackgroundRes()
        // Returns null when the resource id is 0 or the fragment has no context yet; onStart then
        // keeps the window's existing background.
        return if (resId != 0 && ctx != null) ContextCompat.getDrawable(ctx, resId) else null
    }

    /** 背景 ，默认圆角*/
    open fun getBackgroundRes(): Int{
        // Override with 0 to keep the theme's window background.
        return R.drawable.shape_f8f7f7_corner_top_lr_10
    }


    /**
     * 使用默认 Tag 在 Activity 中显示弹窗
     */
    fun showInActivity(activity: FragmentActivity?) {
        showInternal(activity, tag)
    }


    fun showInternal(activity: FragmentActivity?, tag: String?) {
        try {
            // A null, destroyed or finishing activity makes this return without showing anything.
            if (activity == null || activity.isDestroyed || activity.isFinishing) return
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            // Removing with commitNow before adding lets the same instance be shown again; the add
            // goes into the transaction begun above.
            if (isAdded) fm.beginTransaction().remove(this).commitNow()
            // The tag check stops a duplicate from being added while a fragment with that tag is
            // still in the manager.
            if (fm.findFragmentByTag(tag) == null) {
                transaction.add(this, tag)
                transaction.commit()
                // Executing pending transactions makes the dialog's creation happen before this
                // method returns.
                fm.executePendingTransactions()
            }
        } catch (e: Exception) {
        }
    }

    fun showInContext(context: Context?) {
        if (context == null) return
        // A non-null context that is not a FragmentActivity throws IllegalArgumentException, while
        // a null one returns quietly.
        if (context !is FragmentActivity) throw IllegalArgumentException("context must be FragmentActivity")
        showInternal(context, tag)
    }

    /** 默认使用的 Tag */
    fun getDialogTag(): String = tag

    /** 弹窗销毁时的回调 */
    fun getDismissCallback(): (() -> Unit)? = dismissCallback

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }


    override fun dismiss() {
        // fragmentManager is null when the fragment is not attached, so dismissing an unshown or
        // already removed dialog does nothing.
        if (fragmentManager != null) super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getLayoutId is called twice, so overrides should return the same value each time.
        return if (getLayoutId() != 0){
            inflater.inflate(getLayoutId(), container, false)
        }else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Invoked after super.onDestroy whenever the fragment is destroyed, including when the
        // host activity is destroyed, not only after an explicit dismiss.
        dismissCallback?.invoke()
    }


    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not showing as a dialog, and then no window settings
        // are applied.
        val dialog = dialog ?: return
        val canceledOnTouchOutside = isCanceledOnTouchOutside()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.gravity = getGravity()
            params.width = getWidth()
            params.height = getHeight()
            params.y = getYOffset()
            params.windowAnimations = getAnimationStyle()
            // Assigning the attributes back is what makes the changed params take effect on the
            // window.
            window.attributes = params
            val background = getBackgroundDrawable()
            // A null background leaves whatever the theme set.
            if (background != null) window.setBackgroundDrawable(background)
        }
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the tracker is told about the view.
        initView(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // After state is saved this returns without showing. Unlike showInternal it has no tag
        // check, so it adds even when another fragment with the same tag exists.
        if (manager.isStateSaved) return
        try {
            val transaction = manager.beginTransaction()
            if (isAdded) manager.beginTransaction().remove(this).commitNow()
            transaction.add(this, tag)
            transaction.commit()
            manager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each tracked override calls super first, then reports the event to the fragment tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
