/*
 * Share screen that shows poster pages in a ViewPager and hands the visible page's bitmap to the
 * base share flow. initView reads habitId and groupId, then initTab picks titles from the clock-in
 * flag, sign type and habit type. tabLinkPager turns each title into a fragment built with those
 * ids. setShareBitmap delegates to getShareImage, which reuses an unrecycled shareBitmap or
 * captures the current page by its fragment type.
 */
package com.youth.habit.view.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.base.BaseFragmentPagerAdapter
import com.android.share.BaseShareActivity
import com.youth.habit.R
import com.youth.habit.view.fragment.HabitPersonalPosterFragment
import com.youth.habit.view.fragment.HabitShareImageFragment
import com.youth.habit.view.fragment.HabitTeamPosterFragment
import com.youth.router.annotation.RouterPath
import kotlinx.android.synthetic.main.habit_activity_share.*

@RouterPath(scheme = "action/habit/TeamShare")
class HabitShareActivity : BaseShareActivity() {

    // Null when the SIGN_TYPE extra is missing, which sends clock-in shares to the
    // non-single-group branch.
    private val signType by lazy { intent?.getStringExtra(SIGN_TYPE) }

    // Defaults to 0, the only value that adds the team poster tab.
    private val habitType by lazy { intent?.getLongExtra("habit_type", 0) ?: 0L }

    // Nullable Boolean, so initTab compares with true; a missing flag counts as not clock-in.
    private val isClockIn by lazy { intent?.getBooleanExtra("clock_in_type", false) }

    private lateinit var adapter: BaseFragmentPagerAdapter<Fragment>

    private lateinit var listText: List<String>
    private var listFragment: MutableList<Fragment> = mutableListOf()

    override fun setContentLayout(): Int {
        return R.layout.habit_activity_share
    }

    override suspend fun setShareBitmap(): Bitmap? {
        return getShareImage()
    }

    private var habitId: String? = null
    private var groupId: String? = null

    private lateinit var habitShareImageFragment: HabitShareImageFragment
    private lateinit var habitPersonalPosterFragment: HabitPersonalPosterFragment
    private lateinit var habitTeamPosterFragment: HabitTeamPosterFragment


    /**
     * 获取截屏的bitmap
     */
    private fun getShareImage(): Bitmap? {
        // A cached bitmap is reused only while it is not recycled; otherwise a fresh capture is
        // taken.
        val shareBabitMap = shareBitmap
        if (shareBabitMap != null && !shareBabitMap.isRecycled) {
            return shareBabitMap
        }
        var posterBitmap: Bitmap? = null
        // Fragments sit in tab-title order, so the current item index selects the visible page.
        val fragment = adapter.getFragment(teamShareViewPager.currentItem)
        //海报分享
        if (fragment is HabitShareImageFragment) {
            posterBitmap = fragment.captureShareImage()
        } else if (fragment is HabitPersonalPosterFragment) {
            posterBitmap = fragment.capturePoster()
        } else if (fragment is HabitTeamPosterFragment) {
            posterBitmap = fragment.createPosterBitmap()
        }
        // Null when the page is none of the three poster types.
        return posterBitmap
    }

    override fun initView() {
        super.initView()
        // Read before initTab because every fragment's argument Bundle is built from these ids;
        // each is null when its extra is absent.
        habitId = intent.getStringExtra("habitId")
        groupId = intent.getStringExtra("groupId")
        initTab()
    }

    /**
     * 初始化tab栏
     */
    private fun initTab() {
        // Default single title, also used when not clock-in, where the share image page fills that
        // tab.
        listText = listOf("个人海报")

        adapter = BaseFragmentPagerAdapter(this.supportFragmentManager)
        if (isClockIn == true) {
            
            if (signType == "sign_type_single_group") {
                tabLinkPager(listText)
            } else {
                // Example: clock-in, not single group, habitType 0 gives two titles, two fragments
                // and a visible tab bar; other clock-in cases keep one personal poster page.
                if (habitType == 0L) {
                    listText = listOf("个人海报", "战队海报")
                    tabLinkPager(listText)
                    //显示tab栏
                    poster_share_tabLayout.visibility = View.VISIBLE
                } else {
                    tabLinkPager(listText)
                }
            }
        } else {
            habitShareImageFragment = HabitShareImageFragment.newInstance(Bundle().apply {
                putString("habitId", habitId)
                putString("groupId", groupId)
            })
            listFragment.add(habitShareImageFragment)
        }

        // listFragment is only appended to, so running initTab again would repeat pages.
        adapter.setFragments(listFragment)
        teamShareViewPager?.adapter = adapter
        poster_share_tabLayout?.setupWithCustomTitles(
            listText,
            teamShareViewPager,
            15f,
            15f,
            false,
            true,
            false,
            0,
            0,
            null,
            true,
            false,
            false
        )
        // The limit equals the page count, so every poster page stays alive while switching tabs.
        teamShareViewPager?.offscreenPageLimit = listFragment.size
        teamShareViewPager?.currentItem = 0
    }


    /**
     * 分享海报的页面连接viewPager
     */
    private fun tabLinkPager(listText: List<String>) {
        // Titles map to fragments in list order, keeping page index equal to tab index; an
        // unmatched title adds no page. Only fields for titles present get initialized.
        listText.forEachIndexed { index, title ->
            when (title) {
                "个人海报" -> {
                    habitPersonalPosterFragment = HabitPersonalPosterFragment.newInstance(Bundle().apply {
                        putString("habitId", habitId)
                        putString("groupId", groupId)
                    })
                    listFragment.add(habitPersonalPosterFragment)

                }
                "战队海报" -> {
                    habitTeamPosterFragment = HabitTeamPosterFragment.newInstance(Bundle().apply {
                        putString("habitId", habitId)
                        putString("groupId", groupId)
                    })
                    listFragment.add(habitTeamPosterFragment)
                }
            }
        }
    }

}
