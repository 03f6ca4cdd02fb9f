/*
 * Toolbar shell titled for colleagues that hands all of its content to a fragment placed in its
 * layout container during initView.
 */
package com.youth.mine.view.activity

import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.ext.replaceFragment
import com.youth.mine.R
import com.youth.mine.view.fragment.ColleagueFragment

class ColleagueActivity : BaseToolbarActivity() {
    override fun setContentLayoutId(): Int {
        return R.layout.activity_mine_colleague
    }

    override fun initView() {
        super.initView()
        setTitle("同事")
        // The page content is ColleagueFragment from newInstance, placed into fl_colleague_container.
        replaceFragment(ColleagueFragment.newInstance(), R.id.fl_colleague_container)
    }
}
