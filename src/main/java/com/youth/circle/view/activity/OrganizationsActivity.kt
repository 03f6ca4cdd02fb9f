/*
 * Shows a community detail screen whose layout, tracking and data depend on the integer community
 * type read from the launching intent (0 reading, 1 running, 2 public welfare). initView sets up
 * views per type and installs the app-bar and refresh hooks, and initData triggers refresh.
 * Refresh sends intents to OrganizationsViewModel and swaps in the feed and habit fragments.
 * Results come back through render and consume, which fill the header, ranking lists and book
 * lists. Each result handler first ends the loading and refresh indicators, so a refresh is not
 * left spinning.
 */
package com.youth.circle.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.common.constant.bookRankingListUrl
import com.android.common.constant.runRankingListUrl
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.toast.ToastHelper
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.image.loadImage
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.getMonth
import com.android.common.utils.colorText
import com.android.common.utils.log.Logger
import com.android.common.utils.toSpannableBuilder
import com.android.mvi.activity.MVIActivity
import com.google.android.material.appbar.AppBarLayout
import com.quarevo.easytrack.core.EasyTrackCore
import com.quarevo.easytrack.util.trackPageView
import com.youth.circle.CircleRankingListRouterManager
import com.youth.circle.R
import com.youth.circle.databinding.ActivityOrganizationsBinding
import com.youth.circle.model.OrganizationsAction
import com.youth.circle.model.OrganizationsIntent
import com.youth.circle.model.OrganizationsState
import com.youth.circle.model.OrganizationsViewModel
import com.youth.circle.model.data.BookRecommendInfo
import com.youth.circle.model.data.RankTopInfo
import com.youth.circle.view.adapter.BookRecommendAdapter
import com.youth.circle.view.adapter.RecommendRankAdapter
import com.youth.circle.view.fragment.CircleListFragment
import com.youth.circle.view.widget.RecommendType
import com.youth.lib_common_bean.bean.CommunityInfo
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router

/**
 * 社区详情
 */

@RouterPath(scheme = "action/circle/Organizations")
class OrganizationsActivity : MVIActivity<OrganizationsState, OrganizationsIntent, OrganizationsAction>() {

    /**
     * Evaluated once and cached. It is -1 when the extra is absent and null when the activity has
     * no intent, so later type checks compare against a fixed value even if the intent changes.
     */
    private val communityTypeLazy by lazy { intent?.getIntExtra("community_type", -1) }

