package com.android.dialog.adv

import android.content.Context
import com.android.common.dao.MmkvHelper
import com.android.dialog.api.AdvDialog
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.Router

@RouterServiceImpl
class AdvDialogImpl : AdvDialog {


    /**
     * 是否显示过活动对话框
     */
    private fun isShowWillDialog(show: Boolean = false): Boolean {
        // A false read also writes the flag; the default argument stores false, so only a call
        // with true marks the dialog as shown.
        val willDialog = MmkvHelper.getBool(AdvDialogConstants.WILL_DIALOG_KEY)
        if (!willDialog) {
            MmkvHelper.putBool(AdvDialogConstants.WILL_DIALOG_KEY, show)
        }
        return willDialog
    }

    override fun showAdvDialog(context: Context) {
        if (getWillActDialog().isVisible) return
        val hasShow = isShowWillDialog()
        if (!hasShow) {
            val any =
                Router.router_Service_LAMBDA.invoke("", DialogManager::class.java)
            if (any is DialogManager) {
                // Queued as ADV, the type WillActDialog closes; the callback may run twice, false
                // first if queued, and only true shows the dialog.
                any.checkCanShowDialog(DialogType.ADV) {
                    if (it) {
                        if (!isShowWillDialog(true)) {
                            getWillActDialog().showInContext(context)
                        } else {
                            // Already shown by an earlier call: give back the slot granted here.
                            any.closeDialog(DialogType.ADV)
                        }
                    }
                }
            }
        }
    }

    /**
     * 活动对话框
     */
    private var willActDialog: WillActDialog? = null

    private fun getWillActDialog(): WillActDialog {
        return willActDialog ?: WillActDialog().also { willActDialog = it }
    }
}
