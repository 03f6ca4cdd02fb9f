/*
 * Hosts a WelfareMultipleContainerFragment under the title 我的公益 and passes it the orgId and userId
 * extras from the launching intent. The fragment is added by tag so that the pull-to-refresh
 * action can find it again and ask it to refresh whichever child is current. If no fragment with
 * that tag is found, refresh does nothing.
 */
package com.youth.welfare.view.activity

import android.view.ViewGroup
import com.android.common.style.activity.BaseToolbarActivity
import com.youth.router.annotation.RouterPath
import com.youth.welfare.R
import com.youth.welfare.databinding.WelfareMineBinding
import com.youth.welfare.view.fragment.WelfareMultipleContainerFragment

/**
 * Description: 个人公益活动
 */
@RouterPath(scheme = "action/Welfare/mine")
class WelfareMineActivity:BaseToolbarActivity() {


   private lateinit var mBinding: WelfareMineBinding

   override fun setContentLayoutView(): ViewGroup {
      mBinding = WelfareMineBinding.inflate(layoutInflater)
      return mBinding.root
   }

   override fun initView() {
      super.initView()
      initTrack()
      val pageKey = intent.getStringExtra("orgId")
      val userId = intent.getStringExtra("userId")
      setTitle("我的公益")
      titleBar?.setDividerVisible(false)
      refreshEnable(enable = true)
      setOnRefreshAction {
         (supportFragmentManager.findFragmentByTag("WelfareMultipleContainerFragment") as? WelfareMultipleContainerFragment)?.refreshCurrentFragment()
      }
      supportFragmentManager.beginTransaction()
         .replace(
            R.id.container,
            WelfareMultipleContainerFragment.newInstance(1, orgId = pageKey,
               userId = userId), "WelfareMultipleContainerFragment")
         .commit()
   }

   override fun initData() {

   }

   private fun initTrack(){
      com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "S00053", "我的活动页", "示例社区")
   }
}
