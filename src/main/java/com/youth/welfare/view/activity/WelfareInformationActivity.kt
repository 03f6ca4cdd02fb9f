/*
 * Shows a titled list of welfare information tabs, each backed by an InformationListFragment
 * inside a ViewPager2. On init and on pull-to-refresh it sends a GetPublicWelfareInformationTab
 * intent carrying the page title. When the view model renders GetInformationTabSuccess, it ends
 * the refresh indicator and rebuilds the pager, the tab strip and the page-change tracker from the
 * returned tab list. Other states and actions are ignored.
 */
package com.youth.welfare.view.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.base.BaseFragmentAdapter
import com.android.common.style.widget.indicator.setupWithViewPager
import com.android.common.utils.DisplayUtils
import com.android.mvi.activity.MVIActivity
import com.youth.router.annotation.RouterPath
import com.youth.welfare.CommonTrack
import com.youth.welfare.databinding.WelfareInformationBinding
import com.youth.welfare.model.WelfareInformationAction
import com.youth.welfare.model.WelfareInformationIntent
import com.youth.welfare.model.WelfareInformationState
import com.youth.welfare.model.WelfareInformationViewModel
import com.youth.welfare.model.data.InformationTabInfo
import com.youth.welfare.view.fragment.InformationListFragment

/**
 * Description: 公益生活-资讯列表
 */

@RouterPath(scheme = "page/information/welfareList")
class WelfareInformationActivity()  :
   MVIActivity<WelfareInformationState, WelfareInformationIntent, WelfareInformationAction>() {

   private lateinit var mBinding: WelfareInformationBinding
   override val provider: WelfareInformationViewModel by viewModels()
   /**
    * Kept so that a rebuilt tab list can unregister the previous callback before registering a new
    * one; without this, each refresh would stack another tracking callback on the pager.
    */
   private var pageChangeListener: TabPageChangeListener? = null

   private val name: String? by lazy{
      // Bundle.getString returns the default when the key is absent or null, but if the intent has
      // no extras at all the result is null and initTrack fires nothing.
      intent.extras?.getString("navTitleName", "公益新知")
   }

   override fun initView() {
      super.initView()
      setTitle(name)
      initTrack()
      setOnRefreshAction {
         refresh()
      }
      titleBar?.setDividerVisible(false)
   }

   override fun getLayoutView(): ViewGroup {
      mBinding = WelfareInformationBinding.inflate(layoutInflater)
      return mBinding.root
   }

   override fun render(state: WelfareInformationState) {
      when(state){
         is WelfareInformationState.GetInformationTabSuccess -> {
            showInformationTab(state.tabInfoList)
         }
         else -> {}
      }
   }

   /**
    * 刷新页面
    */
   private fun refresh() {
      // Passes the resolved title to the view model; this is called both from initData and from
      // the refresh action.
      send(WelfareInformationIntent.GetPublicWelfareInformationTab(name))
   }


   override fun consume(action: WelfareInformationAction) {
   }

   override fun initData() {
      refresh()
   }

   private fun initTrack() {
      if (name == "公益新知"){
         com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "S00093", "公益圈-公益新知", "示例社区")
      }
   }


   private fun showInformationTab(list: List<InformationTabInfo>){
      showComplete()
      refreshFinish()
      initInformationList(list)
   }

   class TabPageChangeListener(private val list: List<String>) : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
         // Positions map one-to-one onto list, because it is the same tab-name list handed to the
         // adapter, so position 2 reports the third tab's name.
         CommonTrack.initCommonTrack(list[position])
      }
   }

   private fun initInformationList(list: List<InformationTabInfo>) {
      val mainAdapter = BaseFragmentAdapter<Fragment>(this)


      // Null tab names become empty strings, so the title list keeps the same length and order as
      // the fragment list built below.
      val mutableList = list.map {  it.tabName ?:""  }

      val fragmentList = mutableListOf<Fragment>()

      list.forEach {
         val bundle = Bundle()
         bundle.putString("childTypeId","${it.childTypeId}")
         bundle.putString("typeId","${it.typeId}")
         bundle.putString("tabName","${it.tabName}")
         bundle.putBoolean("hasLoadData", true)
         fragmentList.add(InformationListFragment.newInstance(bundle))
      }

      mainAdapter.setFragments(fragmentList, mutableList)
      mBinding.infoViewpager2.apply {
         adapter = mainAdapter
         currentItem = 0
      }

      mBinding.infoTabLayout.setupWithViewPager(mutableList, mBinding.infoViewpager2, DisplayUtils.spToPx(10f), DisplayUtils.spToPx(10f),
         indicatorHeight = 0, isSelectedBold = false, isUnselectedBold = false,
         selectedBackground = com.youth.welfare.R.drawable.tab_infolist_selected_bg, unselectedBackground = com.youth.welfare.R.drawable.tab_info_unselected_bg,
      )
      pageChangeListener?.let { mBinding.infoViewpager2.unregisterOnPageChangeCallback(it) }
      pageChangeListener = TabPageChangeListener(mutableList).also { mBinding.infoViewpager2.registerOnPageChangeCallback(it) }


   }


}
