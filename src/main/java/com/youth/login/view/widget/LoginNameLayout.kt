/*
 * Collects a name for registration and hands it to registerLoginName once it passes validation.
 * The register button is enabled only while the name field is non-empty. A tap validates the text
 * and stops at the first failing rule, showing an error toast instead. The back icon forwards to
 * registerLoginNameBack, and two helpers open or close the keyboard on the name field.
 */
package com.youth.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.base.action.KeyboardAction
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.edit.SensitiveEdit
import com.android.common.utils.containsWhitespace
import com.android.common.utils.getDisplayLength
import com.android.common.utils.isAlphaNumericOrChinese
import com.youth.login.R

class LoginNameLayout @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : LinearLayout(context, attrs, defStyleAttr) , ToastAction, KeyboardAction {
    /**
     * Runs before the callback properties below are initialised; this is harmless because
     * initEvent only registers listeners that read those properties later.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_login_name,this,true)
        initEvent()
    }

    var registerLoginName: ((String) -> Unit)? = null
    var registerLoginNameBack: (() -> Unit)? = null

    fun initEvent() {
        findViewById<ImageView>(R.id.ic_back_name)?.setOnClickListener {
            registerLoginNameBack?.invoke()
        }

        findViewById<SensitiveEdit>(R.id.nameEdit)?.addTextWatcher {
            setAfterTextChanged {
                // 动态启用/禁用注册按钮
                findViewById<Button>(R.id.registerButton)?.isEnabled = !it.isNullOrEmpty()
            }
        }

        findViewById<Button>(R.id.registerButton)?.setDebouncedClickListener {
            val name = findViewById<SensitiveEdit>(R.id.nameEdit)?.text?.toString()
            // Rules run in order: blank, whitespace, allowed characters, then a display length of
            // at least 2. For example, "a b" stops at the whitespace rule before the character
            // check.
            when {
                name.isNullOrBlank() -> toastErrorView("请输入您的姓名")
                name.containsWhitespace() -> toastErrorView("姓名不能包含空格")
                !name.isAlphaNumericOrChinese() -> toastErrorView("不能输入特殊符号")
                name.getDisplayLength() < 2 -> toastErrorView("姓名至少2个字")
                else -> {
                    // name is smart-cast to non-null here because the blank check runs first.
                    registerLoginName?.invoke(name)
                }
            }
        }
    }

    /**
     * 显示姓名输入键盘
     */
    fun showNameKeyboard() {
        showKeyboard(findViewById<SensitiveEdit>(R.id.nameEdit))
    }

    /**
     * 隐藏姓名输入键盘
     */
    fun hideNameKeyboard() {
        hideKeyboard(findViewById<SensitiveEdit>(R.id.nameEdit))
    }
}
