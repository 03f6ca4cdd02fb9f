/*
 * Shows a menu with copy, delete and cancel choices, where delete can be hidden. Clicks on the
 * three views land in onClick, which reports "copy" or "delete" through one string callback and
 * then dismisses in every case.
 */
package com.youth.circle.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.base.BaseDialog
import com.android.base.action.AnimAction
import com.android.common.style.ext.setVisibilityIfChanged
import com.youth.circle.R

class CommitMenuDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val tvCopy: TextView? by lazy { findViewById(R.id.tv_copy) }
        private val tvDelete: TextView? by lazy { findViewById(R.id.tv_delete) }
        private val cancelView: TextView? by lazy { findViewById(R.id.v_menu_cancel) }

        // 单一事件回调
        private var onActionListener: ((action: String) -> Unit)? = null

        init {
            setContentView(R.layout.commit_menu_dialog)
            setAnimStyle(AnimAction.MENU_ANIM)
            setOnClickListener(tvCopy, tvDelete, cancelView)
        }

        /**
         * Only an explicit true shows the delete option; false and null both hide it as GONE, so
         * it takes no space.
         */
        fun setDeleteVisible(canDelete: Boolean?): Builder {
            if (canDelete == true){
                tvDelete?.setVisibilityIfChanged(View.VISIBLE)
            } else {
                tvDelete?.setVisibilityIfChanged(View.GONE)
            }
            return this
        }

        override fun onClick(view: View) {

            when (view) {
                tvCopy -> {
                    onActionListener?.invoke("copy")
                }
                tvDelete -> {
                    onActionListener?.invoke("delete")
                }
                else -> {
                    // noop
                }
            }
            // Runs after the callback for every view, so cancel and any unmatched view just close
            // the dialog.
            dismiss()
        }

        fun setActionListener(l: (String) -> Unit): Builder {
            onActionListener = l
            return this
        }
    }
}
