/*
 * Binds each emoji name to its grid cell's face_image view. The "删除" entry shows the delete icon,
 * and every other name shows the drawable that EmojiRegistry maps it to. Nothing is drawn while
 * the keyboard's context is null.
 */
package com.android.common.ui.keyboard

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.R
import com.android.common.ui.edit.EmojiRegistry

class EmojiAdapter(list: List<String>, private val emojiKeyboard: EmojiKeyboard,layoutResId:Int) :
    YzBaseAdapter<String>(layoutResId, list) {
    override fun convert(viewHolder: BaseViewHolder?, itemData: String?, position: Int) {
        val imageView = viewHolder?.getImageView(R.id.face_image)
        val faceName = EmojiRegistry.getEmojiResId(itemData)
        if (emojiKeyboard.context != null) {
            // “删除”项显示删除图标
            val drawable: Drawable? = if ("删除" == itemData) {
                ContextCompat.getDrawable(
                    emojiKeyboard.context,
                    R.drawable.ic_face_delete
                )
            } else {
                ContextCompat.getDrawable(emojiKeyboard.context, faceName)
            }
            // Either lookup can return null, and that null is still set, which leaves the image
            // view empty for this cell.
            imageView?.let { it.setImageDrawable(drawable) }
        }
    }
}
