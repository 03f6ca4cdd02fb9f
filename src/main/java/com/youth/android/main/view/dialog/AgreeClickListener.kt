/*
 * Handles the agree button: dismisses the dialog when one is given, then runs the supplied agree
 * action.
 */
package com.youth.android.main.view.dialog

import android.view.View
import com.android.base.BaseDialog

class AgreeClickListener(private val agreeAction: () -> Unit) : BaseDialog.OnClickListener<View> {
    override fun onClick(dialog: BaseDialog?, view: View) {
        dialog.apply {
            this?.dismiss()
        }

        agreeAction.invoke()
    }

}
