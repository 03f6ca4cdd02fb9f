/*
 * Handles the decline button: dismisses the dialog if present, then invokes the supplied decline
 * action afterwards.
 */
package com.youth.android.main.view.dialog

import android.view.View
import com.android.base.BaseDialog

class NoAgreeClickListener(private val noAgreeAction: () -> Unit) : BaseDialog.OnClickListener<View> {
    override fun onClick(dialog: BaseDialog?, view: View) {
        dialog.apply {
            this?.dismiss()
        }

        noAgreeAction.invoke()
    }

}
