/*
 * Hosts the community page: a banner, a three-column grid of community entries, a ranking block, a
 * welfare block and a two-tab ViewPager2 of circle lists. loadContent sends intents to the view
 * model, and the results come back through render as states, each handed to one show or update
 * method; consume turns network message actions into the empty page. The pager's adapter works as
 * a loaded flag: loadContent clears it, setupTabs sets it again, and showLoading and
 * updateBannerState read it to choose between a full-page view and keeping current content. A
 * three-step guide highlights the first three grid children in order.
 */
package com.youth.circle.view.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.agent.SensorsDataManager
import com.android.base.TabFragmentAdapter
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.adjustTouchSlop
import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.ui.behavior.FixAppBarLayoutBehavior
import com.android.common.ui.indicator.BannerIndicatorView
import com.android.common.ui.indicator.BannerInfo
import com.android.common.ui.indicator.CommonBanner
import com.android.common.utils.GsonUtils
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.flowbus.observeEvent
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.binioter.guideview.GuideHelper
import com.google.android.material.appbar.AppBarLayout
import com.quarevo.easytrack.core.EasyTrack
import com.youth.circle.CircleRankingListRouterManager
import com.youth.circle.R
import com.youth.circle.component.FiveGuideView
import com.youth.circle.component.FourGuideView
import com.youth.circle.component.ThreeGuideView
import com.youth.circle.model.YouthCommunityAction
import com.youth.circle.model.YouthCommunityIntent
import com.youth.circle.model.YouthCommunityModel
import com.youth.circle.model.YouthCommunityState
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.RankTopInfo
import com.youth.circle.view.adapter.CommunityAdapter
import com.youth.circle.view.adapter.RankTopAdapter
import com.youth.circle.view.widget.RecommendListLayout
import com.youth.circle.view.widget.RecommendType
import com.youth.lib_common_bean.bean.CommunityInfo
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.lib_permission.permission.checkPermissionsGranted
import com.youth.routercore.Router
import java.util.ArrayList
import java.util.Calendar

/**
 * Also listens for clicks on the community grid; see onItemClick.
 */
