/*
 * Wraps the ImmersionBar library for Activity, Fragment and DialogFragment hosts. getImmersionBar
 * maps a host to a builder, or to null for other hosts. Each helper sets options on that builder
 * and then calls init(), which applies them. StatusBarImpl keeps one host and caches its builder,
 * so chained calls add up on the same instance until init() is called. With any other host type,
 * every call does nothing.
 */
package com.android.common.style.status.statusbar

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android.base.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

object StatusBarHelper {
    /**
     * Returns null for any other type, such as an application Context or a View, so callers must
     * use safe calls.
     */
    fun getImmersionBar(context: Any): ImmersionBar? {
        return when (context) {
            is Activity -> {
                ImmersionBar.with(context)
            }

            is Fragment -> {
                ImmersionBar.with(context)
            }

            is DialogFragment -> {
                ImmersionBar.with(context)
            }

            else -> {
                null
            }
        }
    }


    fun setTransparentBar(context: Any) {
        getImmersionBar(context)?.run {
            statusBarDarkFont(true)
            init()
        }
    }

    fun applyBarStyle(
        context: Any,
        titleBar: View? = null,
        navigationBarColor: Int? = null,
        navigationBarWithKitkatEnable: Boolean? = null,
    ) {
        // Only options passed as non-null are set, and init() applies them last; e.g.
        // applyBarStyle(activity, titleBar = bar) sets only the title bar.
        getImmersionBar(context)?.run {
            titleBar?.let {
                titleBar(it)
            }
            navigationBarColor?.let {
                navigationBarColor(it)
            }
            navigationBarWithKitkatEnable?.let {
                navigationBarWithKitkatEnable(it)
            }
            init()
        }
    }

    /**
     * 设置标题栏,导航栏颜色为白色
     * activity,fragment, dialog fragment
     */
    fun applyTitleBarColor(context: Any, titleBar: View) {
        applyBarStyle(context, titleBar = titleBar, navigationBarColor = R.color.white)
    }

    /**
     * 获取状态栏的高度
     */
    fun getStatusBarHeight(context: Context): Int {
        return ImmersionBar.getStatusBarHeight(context)
    }

    class StatusBarImpl(private val context: Any) : StatusBarConfig {
        private var immersionBar: ImmersionBar? = null

        /**
         * Looks the builder up once and caches it; a null result is not cached, so the lookup
         * repeats on each call.
         */
        private fun getImmersionBar(): ImmersionBar? {
            if (immersionBar == null) {
                immersionBar = getImmersionBar(context)
            }
            return immersionBar
        }

        /**
         * Uses the constructor's host, not the context argument; like the other setters, it takes
         * effect only after a later init().
         */
        override fun applyTitleBar(context: Any, titleBar: View): StatusBarConfig {
            getImmersionBar()?.titleBar(titleBar)?.navigationBarColor(R.color.white)
            return this
        }

        override fun init() {
            getImmersionBar()?.init()
        }

        override fun setTransparent(transparent: Boolean): StatusBarConfig {
            getImmersionBar()?.statusBarDarkFont(transparent)
            return this
        }

        override fun hideStatusBar() {
            getImmersionBar()?.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        }

    }
}
