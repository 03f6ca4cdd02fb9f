/*
 * Shows two fragments on one refreshable screen: a WelfareMultipleFragment created with
 * STATUS_MINE_NOT_END in mine_Container, and a WelfareMultipleContainerFragment created with
 * argument 2 in other_container. initView adds both under fixed tags, and refresh() finds them
 * again by those tags. Pull-to-refresh and an EventNativeRefresh of type 0 both go through
 * refresh(). mBinding is lateinit and only assigned in setContentLayoutView, so that must run
 * before initView or mineWelfareVisible touch the binding.
 */
package com.youth.welfare.view.activity

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.utils.flowbus.event.EventNativeRefresh
import com.android.common.utils.flowbus.observeEvent
import com.quarevo.easytrack.core.EasyTrackCore
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.databinding.WelfareDoBinding
import com.youth.welfare.view.fragment.WelfareMultipleContainerFragment
import com.youth.welfare.view.fragment.WelfareMultipleFragment
import com.youth.welfare.view.fragment.WelfareStatus
import kotlinx.coroutines.Dispatchers

@RouterPath(scheme = "page/publicWelfare/do")
class WelfareDoActivity : BaseToolbarActivity() {
    private lateinit var mBinding: WelfareDoBinding
    /**
     * Kept so onDestroy can remove the same instance that was added.
     */
    private var multiFragment: WelfareMultipleFragment? = null
    private var containerFragment: WelfareMultipleContainerFragment? = null


    override fun initData() {}

    @SuppressLint("CommitTransaction")
    private fun initMineWelfareFragment() {
        // The tag passed to replace must stay identical to the one refresh() searches for.
        multiFragment = WelfareMultipleFragment.create(WelfareStatus.STATUS_MINE_NOT_END)
        supportFragmentManager.beginTransaction()
            .replace(R.id.mine_Container, multiFragment!!, "WelfareMultipleFragment")
            .commit()
    }

    @SuppressLint("CommitTransaction")
    private fun initOtherWelfareFragment() {
        containerFragment = WelfareMultipleContainerFragment.newInstance(2)
        supportFragmentManager.beginTransaction()
            .replace(R.id.other_container, containerFragment!!, "WelfareMultipleContainerFragment")
            .commit()
    }

    /**
     * Finds each fragment by its tag rather than through the fields; the safe cast turns a missing
     * or differently typed fragment into a no-op.
     */
    private fun refresh() {
        (supportFragmentManager.findFragmentByTag("WelfareMultipleFragment") as? WelfareMultipleFragment)
            ?.refreshData()
        (supportFragmentManager.findFragmentByTag("WelfareMultipleContainerFragment") as? WelfareMultipleContainerFragment)
            ?.refreshCurrentFragment()
    }

    override fun initView() {
        super.initView()
        initTrack()
        setTitle("做公益")
        // 初始化视图
        initMineWelfareFragment()
        initOtherWelfareFragment()
        initViewOnClick()

        refreshEnable(true)
        setOnRefreshAction {
            refresh()
        }
        // 监听列表刷新
        observeEvent<EventNativeRefresh>(Dispatchers.Main.immediate, Lifecycle.State.STARTED, false) {
            // Only events of type 0 trigger a refresh; all other types are ignored.
            if (it.type == 0) {
                refresh()
            }
        }

        titleBar?.setDividerVisible(false)
    }

    fun mineWelfareVisible(isVisible: Boolean) {
        // Returns early once the activity is finishing or destroyed, so a late caller changes
        // nothing.
        if (isFinishing || isDestroyed) return

        if (isVisible) {
            mBinding.doHeaderView.rootLayout.show()
            mBinding.listTitleView.show()
        } else {
            mBinding.doHeaderView.rootLayout.hide()
            mBinding.listTitleView.hide()
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onDestroy() {
        multiFragment?.let {
            // commitNowAllowingStateLoss removes the fragment synchronously and does not throw if
            // state was already saved. Both removals happen before super.onDestroy.
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        containerFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        super.onDestroy()
    }

    override fun setContentLayoutView(): ViewGroup {
        // This is the only place mBinding is assigned.
        mBinding = WelfareDoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * 神策埋点
     */
    private fun initTrack() {
        EasyTrackCore.track(
            "Sensors",
            "S00042",
            "公益圈-金刚区-做公益页面",
            "上进社区"
        )
    }

    /**
     * 注册事件
     */
    private fun initViewOnClick() {
        // Records the tracking event first, then opens the mine route.
        mBinding.doHeaderView.mineTitle.setMoreAction {
            // 神策埋点
            EasyTrackCore.track(
                "Sensors",
                "S00043",
                "公益圈-金刚区-做公益-我的公益更多",
                "上进社区"
            )
            Router.launch(Router.path("action/Welfare/mine"))
        }
    }
}
