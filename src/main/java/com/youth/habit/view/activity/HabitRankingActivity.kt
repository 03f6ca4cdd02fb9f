/*
 * Shows a user's habit rankings as tabs inside a collapsing app bar, with a pull-to-refresh header
 * above them. initView reads groupType and habitId from the intent, and initViewPager turns
 * groupType into tab titles and builds one HabitRankListFragment per title, each told its pkType
 * through a Bundle. Selecting a page swaps the header images, app bar offset changes restyle the
 * title bar, and a full pull reloads the visible fragment's ranking. The personal-ranking fragment
 * hands back the user's own record through onMineClick, which fills the pinned "mine" row.
 */
package com.youth.habit.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.base.BaseFragmentPagerAdapter
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.loading.UILoadingView
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.refresh.setDraggingPercent
import com.android.common.style.refresh.setFixZoomView
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.style.widget.indicator.bindViewPager
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.font.FontCache
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.ui.image.loadImage
import com.android.common.ui.widget.RoundProgressBar
import com.android.common.utils.colorText
import com.android.common.utils.newSpannedText
import com.android.common.utils.toSpannableBuilder
import com.google.android.material.appbar.AppBarLayout
import com.hjq.shape.view.ShapeImageView
import com.youth.habit.R
import com.youth.habit.data.model.UserClockInInfo
import com.youth.habit.view.adapter.TeamRankHelper
import com.youth.habit.view.fragment.HabitRankListFragment
import com.youth.router.annotation.RouterPath

@RouterPath(scheme = "page/habit/RankingList")
class HabitRankingActivity : AppStyleActivity() {

    /**
     * Filled only in initViewPager, in tab order, so an index here equals the ViewPager page
     * index; refreshItem depends on that match.
     */
    private val listFragment = mutableListOf<Fragment>()
    /**
     * Falls back to 0L when the extra is absent; the intent?. call makes the type nullable, hence
     * the later ?: 0L guards.
     */
    private val habitType: Long? by lazy { intent?.getLongExtra("habit_type", 0L) }
    /**
     * Defaults to -1 when absent and is only compared with 1, to open the team tab first when
     * there are two tabs.
     */
    private val pkType by lazy {
        intent?.getIntExtra("pkType", -1)
    }
    private val isClockIn by lazy {
        intent?.getBooleanExtra("clock_in_type", false)
    }
    /**
     * Forwarded to the daily and team fragments, but not to the personal one.
     */
    private val habitStatus by lazy {
        intent?.getStringExtra("habitStatus")
    }
    private lateinit var adapter: BaseFragmentPagerAdapter<Fragment>
    /**
     * Loaded in initView and used only for the clock-in day count; while null, the count is drawn
     * with a plain bold span instead.
     */
    private var mTypeface: Typeface? = null
    private var habitId: String? = null
    /**
     * Held so that setAppBarListener creates and registers the listener at most once.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * 群组类型
     * 1：每日排行、战队排行
     * 2：个人排行
     * 3：战队排行
     */
    private var groupType = 0


    override fun getLayoutId() = R.layout.habit_activity_ranking

    override fun initData() {

    }

    /**
     * groupType must be read before initViewPager runs, since it decides which tabs and fragments
     * exist.
     */
    override fun initView() {
        habitId = intent.getStringExtra("habitId")
        groupType = intent.getIntExtra("groupType", 0)
        mTypeface = FontCache.loadTypeface(this)
        // The pull spinner starts hidden and appears only while pulling.
        findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.visibility = View.GONE

        // The background frame is handed to setFixZoomView, and every drag update is routed to
        // setDragState, which drives the spinner and decides whether to refresh.
        findViewById<SwipeRefreshLayout>(R.id.habit_rank_refreshLayout)?.apply {
            setFixZoomView(this@HabitRankingActivity.findViewById<FrameLayout>(R.id.fl_rank_bg))
            showHeadView(false)
            setDraggingPercent { percent, isDragging ->
                setDragState(percent, isDragging)
            }
        }

        // Page 0 shows a different list per groupType (daily for 1, personal for 2, team for 3),
        // so its images follow groupType. Page 1 exists only for groupType 1 and is always the
        // team list. Other groupType values leave the images unchanged.
        findViewById<TabIndicator>(R.id.rank_tabLayout).addOnPageSelectedListener {
            when (it) {
                0 -> {
                    when (groupType) {
                        1 -> {
                            findViewById<ImageView>(R.id.iv_rank_bg).setBackgroundResource(R.drawable.habit_bg_rank_every_day)
                            findViewById<ImageView>(R.id.iv_rank_head_title).setBackgroundResource(R.drawable.habit_bg_rank_every_day_title)
                        }

                        2 -> {
                            findViewById<ImageView>(R.id.iv_rank_bg).setBackgroundResource(R.drawable.habit_bg_rank_personal_total)
                            findViewById<ImageView>(R.id.iv_rank_head_title).setBackgroundResource(R.drawable.habit_bg_rank_personal_title)
                        }

                        3 -> {
                            findViewById<ImageView>(R.id.iv_rank_bg).setBackgroundResource(R.drawable.habit_bg_rank_team)
                            findViewById<ImageView>(R.id.iv_rank_head_title).setBackgroundResource(R.drawable.habit_bg_rank_team_title)
                        }
                    }
                }

                1 -> {
                    findViewById<ImageView>(R.id.iv_rank_bg).setBackgroundResource(R.drawable.habit_bg_rank_team)
                    findViewById<ImageView>(R.id.iv_rank_head_title).setBackgroundResource(R.drawable.habit_bg_rank_team_title)
                }
            }
        }
        setAppBarListener()
        initViewPager()
    }

