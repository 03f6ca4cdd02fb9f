/*
 * Holds the two event names that tell run shares apart from general shares.
 */
package com.android.common.constant

object PushShareConstant {
    //event_name
    const val pushShareEventRunFast="push_share_event_run_fast" //运动
    const val pushShareEventNormal="push_share_event_normal" //通用

}
