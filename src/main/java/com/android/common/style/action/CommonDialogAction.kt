package com.android.common.style.action

import android.content.Context
import androidx.annotation.DrawableRes
import com.android.common.style.dialog.CommonDialog

/** 通用对话框动作接口 */
interface CommonDialogAction {

    /**
     * 显示通用对话框
     * @param context 上下文
     * @param leftContent 对话框左按钮文本
     * @param rightContent 对话框右按钮文本
     * @param title 对话框标题
     * @param content 对话框内容
     * @param drawable 对话框图标
     * @param leftAction 左按钮点击回调
     * @param rightAction 右按钮点击回调
     */
    fun showCommonDialog(
        context: Context,
        leftContent: CharSequence?,
        rightContent: CharSequence?,
        title: CharSequence?,
        content: CharSequence? = null,
        @DrawableRes drawable: Int = -1,
        leftAction: (() -> Unit)? = null,
        rightAction: (() -> Unit)? = null
    ) {
        // 创建公共对话框Builder对象
        CommonDialog.Builder(context).run {
            // 设置对话框左按钮文本
            setCancelText(leftContent)
            // 设置对话框右按钮文本
            setConfirmText(rightContent)
            // 设置对话框内容
            setContentText(content)
            // 设置对话框标题
            setTitleText(title)
            // 设置对话框图标
            setIconRes(if (drawable != -1) drawable else -1)
            // 设置左按钮的点击事件
            setCancelAction { leftAction?.invoke() }
            // 设置右按钮的点击事件
            setConfirmAction { rightAction?.invoke() }
            // 显示对话框
            show()
        }
    }
}
