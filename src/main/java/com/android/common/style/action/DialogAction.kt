/*
 * Shows and hides a waiting dialog by forwarding to the hosting AppStyleActivity. A context that
 * resolves to any other activity type is ignored without notice.
 */
package com.android.common.style.action

import android.content.Context
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.ext.getActiveActivity
import com.android.common.style.ext.unwrapActivity

// desc   : 弹窗意图接口
interface DialogAction {

    /**
     * 显示等待弹窗
     */
    fun Context?.showDialog(
        text: CharSequence? = null,
        cancelAble: Boolean? = null,
        type: String? = null
    ) {
        // Showing finds the activity with getActiveActivity, whereas hideDialog uses
        // unwrapActivity on the context passed in.
        val activity = getActiveActivity()
        if (activity is AppStyleActivity) {
            activity.showDialog(text, cancelAble, type)
        }
    }

    /**
     * 隐藏弹窗
     */
    fun hideDialog(ctx: Context?) {
        ctx.unwrapActivity().let { activity ->
            if (activity is AppStyleActivity) {
                activity.hideDialog()
            }
        }
    }
}