    /**
     * Sets mBinding as a side effect, so this must run before initView or any other mBinding
     * access, or the lateinit read throws UninitializedPropertyAccessException.
     */
    override fun getLayoutView(): ViewGroup {
        mBinding = ActivityOrganizationsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    private lateinit var mBinding: ActivityOrganizationsBinding

    /**
     * Configures the floating action, ranking title and feed title per type. A type outside 0 to 2
     * matches no branch, so the layout defaults stay in place.
     */
    override fun initView() {


        when (getCommunityType()) {
            //社区id,0：读书，1：跑步，2：公益
            0 -> {
                with(mBinding.mOrganizationFloatAction) {
                    setBackgroundResource(R.drawable.ic_orgization_book)
                    // For type 0 the floating button opens the circle editor with type "2". The
                    // debounced listener keeps quick repeated taps from launching it twice.
                    setDebouncedClickListener { Router.launch(Router.params(Router.path("page/action/CircleEditAction"), "type" to "2")) }

                }

                mBinding.clBookTop.visibility = View.VISIBLE
                // The month comes from DateTransformUtil.getMonth at setup time. For example,
                // month 5 gives "5月读书榜", and the title is not updated later if the screen stays
                // open across a month change.
                mBinding.tvTopRankingTitle.text = "${DateTransformUtil.getMonth()}月读书榜"
                mBinding.tvOrgCircleTitle.text = "读书动态"
            }

            1 -> {
                mBinding.mOrganizationFloatAction.apply {
                    setBackgroundResource(R.drawable.ic_orgization_run)
                    setDebouncedClickListener { Router.launch(Router.path("action/RunAction")) }
                }
                // Running hides the book-specific top block that type 0 shows.
                mBinding.clBookTop.visibility = View.GONE
                mBinding.tvTopRankingTitle.text =
                    StringBuilder().append(DateTransformUtil.getMonth()).append("月跑步榜")
                        .toString()
                mBinding.tvOrgCircleTitle.text = "跑步动态"
            }

            // Public welfare sets no background or click handler on the floating action. It hides
            // the header background frame, the habit block, the book top block and the bottom
            // view, so only the header text and the feed remain.
            2 -> {
                mBinding.mOrganizationFloatAction.apply {
                    mBinding.thumbsDetailFrameBg.visibility=View.GONE
                    mBinding.clHabitRoot.visibility=View.GONE
                    mBinding.clBookTop.visibility = View.GONE
                    mBinding.viewOrganizationBottom.visibility=View.GONE
                    mBinding.tvOrgCircleTitle.text = "公益动态"
                }
            }
        }

        // Pull-to-refresh runs the same loader as initData, so every request and fragment
        // replacement is redone.
        setOnRefreshAction {
            refresh()
        }

        setAppBarListener()

        initTrack()
    }


    /**
     * Reports the page view, then sends one manual event whose ids and name depend on the
     * community type. For an unknown type all three values stay empty strings and the event is
     * still sent.
     */
    private fun initTrack() {

        trackPageView(this)

        var eventId = ""
        var eventName = ""
        var depth_2 = ""

        // depth_2 is sent in the second map under the key "eventId", separate from the first map's
        // event id.
        when (getCommunityType()) {
            0 -> {
                eventName = "读书社聚合页"
                eventId = "S00025"
                depth_2 = "35"
            }

            1 -> {
                eventName = "上进跑集合页"
                eventId = "S00015"
                depth_2 = "48"
            }

            2 -> {
                eventName = "公益圈聚合页"
                eventId = "S00039"
                depth_2 = "164"
            }
        }

        //手动触发
        EasyTrackCore.trackEventParams(
            hashMapOf("eventId" to eventId, "event_name" to eventName, "channel" to "上进社区"),
            hashMapOf("eventId" to depth_2)
        )
    }

    /**
     * Held in a field so setAppBarListener can tell whether a listener was already attached.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * The null check ensures the offset listener is added to organizationBarLayout only once, even
     * if this is called again.
     */
    private fun setAppBarListener() {
        if (null == mOnOffsetChangedListener) {
            mOnOffsetChangedListener = AppBarStateListener(true, listener = {
                    state, offset ->
                when (state) {
                    "EXPANDED" -> {

                        with(mBinding.organizationToolbarInclode.appTitleBar) {
                            if (this != null) {
                                title = ""
                            }
                            if (this != null) {
                                setDividerVisible(false)
                            }
                            if (this != null) {
                                setBackgroundColor(Color.TRANSPARENT)
                            }
                            if (this != null) {
                                setLeftArrow(Color.WHITE)
                            }
                            if (this != null) {
                                setAlpha(1f)
                            }
                        }

                        // The status bar config is null-safe. If getStatusBarConfig returns null,
                        // only the title bar changes.
                        getStatusBarConfig()?.setTransparent(false)?.init()
                    }
                    "COLLAPSED" -> {

                        with(mBinding.organizationToolbarInclode.appTitleBar) {
                            if (this != null) {
                                // Reads the header text at collapse time. If no community info has
                                // arrived yet, the title shows whatever text the header view
                                // currently holds.
                                title = "${mBinding.topRankingHeadInclude.headTitleText.text?.toString()}"
                            }
                            if (this != null) {
                                setDividerVisible(true)
                            }
                            if (this != null) {
                                setBackgroundColor(Color.WHITE)
                            }
                            if (this != null) {
                                setLeftArrow(Color.BLACK)
                            }
                            if (this != null) {
                                setAlpha(1f)
                            }
                        }

                        getStatusBarConfig()?.setTransparent(true)?.init()
                    }
                    "IDLE" -> {
                        if (offset > 0) {
                            with(mBinding.organizationToolbarInclode.appTitleBar) {
                                if (this != null) {
                                    title = "${mBinding.topRankingHeadInclude.headTitleText.text?.toString()}"
                                }
                                if (this != null) {
                                    setLeftArrow(Color.BLACK)
                                }
                                if (this != null) {
                                    setBackgroundColor(Color.WHITE)
                                }
                                if (this != null) {
                                    setDividerVisible(true)
                                }
                            }
                        }
                    }
                }
            })

            mBinding.organizationBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener)
        }
    }


    /**
     * Backed by the viewModels delegate, so the same OrganizationsViewModel instance is returned
     * across calls and kept across configuration changes.
     */
    override val provider: OrganizationsViewModel
        get() = viewModelLazy

    override fun initData() {
        refresh()
    }

