/*
 * Shows the user's habits in three pager tabs, whose fragments get the type -1, 0 or 1 along with
 * userId and orgId from the intent. Pull-to-refresh and some bus events reload the visible tab's
 * fragment and may then open a clock-in dialog. The dialog needs a type "11" event to set
 * isShowSignUpDialog, plus a habitId and groupId reported by a fragment through actionCallback. It
 * opens at the first refresh where all three are present, after which the flag and both ids are
 * cleared.
 */
package com.youth.habit.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ViewPager2Adapter
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.style.widget.indicator.bindViewPager
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.youth.habit.R
import com.youth.habit.utils.GetClockInMsgManager
import com.youth.habit.view.fragment.HabitMineTabFragment
import com.youth.router.annotation.RouterPath
import kotlinx.coroutines.Dispatchers

@RouterPath(scheme = "action/habit/HabitAll")
class HabitMineActivity : BaseToolbarActivity(){
    private val userId by lazy {
        intent?.getStringExtra("userId")
    }
    private val orgId by lazy {
        intent?.getStringExtra("orgId")
    }

    private var listFragment= arrayListOf<Fragment>()
    private var isShowSignUpDialog=false
    private var mtype="-1"
    private var habitId=""
    private var groupId=""
    private var articleId=""

    override fun setContentLayoutId() = R.layout.habit_activity_mine

    override fun initView() {
        super.initView()
        refreshEnable(true)
        setTitle("我的习惯")
        this.setOnRefreshAction { refreshItem() }
        iniTrack()
        // The handler runs on the main dispatcher (Dispatchers.Main.immediate), so it can touch
        // views and fields directly.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventCircle::class.java.name,
            null,
            Dispatchers.Main.immediate,
            true,
            { event: EventCircle ->
                //事件处理
                if(event.evenType=="10"){
                    if(!event.articleId.isNullOrEmpty()){
                        refreshItem()
                    }
                }
                // Every event overwrites mtype and articleId before the type "11" branch
                // refreshes, so a dialog opened by that refresh uses this event's values.
                mtype = event.type ?: "-1"
                articleId = event.articleId ?: ""
                if(event.evenType=="11"){
                    isShowSignUpDialog=true
                    refreshItem()
                }
            },
            null
        )
    }

    /**
     * 我的习惯页面埋点
     */
    private fun iniTrack(){
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","W0010","我的习惯页面","我的")
    }

    private fun refreshItem() {
        // listFragment is built in tab order, so the pager position indexes it; getOrNull reloads
        // nothing if the list is not built yet.
        val currentItem = findViewById<ViewPager2>(R.id.myHabitViewpager)?.currentItem ?: 0
        val fragment = listFragment.getOrNull(currentItem)
        if (fragment is HabitMineTabFragment) {
            fragment.loadData(true)
        }
        getShowDialogDetail()
        refreshFinish()
    }



    private fun getShowDialogDetail(){
        // Once the dialog is shown, both ids are cleared, so another dialog needs fresh ids from a
        // fragment and a new type "11" event; mtype and articleId are kept.
        if(isShowSignUpDialog){
            if(groupId.isNotEmpty()){
                if(habitId.isNotEmpty()){
                    GetClockInMsgManager.showClockInDialog(this,habitId,groupId,mtype,articleId)
                    isShowSignUpDialog=false
                    habitId=""
                    groupId=""
                }
            }
        }
    }

    /**
     * The callback only stores the ids; no dialog opens until a later refresh finds
     * isShowSignUpDialog set.
     */
    private val onClockInHabitAction: (String,String) -> Unit = { newHabitId, newGroupId -> handleTypes(newHabitId, newGroupId) }
    private fun handleTypes(newHabitId: String,newGroupId: String){
        habitId=newHabitId
        groupId=newGroupId
    }

    override fun initData() {
        initViewPager()
    }

    private fun initViewPager(){
        // If initData runs again, this stops a second set of fragments from being appended to
        // listFragment.
        if(findViewById<ViewPager2>(R.id.myHabitViewpager)?.adapter != null)  return
        val tabList=listOf("全部","跑步","读书")
        val viewpager2Adapter= ViewPager2Adapter(this)
        tabList.forEach{
            val fragment=
                HabitMineTabFragment.newInstance(Bundle().apply {
                    putString("userId",userId)
                    putString("orgId",orgId)
                    putInt("type",when(it){
                        "全部"->-1
                        "跑步"->0
                        "读书"->1
                        else->-1
                        })
                    })
            fragment.actionCallback = onClockInHabitAction
            listFragment.add(fragment)
        }
        findViewById<ViewPager2>(R.id.myHabitViewpager)?.adapter=viewpager2Adapter
        // Turns off saving of the pager's view state, so it is not restored from a previous
        // instance.
        findViewById<ViewPager2>(R.id.myHabitViewpager)?.isSaveEnabled=false
        viewpager2Adapter.setFragments(listFragment)
        findViewById<TabIndicator>(R.id.mine_habit_tabLayout)?.bindViewPager(tabList, findViewById(R.id.myHabitViewpager),14f,15f)
    }

}
