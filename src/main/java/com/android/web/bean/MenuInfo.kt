/*
 * Holds a web page's menu, title and back-navigation settings along with callback names for each
 * button. Every field is a nullable String, including flag-like ones such as needMenu and
 * canSlideBack, none of which are Booleans.
 */
package com.android.web.bean

data class MenuInfo(
    val btnString: String?,
    val btnImage: String?,
    val callback: String?,
    val needMenu: String?,
    val needLeftMenu: String?,
    val needRightMenu: String?,
    val leftMenuBackShow: String?,
    val leftMenuCloseShow: String?,
    val leftMenuHomeShow: String?,
    val rightMenuMoreShow: String?,
    val rightMenuCloseShow: String?,
    val webTitle: String?,
    val titleStyle: String?,
    val canSlideBack: String?,
    val leftBackCallback: String?,
    val leftHomeCallback: String?,
    val rightMoreCallback: String?,
    val leftCloseCallback: String?,
)
