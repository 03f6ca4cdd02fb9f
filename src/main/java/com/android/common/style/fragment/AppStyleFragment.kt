/*
 * Gives fragments shared app styling: a title bar, an optional status bar config, dialog calls
 * passed to the hosting AppStyleActivity, and a state layout, RecyclerView and refresh layout
 * found by view tag. The title bar is read from the fragment's root view and given this fragment
 * as its listener in onViewCreated. getStatusBar builds the status bar config lazily, and only
 * when isStatusBarEnabled is true. onDestroyView releases the refresh action, the recycler views,
 * the dialog and the cached status bar, and only then lets the base class tear the view down.
 */
package com.android.common.style.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.BaseFragment
import com.android.common.style.action.RecyclerViewAction
import com.android.common.style.action.RefreshAction
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.action.TitleBarAction
import com.android.common.style.action.ToastAction
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.status.statusbar.StatusBarConfig
import com.android.common.style.status.statusbar.StatusBarHelper
import com.android.common.style.status.statuslayout.StateLayout
import com.android.common.style.status.titlebar.TitleBar

abstract class AppStyleFragment : BaseFragment(), ToastAction, TitleBarAction,
    StatusLayoutAction, RefreshAction, RecyclerViewAction {

    private var titleBarView: TitleBar? = null

    override val titleBar: TitleBar?
        get() {
            // The cached bar is looked up again when it is missing or when isViewAttached() is
            // false, so a bar from an earlier view is not kept; before the view exists a null view
            // group is passed in.
            if (titleBarView == null || !isViewAttached()) {
                titleBarView = obtainTitleBar(view as? ViewGroup)
            }
            return titleBarView
        }
    /**默认沉浸式状态栏，需要自定义则重写这个函数*/
    open fun createStatusBar(): StatusBarConfig {
        return StatusBarHelper.StatusBarImpl(this)
    }

    private var statusBar: StatusBarConfig? = null

    open fun styleActivity(): AppStyleActivity? {
        return activity as? AppStyleActivity
    }

    open fun getStatusBar(): StatusBarConfig? {
        if (!isStatusBarEnabled()) return null
        // Built once and kept until onDestroyView clears it; when disabled nothing is created and
        // null is returned.
        if (statusBar == null) statusBar = createStatusBar()
        return statusBar
    }

    open fun isDialogShowing(): Boolean {
        // False when the host is not an AppStyleActivity.
        return styleActivity()?.isShowDialog ?: false
    }
    /**是否需要全局沉浸式状态栏*/
    open fun isStatusBarEnabled(): Boolean = false

    open fun isStatusBarDarkFont(): Boolean = false

    open fun immersionView(): View? = null

    open fun showDialog(text: CharSequence? = null) {
        styleActivity()?.showDialog(text)
    }

    open fun hideDialog() {
        styleActivity()?.hideDialog()
    }

    override val stateLayout: StateLayout?
        get() = view?.findViewWithTag<StateLayout>("v_StateLayout")

    override val recyclerViewLayout: RecyclerView?
        get() = view?.findViewWithTag<RecyclerView>("recycler_view")

    override val refreshLayout: SwipeRefreshLayout?
        get() = view?.findViewWithTag<SwipeRefreshLayout>("refresh_layout")

    override fun obtainTitleBar(viewGroup: ViewGroup?): TitleBar? {
        return super.obtainTitleBar(viewGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar?.setOnTitleBarListener(this)
    }

    override fun onDestroyView() {
        setOnRefreshAction(null)
        clearAllRecyclerView()
        hideDialog()
        // Dropped so the next view gets a fresh config from createStatusBar.
        statusBar = null
        super.onDestroyView()
    }
}
