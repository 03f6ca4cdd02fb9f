/*
 * Base activity that ties a title bar, a status layout, an immersive status bar, pull-to-refresh
 * and list lookups to one screen, and shows a shared loading dialog. initLayout gives the title
 * bar this activity as its listener, then applies the status bar config to the title bar or,
 * failing that, to statusBarView. The status bar config and the title bar are each looked up once
 * and cached in fields. showDialog and hideDialog share a counter, so the dialog closes only once
 * every show has been matched by a hide; onDestroy dismisses it and drops the reference.
 */
package com.android.common.style.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.android.base.BaseActivity
import com.android.base.BaseDialog
import com.android.common.style.action.RecyclerViewAction
import com.android.common.style.action.RefreshAction
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.action.TitleBarAction
import com.android.common.style.action.ToastAction
import com.android.common.style.dialog.WaitDialog
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.status.statusbar.StatusBarConfig
import com.android.common.style.status.statusbar.StatusBarHelper
import com.android.common.style.status.statuslayout.StateDisplay
import com.android.common.style.status.titlebar.TitleBar

/**
 * 基类Activity
 * 当前形式 : 标题栏＋状态布局＋沉浸式状态栏＋其他配置
 */
abstract class AppStyleActivity : BaseActivity(), ToastAction, TitleBarAction,
    StatusLayoutAction, RefreshAction, RecyclerViewAction {


    /** 沉浸式状态栏 */
    private var statusBarAction: StatusBarConfig? = null

    /** 标题栏缓存对象 */
    private var titleBarCache: TitleBar? = null

    /** 顶部状态兰View, 用于沉浸式状态栏的单独配置 */
    open val statusBarView: View? get() = null

    /** dialog 相关 */
    private var dialogCount = 0
    /**
     * Built lazily on the first delayed show and reused afterwards, so the cancelable flag from
     * that first call stays for the life of the activity.
     */
    private var dialog: BaseDialog? = null
    private var dialogBuilder: WaitDialog.Builder? = null

    /** 对状态栏文字颜色进行配置 */
    open fun isStatusBarDarkFont(): Boolean = true

    /** 是否开启沉浸式状态栏 */
    open fun isStatusBarEnabled(): Boolean = true


    /**
     * 开启状态栏隐藏功能
     */
    open fun hideBar(isBar: Boolean) {
        // Passing false does nothing here; it does not bring a hidden bar back.
        if (isBar) {
            val statusBar = getStatusBarConfig()
            statusBar?.hideStatusBar()
        }
    }

    /**
     * 获取状态栏沉浸式配置器
     * 该方法做了配置缓存 如果项目中针对单个界面更改配置，请不要在该类里修改，
     * 应该在需要更改配置的界面中调用 [createStatusBarConfig] 进行配置修改
     */
    open fun getStatusBarConfig(): StatusBarConfig? {

        // When disabled, null is returned on every call and nothing is cached.
        if (!isStatusBarEnabled()) {
            return null
        }

        // After the first call the same instance is returned, so subclasses that override
        // createStatusBarConfig get their config built once.
        if (statusBarAction == null) {
            statusBarAction = createStatusBarConfig()
        }
        return statusBarAction
    }

    /**
     * 创建状态栏沉浸式配置器(让子类按需调用)
     */
    open fun createStatusBarConfig(): StatusBarConfig {
        return StatusBarHelper.StatusBarImpl(this)
    }

    open val isShowDialog: Boolean
        get() = dialog != null && dialog!!.isShowing


    override fun initLayout() {
        super.initLayout()
        // 初始化标题栏
        val titleBar = titleBar

        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this)
        }

        // 初始化沉浸式状态栏
        val statusBarConfig = getStatusBarConfig()
        if (statusBarConfig != null) {
            val statusBarView = statusBarView

            // The title bar wins over statusBarView; with neither, the config is still initialised
            // but not anchored to any view.
            if (titleBar != null) {
                statusBarConfig.applyTitleBar(this, titleBar)
            } else if (statusBarView != null) {
                statusBarConfig.applyTitleBar(this, statusBarView)
            }
            // 状态栏字体深色或浅色
            if (isStatusBarDarkFont()) {
                // With light font, nothing is called and the config keeps its own default.
                statusBarConfig.setTransparent(true)
            }
            // Runs last, after the anchor view and transparency have been set on the config.
            statusBarConfig.init()
        }
    }

    override fun onDestroy() {
        //干掉刷新
        setOnRefreshAction(null)
        //移除列表
        clearAllRecyclerView()
        // Refresh and list references are cleared before super.onDestroy; the dialog is dismissed
        // after it.
        super.onDestroy()
        if (isShowDialog) {
            dialog?.dismiss()
        }
        dialog = null
    }


    override val titleBar: TitleBar?
        get() {
        if (titleBarCache == null) {
            // A null result is not cached, so the lookup is retried on the next access.
            titleBarCache = obtainTitleBar(contentView)
        }
        return titleBarCache
    }

    /**
     * 设置标题
     */
    override fun setTitle(@StringRes id: Int) {
        setTitle(getString(id))
    }

    /**
     * 设置标题
     */
    override fun setTitle(title: CharSequence?) {
        val titleBar = titleBar
        titleBar?.setTitle(title)
    }

    override val refreshLayout: SwipeRefreshLayout?
        get() {
        val decorView = window?.decorView
        // Finds the first view tagged this way in the whole window; a tagged view of another type
        // makes the cast throw.
        return decorView?.findViewWithTag("refresh_layout") as SwipeRefreshLayout?
    }

    /**
     * 获取 recyclerView
     */
    override val recyclerViewLayout: RecyclerView?
        get() {
        val decorView = window?.decorView
        return decorView?.findViewWithTag("recycler_view") as RecyclerView?
    }

    /**
     * 获取 stateLayout
     */
    override val stateLayout: StateDisplay?
        get() {
        return window?.decorView?.findViewWithTag<View>("v_StateLayout") as StateDisplay?
    }


    /**
     * 销毁Dialog
     */
    open fun hideDialog() {
        // Once finishing, the counter is left as it is.
        if (isFinishing || isDestroyed) {
            return
        }

        // Kept at zero or above; e.g. two shows then one hide leaves 1, so the dialog stays until
        // the second hide.
        if (dialogCount > 0) dialogCount--
        val dialog = dialog
        if (dialogCount != 0 || dialog == null) {
            return
        }
        if (dialog.isShowing) dialog.dismiss()
    }


    /**
     * 显示加载对话框
     */
    open fun showDialog(text: CharSequence? = null, cancelAble: Boolean? = null, type: String? = null) {

        if (isFinishing || isDestroyed) {
            return
        }

        // Counted at once, so a hideDialog within the 100 ms delay brings the count back to 0 and
        // the delayed block below returns without showing.
        dialogCount++
        postDelayed({
            if (dialogCount <= 0 || isFinishing || isDestroyed) {
                return@postDelayed
            }

            if (dialog == null) {
                dialogBuilder = WaitDialog.Builder(this)
                    .setCancelable(cancelAble ?: false)

                dialog = dialogBuilder?.create()
            }

            val dialog = dialog
            // Blank or null text keeps the status text already on the dialog.
            text?.takeIf { it.isNotBlank() }?.let {
                dialogBuilder?.showStatus(it, type)
            }

            // Skips show when already visible, so repeated calls do not show it twice.
            dialog?.takeIf { !it.isShowing }?.show()
        }, 100)

    }

    override fun onLeftClick(view: View) {
        onBackPressed()
    }

    override fun finish() {
        super.finish()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
    }
}
