/*
 * Holds the string constants used as event names and property keys for tracking, with no behavior
 * of their own. StatisticsManager uses the four page and tab keys to build the core's referrer key
 * map.
 */
package com.android.agent.statistics

object TrackingKeys {

    /**
     * The item key is the container key plus an _item suffix.
     */
    const val mainContentFloatAction="mainContent_floatAction"
    const val mainContentFloatActionItem="mainContent_floatAction_item"
    // 圈子点赞更多
    const val circleTabLikeMoreAction = "circle_tab_like_more_action"
    const val shareClickStep2="share_click_step_2"


    //圈子Tab点击打点
    const val circleTabListClick = "circle_tab_list_click"
    //青少年社区Tab点击打点
    const val youthCommunityListClick = "youth_community_list_click"

    //运动签到
    const val youthCommunity21rankerRun = "youth_community_21ranker_run"
    //去看书
    const val youthCommunity21rankerBook = "youth_community_21ranker_book"

    /**
     * FROM_PAGE and FROM_TAB are the values, and CUR_PAGE and CUR_TAB the keys, of the referrer
     * map set in StatisticsManager.configure.
     */
    const val FROM_PAGE = "from_page"
    const val CUR_PAGE = "cur_page"
    const val FROM_TAB = "from_tab"
    const val CUR_TAB = "cur_tab"
    const val DEVICE_ID = "device_id"
    const val buriedPointConfigId = "buried_point_config_id"

    const val circleTabFragmentName = "circle_tab_fragment_name"
    const val youthCommunityFragmentName = "youth_community_fragment_name"

    /**
     * Activity name values keep their own mixed capitalization, and callers get the exact text.
     */
    const val runAndBookShareActivityName = "RunAndBook_Share_Activity_name"
    const val likeSharePosterActivityName = "Like_Share_Poster_Activity_Name"
    const val organizationsActivityName = "Organizations_Activity_name"
    const val mainActivityName = "Main_Activity_Name"
    const val circleDetailActivityName = "circle_detail_activity_name"
    const val bookTopListActivityName = "book_top_list_activity_name"



}