    /**
     * postDelayed keeps the loading view on screen for 500 ms after a refresh is triggered, then
     * stops its animation and hides it.
     */
    private fun loadFinish() {
        postDelayed({
            findViewById<UILoadingView>(R.id.habit_load_progressbar)?.stopAnimation()
            findViewById<UILoadingView>(R.id.habit_load_progressbar)?.setVisibilityIfChanged(View.GONE)
        }, 500L)
    }

    private fun initViewPager() {
        // groupType 1 gives two tabs (daily, team), 2 gives personal only, and 3 gives team only.
        // Any other value gives no titles, so no fragments or tabs are created. The titles also
        // serve as keys in the when below, so both sets of strings must match exactly.
        val titles = when (groupType) {
            1 -> listOf<String>("每日排行榜", "战队累计榜")
            2 -> listOf<String>("个人累计榜")
            3 -> listOf<String>("战队累计榜")
            else -> listOf<String>()
        }
        titles.forEach {
            when (it) {
                "每日排行榜" -> listFragment.add(
                    HabitRankListFragment.create(Bundle().apply {
                        // pkType 0 marks the daily list, 1 the team list and 2 the personal list.
                        putInt("pkType", 0)
                        putString("habitId", habitId)
                        putString("habitStatus", habitStatus)
                        putLong("habit_type", habitType ?: 0L)
                        putBoolean("clock_in_type", isClockIn!!)
                    })
                )

                "战队累计榜" -> listFragment.add(
                    HabitRankListFragment.create(Bundle().apply {
                        putInt("pkType", 1)
                        putString("habitId", habitId)
                        putString("habitStatus", habitStatus)
                        putLong("habit_type", habitType ?: 0L)
                        putBoolean("clock_in_type", isClockIn!!)
                    })
                )

                "个人累计榜" -> listFragment.add(
                    HabitRankListFragment.create(Bundle().apply {
                        // Unlike the other two bundles, this one carries no habitStatus.
                        putInt("pkType", 2)
                        putString("habitId", habitId)
                        putLong("habit_type", habitType ?: 0L)
                        putBoolean("clock_in_type", isClockIn!!)
                    }).apply {
                        // The fragment passes a UserClockInInfo; the mine frame is revealed first
                        // and then filled by setMinePersonalDate.
                        onMineClick = {
                            findViewById<FrameLayout>(R.id.fl_rank_mine).visibility = View.VISIBLE
                            setMinePersonalDate(it)
                        }
                    }
                )
            }
        }
        adapter = BaseFragmentPagerAdapter(supportFragmentManager)
        adapter.setFragments(listFragment)
        findViewById<ViewPager>(R.id.rankViewPager)?.adapter = adapter
        findViewById<TabIndicator>(R.id.rank_tabLayout)?.bindViewPager(
            dataList = titles,
            viewPager = findViewById(R.id.rankViewPager),
            selectedTextSize = 15f,
            normalTextSize = 15f,
            isAnimation = true,
            showNormalTextBold = false,
            isSelectedTextBold = false,
            isNormalTextBold = false,
        )
        // Setting the limit to the page count keeps every tab's fragment alive while switching, so
        // pages are not rebuilt.
        findViewById<ViewPager>(R.id.rankViewPager)?.offscreenPageLimit = listFragment.size
        // Only the two-tab case (groupType 1) honours pkType: 1 opens the team tab, and any other
        // value opens the daily tab. With a single tab, page 0 is always shown.
        if (titles.size > 1) {
            if (pkType == 1) {
                findViewById<ViewPager>(R.id.rankViewPager)?.currentItem = 1
            } else {
                findViewById<ViewPager>(R.id.rankViewPager)?.currentItem = 0
            }
        } else {
            findViewById<ViewPager>(R.id.rankViewPager)?.currentItem = 0
        }
    }

    /**
     * Looks up the fragment at the current page index. getOrNull covers an empty list (no tabs for
     * the groupType), and only a HabitRankListFragment is reloaded. loadFinish is scheduled either
     * way, so the loading view is always hidden again.
     */
    private fun refreshItem() {
        listFragment.getOrNull(findViewById<ViewPager>(R.id.rankViewPager)?.currentItem ?: 0)
            ?.let {
                if (it is HabitRankListFragment) {
                    it.loadRank()
                }
            }
        loadFinish()
    }

