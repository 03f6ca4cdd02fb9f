package com.android.dialog.api

import com.youth.router.annotation.RouterService

/**
 *  弹框管理的
 */
@RouterService
interface DialogManager {
    //显示之前检测
    fun checkCanShowDialog(type: DialogType, result: ((show: Boolean) -> Unit))

    //退出执行
    fun closeDialog(type: DialogType)
}
