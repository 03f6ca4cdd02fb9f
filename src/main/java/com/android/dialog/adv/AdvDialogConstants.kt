package com.android.dialog.adv

/**
 * @Describe 常量
 */
object AdvDialogConstants {
    /**
     * 活动弹框标识
     */
    const val WILL_DIALOG_KEY = "WILL_DIALOG"
}