    /**
     * AppBarStateListener reports the state as the strings EXPANDED, COLLAPSED or IDLE along with
     * a percentage. In IDLE, only the title bar alpha follows that percentage, fading between the
     * two styled states.
     */
    private fun setAppBarListener() {
        if (mOnOffsetChangedListener == null) {
            mOnOffsetChangedListener =
                AppBarStateListener(listener = { state: String, percentage: Float ->
                    when (state) {
                        "EXPANDED" -> {
                            // When expanded, the bar sits over the header image: no title, no
                            // divider, a transparent background and a white back arrow.
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftTitle("")
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setDividerVisible(false)
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setBackgroundColor(
                                Color.TRANSPARENT
                            )
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftArrow(Color.WHITE)
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.alpha = 1F

                            //扩张状态
                            getStatusBarConfig()?.setTransparent(false)?.init()
                        }

                        "COLLAPSED" -> {
                            // When collapsed, the title shows the current tab's title, found by
                            // indexing the indicator's dataList with getCurrentIndex (0 if
                            // unavailable). The bar then turns white with a black arrow and a
                            // divider.
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftTitle(
                                findViewById<TabIndicator>(R.id.rank_tabLayout)?.dataList?.get(
                                    this@HabitRankingActivity.findViewById<TabIndicator>(
                                        R.id.rank_tabLayout
                                    )?.getCurrentIndex()
                                        ?: 0
                                ).toString()
                            )
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setDividerVisible(true)
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setBackgroundColor(Color.WHITE)
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftArrow(Color.BLACK)
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.alpha = 1F

                            // The status bar config is re-initialised with setTransparent(true)
                            // here, and with false in the expanded branch.
                            getStatusBarConfig()?.setTransparent(true)?.init()
                        }

                        "IDLE" -> {
                            //渐变
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.alpha = percentage
                        }
                    }
                })
            // Registration happens inside the null check, so repeated calls do not stack duplicate
            // listeners.
            findViewById<AppBarLayout>(R.id.rank_app_barLayout)?.addOnOffsetChangedListener(
                mOnOffsetChangedListener
            )
        }
    }

    /**
     * While dragging (isDragging true) the spinner appears once the pull passes 10% and its
     * progress tracks the pull as degrees, e.g. percent 0.5 gives 180 of 360. On release
     * (isDragging false) it is reset and hidden, and a refresh starts only if the pull reached
     * 100%.
     */
    private fun setDragState(percent: Float, isDragging: Boolean) {

        if (!isDragging) {
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.apply {
                progress = 0
                stopSpinning()
                visibility = View.GONE
            }

            //刷新数据
            if (percent >= 1f) {
                // The loading view is shown first, then refreshFinish runs, then refreshItem
                // reloads the visible tab and schedules the loading view to hide 500 ms later.
                findViewById<UILoadingView>(R.id.habit_load_progressbar)?.visibility = View.VISIBLE
                refreshFinish()
                refreshItem()
                initData()
            }
        } else {
            // The visibility check means the spinner is switched to visible only once per drag,
            // not on every callback.
            if (percent >= 0.1f && findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.visibility == View.GONE) {
                findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.visibility =
                    View.VISIBLE
            }
            // For example, percent 0.25 gives progress 90.
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.progress =
                (360 * percent).toInt()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setMinePersonalDate(clockInInfo: UserClockInInfo) {
        // findViewById inside this apply searches within the included self row, not the whole
        // activity.
        findViewById<View>(R.id.habit_item_team_rank_self).apply {
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_item_team_people_logo).visibility = View.VISIBLE

            // A clockInDay of 0 clears any rank drawable and shows a muted dash. Otherwise
            // TeamRankHelper sets the icon from the user's rank.
            if (clockInInfo.clockInDay == 0) {
                findViewById<TextView>(R.id.iv_item_team_people_logo).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                findViewById<TextView>(R.id.iv_item_team_people_logo).apply {
                    text = newSpannedText("-".colorText(Color.parseColor("#8017191D")))
                }
            } else {
                TeamRankHelper.setRankIcon(
                    clockInInfo.rank,
                    findViewById<TextView>(R.id.iv_item_team_people_logo)
                )
            }

            // ic_default_team_logo is passed as the default image for the user's logo.
            findViewById<ShapeImageView>(R.id.sbt_item_team_people_icon).loadImage(
                imageUrl = clockInInfo.userLogo,
                defaultImg = R.drawable.ic_default_team_logo
            )
            findViewById<TextView>(R.id.tv_item_team_people_name).text = clockInInfo.userName
            // The captain badge is shown only when the user is the team leader and is hidden
            // otherwise.
            if (clockInInfo.isLeader) {
                findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility =
                    View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility =
                    View.GONE
            }
            findViewById<LinearLayout>(R.id.ll_item_team_people_day).visibility = View.VISIBLE

            // The day count uses the custom typeface span when mTypeface loaded, otherwise a bold
            // StyleSpan.
            findViewById<TextView>(R.id.tv_item_team_people_day).text = newSpannedText(
                clockInInfo.clockInDay.toString().toSpannableBuilder(
                    mTypeface?.let { typeface -> YzCustomTypefaceSpan("", typeface) }
                        ?: StyleSpan(Typeface.BOLD)
                )
            )
        }
    }
}
