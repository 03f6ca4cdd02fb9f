package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import com.android.common.ui.keyboard.KeyboardInputView

/**
 * 评论
 */
class CommitKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KeyboardInputView(context, attrs, defStyleAttr, false)
