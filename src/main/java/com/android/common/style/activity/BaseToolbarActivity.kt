/*
 * Activity on a fixed layout holding a toolbar, a refresh layout and a status layout, which
 * subclasses fill with their own content. initView puts that content in place either by inflating
 * a layout id into a ViewStub or by adding a given view to the status layout, then turns refresh
 * off. The title bar, status layout and refresh layout are found by view id on each access rather
 * than by the parent's tag lookups and title bar cache.
 */
package com.android.common.style.activity

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import com.android.common.style.R
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.status.statuslayout.StateLayout
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.status.titlebar.TitleBarClickListener

/**
 * 基本Toolbar&内容&状态&&刷新
 */
abstract class BaseToolbarActivity : AppStyleActivity() {
    private var contentLayout: View? = null

    override fun initData() {}

    override fun getLayoutId(): Int = R.layout.activity_base_with_default_toolbar

    override val stateLayout: StateLayout?
        get() {
        // Not cached: each access runs findViewById again.
        return findViewById(R.id.mStatusLayout)
    }

    override val refreshLayout: SwipeRefreshLayout?
        get() {
        return findViewById(R.id.refresh)
    }

    override fun initView() {
        val subId = setContentLayoutId()
        // A non-zero layout id wins; the view from setContentLayoutView is used only when the id
        // is 0.
        if (subId != 0) {
            findViewById<ViewStub>(R.id.containerStub)?.layoutResource = subId
            contentLayout = findViewById<ViewStub>(R.id.containerStub).inflate()
        } else if (setContentLayoutView() != null) {
            findViewById<StateLayout>(R.id.mStatusLayout).addView(setContentLayoutView())
        }
        // Refresh is off by default; a subclass that wants it must re-enable it after calling
        // super.initView.
        refreshEnable(false)
    }

    @LayoutRes
    open fun setContentLayoutId(): Int {
        return 0
    }

    open fun setContentLayoutView(): ViewGroup? {
        return null
    }

    override val titleBar: TitleBar?
        get() {
        return findViewById<TitleBar>(R.id.toolbar)
    }
    override fun onLeftClick(view: View) {
        // Closes the screen directly instead of going through onBackPressed as the parent does.
        finish()
    }


    fun setRightImage(any: Any) {
        titleBar?.setRightImage(any)
    }

    fun setTitle(title: String) {
        titleBar?.setTitle(title)
    }

    fun setOnTitleBarListener(onTitleBarListener: TitleBarClickListener) {
        findViewById<TitleBar>(R.id.toolbar)?.setOnTitleBarListener(onTitleBarListener)
    }

}