    /**
     * A -1 type shows a toast and stops before any request is sent. Otherwise the community header
     * is requested first, then the type-specific lists and fragments.
     */
    private fun refresh() {
        if (getCommunityType() == -1) {
            ToastHelper.showToast("communityType is null")
            return
        }
        // The type is passed as its string form, for example 1 becomes "1".
        send(OrganizationsIntent.GetCommunity(getCommunityType().toString()))

        when (getCommunityType()) {
            0 -> {
                // The feed fragment is filtered by a type list string: "2" for reading, "1,4" for
                // running and "5" for public welfare.
                initCircleFragment("2")
                send(OrganizationsIntent.GetBookRecommend)
                send(OrganizationsIntent.GetBookList)
                // The reading community asks for habit type 1 and running asks for habit type 0.
                // The callback shows the habit block only when the fragment reports that a habit
                // clock exists.
                initHabitFragment(1) { hasHabitClock->
                    if(hasHabitClock){
                        // Looked up by id with a safe call, so a layout without cl_habit_root
                        // simply skips the visibility change.
                        findViewById<ConstraintLayout>(R.id.cl_habit_root)?.visibility =View.VISIBLE
                    }else{
                        findViewById<ConstraintLayout>(R.id.cl_habit_root)?.visibility =View.GONE
                    }
                    Logger.info("OrganizationsActivity communityType 0->>>>$hasHabitClock")
                }
            }
            1 -> {
                initCircleFragment("1,4")
                send(OrganizationsIntent.GetRunList)
                initHabitFragment(0) { hasHabitClock->
                    if(hasHabitClock){
                        findViewById<ConstraintLayout>(R.id.cl_habit_root)?.visibility =View.VISIBLE
                    }else{
                        findViewById<ConstraintLayout>(R.id.cl_habit_root)?.visibility =View.GONE
                    }
                    Logger.info("OrganizationsActivity communityType 1->>>>$hasHabitClock")
                }
            }
            2 -> {
                //公益没有榜单，只有动态
                initCircleFragment("5")
            }
        }
    }


    /**
     * Ending loading and refresh happens before the null check, so a null info still clears the
     * spinners but leaves the header untouched.
     */
    private fun setCommunityInfo(info: CommunityInfo?) {
        showComplete()
        refreshFinish()

        info?.let {

            mBinding.topRankingHeadInclude.headLogo.loadImage(it.communityLogo)
            mBinding.topRankingHeadInclude.headTitleText.text = it.communityName
            mBinding.topRankingHeadInclude.headBgImage.loadImage(it.backgroundImage)

            //圈层名字
            var name = ""

            when (getCommunityType()) {
                0 -> {
                    name = "次读书"
                    // The count is appended in white inside a spannable. For example, readBookNum
                    // 12 gives "这些年一起看过12本书" with only "12" colored.
                    mBinding.topRankingHeadInclude.headCountText.text = "这些年一起看过".toSpannableBuilder()
                        .append("${it.readBookNum}".colorText(Color.WHITE)).append("本书")
                }

                1 -> {
                    name = "次跑步"
                    mBinding.topRankingHeadInclude.headCountText.text = "跑量手拉手能绕地球 ".toSpannableBuilder()
                        .append(it.runEarthCycle.colorText(Color.WHITE)).append("圈")
                }

                // Type 2 leaves name empty and appends frequencyTotalStr without coloring it.
                2 -> {
                    //公益直接使用“场”进行展示
                    mBinding.topRankingHeadInclude.headCountText.text = "一起参加过的".toSpannableBuilder()
                        .append("${it.frequencyTotalStr}")
                        .append("场公益")
                }
            }

            // Types other than 2 show members plus frequency and a type-specific suffix. Type 2
            // shows only the external member count.
            if (getCommunityType() != 2){
                //userTotal根据数量是否超过1w判定使用哪个字段
                val userTotal = if (it.userTotal ?: 0 > 10000) it.userTotalStr else it.userTotal

                mBinding.topRankingHeadInclude.headTotalText.text = "$userTotal".colorText(Color.WHITE).toSpannableBuilder()
                    .append("成员｜")
                    .append("${it.frequencyTotalStr}".colorText(Color.WHITE))
                    .append(name)
            }else{
                // Applies the same 10000 threshold to the external member fields.
                val externalUserTotal =
                    if (it.externalUserTotal ?: 0 > 10000) it.externalUserTotalStr else it.externalUserTotal

                // Type 2 shows only the external member count, with no frequency and no suffix.
                mBinding.topRankingHeadInclude.headTotalText.text = "$externalUserTotal".colorText(Color.WHITE).toSpannableBuilder()
                    .append("成员")
            }


            mBinding.topRankingHeadInclude.headDescText.text = it.introduction


        }

    }

