/*
 * Shows a circle screen made of an organization header, a monthly like-ranking grid, a banner
 * carousel and a ViewPager2 that holds one CircleListFragment page per tab. initData clears the
 * pager and sends three intents for the tab, like and banner lists. The results come back through
 * render, which sends each state to a show or hide method, while consume turns NetShowMessage into
 * the empty view, whose retry calls initData again. Pull-to-refresh reloads likes and banners and
 * refreshes only the visible tab, but an EventChangeOrg event rebuilds everything through
 * initData. Pause and resume stop and restart the banner autoplay and the like grid's Lottie
 * animations.
 */
package com.youth.circle.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.android.base.BaseFragmentAdapter
import com.android.common.style.ext.adjustTouchSlop
import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.ui.behavior.FixAppBarLayoutBehavior
import com.android.common.ui.image.loadImage
import com.android.common.ui.indicator.BannerInfo
import com.android.common.ui.indicator.CommonBanner
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.flowbus.observeEvent
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.youth.circle.CircleRankingListRouterManager
import com.youth.circle.R
import com.youth.circle.model.CircleTabAction
import com.youth.circle.model.CircleTabIntent
import com.youth.circle.model.CircleTabState
import com.youth.circle.model.CircleTabTabModel
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.LikeInfo
import com.youth.circle.model.data.LikeTopInfo
import com.youth.circle.utils.MonthUtils
import com.youth.circle.view.adapter.MonthLikeAdapter
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.datasource.response.OrgInfo
import kotlinx.android.synthetic.main.fragment_circle_tab.*
import kotlinx.coroutines.Dispatchers

class CircleTabFragment : MVIFragment<CircleTabState, CircleTabIntent, CircleTabAction>() {

    /**
     * Handed to each CircleListFragment as loadStateListener when the tabs are built, so only
     * pages created after it is set receive it; it is cleared in onDestroyView.
     */
    var tabChangeCallback: ((Int, Boolean?) -> Unit)? = null
    private var likeAdapter: MonthLikeAdapter? = null //点赞

    /**
     * Holds the last value given to showLikeTop; while it is null, clicks on more_iv do nothing
     * and the ranking title falls back to the non-department label.
     */
    @JvmField
    var likeTopInfo: LikeTopInfo?=null

    override fun getLayoutId() = R.layout.fragment_circle_tab

