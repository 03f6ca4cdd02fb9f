/*
 * String keys grouped in one object: two listener tags, an update key for the share card
 * background, and action names for share targets. Matching must use the exact strings, and
 * actionShareWeixin's value is mixed case while the other actions are upper case.
 */
package com.android.common.utils

/**
 * 分享相关的常量
 */
object ShareConstants {

    /**
     * 主监听器的 tag
     */
    const val mainListenerTag = "MAIN_LISTENER_TAG"

    /**
     * 分享监听器的 tag
     */
    const val shareListenerTag = "SHARE_LISTENER_TAG"

    /**
     * 更新分享卡片背景
     */
    const val updateShareCardBg = "UPDATE_SHARE_CARD_BG"


    // action
    const val actionShareWeixin = "ACTION_SHARE_WeiXin"
    const val actionShareLocus = "ACTION_SHARE_LOCUS"
    const val actionSharePoster = "ACTION_SHARE_POSTER"
    const val actionShareWeiXinCircle = "ACTION_SHARE_WEI_XIN_CIRCLE"
    const val actionShareWxWork = "ACTION_SHARE_WX_WORK"
    const val actionShareDingtalk = "ACTION_SHARE_DINGTALK"
}
