/*
 * Shows a user's received likes in a one-page ViewPager holding a MineLikeDataFragment. initView
 * must call setupViewPager last, because the fragment is built from createTime, userId and orgId,
 * which are read from the intent just before.
 */
package com.youth.mine.view.activity

import com.android.base.BaseFragmentPagerAdapter
import com.android.common.style.activity.BaseToolbarActivity
import com.quarevo.easytrack.core.EasyTrack
import com.youth.mine.R
import com.youth.mine.view.fragment.MineLikeDataFragment
import com.youth.user.api.UserDataSourceImpl
import kotlinx.android.synthetic.main.mine_activity_my_like.*

class MineLikeActivity : BaseToolbarActivity() {
    override fun setContentLayoutId(): Int {
        return R.layout.mine_activity_my_like
    }

    private var createTime: Long = 0
    private var userId = ""
    private var orgId = ""

    override fun initView() {
        super.initView()
        // Missing extras fall back to 0 and empty strings, which are passed to the fragment as
        // they are.
        createTime = intent.getLongExtra("createTime", 0L)
        userId = intent.getStringExtra("userId") ?: ""
        orgId = intent.getStringExtra("orgId") ?: ""
        // Only viewing one's own likes fires the tracking event; any other userId, including an
        // empty one, gets the detail title.
        if (userId != UserDataSourceImpl.getUserId()) {
            setTitle("获赞明细")
        } else {
            setTitle("我的获赞")
            EasyTrack.trackEvent(
                "Sensors",
                "W0004",
                "累计赞页面",
                "我的"
            )
        }
        setupViewPager()
    }

    fun setupViewPager() {
        val adapter = BaseFragmentPagerAdapter<MineLikeDataFragment>(supportFragmentManager)
        adapter.setFragments(listOf(MineLikeDataFragment.newInstance(createTime, userId, orgId)))
        likeViewPager?.adapter = adapter
        likeViewPager?.currentItem = 0
    }
}