    override val provider: CircleTabTabModel by viewModels()

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = CircleTabFragment().apply {
            if (args != null) {
                arguments = args
            }
        }
    }

    override fun showEmpty(message: Any?) {
        // The retry action of the empty view reloads all three sections.
        super.showEmpty(message) {
            initData()
        }
    }

    override fun consume(action: CircleTabAction) {
        when (action) {
            is CircleTabAction.NetShowMessage -> {
                showEmpty(action.message)
            }
        }
    }

    override fun render(state: CircleTabState) {
        // States other than these five are ignored here.
        when (state) {
            is CircleTabState.GetTabListSuccess -> {
                showTabs(state.data)
            }

            is CircleTabState.GetLikeTopSuccess -> {
                showLikeTop(state.likeTopList, state.data)
            }

            is CircleTabState.GetBannerListSuccess -> {
                showBanners(state.data)
            }

            is CircleTabState.GetBannerListFail -> {
                hideBanner(state.msg)
            }

            is CircleTabState.Loading -> {
                showLoading()
            }

            else -> {}
        }
    }

    private fun showTabs(list: List<CircleInfo>?) {
        //有数据展示tab
        if (list.isNullOrEmpty()) {
            showEmpty(R.string.no_dynamic_yet)
            return
        }
        // Titles are collected inside map so titles and pages stay in the same order; a null
        // tabName becomes an empty title.
        showComplete()
        val tabTitles: ArrayList<String> = ArrayList()
        val fragments = list.map {
            tabTitles.add(it.tabName ?: "")
            val args= Bundle().apply {
                putString("circleTabId", it.circleTabId)
                putString("tabName", it.tabName)
            }
            return@map CircleListFragment.newInstance(args).apply {
                loadStateListener = tabChangeCallback
            }
        }

        // A new adapter is built on every tab load, which replaces all earlier pages.
        val pagerAdapter = BaseFragmentAdapter<CircleListFragment>(fragment = this).also {
            circlePager?.adapter = it
        }
        pagerAdapter.setData(fragments, tabTitles)

        circle_tabLayout?.setupWithCustomTitles(
            tabTitles,
            circlePager,
            14.0f, 15.0f
        )
        // After a rebuild the pager always returns to the first tab, with a smooth scroll.
        circlePager.setCurrentItem(0, true)
    }

    @SuppressLint("SetTextI18n")
    private fun showLikeTop(list: ArrayList<LikeInfo>?, info: LikeTopInfo?) {
        likeTopInfo = info
        likeAdapter?.setNewData(list)
        // With orgType "1" the label is the school one; otherwise likeListType 0 gives the
        // department label and any other value, null included, gives the company one. For example,
        // orgType "2", likeListType 1 and reference month 5 give "5月公司获赞榜".
        val title = if (UserDataSourceImpl.getCurInstitution()?.orgType == "1") {
            "学校"
        } else {
            if (likeTopInfo?.likeListType == 0) "部门" else "公司"
        }
        month_like_tv?.text = MonthUtils.getReferenceMonth().toString() + "月" + title + "获赞榜"
    }

    private fun showOrgInfo() {
        // With no current institution the header views are left untouched.
        val info: OrgInfo = UserDataSourceImpl.getCurInstitution() ?: return
        org_name_tv?.text = info.orgName
        org_logo_img?.loadImage(info.orgLogo)
        if ("1" == info.orgType) {
            org_type_img?.setImageResource(R.drawable.icon_school)
        } else {
            org_type_img?.setImageResource(R.drawable.icon_company)
        }
    }

    private fun showBanners(list: List<BannerInfo>?) {
        // A null or empty list hides the banner through hideBanner, which also calls showComplete.
        if(list.isNullOrEmpty()){
            hideBanner()
        }else{
            bannerPager?.show()
            bannerPager?.setDataList(list)
        }
    }

    /**
     * 选中某一个Tab，传值过来是Tab的名称
     */
    fun selectTab(tabName: String?) {
        // Finds the first title equal to tabName in the tab layout's list, so with duplicate
        // titles the first one wins; an unknown name or a null list leaves the page unchanged.
        val index = circle_tabLayout.dataList?.indexOfFirst { it == tabName }
        if (index != null && index != -1) {
            circlePager.setCurrentItem(index, true)
        }
    }

    override fun initData() {
        // Guards against a call made before the view exists or after it is gone.
        if (circlePager == null) {
            return
        }
        // Clearing the adapter first makes showLoading fall through to the full loading view,
        // because that override defers to super only while no adapter is set.
        circlePager?.adapter = null
        send(CircleTabIntent.GetTabList)
        send(CircleTabIntent.GetLikeList)
        send(CircleTabIntent.GetBannerList)
        showOrgInfo()
    }

    override fun initView() {
        trackPageView()
        setOnRefreshAction {
            handleRefresh()
        }

        circlePager?.adjustTouchSlop()
        // The observer is bound to viewLifecycleOwner, so an organization change reloads data only
        // while the view exists.
        observeEvent<EventChangeOrg>(dispatcher = Dispatchers.Main.immediate, lifeCycleOwner = viewLifecycleOwner) {
            Logger.log("响应 observeEvent initView")
            initData()
        }
        registerPageListener()
        initBanner()

        // The like ranking is laid out five items per row.
        like_rv?.layoutManager = GridLayoutManager(activity, 5)
        likeAdapter = MonthLikeAdapter(arrayListOf())
        like_rv?.adapter = likeAdapter
        more_iv?.setOnClickListener {
            // Clicks made before the like data arrives are ignored.
            likeTopInfo?.let { info: LikeTopInfo ->
                trackLikeEvent()
                CircleRankingListRouterManager.openLikeRankingList(activity,  info.likeListType.toString(), MonthUtils.getReferenceMonthStartMillis().toString())
            }
        }
    }
    fun onUserVisible() {
        likeAdapter?.setLottiePaused(false)
    }

    /**
     * Invisible pauses the Lottie animations and visible resumes them.
     */
    fun onUserVisibleChanged(isVisible: Boolean) {
        likeAdapter?.setLottiePaused(!isVisible)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        tabChangeCallback = null
        // Dropping the adapter and callback keeps the pages and listener from outliving the
        // destroyed view.
        circlePager?.adapter = null
        likeAdapter=null
    }

    override fun onPause() {
        super.onPause()
        bannerPager?.stopAutoPlay()
        likeAdapter?.setLottiePaused(true)
    }

    override fun onResume() {
        super.onResume()
        onUserVisible()
        bannerPager?.startAutoPlay()
    }

    fun scrollToTop() {
        val behavior = (app_barLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as FixAppBarLayoutBehavior
        // The app bar is expanded only when its offset is not zero; the refresh indicator is then
        // shown in either case.
        if (behavior.topAndBottomOffset != 0) {
            app_barLayout.setExpanded(true, true)
        }
        setRefreshing(true)
    }

    override fun showLoading(resId: Int?) {
        if (circlePager == null) {
            return
        }
        // Once pages exist, later loads do not cover them with the loading view.
        if (circlePager?.adapter == null) {
            super.showLoading(resId)
        }
    }

    /**
     * 隐藏Banner
     */
    private fun hideBanner(msg: String? = null) {
        // msg is not used; a banner failure only ends the loading state and hides the carousel.
        showComplete()
        bannerPager?.hide()
    }

    private fun handleRefresh() {
        send(CircleTabIntent.GetLikeList)
        send(CircleTabIntent.GetBannerList)
        refreshCurrentTab()
        // The indicator is stopped right after the intents are sent, without waiting for their
        // results.
        setRefreshing(false)
    }

    private fun refreshCurrentTab() {
        // itemCount holds the adapter itself; only the current page of a BaseFragmentAdapter is
        // refreshed and scrolled to its top.
        val itemCount = circlePager.adapter ?: return
        val currentItem = circlePager.currentItem
        if (itemCount is BaseFragmentAdapter<*>) {
            (itemCount.getFragment(currentItem) as? CircleListFragment)?.refreshAndScrollToTop()
        }
    }

    private fun initBanner() {
        bannerPager?.setImageCreator(CommonBanner().apply {
            // A null item or id becomes the string "null" through toString.
            onItemClickListener = { data ->
                handleBannerClick(data?.bannerJumpUrl, data?.id.toString())
            }
        })
    }

    private fun handleBannerClick(url: String?, id: String) {
        // Without a URL there is neither navigation nor a click report.
        if (url.isNullOrEmpty()) {
            return
        }
        // Navigation happens before the click intent is sent to the view model.
        Router.launch(Router.path(url))
        send(CircleTabIntent.ClickBannerItem(id))
    }

    // 定制化事件 G10001-公司动态
    private fun trackPageView() {
        // Sent once for each view creation, from initView.
        val eventMap = HashMap<String, Any>()
        eventMap["eventId"] = "G10001"
        eventMap["event_name"] = "公司动态"
        eventMap["channel"] = "公司动态"
        val paramMap = HashMap<String, Any>()
        paramMap["eventId"] = "1"
        com.quarevo.easytrack.core.EasyTrack.trackEventParams(eventMap, paramMap)
    }

    private fun trackLikeEvent() {
        val eventMap = HashMap<String, Any>()
        eventMap["eventId"] = "G10002"
        eventMap["event_name"] = "部门获赞榜-更多"
        eventMap["channel"] = "公司动态"
        val paramMap = HashMap<String, Any>()
        paramMap["eventId"] = "3"
        com.quarevo.easytrack.core.EasyTrack.trackEventParams(eventMap, paramMap)
    }
    // 定制化事件 G10003-点赞圈
    // 定制化事件 G10004-其他tab
    private fun registerPageListener() {
        circlePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The first page is reported as the like-circle tab and every other index as a
                // custom tab; this also fires when setCurrentItem(0) is called after a rebuild.
                if (position == 0) {
                    val eventMap = HashMap<String, Any>()
                    eventMap["eventId"] = "G10003"
                    eventMap["event_name"] = "点赞圈tab"
                    eventMap["channel"] = "公司动态"
                    val paramMap = HashMap<String, Any>()
                    paramMap["eventId"] = "4"
                    com.quarevo.easytrack.core.EasyTrack.trackEventParams(eventMap, paramMap)

                } else {
                    val eventMap = HashMap<String, Any>()
                    eventMap["eventId"] = "G10004"
                    eventMap["event_name"] = "其他自定义圈tab"
                    eventMap["channel"] = "公司动态"
                    val paramMap = HashMap<String, Any>()
                    paramMap["eventId"] = "5"
                    com.quarevo.easytrack.core.EasyTrack.trackEventParams(eventMap, paramMap)
                }
            }
        })
    }
}
