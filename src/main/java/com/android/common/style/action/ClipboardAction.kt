/*
 * Copies text to the system clipboard as plain text and reports the result through the inherited
 * toast. Null or blank text only shows a warning toast.
 */
package com.android.common.style.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

interface ClipboardAction : ToastAction {
    /**
     * 复制文本到粘贴板
     *
     * @param content           复制的文本
     */
    fun copyTips(context: Context, content: String?) {
        if (content.isNullOrBlank()) {
            toast("复制内容为空")
            return
        }
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
            setPrimaryClip(ClipData.newPlainText("text", content))
            toast("已复制到剪切板")
        }
    }
}
