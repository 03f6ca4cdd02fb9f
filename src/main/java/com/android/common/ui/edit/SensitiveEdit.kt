/*
 * An editable field built on ClearEditText that also implements SensitiveWordHandler and
 * ToastAction. Its attach and text-change overrides only pass through to the parent.
 */
package com.android.common.ui.edit

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import com.android.common.style.action.ToastAction
import com.android.common.utils.sensitive.SensitiveWordHandler
import com.android.widget.view.ClearEditText

/**
 *@className: SensitiveEdit
 *@packageName: com.android.common.ui.edit
 *Description: 带有清除输入功能、敏感词处理
 */
open class SensitiveEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : ClearEditText(context, attrs, defStyleAttr), SensitiveWordHandler, ToastAction {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
    }

    /**
     * Replaces the content and puts the cursor after the last character, so typing continues at
     * the end.
     */
    open fun setSensitiveText(newStr: String) {
        setText(newStr)
        setSelection(newStr.length)
    }
}