    /**
     * These are passed to RecommendRankAdapter as mode values: 1 for the day-count list and 2 for
     * the volume list.
     */
    private var volumeType = 2
    private var totalType = 1
    /**
     * Builds two ranking adapters from the two result lists and hands them to the rllBookTop
     * widget with titles chosen by type. Each call replaces both adapters.
     */
    private fun initTopRankingView(
        total: List<RankTopInfo>?,
        volume: List<RankTopInfo>?
    ) {
        //排行榜
        val type = when (getCommunityType()) {
            // Any type other than 0, including 2, uses the running ranking style.
            0 -> RecommendType.READ
            else -> RecommendType.RUN
        }

        var totalRankName = ""
        var volumeRankName = ""
        // Type 2 or an unknown type leaves both titles empty.
        when (getCommunityType()) {
            1 -> {
                totalRankName = "跑步天数榜"
                volumeRankName = "跑量榜"
            }
            0 -> {
                totalRankName = "读书天数榜"
                volumeRankName = "读书笔记榜"
            }
            else -> {}
        }
        totalDayAdapter = RecommendRankAdapter(type, totalType, total?.toMutableList())
        volumeAdapter = RecommendRankAdapter(type, volumeType, volume?.toMutableList())

        // Tapping any row opens the full ranking page for that list, not a page for the tapped
        // member.
        totalDayAdapter?.setOnItemClickListener { adapter, view, position -> openTotalDayRank(type) }
        volumeAdapter?.setOnItemClickListener { adapter, view, position -> openVolumeRank(type) }


        mBinding.rllBookTop.apply {
            // The widget's "more" callbacks pass a RecommendType to the opener, which chooses the
            // page and tracking event from it.
            onBookRecommendMoreAction1 = {
                openTotalDayRank(it)
            }
            onBookRecommendMoreAction2 = {
                openVolumeRank(it)
            }

            //模式选择
            setRecommendData(type, totalDayAdapter, volumeAdapter, totalRankName, volumeRankName)
        }
    }

    private var totalDayAdapter: RecommendRankAdapter? = null
    private var volumeAdapter: RecommendRankAdapter? = null

    /**
     * Sends the tracking event for the type, then opens the ranking URL with rankType "2". A type
     * that is neither READ nor RUN sends no event and opens with an empty URL.
     */
    private fun openTotalDayRank(type: RecommendType) {
        var url = ""
        when (type) {
            RecommendType.READ -> {

                EasyTrackCore.trackEventParams(
                    hashMapOf("eventId" to "S00026", "event_name" to "月份读书榜-读书天数榜更多", "channel" to "上进社区"),
                    hashMapOf("eventId" to "50")
                )

                url = bookRankingListUrl
            }
            RecommendType.RUN -> {

                EasyTrackCore.trackEventParams(
                    hashMapOf("eventId" to "S00016", "event_name" to "月份跑步榜-跑步天数更多", "channel" to "上进社区"),
                    hashMapOf("eventId" to "37")
                )

                url = runRankingListUrl
            }
            else -> {}
        }
        CircleRankingListRouterManager.jumpH5Url(
            this, url, Bundle().apply {
                putString("rankType", "2")
            }
        )

    }

    /**
     * Mirrors openTotalDayRank but sends the volume events and rankType "3" to the same URL
     * constants.
     */
    private fun openVolumeRank(type: RecommendType) {
        var url = ""
        when (type) {
            RecommendType.READ -> {

                EasyTrackCore.trackEventParams(
                    hashMapOf("eventId" to "S00027", "event_name" to "月份读书榜-读书笔记榜更多", "channel" to "上进社区"),
                    hashMapOf("eventId" to "51")
                )

                url = bookRankingListUrl
            }
            RecommendType.RUN -> {

                EasyTrackCore.trackEventParams(
                    hashMapOf("eventId" to "S00017", "event_name" to "月份跑步榜-跑量更多", "channel" to "上进社区"),
                    hashMapOf("eventId" to "38")
                )

                url = runRankingListUrl
            }
            else -> {}
        }

        CircleRankingListRouterManager.jumpH5Url(
            this, url, Bundle().apply {
                putString("rankType", "3")
            }
        )
    }


