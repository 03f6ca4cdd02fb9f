/*
 * Builds a welfare-circle home screen out of several separate data loads. refresh starts a
 * location lookup and sends a series of intents to the view model, and render sends each resulting
 * state to one setter or error handler, which fills or hides a single section: header, tab grid,
 * recommended list, experts, rank view or information tabs. Every handler calls showComplete and
 * refreshFinish, so whichever response arrives first ends the loading and refresh indicators. The
 * information ViewPager2 gets a page callback and a layout listener in initView, and onDestroy
 * removes them. The app bar offset listener switches the title bar between a transparent and an
 * opaque style, and isShowBar carries that state between calls.
 */
package com.youth.welfare.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.android.agent.SensorsDataManager
import com.android.base.TabFragmentAdapter
import com.android.common.style.widget.indicator.setupWithViewPager
import com.android.common.style.ext.hide
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.show
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.font.FontCache
import com.android.common.ui.image.loadImage
import com.android.common.ui.textview.qqface.QMUIQQFaceView
import com.android.common.utils.DisplayUtils
import com.android.common.utils.GsonUtils
import com.android.common.utils.PagerHeightHelper
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.data.StringViewModel
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.setColorInPlace
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.mvi.activity.MVIActivity
import com.google.android.material.appbar.AppBarLayout
import com.youth.lib_common_bean.bean.CommunityInfo
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.lib_common_bean.bean.welfare.HotRankInfo
import com.youth.lib_common_bean.bean.welfare.TimeRankInfo
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import com.youth.welfare.CommonTrack
import com.youth.welfare.R
import com.youth.welfare.databinding.CharitableHomeBinding
import com.youth.welfare.model.CharitableHomeAction
import com.youth.welfare.model.CharitableHomeIntent
import com.youth.welfare.model.CharitableHomeState
import com.youth.welfare.model.CharitableHomeViewModel
import com.youth.welfare.model.data.InformationTabInfo
import com.youth.welfare.model.data.PublicWelfareExpertInfo
import com.youth.welfare.model.data.PublicWelfareTabInfo
import com.youth.welfare.view.adapter.ExpertAdapter
import com.youth.welfare.view.adapter.JingangAdapter
import com.youth.welfare.view.adapter.RecommendAdapter
import com.youth.welfare.view.fragment.InformationListFragment
import com.youth.welfare.view.fragment.WelfareListFragment
import com.youth.welfare.view.widget.CharitableType

/**
 * The scheme string is the route path other code uses to open this screen through the router.
 */
