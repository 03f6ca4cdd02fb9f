/*
 * Binds one recommended book per row: a rank label, a cover with a fallback drawable, the title,
 * and a reader-count line. Rows with no readers hide the count and grey the title. On the first
 * bind, the title's original colors are stored in its tag so that a recycled row can get them
 * back.
 */
package com.youth.circle.view.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.R
import com.youth.circle.model.data.BookRecommendInfo

class BookRecommendAdapter(data: MutableList<BookRecommendInfo>?) :
    YzBaseAdapter<BookRecommendInfo>(R.layout.item_book_recommend_layout, data) {
    override fun convert(helper: BaseViewHolder?, item: BookRecommendInfo?, position: Int) {
        helper?.let {
            it.getTextView(R.id.tv_book_recommend_no).text =
                if (item?.rank == 0) "-" else item?.rank.toString()
            val image = it.getImageView(R.id.iv_book_recommend_image)
            image.loadImage(
                item?.bookCover,
                R.drawable.ic_book_recommend_default
            )
            val title = it.getTextView(R.id.tv_book_recommend_title)
            title.text = item?.bookTitle
            // Only the first bind stores the colors, so a later grey bind never overwrites the
            // saved original.
            if (title.tag == null) title.tag = title.textColors
            val looking = it.getTextView(R.id.tv_book_recommend_looking)
            val state = item?.readCount == 0

            if (state) {
                looking.visibility = View.GONE
                title.setTextColor(Color.parseColor("#7E7E80"))
            } else {
                looking.visibility = View.VISIBLE
                // Restoring from the tag undoes the grey set on a row that this view showed
                // earlier.
                title.setTextColor(title.tag as ColorStateList)
            }
            // The count text is set even when the view is hidden; for example, readCount 12 gives
            // "12书友在看".
            looking.text =
                item?.readCount.toString().toSpannableBuilder()
                    .append("书友在看")

        }
    }
}
