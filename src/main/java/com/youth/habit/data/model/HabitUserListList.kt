package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

/**
 * recyclerItem数据 , 此数据实现 MultiItemEntity ，实现区分多itemView
 */
data class HabitUserListList(
    val clockInDay: Int,                      //打卡天数
    val isLeader: Boolean,                      //是否队长
    val joinStartTime: Long,                 //开始时间
    val rank: Int,                     //排名
    val userLogo: String,                //用户logo
    val orgUserId: String,                  //orgUserId
    val orgId: String? = null,                  //orgId
    val userName: String,                //用户名
    var pkType: Int = -1,                     //pk类型
    var status: Int,                      // 状态
    val isClockInToday: Boolean,                //今日是否打卡
    var CLOCK_IN_TYPE: Int = 2                   //item类型, 默认2
) : MultiItemEntity {
    /**
     * View type comes from CLOCK_IN_TYPE, 2 unless overridden; being a var, reassigning it changes
     * this item's reported type.
     */
    override fun getItemType(): Int {
        return CLOCK_IN_TYPE
    }
}
