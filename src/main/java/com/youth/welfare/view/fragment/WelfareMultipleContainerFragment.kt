/*
 * Hosts a set of pages in a ViewPager with a matching tab strip, and sends a tracking event when a
 * tab is selected. newInstance builds either two "mine" pages with the given org and user ids or
 * three welfare pages, and records the type in the shared currentType before constructing the
 * container. The container copies that value into containerType, which picks the event ids when a
 * tab is selected. refreshCurrentFragment lets a host refresh whichever page is visible. Since
 * currentType is shared, a container created without newInstance takes the type of the last one
 * that was.
 */
package com.youth.welfare.view.fragment

import androidx.fragment.app.Fragment
import com.android.base.BaseFragmentAdapter
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.common.style.widget.indicator.setupWithViewPager
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.utils.DisplayUtils
import com.quarevo.easytrack.core.EasyTrackCore
import com.youth.welfare.R
import com.youth.welfare.databinding.WelfareMultipleContainerBinding

/**
 * 公益多个列表容器的fragment
 */
class WelfareMultipleContainerFragment(
        private val fragments: List<Fragment>,
        private val titles: List<CharSequence>
) : AppStyleFragment() {

    // The fragment manager re-creates a saved container with this constructor; both hosts replace
    // it with a new container as they are created again.
    constructor() : this(emptyList(), emptyList())

    // viewBinding布局
    private val mBinding: WelfareMultipleContainerBinding by FragmentBindingDelegate(
            WelfareMultipleContainerBinding::class.java
    )

    /**
     * Created in initView and bound to the pager there.
     */
    private var pagerAdapter: BaseFragmentAdapter<Fragment>? = null

    // 创建时的类型，用于选择埋点事件id
    private val containerType: Int? = currentType

    override fun initData() {
    }

    override fun initView() {
        // ViewPager适配器
        pagerAdapter = BaseFragmentAdapter(this)

        // Each title is paired with the fragment at the same index, in the order newInstance built
        // both lists.
        pagerAdapter?.setData(fragments, titles.map { it.toString() })
        mBinding.viewPager.apply {
            adapter = pagerAdapter
            // The pager always opens on the first page.
            currentItem = 0
        }

        mBinding.tabLayout.apply {
            // Selected and unselected tabs use the same 10sp text size and no indicator (height
            // 0), so only the two background drawables mark the selected tab.
            setupWithViewPager(
                    titles,
                    mBinding.viewPager,
                    DisplayUtils.spToPx(10f),
                    DisplayUtils.spToPx(10f),
                    indicatorHeight = 0,
                    isSelectedBold = false,
                    isUnselectedBold = false,
                    isAdjustMode = false,
                    selectedBackground = R.drawable.tab_selected_bg,
                    unselectedBackground = R.drawable.tab_unselected_bg
            ) {
                // The tab position picks the event id: positions 0 to 2 for the welfare tabs and 0
                // to 1 for the mine tabs, while other positions send nothing. A null containerType
                // is not TYPE_MINE, so it takes the welfare ids.
                if (containerType != TYPE_MINE)
                    when (it) {
                        0 -> EasyTrackCore.Companion.trackEvent(
                                "Sensors",
                                "S00045",
                                "公益圈-金刚区-做公益-报名中tab",
                                "上进社区"
                        )

                        1 -> EasyTrackCore.Companion.trackEvent(
                                "Sensors",
                                "S00046",
                                "公益圈-金刚区-做公益-进行中tab",
                                "上进社区"
                        )

                        2 -> EasyTrackCore.Companion.trackEvent(
                                "Sensors",
                                "S00047",
                                "公益圈-金刚区-做公益-已结束tab",
                                "上进社区"
                        )
                    }
                else
                    when (it) {
                        0 -> EasyTrackCore.Companion.trackEvent(
                                "Sensors",
                                "S00054",
                                "我的活动-未结束tab",
                                "上进社区"
                        )

                        1 -> EasyTrackCore.Companion.trackEvent(
                                "Sensors",
                                "S00055",
                                "我的活动-已结束tab",
                                "上进社区"
                        )
                    }

            }
        }
    }

    /**
     * The page at the pager's current index is taken from the constructor list, so this needs the
     * view to exist and the list to be non-empty. Pages that are not a WelfareMultipleFragment are
     * left alone.
     */
    fun refreshCurrentFragment() {
        val fragment = fragments[mBinding.viewPager.currentItem]
        if (fragment is WelfareMultipleFragment) {
            fragment.refreshData()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_welfare_multiplecontainer

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 创建工厂实例
     */
    companion object {

        /**
         * newInstance writes this and each container copies it when constructed to choose event
         * ids. It holds the type of the most recently created container.
         */
        var currentType: Int? = null

        /**
         * Any type other than TYPE_MINE, TYPE_WELFARE included, builds the three welfare pages
         * without ids; orgId and userId reach only the mine pages. For example,
         * newInstance(TYPE_WELFARE) sets currentType to 2 and returns three tabs.
         */
        @JvmStatic
        fun newInstance(
                type: Int = TYPE_MINE, orgId: String? = null, userId: String? = null
        ): WelfareMultipleContainerFragment {
            // currentType must be set before the constructor runs, because containerType copies it
            // while the instance is initialized.
            currentType = type
            return if (type == TYPE_MINE) {
                val notEndedPage: Fragment =
                        WelfareMultipleFragment.create(WelfareStatus.STATUS_MINE_NOT_END, orgId, userId)
                val endedPage: Fragment =
                        WelfareMultipleFragment.create(WelfareStatus.STATUS_MINE_ENDED, orgId, userId)
                WelfareMultipleContainerFragment(
                        listOf(notEndedPage, endedPage),
                        listOf("未结束", "已结束")
                )
            } else {
                val registeringPage: Fragment = WelfareMultipleFragment.create(WelfareStatus.STATUS_REGISTERING)
                val progressingPage: Fragment = WelfareMultipleFragment.create(WelfareStatus.STATUS_PROGRESSING)
                val endedPage: Fragment = WelfareMultipleFragment.create(WelfareStatus.STATUS_ENDED)
                WelfareMultipleContainerFragment(
                        listOf(registeringPage, progressingPage, endedPage),
                        listOf("报名中", "进行中", "已结束")
                )
            }

        }

        const val TYPE_MINE = 1//我的活动

        const val TYPE_WELFARE = 2//金刚区的公益

    }


}