@RouterPath(scheme = "page/welfare/welfareMain")
class CharitableHomeActivity :
    MVIActivity<CharitableHomeState, CharitableHomeIntent, CharitableHomeAction>() {

    /**
     * Assigned in getLayoutView. Every member that touches the binding, including the two
     * ViewPager2 listeners below, must run only after that.
     */
    private lateinit var mBinding: CharitableHomeBinding

    /**
     * Replaced by a new adapter on each successful recommended-list response rather than updated
     * in place.
     */
    private var recommendAdapter: RecommendAdapter? = null

    /**
     * Rebuilt from scratch on each successful expert response, like the recommend adapter.
     */
    private var charitableMasterAdapter: ExpertAdapter? = null

    /**
     * A fresh instance is created on every tab response, and the grid's span count is reset to
     * match it.
     */
    private var diamondAdapter: JingangAdapter? = null

    private var mTypeface: Typeface? = null

    /**
     * Kept as a field so setAppBarListener can tell it already attached a listener and never adds
     * a second one.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    private var infoAdapter: TabFragmentAdapter? = null

    /**
     * Index-aligned with the fragments passed to infoAdapter. Both are set together in
     * setInformationList.
     */
    private var infoTitles: List<String>? = null

    /**
     * The view model receives the intents sent through send and produces the states handled in
     * render and the actions handled in consume.
     */
    override val provider by viewModels<CharitableHomeViewModel>()

    // VP2 页面切换回调（类变量，唯一可注销实例）
    private val infoPageCallback = object : ViewPager2.OnPageChangeCallback() {
        // Sends the selected tab's title to tracking, or an empty string if no titles are set yet.
        // It then re-measures the pager height to fit the newly shown fragment's view, because
        // pages can differ in height.
        override fun onPageSelected(position: Int) {
            val title: String = infoTitles?.get(position) ?: ""
            CommonTrack.initCommonTrack(title)
            // If the fragment has not created its view yet, nothing is adjusted here. The global
            // layout listener catches up on a later layout pass.
            val fragment = infoAdapter?.getFragment(position)
            fragment?.view?.let { view ->
                PagerHeightHelper.postAdjustHeight(view, mBinding.infoViewpager2)
            }
        }
    }

    // VP2 全局布局监听（lambda:OnGlobalLayoutListener 是 SAM 接口，Kotlin 可直接用 lambda）
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass of the pager's view tree. This keeps the pager height matched
        // to the current page as that page's content loads and grows.
        infoAdapter?.getFragment(mBinding.infoViewpager2.currentItem)?.let { fragment ->
            fragment.view?.let { view ->
                PagerHeightHelper.postAdjustHeight(view, mBinding.infoViewpager2)
            }
        }
    }

    // by lazy：懒加载，第一次访问时才初始化
    private val globalViewModel: StringViewModel? by lazy {
        // The locator may return null, which is why the property is nullable and cityAction uses
        // safe calls.
        FlowBusLocator.getViewModel(StringViewModel::class.java)
    }

    // 定位回调
    private val cityAction: (String) -> Unit = { city ->
        globalViewModel?.text?.value = city
        send(CharitableHomeIntent.GetPublicWelfareList(city, "1"))
    }

    /**
     * 初始化公益列表
     */
    private fun initCharitableFragment() {
        // The list fragment gets an empty argument bundle. replace swaps out any previous
        // instance, so repeated refreshes do not stack fragments.
        val arguments = Bundle()
        supportFragmentManager.beginTransaction()
            .replace(R.id.charitableFragmentContainer, WelfareListFragment.newInstance(arguments))
            .commit()
    }

    /**
     * Registers the expert module view for exposure tracking under the given event code. onDestroy
     * unregisters the same view.
     */
    private fun initExpertTrack() {
        val trackEventResultMap = HashMap<String, String>()
        trackEventResultMap["event_name"] = "公益圈-公益达人模块的浏览量"
        trackEventResultMap["channel"] = "上进社区"
        SensorsDataManager.addExposureView(
            "S00063",
            trackEventResultMap, mBinding.charitableMaster
        )
    }

    /**
     * 公益新知绑定
     */
    private fun initInformationView() {
        // Both listeners are field instances registered exactly once here, so onDestroy can remove
        // the very same objects.
        mBinding.infoViewpager2.registerOnPageChangeCallback(infoPageCallback)
        mBinding.infoViewpager2.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        //----------title-----------
        mBinding.infoTitleView.setMoreAction {
            // The "more" action logs a tracking event, then opens the information list route with
            // a navigation title in its parameters.
            com.quarevo.easytrack.core.EasyTrack.trackEvent(
                "Sensors",
                "S00078",
                "公益圈-公益新知-更多",
                "上进社区"
            )
            // The path, the parameter bundle and the launch call are chained through Router: path,
            // then params, then launch.
            val mRequest = Router.path("page/information/welfareList")
            val mParams = Bundle()
            mParams.putString("navTitleName", "公益新知")
            val params = Router.params(mRequest, mParams)
            Router.launch(params)
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // If no service is registered under this name, no location is requested and cityAction
        // never runs. In that case the recommended list is never loaded.
        val runMapLocationAction = Router.routerService(
            "RunMapLocationAction"
        )
        // The service calls cityAction with a city. That stores the city in the shared
        // StringViewModel and requests page "1" of the public welfare list for it.
        runMapLocationAction?.doRouterAction("getMapLocation", context, cityAction)
    }

    private fun initRankList(
        timeRankList: List<TimeRankInfo>,
        hotRankList: List<HotRankInfo>
    ) {
        // Another module builds the rank layout. Both lists are passed to it serialized as JSON
        // strings.
        val runRecommendListAction = Router.routerService(
            "RecommendLayoutAction"
        )

        val result = runRecommendListAction?.doRouterAction(
            "getRecommendListLayout",
            this@CharitableHomeActivity,
            GsonUtils.toJson(timeRankList),
            GsonUtils.toJson(hotRankList)
        )

        // Only a View result is used. For any other result, or null, the current top content stays
        // as it is.
        val view = result as? View
        if (view != null) {
            // Clears the container before adding, so repeated refreshes leave only one rank
            // layout.
            mBinding.topContent.removeAllViews()
            mBinding.topContent.addView(view)
        }
    }

    /**
     * 刷新页面数据
     */
    private fun refresh() {

        // Each step starts its own request. The responses can arrive in any order, and each one
        // reaches render separately.
        initLocation()

        send(CharitableHomeIntent.GetCommunity("2"))

        send(CharitableHomeIntent.GetWelfareTab)

        send(CharitableHomeIntent.GetPublicWelfareExpert)

        // Recreates the welfare list fragment on every refresh, including pull-to-refresh.
        initCharitableFragment()

        send(CharitableHomeIntent.GetPublicWelfareRank)

        send(CharitableHomeIntent.GetPublicWelfareInformationTab)
    }

    /**
     * 设置appbar监听
     */
    private fun setAppBarListener() {
        // The guard ensures only one offset listener is ever attached to the app bar.
        if (mOnOffsetChangedListener == null) {
            mOnOffsetChangedListener =
                AppBarStateListener(false) { state: String, offset: Float ->
                    if (offset == 0f) {
                        isShowBar = false
                        mBinding.charitableToolbarInclude.appTitleBar.apply {
                            setTitle("")
                            setDividerVisible(false)
                            setBackgroundColor(Color.TRANSPARENT)
                            setLeftArrow(Color.WHITE)
                            alpha = 1.0f
                        }
                        getStatusBarConfig()?.setTransparent(false)?.init()
                    } else {
                        // Any non-zero offset after the first only returns early. This avoids
                        // re-applying the opaque style on every scroll step.
                        if (isShowBar) {
                            return@AppBarStateListener
                        }
                        mBinding.charitableToolbarInclude.appTitleBar.apply {
                            setTitle("公益圈")
                            setLeftArrow(Color.BLACK)
                            setBackgroundColor(Color.WHITE)
                            setDividerVisible(true)
                        }
                        getStatusBarConfig()?.setTransparent(true)?.init()
                        // Set last, after the opaque style and status bar config are applied, so
                        // the early return above triggers from the next callback onward.
                        isShowBar = true
                    }
                }
            mBinding.organizationBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener)
        }
    }

    /**
     * 设置圈子信息
     */
    private fun setCommunityInfo(info: CommunityInfo?) {
        // A null info still ends the indicators but leaves the header as it was.
        showComplete()
        refreshFinish()
        if (info != null) {
            mBinding.topCharitableHeadInclude.ivCharitableHeadBg.loadImage(info.backgroundImage)

            mBinding.topCharitableHeadInclude.tvDuration.text = info.ipwDurationStr.toString()
            // Each label is followed by its value plus a trailing space, styled at absolute size
            // 14, bold and dark grey. For example, ipwActNumStr "12" becomes the label followed by
            // a styled "12 ".
            mBinding.topCharitableHeadInclude.tvActNumber.text =
                "公益场数: ".toSpannableBuilder().append(
                    (info.ipwActNumStr + " ")
                        .applyAbsoluteSize(14)
                        .setSpanInPlace(StyleSpan(Typeface.BOLD))
                        .setColorInPlace(Color.parseColor("#333333"))
                )

            mBinding.topCharitableHeadInclude.tvUserTotal.text =
                "志愿者人数: ".toSpannableBuilder().append(
                    (info.ipwUserTotalStr + " ")
                        .applyAbsoluteSize(14)
                        .setSpanInPlace(StyleSpan(Typeface.BOLD))
                        .setColorInPlace(Color.parseColor("#333333"))
                )
            mBinding.topCharitableHeadInclude.tvIntroduction.text = info.introduction
        }
    }

    /**
     * Shared state between app bar offset callbacks. It is true while the opaque title bar is
     * shown.
     */
    private var isShowBar = false

    override fun getLayoutView(): ViewGroup {
        // Called before initView and initData use mBinding, because the lateinit field is set only
        // here.
        mBinding = CharitableHomeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        // The first load and pull-to-refresh both go through the same refresh path.
        refresh()
    }

    override fun initView() {
        mTypeface = FontCache.loadTypeface(context)
        // The debounced listener opens the circle edit action route with type "5".
        mBinding.mOrganizationFloatAction.setDebouncedClickListener {
            Router.launch(Router.params(Router.path("page/action/CircleEditAction"), "type" to "5"))
        }

        initTrack()

        mBinding.topCharitableHeadInclude.tvIntroduction.setListener(object :
            QMUIQQFaceView.QQFaceViewListener {
            override fun onMoreTextClick() {
                com.quarevo.easytrack.core.EasyTrack.trackEvent(
                    "Sensors",
                    "S00040",
                    "公益圈-介绍-展开",
                    "上进社区"
                )
                // Raising the line limit to 100 expands the introduction when its "more" text is
                // tapped.
                mBinding.topCharitableHeadInclude.tvIntroduction.maxLine = 100
            }

            override fun onCalculateLinesChange(lines: Int) {}
        })

        mBinding.collaboratingTitleView.setTitle("合作伙伴")

        mBinding.contentTitleView.setVisibleRightTv(true)

        mBinding.contentTitleView.setTitle("好事在发生")

        // Pull-to-refresh reruns every request and recreates the welfare list fragment.
        setOnRefreshAction {
            refresh()
        }
        setAppBarListener()

        initInformationView()
    }

    private fun initTrack() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent(
            "Sensors",
            "S00039",
            "公益圈聚合页",
            "上进社区"
        )
    }

    /**
     * Only NetShowMessage actions are handled, by showing their message as a toast. Other actions
     * are ignored.
     */
    override fun consume(action: CharitableHomeAction) {
        if (action is CharitableHomeAction.NetShowMessage) {
            toast(action.message)
        }
    }

    /**
     * 推荐圈子列表
     */
    private fun setPublicWelfareListInfo(data: List<PublicWelfareListInfo>?) {
        showComplete()
        refreshFinish()
        mBinding.charitableRecommend.show()
        // data is copied into a mutable list for the adapter. Null data passes null to the
        // adapter.
        recommendAdapter = RecommendAdapter(data?.toMutableList()).apply {
            mine = true
        }
        mBinding.charitableRecommend
            .showRecommend(CharitableType.HOME_CHARITABLE_RECOMMEND, recommendAdapter)
    }


    /**
     * 公益达人
     */
    private fun setWelfareExpertListInfo(data: List<PublicWelfareExpertInfo>?) {
        showComplete()
        refreshFinish()
        // The section is shown before its adapter is set. A later failure hides it again through
        // showWelfareExpertListError.
        mBinding.charitableMaster.show()
        charitableMasterAdapter = ExpertAdapter(data?.toMutableList())
        mBinding.charitableMaster
            .showRecommend(CharitableType.CHARITABLE_MASTER, charitableMasterAdapter)

        // Runs on every successful expert response, re-registering the same view for exposure
        // tracking.
        initExpertTrack()
    }

    /**
     * 菱形模块
     */
    private fun setWelfareTabInfo(data: List<PublicWelfareTabInfo>?) {
        showComplete()
        refreshFinish()
        mBinding.rvCharitableDiamond.show()
        // The span count equals the item count, so all tabs sit in one row. For example, 4 tabs
        // give 4 columns. Null or empty data gives 1, because the grid needs a span count of at
        // least 1.
        mBinding.rvCharitableDiamond.layoutManager = GridLayoutManager(this, (data?.size ?: 1).coerceAtLeast(1))
        diamondAdapter = JingangAdapter()
        mBinding.rvCharitableDiamond.adapter = diamondAdapter
        // With null data the new adapter stays empty.
        data?.let {
            diamondAdapter?.setNewData(it)
        }
    }

    /**
     * A failed header load only ends the indicators. The header keeps whatever it showed before.
     */
    private fun showError(error: CharitableHomeState.GetCommunityFail) {
        showComplete()
        refreshFinish()
    }

    private fun showInformationTab(data: List<InformationTabInfo>) {
        showComplete()
        refreshFinish()
        setInformationList(data)
    }

    private fun setInformationList(list: List<InformationTabInfo>) {
        // A new adapter replaces the old one each time. A null tab name becomes an empty title.
        infoAdapter = TabFragmentAdapter(this)
        infoTitles = list.map { it.tabName ?: "" }
        val informationFragments =
            list.map {
                // Each fragment receives its type ids and tab name as strings in its argument
                // bundle.
                val arguments = Bundle().apply {
                    putString("childTypeId", it.childTypeId.toString())
                    putString("typeId", it.typeId.toString())
                    putString("tabName", it.tabName.toString())
                }
                InformationListFragment.newInstance(arguments)
            }
        // Fragments and titles come from the same list, so the indices match for onPageSelected
        // and the tab layout.
        infoAdapter?.setFragments(informationFragments, infoTitles)
        mBinding.infoViewpager2.let { viewPager ->
            viewPager.adapter = infoAdapter
            // Every new tab list starts on the first tab.
            viewPager.currentItem = 0
            // Binds the tab strip to the pager with the same titles, 10sp side padding, no
            // indicator, and drawables for the selected and unselected backgrounds.
            mBinding.infoTabLayout.setupWithViewPager(
                titles = infoTitles ?: emptyList(),
                viewPager = viewPager,
                paddingStart = DisplayUtils.spToPx(10f),
                paddingEnd = DisplayUtils.spToPx(10f),
                isAdjustMode = false,
                indicatorHeight = 0,
                isSelectedBold = false,
                isUnselectedBold = false,
                selectedBackground = R.drawable.tab_info_selected_bg,
                unselectedBackground = R.drawable.tab_info_unselected_bg,
            )
        }
    }

    /**
     * The indicators end even when no rank view is built.
     */
    private fun showWelfareRankList(data: CharitableHomeState.GetRankListSuccess) {
        showComplete()
        refreshFinish()
        val timeRankList = data.timeRankList
        // The rank view is built only when both lists are non-empty. Otherwise, the existing top
        // content is left unchanged.
        if (timeRankList.isNullOrEmpty()) {
            return
        }
        val hotRankList = data.hotRankList
        if (hotRankList.isNullOrEmpty()) {
            return
        }
        initRankList(data.timeRankList, data.hotRankList)
    }

    /**
     * A failed expert load hides the expert section.
     */
    private fun showWelfareExpertListError(error: CharitableHomeState.GetPublicWelfareExpertFail) {
        showComplete()
        refreshFinish()
        mBinding.charitableMaster.hide()
    }

    /**
     * A failed tab load hides the diamond grid.
     */
    private fun showWelfareTabError(error: CharitableHomeState.GetWelfareTabFail) {
        showComplete()
        refreshFinish()
        mBinding.rvCharitableDiamond.hide()
    }

    /**
     * A failed recommended-list load hides the recommend section.
     */
    private fun showPublicWelfareListError(error: CharitableHomeState.GetPublicWelfareListFail) {
        showComplete()
        refreshFinish()
        mBinding.charitableRecommend.hide()
    }

    /**
     * Each state goes to exactly one handler. States not listed fall into the empty else branch
     * and are ignored.
     */
    override fun render(state: CharitableHomeState) {
        when (state) {
            is CharitableHomeState.GetCommunitySuccess -> setCommunityInfo(state.data)
            is CharitableHomeState.GetCommunityFail -> showError(state)
            is CharitableHomeState.GetWelfareTabSuccess -> setWelfareTabInfo(state.data)
            is CharitableHomeState.GetWelfareTabFail -> showWelfareTabError(state)
            is CharitableHomeState.GetPublicWelfareListSuccess -> setPublicWelfareListInfo(state.data)
            is CharitableHomeState.GetPublicWelfareListFail -> showPublicWelfareListError(state)
            is CharitableHomeState.GetPublicWelfareExpertSuccess -> setWelfareExpertListInfo(state.data)
            is CharitableHomeState.GetPublicWelfareExpertFail -> showWelfareExpertListError(state)
            is CharitableHomeState.GetRankListSuccess -> showWelfareRankList(state)
            is CharitableHomeState.GetInformationTabSuccess -> showInformationTab(state.tabInfoList)
            is CharitableHomeState.Loading -> showLoadingLayout()
            else -> {}
        }
    }

    /**
     * Undoes the registrations made during setup: the exposure view, the location listener and
     * both ViewPager2 listeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        SensorsDataManager.removeExposureView(mBinding.charitableMaster)

        // Looks up the location service again by name. If it is missing, no listener removal
        // happens.
        val runMapLocationAction = Router.routerService("RunMapLocationAction")
        runMapLocationAction?.doRouterAction("removeLocationListener", context)

        // Removes the same callback and layout listener instances that initInformationView
        // registered.
        mBinding.infoViewpager2.unregisterOnPageChangeCallback(infoPageCallback)
        mBinding.infoViewpager2.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
