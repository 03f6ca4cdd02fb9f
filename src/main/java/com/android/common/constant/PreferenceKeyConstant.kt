package com.android.common.constant

/**
 * 功能描述：SharedPreference存储的键(不要改动)
 */
object PreferenceKeyConstant {

    //上次读书确认
    const val readDataLatelyKey = "READ_DATA_LATELY"

    //上次踩点推图确认
    const val runImageDataLatelyKey = "RUN_IMAGE_DATA_LATELY"

    //习惯移除人员引导是否显示
    const val habitRemovePersonGuideKey = "habit_remove_person_guide"

    //是否为第一次启动APP
    const val firstInAppGuideKey = "first_in_app_guide"

    //是否为本月运动
    const val firstInMonthRunKey = "first_in_mouth_run"

    //是否为本月阅读
    const val firstInMonthReadKey = "first_in_mouth_read"

    //是否为21日阅读
    const val firstIn21ReadKey = "first_in_21_read"

    //是否为21日运动
    const val firstIn21RunKey = "first_in_21_run"

}
