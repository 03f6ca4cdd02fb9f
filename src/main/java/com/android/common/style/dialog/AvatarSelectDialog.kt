/*
 * Dialog fragment offering camera, photo or cancel, closable by an outside touch. The camera and
 * photo buttons dismiss the dialog and then run their optional callback, while cancel only
 * dismisses; with no callback set, a tap just closes the dialog.
 */
package com.android.common.style.dialog

import android.view.View
import android.widget.TextView
import com.android.base.BaseDialogFragment
import com.android.common.style.R

/**
 * 功能介绍：来自相机/来自相册的弹框选择器
 */
class AvatarSelectDialog : BaseDialogFragment() {

    var cameraCallback: (() -> Unit)? = null

    var photoCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.mine_dialog_avatar_select
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun initView(view: View) {
        getView()?.findViewById<TextView?>(R.id.tv_from_camera)?.setOnClickListener {
            // Dismiss comes first, so whatever the callback opens starts after the dialog has been
            // asked to close.
            dismiss()
            cameraCallback?.invoke()
        }

        getView()?.findViewById<TextView?>(R.id.tv_from_photo)?.setOnClickListener {
            dismiss()
            photoCallback?.invoke()
        }

        getView()?.findViewById<TextView?>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
    }
}
