package com.youth.circle.model.data

import java.io.Serializable

/**
 * Description: 打卡消息详情
 */
 data class CircleClockInMsgInfo(
    /**
     * 打卡习惯
     */
    val clockHabitList :List<ClockHabit>?,

    /**
     * 是否打卡了
     */
    val isClockIn : Boolean,

    /**
     * 发布的文章消息
     */
    val pubArticleMsgResponse :PubArticleMsgResponse?

) : Serializable
