/*
 * A confirm panel whose button and two text lines change with a type string, and whose button
 * click is passed on to a callback that can be set. The layout is inflated and the click is bound
 * once in init. setType can be called any number of times afterwards to swap the texts, and the
 * callback can be replaced at any time, because the listener reads it on each click.
 */
package com.youth.mine.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.android.common.style.ext.setDebouncedClickListener
import com.hjq.shape.view.ShapeButton
import com.youth.mine.R

class ReconfirmCancelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    var reconfirmClickAction: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns this layout itself, which bindCancelClick then
        // searches for the button.
        val contentView = inflater.inflate(R.layout.mine_reconfirm_cancel, this, true)
        bindCancelClick(contentView)
    }

    /**
     * 按类型 "1"、"2"、"3" 设置按钮与提示文案，其余类型清空文案
     */
    fun setType(type: String) {
        // All three texts start empty, so any type other than "1", "2" or "3" blanks the button
        // and both lines rather than keeping the earlier text.
        var cancelText = ""
        var importText = ""
        var secondText = ""
        when (type) {
            "1" -> {
                cancelText = context.getString(R.string.give_up_apply)
                importText = context.getString(R.string.give_up_account_tip)
                secondText = context.getString(R.string.give_up_warnStr)
            }

            "2" -> {
                cancelText = context.getString(R.string.give_up_confirm)
                importText = context.getString(R.string.give_up_account_again_tip)
                secondText = context.getString(R.string.give_up_sureStr)
            }

            "3" -> {
                cancelText = context.getString(R.string.give_up_know)
                importText = context.getString(R.string.give_up_cancellation)
                secondText = context.getString(R.string.give_up_cancellation_content)
            }
        }
        findViewById<ShapeButton>(R.id.bt_reconfirm_cancel).text = cancelText
        findViewById<TextView>(R.id.tv_reconfirm_account_import).text = importText
        findViewById<TextView>(R.id.tv_second_text).text = secondText
    }

    private fun bindCancelClick(inflateView: View?) {
        // Returns without binding when the button is not found, and clicks then do nothing.
        val cancelBt: ShapeButton = inflateView?.findViewById(R.id.bt_reconfirm_cancel) ?: return

        cancelBt.setDebouncedClickListener {
            reconfirmClickAction?.invoke()
        }
    }
}
