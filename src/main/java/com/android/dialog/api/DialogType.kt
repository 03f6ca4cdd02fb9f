package com.android.dialog.api

/**
 * A new value gets DEFAULT_PRIORITY (0) unless getDialogTypePriority maps it.
 */
enum class DialogType {
    //更新
    UPDATE,

    //点赞
    LIKE,

    //广告
    ADV,

    //引导
    GUIDE,
}
