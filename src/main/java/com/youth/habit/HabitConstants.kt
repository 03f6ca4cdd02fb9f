/*
 * Holds shared string constants: the status label texts for check-in and sign-up states, plus the
 * keys used to pass user, group and text-type arguments.
 */
package com.youth.habit

object HabitConstants {

    //状态文字相关常量/////////////////////////////////////////////////////////
    const val TEXT_1 = "马上打卡"
    const val TEXT_2 = "打卡未开始"
    const val TEXT_3 = "今日已打卡"
    const val TEXT_4 = "打卡已结束"

    const val TEXT_5 = "去报名"
    const val TEXT_6 = "去看看"
    const val TEXT_7 = "未报名"
    const val TEXT_8 = "查看结果"

    //传递参数key相关常量/////////////////////////////////////////////////////////
    const val USER_ID_KEY = "habitUserId"
    const val GROUP_ID_KEY = "habitGroupId"
    const val TEXT_TYPE_KEY= "textType"
}
