/*
 * Hosts a two-page book ranking screen, a week list and then a year list, each a
 * BookTopListFragment given its type through the "topType" argument. The ViewPager2 and typeView
 * stay in step both ways: a page change selects the matching type, and a type tap moves the pager.
 * The starting page comes from the "book_top_current_item" extra. Pull-to-refresh reloads only the
 * visible fragment, and the page callback is removed in onDestroy.
 */
package com.youth.circle.view.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.android.base.TabFragmentAdapter
import com.android.common.style.activity.BaseToolbarActivity
import com.quarevo.easytrack.core.EasyTrack
import com.quarevo.easytrack.util.trackPageView
import com.youth.circle.databinding.ActivityBooktoplistBinding
import com.youth.circle.view.fragment.BookListType
import com.youth.circle.view.fragment.BookTopListFragment
import com.youth.router.annotation.RouterPath

@RouterPath(scheme = "page/circle/booktoplist")
class BookTopListActivity : BaseToolbarActivity() {

    /**
     * Read once from the intent, with a default of 0, and it picks both the first page shown and
     * which tracking event is sent.
     */
    private val currentItem by lazy { intent.getIntExtra("book_top_current_item", 0) }

    /**
     * Set in setContentLayoutView, and initView and the page callback both read it, so the layout
     * must be inflated first.
     */
    lateinit var mBinding: ActivityBooktoplistBinding

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mBinding.typeView.selectType(position)
        }
    }

    override fun setContentLayoutView(): ViewGroup {
        mBinding = ActivityBooktoplistBinding.inflate(layoutInflater)
        return mBinding.root
    }

    public override fun initData() {
    }

    public override fun initView() {
        super.initView()
        setTitle("书单排行榜")
        val fragmentAdapter = TabFragmentAdapter(this)
        fragmentAdapter.addFragment(
            BookTopListFragment.newInstance(
                Bundle().also {
                    it.putSerializable("topType", BookListType.WEEK)
                }
            )
        )
        fragmentAdapter.addFragment(
            BookTopListFragment.newInstance(
                Bundle().also {
                    it.putSerializable("topType", BookListType.YEAR)
                }
            )
        )
        mBinding.viewPager.adapter = fragmentAdapter
        // Registered before the starting page is set, so that page change also reaches typeView.
        mBinding.viewPager.registerOnPageChangeCallback(pageListener)
        mBinding.typeView.selectAction = {
            mBinding.viewPager.currentItem = it
        }
        mBinding.viewPager.currentItem = currentItem
        refreshEnable(true)
        setOnRefreshAction {
            // Asks the adapter for the fragment at the pager's current position and skips anything
            // that is not a BookTopListFragment.
            val fragment = fragmentAdapter.getFragment(mBinding.viewPager.currentItem)
            if (fragment is BookTopListFragment) {
                fragment.refreshData()
            }
        }
        initTrack()
    }


    private fun initTrack() {
        trackPageView(this)
        // Only starting pages 0 and 1 send an event, and any other extra value records the page
        // view alone.
        when (currentItem) {
            0 -> {
                EasyTrack.trackEventParams(
                    hashMapOf(
                        "eventId" to "S00030",
                        "event_name" to "一周书单推荐榜",
                        "channel" to "上进社区",
                    ),
                    hashMapOf(
                        "eventId" to "54"
                    )
                )
            }
            1 -> {
                EasyTrack.trackEventParams(
                    hashMapOf(
                        "eventId" to "S00032",
                        "event_name" to "年度书单推荐榜",
                        "channel" to "上进社区",
                    ),
                    hashMapOf(
                        "eventId" to "57"
                    )
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPager.unregisterOnPageChangeCallback(pageListener)
    }
}
