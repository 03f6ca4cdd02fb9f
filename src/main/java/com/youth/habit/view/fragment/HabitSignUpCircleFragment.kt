/*
 * Builds a tabbed post feed for a habit sign-up circle: the sign type and onlooker flag from the
 * arguments pick the tab labels, each label becomes a HabitPostFragment for the same group, habit,
 * current user and organisation, and the tabs are bound to the pager. Arguments are read lazily,
 * so they must be set, as newInstance does, before initView first reads them.
 */
package com.youth.habit.view.fragment

import com.android.common.style.widget.indicator.bindViewPager
import com.android.common.style.widget.indicator.setStyleIndicatorHelper
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.base.BaseFragmentAdapter
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.utils.ScreenUtils
import com.youth.habit.R
import com.youth.user.api.UserDataSourceImpl
import kotlinx.android.synthetic.main.habit_fragment_sign_up_circle.*

class HabitSignUpCircleFragment : AppStyleFragment() {

    // Created anew in initCircleTab each time it runs, and holds one HabitPostFragment per tab
    // label, in label order.
    private lateinit var mCircleAdapter: BaseFragmentAdapter<Fragment>

    val habitId: String? by lazy {
        arguments?.getString("habitId")
    }

    val groupId: String? by lazy {
        arguments?.getString("groupId")
    }

    val signType: String? by lazy {
        arguments?.getString("sign_type")
    }

    /** true 只显示全部 */
    val isOnlooker: Boolean? by lazy {
        // Null only when no arguments were set; a bundle without the key yields false.
        arguments?.getBoolean("isOnlooker", false)
    }

    override fun getLayoutId(): Int = R.layout.habit_fragment_sign_up_circle

    override fun initData() {
    }

    override fun initView() {
        initCircleTab()
    }

    private fun initCircleTab() {
//        sign_type_two_group 两个队伍都显示：全部 队员 我的；
//        sign_type_single_group 单个队伍：队员 我的；
//        sign_type_multiple_group 多队伍：全部 队员 我的；

        var listTab = when (signType) {
            "sign_type_two_group" -> {
                listOf("全部", "队员", "我的")
            }
            "sign_type_single_group" -> {
                listOf("队员", "我的")
            }
            "sign_type_multiple_group" -> {
                listOf("全部", "队员", "我的")
            }
            else -> {
                // An unknown or null sign type gives one tab with an empty label, which maps to an
                // empty code below and opens at index 0.
                listOf("")
            }
        }

        // Onlookers get just the 全部 tab, whatever the sign type.
        if (isOnlooker == true) {
            listTab = listOf("全部")
        }

        mCircleAdapter = BaseFragmentAdapter(this)
        habitSignUpCircleViewPager?.adapter =
            mCircleAdapter
        // Each label becomes the post list code: 全部 to "0", 队员 to "1", 我的 to "2". Null group or
        // habit ids go in as empty strings.
        val listFragments = listTab.map {
            HabitPostFragment.newInstance(
                groupId ?: "",
                habitId ?: "",
                "${UserDataSourceImpl.getUserId()}",
                "${UserDataSourceImpl.getCurOrgId()}",
                when (it) {
                    "全部" -> {
                        "0"
                    }
                    "队员" -> {
                        "1"
                    }
                    "我的" -> {
                        "2"
                    }
                    else -> {
                        ""
                    }
                }
            )
        }

        mCircleAdapter.setFragments(listFragments)

        sign_circle_tabLayout?.apply {
            setStyleIndicatorHelper { helper ->
                helper?.yOffset = ScreenUtils.dpToPxGlobal(2f).toFloat()
                helper?.setShadow(
                    14f,
                    -1f,
                    0f,
                    Color.parseColor("#1A000000")
                )
            }
            bindViewPager(
                listTab,
                habitSignUpCircleViewPager
            )
        }

        habitSignUpCircleViewPager
            .setCurrentItem(
                when (listTab.size) {
                    // One tab opens at 0; otherwise the second tab is preselected, so three tabs
                    // open on 队员 and the single-group pair opens on 我的.
                    1 -> 0
                    else -> 1
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitSignUpCircleFragment {
            val fragment = HabitSignUpCircleFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
