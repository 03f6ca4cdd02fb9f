/*
 * Shows a menu dialog for one comment and dispatches the chosen key: "copy" hands the comment's
 * content to copyTips, and "delete" calls confirmDelete, whose default body here is empty.
 */
package com.youth.circle.action

import android.content.Context
import android.view.View
import com.android.common.style.action.ClipboardAction
import com.android.common.style.ext.getActiveActivity
import com.youth.circle.model.data.CommentInfo
import com.youth.circle.view.dialog.CommitMenuDialog

interface CommitCopyDialogAction : ClipboardAction {
    fun confirmDelete(context: Context, info: CommentInfo?) {

    }

    fun View.onArticleAction(articleId: String) {

    }

    fun View.showCopyAndDelete(info: CommentInfo?, canDelete: Boolean? = null) {
        // Without an active activity nothing is shown, and that activity, not the view's context,
        // is what both actions receive.
        val activity = context.getActiveActivity() ?: return
        CommitMenuDialog.Builder(activity).setDeleteVisible(canDelete).setActionListener {
            when (it) {
                "copy" -> {
                    copyTips(activity, info?.content)
                }
                "delete" -> {
                    confirmDelete(activity, info)
                }
            }
        }.show()
    }
}
