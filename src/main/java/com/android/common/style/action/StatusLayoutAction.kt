/*
 * Drives an optional StateDisplay through loading, empty and error states. All showEmpty overloads
 * and showError lead into showLayout, which checks connectivity and puts a network error hint and
 * icon in place when offline. showLoading and showComplete only switch visibility. Every method
 * does nothing when stateLayout is null.
 */
package com.android.common.style.action

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.android.common.style.R
import com.android.common.style.status.statuslayout.StateDisplay

// desc   : 状态管理动作
interface StatusLayoutAction  {
    // 状态布局
    val stateLayout: StateDisplay?

    /**
     * 检查网络情况
     */
    @SuppressLint("MissingPermission")
    private fun checkNet(context: Context, action: (() -> Unit)? = null): Any {
        // With no ConnectivityManager available, the result is true, so the device is treated as
        // online.
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        if (connectivityManager != null) {
            val info = connectivityManager.activeNetworkInfo
            if (info == null || !info.isConnected) return false
        }
        return true
    }

    /**
     * 显示加载成功布局(隐藏布局)
     */
    fun showComplete() {
        stateLayout?.run {
            // Hides only while a state view is showing, so repeated calls after the content
            // appears do nothing.
            if (!isStateVisible()) return
            hide()
        }
    }

    /**
     * 展示空布局
     *
     * drawableId 资源ID 或 Drawable
     */
    fun showEmpty(
        charSequence: Any? = null, drawableId: Any? = null,
        gravity: Int? = null, retryListener: (() -> Unit)? = null
    ) {
        showLayout(drawableId, charSequence, gravity, retryListener)
    }

    /**
     * 展示空布局(重试)
     *
     */
    fun showEmpty(content: Any? = null, retry: (() -> Unit)? = null) {
        showEmpty(content, null, retryListener = retry)
    }

    /**
     * 展示空布局
     *
     */
    fun showEmpty(content: Any? = null) {
        showEmpty(content, null)
    }

    /**
     * 显示加载中
     */
    fun showLoading(id: Int? = 0) {
        stateLayout?.run {
            // Returns early if any state is already visible, so calling showLoading over an empty
            // or error view leaves that view in place.
            if (isStateVisible()) return
            show()
            setAnimResource(id)
            setHint("加载中")
            // Clearing the retry listener keeps a tap on the loading view from rerunning an
            // earlier empty or error callback.
            setOnRetryListener(null)
        }
    }

    /** 显示加载中 (the default loading view) */
    fun showLoadingLayout() = showLoading()

    /**
     * 展示布局
     *
     * icon 资源ID 或 Drawable
     */
    @SuppressLint("MissingPermission")
    private fun showLayout(
        icon: Any? = null,
        content: Any?,
        gravity: Int? = null,
        retry: (() -> Unit)?,
    ) {
        stateLayout?.run {
            show()
            setGravity(gravity ?: -1)
            val context = context().applicationContext
            // checkNet is typed Any, hence the equality test against true. When offline, the
            // caller's hint and icon are replaced by the network error ones.
            if (checkNet(context) == true) {
                setHint(content)
                setIcon(icon ?: R.drawable.empty_empty_default)
            } else {
                setHint(R.string.status_layout_error_network)
                setIcon(R.drawable.empty_network)
            }
            setOnRetryListener(retry)
        }
    }

    /**
     * 展示带错误的布局(重试)
     *
     * content 作为图标: 资源ID 或 Drawable
     */
    fun showError(content: Any? = null, retry: (() -> Unit)?) {
        stateLayout?.run {
            // The content argument is passed on as the icon, and the hint is always the request
            // error string unless the device is offline.
            showLayout(content, R.string.status_layout_error_request, retry = retry)
        }
    }

}