    //构建推荐书单
    private var weekBookRecommendAdapter: BookRecommendAdapter? = null
    private var yearBookRecommendAdapter: BookRecommendAdapter? = null
    /**
     * Weekly and yearly book lists become two BookRecommendAdapter instances. Null lists are
     * passed through as null.
     */
    private fun initBookRecommendView(
        weekBooks: List<BookRecommendInfo>?,
        yearBooks: List<BookRecommendInfo>?
    ) {
        weekBookRecommendAdapter = BookRecommendAdapter(weekBooks?.toMutableList())
        yearBookRecommendAdapter = BookRecommendAdapter(yearBooks?.toMutableList())

        mBinding.rllRecommendTop.apply {
            setRecommendData(
                RecommendType.BOOK,
                weekBookRecommendAdapter,
                yearBookRecommendAdapter,
                "一周书单推荐",
                "年度书单推荐"
            )


            // Weekly "more" opens the book top list with item index 0, and the yearly action
            // passes 1.
            onBookRecommendMoreAction1 = {

                EasyTrackCore.trackEventParams(
                    hashMapOf("eventId" to "S00029", "event_name" to "一周书单推荐-更多", "channel" to "上进社区"),
                    hashMapOf("eventId" to "53")
                )

                Router.launch(
                    Router.params(
                        Router.path("page/circle/booktoplist"),
                        "book_top_current_item" to 0
                    )
                )
            }
            onBookRecommendMoreAction2 = {

                EasyTrackCore.trackEventParams(
                    hashMapOf("eventId" to "S00031", "event_name" to "年度书单推荐-更多", "channel" to "上进社区"),
                    hashMapOf("eventId" to "56")
                )

                Router.launch(
                    Router.params(
                        Router.path("page/circle/booktoplist"),
                        "book_top_current_item" to 1
                    )
                )
            }
        }
    }


    /**
     * A network message is shown through the empty-state view with the given text.
     */
    override fun consume(action: OrganizationsAction) {
        when (action) {
            is OrganizationsAction.NetShowMessage -> {
                showEmpty(action.message)
            }
        }
    }

    /**
     * Maps each view-model state to a handler. Any state not listed here is ignored without
     * changing the screen.
     */
    override fun render(state: OrganizationsState) {
        when (state) {
            is OrganizationsState.GetCommunitySuccess -> {
                setCommunityInfo(state.data)
            }

            is OrganizationsState.GetCommunityFail -> {
                showError(state)
            }

            is OrganizationsState.GetBookRecommendSuccess -> {
                setBookRecommendInfo(state)
            }

            is OrganizationsState.GetRankListSuccess -> {
                setRankTopListInfo(state)
            }
            is OrganizationsState.Loading -> {
                showLoading()
            }
            else -> {}

        }
    }

    //成员相关的榜单
    private fun setRankTopListInfo(success: OrganizationsState.GetRankListSuccess) {
        showComplete()
        refreshFinish()
        initTopRankingView(success.data1, success.data2)
    }

    //设置书单推荐情况
    private fun setBookRecommendInfo(success: OrganizationsState.GetBookRecommendSuccess) {
        showComplete()
        refreshFinish()
        initBookRecommendView(success.data1, success.data2)
    }

    /**
     * Failure only ends the loading and refresh indicators. The header keeps its previous content
     * and no message is shown here.
     */
    private fun showError(fail: OrganizationsState.GetCommunityFail) {
        showComplete()
        refreshFinish()
    }

    private val viewModelLazy by viewModels<OrganizationsViewModel>()

    //圈子类型
    private fun getCommunityType() = communityTypeLazy

    /**
     * Uses replace, so each refresh swaps out the previous feed fragment instead of stacking a new
     * one. The tabName argument is the same fixed string for every type.
     */
    private fun initCircleFragment(typeList:String) {
        val fragment = CircleListFragment.newInstance(Bundle().apply {
            putString("typeList", typeList)
            putString("tabName", "读书动态")
        })

        supportFragmentManager.beginTransaction().replace(R.id.organizationCircleFragmentContainer, fragment).commit()
    }
    /**
     * Obtains the habit fragment from a router service by name and passes the activity, habit type
     * and callback through. If the service or its result is null, the container is left unchanged.
     */
    private fun initHabitFragment(habitType:Int, callback: ((Boolean) -> Unit)? = null) {

        val habitFragment = Router.routerService("IHabitTabFragmentAction")
            ?.doRouterAction("getHabitTabFragment", this,habitType,callback) as Fragment?

        habitFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_habit_container, it).commit()
        }

    }

}