class YouthCommunityFragment : MVIFragment<YouthCommunityState, YouthCommunityIntent, YouthCommunityAction>(),
    YzBaseAdapter.OnItemClickListener<CommunityInfo> {

    /**
     * Given to each tab fragment as its loadStateListener in setupTabs, and cleared in
     * onDestroyView.
     */
    private var scrollCallback: ((Int, Boolean?) -> Unit)? = null
    /**
     * Fragment-scoped view model, returned to the MVI base class through provider.
     */
    private val viewModelLazy by viewModels<YouthCommunityModel>()
    /**
     * Created in initRecyclerView and null before that, so updateCommunityList does nothing if
     * data arrives earlier.
     */
    private var adapter: CommunityAdapter? = null

    // 缓存视图变量
    var cachedView: View? = null

    /**
     * The base class's lazy-load hook uses the same full reload as pull-to-refresh and
     * organisation changes.
     */
    override fun onLazyLoad() = loadContent()

    /**
     * Does nothing when the view or pager is missing. Clearing the pager adapter first marks the
     * page as not loaded, so a Loading state shows the full-page loader again. The welfare,
     * banner, community and 21-day requests are all sent before setupTabs builds fresh tab
     * fragments; none of them waits on another.
     */
    fun loadContent() {
        view?.findViewById<ViewPager2>(R.id.youth_circlePager)?.let { pager ->
            requestLocationPermission()
            pager.adapter = null
            send(YouthCommunityIntent.GetBannerList)
            send(YouthCommunityIntent.GetCommunityList)
            send(YouthCommunityIntent.GetDay21List)
            setupTabs()
        }
    }

    /**
     * The welfare request depends on location permission. With both permissions granted, it first
     * fetches a location string and sends that. When they are refused, it sends an empty location
     * instead. The second argument is "0" on both paths.
     */
    private fun requestLocationPermission() {
        context?.let { context ->
            context.checkPermissionsGranted(
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            ) { granted ->
                if (granted) {
                    // If the router service lookup in fetchMapLocation returns null, this callback
                    // is never invoked, and no welfare request is sent on this path.
                    fetchMapLocation { locationStr ->
                        send(YouthCommunityIntent.GetPublicWelfareList(locationStr, "0"))
                    }
                } else {
                    send(YouthCommunityIntent.GetPublicWelfareList("", "0"))
                }
            }
        }
    }

    /**
     * Looks up a router service by name and asks it for the map location, passing onLocation as
     * the callback.
     */
    private fun fetchMapLocation(onLocation: ((String) -> Unit)? = null) {
        Router.routerService("RunMapLocationAction")
            ?.doRouterAction(
                "getMapLocation",
                context,
                onLocation
            )
    }

    /**
     * A null or empty jump URL is ignored entirely: there is no navigation and no click record.
     */
    private fun onBannerClick(bannerJumpUrl: String?, bannerId: String) {
        if (bannerJumpUrl?.isNotEmpty() == true) {
            with(Router) {
                path(bannerJumpUrl).launch()
            }
            // 记录banner点击ID
            send(YouthCommunityIntent.ClickBannerItem(bannerId))
        }
    }

    /**
     * Sends the page-view event, then wires refresh, pager touch slop, tab tracking, banner, grid
     * and organisation-change listener. Page data is only requested later, through loadContent.
     */
    override fun initView() {
        EasyTrack.trackEventParams(
            hashMapOf("eventId" to "S00001", "event_name" to "上进社区", "channel" to "上进社区"),
            hashMapOf("eventId" to "18")
        )
        // Pull-to-refresh reloads the page data and also the list of the visible tab.
        setOnRefreshAction {
            refresh()
        }
        view?.findViewById<ViewPager2>(R.id.youth_circlePager)?.let {
            it.adjustTouchSlop()
        }
        initPageListener()
        initBanner()
        initRecyclerView()
        observeOrgChange()
    }

    /**
     * For a null banner item, the id becomes the string "null", but its URL is also null, so
     * onBannerClick ignores the click.
     */
    private fun initBanner() {
        view?.findViewById<BannerIndicatorView>(R.id.bannerPager)?.run {
            setImageCreator(CommonBanner().apply {
                onItemClickListener = { bannerInfo ->
                    onBannerClick(bannerInfo?.bannerJumpUrl, bannerInfo?.id.toString())
                }
            })
        }
    }

    /**
     * A grid of three columns with an empty adapter, with the fragment itself receiving item
     * clicks. updateCommunityList fills it later.
     */
    private fun initRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.three_rv)?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(activity, 3)
            adapter = CommunityAdapter(mutableListOf()).apply {
                setOnItemClickListener(this@YouthCommunityFragment)
            }
            recyclerView.adapter = adapter
        }
    }

    private fun observeOrgChange() {
        // Bound to this fragment's view lifecycle, so an organisation change reloads only while
        // the view is alive.
        observeEvent<EventChangeOrg>(lifeCycleOwner = viewLifecycleOwner) {
            Logger.info("响应 observeEvent initView")
            loadContent()
        }
    }

    /**
     * Runs on every loadContent call and creates new tab fragments and a new TabFragmentAdapter
     * each time, so a reload replaces both tabs. showComplete first leaves the loading state.
     */
    private fun setupTabs() {
        showComplete()

        val tabTitles = listOf("精选", "全部")
        val fragments = ArrayList<CircleListFragment>(tabTitles.size)

        tabTitles.forEach { title ->
            val circleType = if (title == "精选") CircleType.HANDPICK else CircleType.ALL
            val fragment = CircleListFragment.newInstance(Bundle().apply {
                // Both tabs get the same circleTabId and differ only by tabName and circleType.
                putString("circleTabId", "2")
                putString("tabName", title)
                putSerializable("circleType", circleType)
            })
            fragment.loadStateListener = scrollCallback
            fragment.itemClickListener = { holder, item, position ->
                trackCircleExposure(holder, item, position, circleType)
            }
            fragments.add(fragment)
        }

        val adapter = TabFragmentAdapter(this)
        // Once this adapter is set, showLoading and updateBannerState treat the page as loaded.
        view?.findViewById<ViewPager2>(R.id.youth_circlePager)?.adapter = adapter
        // fragments and tabTitles share indexes: index 0 is 精选 and index 1 is 全部. This matches
        // TabChangeListener's position check and selectBookTab's index.
        adapter.setData(fragments, tabTitles)

        view?.findViewById<TabIndicator>(R.id.circle_tabLayout)?.setupWithCustomTitles(
            tabTitles,
            view?.findViewById(R.id.youth_circlePager),
            14F,
            15F
        )
    }

    /**
     * Registers exposure tracking on the first two children of the recommend layout, then fills it
     * with two rank adapters. The RankTopAdapter flag is true for running and false for reading. A
     * tap on any rank row opens the full ranking list for that side, and so does either "more"
     * action.
     */
    private fun showRankTop3(runTop3List: List<RankTopInfo>?, bookTop3List: List<RankTopInfo>?) {
        val recommendLayout = view?.findViewById<RecommendListLayout>(R.id.recommend_rl)
        // 添加曝光
        with(recommendLayout) {
            SensorsDataManager.addExposureView(
                "S00066",
                hashMapOf("event_name" to "21天跑步榜区域观看流量", "channel" to "上进社区"),
                this?.getRecommendChildAt(0)
            )
            SensorsDataManager.addExposureView(
                "S00067",
                hashMapOf("event_name" to "21天读书榜区域观看流量", "channel" to "上进社区"),
                this?.getRecommendChildAt(1)
            )
        }
        val runTopInfoAdapter = RankTopAdapter(runTop3List?.toMutableList(), true)
        val readTopInfoAdapter = RankTopAdapter(bookTop3List?.toMutableList(), false)
        runTopInfoAdapter.setOnItemClickListener(object : YzBaseAdapter.OnItemClickListener<RankTopInfo> {
            override fun onItemClick(adapter: YzBaseAdapter<RankTopInfo>?, view: View?, position: Int) {
                openRunRankingMore()
            }
        })
        readTopInfoAdapter.setOnItemClickListener(object : YzBaseAdapter.OnItemClickListener<RankTopInfo> {
            override fun onItemClick(adapter: YzBaseAdapter<RankTopInfo>?, view: View?, position: Int) {
                openBookRankingMore()
            }
        })
        // 获取当前月份
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

        recommendLayout?.apply{
            setRecommendData(
                RecommendType.DAY21,
                runTopInfoAdapter,
                readTopInfoAdapter,
                title1 = "${currentMonth}月跑步榜",
                title2 = "${currentMonth}月读书榜"
            )

            onBookRecommendMoreAction1 = {
                openRunRankingMore()
            }

            onBookRecommendMoreAction2 = {
                openBookRankingMore()
            }
        }
    }

    /**
     * The welfare block is a View built by a router service from the list serialized to JSON. If
     * there is no service or the result is not a View, the safe cast yields null and the container
     * is left as it was.
     */
    private fun showCharitableList(data: List<PublicWelfareListInfo>?) {
        val layoutView = Router.routerService("ICharitableRecommendLayout")?.doRouterAction(
                "getCharitableRecommendLayout",
                context,
                true,
                GsonUtils.toJson(data)
            ) as? View

        layoutView?.let {
            view!!.findViewById<LinearLayout>(R.id.ll_charitable).let { llCharitable ->
                llCharitable.visibility = View.VISIBLE
                // Clearing the container before adding keeps repeated loads from stacking several
                // welfare layouts.
                llCharitable.removeAllViews()
                llCharitable.addView(it)
            }
        }
    }

    /**
     * Leaves the loading state and hides the welfare container, so a failed request leaves no
     * earlier welfare block on screen.
     */
    private fun showWelfareError(message: String?) {
        showComplete()
        view?.findViewById<LinearLayout>(R.id.ll_charitable)?.let { llCharitable ->
            llCharitable.hide()
        }
    }

    /**
     * A null or empty banner list is handled like a failure without a message.
     */
    private fun showBanners(banners: List<BannerInfo>?) {
        if (banners.isNullOrEmpty()) {
            updateBannerState()
        } else {
            view?.findViewById<BannerIndicatorView>(R.id.bannerPager)?.let { bannerIndicator ->
                bannerIndicator.show()
                bannerIndicator.setDataList(banners)
            }
        }
    }

    /**
     * With no pager adapter, the page has not loaded yet, so a banner failure turns the whole page
     * into the empty state with a reload action. Once tabs exist, only the banner is hidden and
     * the rest of the page stays.
     */
    private fun updateBannerState(errorMessage: String? = null) {
        val adapter = view?.findViewById<ViewPager2>(R.id.youth_circlePager)?.adapter
        if (adapter == null) {
            showEmpty(errorMessage)
        } else {
            showComplete()
            view?.findViewById<BannerIndicatorView>(R.id.bannerPager)?.let { bannerIndicator ->
                bannerIndicator.hide()
            }
        }
    }

    /**
     * A network message action replaces the page with the empty view, whose retry runs
     * loadContent.
     */
    override fun consume(action: YouthCommunityAction) {
        when (action) {
            is YouthCommunityAction.NetShowMessage -> showEmpty(action.message)
        }
    }

    /**
     * A null or empty list keeps the current grid contents instead of clearing them.
     */
    private fun updateCommunityList(data: List<CommunityInfo>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            adapter?.setNewData(it)
        }
    }

    /**
     * Each state goes to exactly one handler. Loading only reaches the full-page loader while the
     * pager has no adapter.
     */
    override fun render(state: YouthCommunityState) {
        when (state) {
            is YouthCommunityState.Loading -> showLoading()
            is YouthCommunityState.GetBannerListSuccess -> showBanners(state.data)
            is YouthCommunityState.GetBannerListFail -> updateBannerState(state.msg)
            is YouthCommunityState.GetPublicWelfareListSuccess -> showCharitableList(state.data)
            is YouthCommunityState.GetPublicWelfareListFail -> showWelfareError(state.msg)
            is YouthCommunityState.GetCommunityListSuccess -> updateCommunityList(state.data)
            is YouthCommunityState.GetDay21Top3Success -> showRankTop3(state.runTop3List, state.bookTop3List)
        }
    }

    /**
     * Skips the loader once the tabs exist, so a refresh does not cover loaded content. With no
     * pager view, nothing is shown.
     */
    override fun showLoading(progress: Int?) {
        view?.findViewById<ViewPager2>(R.id.youth_circlePager)?.let {
            if (it.adapter == null) {
                super.showLoading(progress)
            }
        }
    }

    /**
     * The empty view's retry action runs a full loadContent.
     */
    override fun showEmpty(data: Any?) {
        super.showEmpty(data) {
            loadContent()
        }
    }

    /**
     * Releases what the fragment holds for its view: the callback, the pager adapter, the cached
     * view and the exposure registration of the recommend layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollCallback = null
        // 清理ViewPager2适配器引用
        view?.findViewById<ViewPager2>(R.id.youth_circlePager)?.adapter = null
        cachedView = null // 释放视图引用, 避免内存泄漏
        SensorsDataManager.removeExposureView(
            view?.findViewById<RecommendListLayout>(R.id.recommend_rl)
        )

    }

    override fun onPause() {
        super.onPause()
        // Banner auto-play is paused here and restarted in onResume, so it runs only while the
        // fragment is resumed.
        view?.findViewById<BannerIndicatorView>(R.id.bannerPager)?.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<BannerIndicatorView>(R.id.bannerPager)?.startAutoPlay()
    }

    /**
     * Tracks the click, then opens the running ranking through the router manager. Used by the
     * running rank rows and the first "more" action.
     */
    private  fun openRunRankingMore() {
        EasyTrack.trackEventParams(
            hashMapOf("eventId" to "S00005", "event_name" to "21天跑步挑战榜-更多", "channel" to "上进社区"),
            hashMapOf("eventId" to "23")
        )
        CircleRankingListRouterManager.openRunRanking(context)
    }

    /**
     * Same as openRunRankingMore, for the reading ranking.
     */
    private fun openBookRankingMore() {
        EasyTrack.trackEventParams(
            hashMapOf("eventId" to "S00006", "event_name" to "21天读书挑战榜-更多", "channel" to "上进社区"),
            hashMapOf("eventId" to "24")
        )
        CircleRankingListRouterManager.openReadRanking(context)
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // loadContent rebuilds the page and tabs, refreshCurrentTab asks the visible tab to reload
        // and scroll to top, and setRefreshing(false) then ends the spinner without waiting for
        // any result.
        loadContent()
        refreshCurrentTab()
        setRefreshing(false)
    }

    /**
     *  刷新选择的tab
     */
    private fun refreshCurrentTab() {
        val viewPager = view!!.findViewById<ViewPager2>(R.id.youth_circlePager)
        // Returns early when no adapter is set. Only a BaseFragmentAdapter can map the current
        // index to its fragment, and only CircleListFragment pages are refreshed.
        val adapter = viewPager.adapter ?: return
        val currentTab = viewPager.currentItem
        if (adapter is com.android.base.BaseFragmentAdapter<*>) {
            val fragment = adapter.getFragment(currentTab)
            if (fragment is CircleListFragment) {
                fragment.refreshAndScrollToTop()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_circle_youthcommunity

    override val provider: YouthCommunityModel
        get() = viewModelLazy


    /**
     * Routes by communityType. 2 opens the welfare page. 0 and 1 send their own tracking events
     * and then open the organisations page. Any other value opens the organisations page without
     * tracking. Both routes pass the type as community_type.
     */
    override fun onItemClick(adapter: YzBaseAdapter<CommunityInfo>?, view: View?, position: Int) {
        adapter?.getItem(position)?.let {
            if (it.communityType == 2) {
                EasyTrack.trackEventParams(
                    hashMapOf("eventId" to "S00004", "event_name" to "公益圈", "channel" to "上进社区"),
                    hashMapOf("eventId" to "22")
                )
                with(Router) {
                    params(path("page/welfare/welfareMain"), "community_type" to it.communityType).launch()
                }
            } else {
                if (it.communityType == 0) {
                    EasyTrack.trackEventParams(
                        hashMapOf("eventId" to "S00003", "event_name" to "读书会", "channel" to "上进社区"),
                        hashMapOf("eventId" to "21")
                    )
                } else if (it.communityType == 1) {
                    EasyTrack.trackEventParams(
                        hashMapOf("eventId" to "S00002", "event_name" to "上进跑", "channel" to "上进社区"),
                        hashMapOf("eventId" to "20")
                    )
                }
                with(Router) {
                    params(path("action/circle/Organizations"), "community_type" to it.communityType).launch()
                }
            }
        }
    }


    /**
     * Registers exposure tracking only for positions 0 to 4 of each tab, each with its own event
     * id and the article id as identifier. For example, position 5 in the 全部 tab logs the line but
     * registers nothing.
     */
    private fun trackCircleExposure(holder: BaseViewHolder?, item: CircleInfo, position: Int, type: CircleType) {
        val itemView = holder?.itemView
        Logger.info("ExposureCircleListAdapter->>>>>>>${type}开始埋点 position->${position}")
        when(type) {
            CircleType.ALL -> {
                when(position) {
                    0 -> SensorsDataManager.addExposureViewWithIdentifier("S00068", hashMapOf("event_name" to "全部-第一条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    1 -> SensorsDataManager.addExposureViewWithIdentifier("S00069", hashMapOf("event_name" to "全部-第二条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    2 -> SensorsDataManager.addExposureViewWithIdentifier("S00070", hashMapOf("event_name" to "全部-第三条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    3 -> SensorsDataManager.addExposureViewWithIdentifier("S00071", hashMapOf("event_name" to "全部-第四条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    4 -> SensorsDataManager.addExposureViewWithIdentifier("S00072", hashMapOf("event_name" to "全部-第五条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                }
            }

            CircleType.HANDPICK -> {
                when(position) {
                    0 -> SensorsDataManager.addExposureViewWithIdentifier("S00073", hashMapOf("event_name" to "精选-第一条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    1 -> SensorsDataManager.addExposureViewWithIdentifier("S00074", hashMapOf("event_name" to "精选-第二条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    2 -> SensorsDataManager.addExposureViewWithIdentifier("S00075", hashMapOf("event_name" to "精选-第三条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    3 -> SensorsDataManager.addExposureViewWithIdentifier("S00076", hashMapOf("event_name" to "精选-第四条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                    4 -> SensorsDataManager.addExposureViewWithIdentifier("S00077", hashMapOf("event_name" to "精选-第五条帖子流量", "channel" to "上进社区"), item.articleId, itemView)
                }
            }
            else -> {}
        }
    }


    // 新手引导 - 社团列表
    fun showFirstGuide() {
        // First of three guide steps, on grid child 0. Next dismisses it and moves to child 1,
        // while dismissing the guide finishes the whole sequence.
        val guideView = ThreeGuideView()
        guideView.nextAction = {
            GuideHelper.dismiss()
            showCharitableGuide()
        }

        guideView.dismissAction = {
            GuideHelper.finish()
            GuideHelper.dismiss()
        }

        GuideHelper.showGuide(
            activity,
            view!!.findViewById<RecyclerView>(R.id.three_rv).getChildAt(0),
            0,
            guideView,
            overlayTarget = 5,
            radius = 6F,
            width = 3F,
            height = 3F,
        )
    }

    /**
     * Switches with a smooth scroll to pager index 1, which is the 全部 tab in setupTabs order.
     */
    fun selectBookTab() {
        view!!.findViewById<ViewPager2>(R.id.youth_circlePager).setCurrentItem(1, true)
    }

    /**
     * Second guide step, on grid child 1. Finishing it dismisses it and continues to the third
     * step.
     */
    private fun showCharitableGuide() {
        val guideView = FourGuideView()
        guideView.finishAction = {
            GuideHelper.dismiss()
            showBookGuide()
        }

        GuideHelper.showGuide(
            activity,
            view!!.findViewById<RecyclerView>(R.id.three_rv).getChildAt(1),
            0,
            guideView,
            overlayTarget = 5,
            radius = 6F,
            width = 3F,
            height = 3F,
        )
    }

    /**
     * Last guide step, on grid child 2. Finishing it calls GuideHelper.finish as well as dismiss,
     * as the dismiss path of the first step does.
     */
    private fun showBookGuide() {
        val guideView = FiveGuideView()
        guideView.finishAction = {
            GuideHelper.finish()
            GuideHelper.dismiss()
        }


        GuideHelper.showGuide(
            activity,
            view!!.findViewById<RecyclerView>(R.id.three_rv).getChildAt(2),
            0,
            guideView,
            overlayTarget = 5,
            radius = 6F,
            width = 3F,
            height = 3F,
        )
    }




    /**
     * Runs only when the grid is shown. post queues the guide after the current main-thread
     * message, so pending layout can add the grid children that getChildAt reads.
     */
    fun scheduleFirstGuide() {
        view?.findViewById<RecyclerView>(R.id.three_rv)?.let { recyclerView ->
            if (recyclerView.isShown) {
                recyclerView.post {
                    showFirstGuide()
                }
            }
        }
    }

    /**
     * Expands the app bar with animation only when its behavior reports a non-zero offset, meaning
     * collapsed or partly scrolled. It then shows the refresh indicator. The cast requires the app
     * bar's behavior to be a FixAppBarLayoutBehavior.
     */
    fun expandAppBar() {
        // 查找 AppBarLayout
        val appBarLayout = view!!.findViewById<AppBarLayout>(R.id.app_barLayout)
        val coordinatorLayoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams

        // 获取 FixAppBarLayoutBehavior
        val behavior = coordinatorLayoutParams.behavior as FixAppBarLayoutBehavior

        // 检查是否需要扩展
        if (behavior.getTopAndBottomOffset() != 0) {
            appBarLayout.setExpanded(true, true)
        }
        setRefreshing(true)
    }

    private fun initPageListener() {
        // Each call registers a new TabChangeListener; initView makes the only call.
        view!!.findViewById<ViewPager2>(R.id.youth_circlePager).registerOnPageChangeCallback(TabChangeListener())
    }

    companion object {

        /**
         * Sets arguments only when a bundle is given; a null bundle leaves them unset.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): YouthCommunityFragment {
            val fragment = YouthCommunityFragment()
            bundle?.let {
                    fragment.arguments = bundle
            }
            return fragment
        }
    }
}
