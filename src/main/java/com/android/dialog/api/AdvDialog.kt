package com.android.dialog.api

import android.content.Context
import com.youth.router.annotation.RouterService

/**
 *  弹框接口
 */
@RouterService
interface AdvDialog {
    //活动对话框
    fun showAdvDialog(context: Context)
}
