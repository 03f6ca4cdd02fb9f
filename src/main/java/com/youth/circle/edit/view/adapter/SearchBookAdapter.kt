/*
 * Lists book search results, each with a rounded cover, a title and an add button. Pressing add
 * hands the book's id, title and cover to bookAddListener.
 */
package com.youth.circle.edit.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRoundedSimple
import com.hjq.shape.view.ShapeTextView
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.SearchBookInfo

/**
 *选择要发表的书籍
 */
class SearchBookAdapter : YzBaseAdapter<SearchBookInfo>(R.layout.circle_edit_item_search_book) {
    var bookAddListener: (
        (Int, String, String) -> Unit?
    )? = null

    override fun convert(holder: BaseViewHolder?, item: SearchBookInfo?, position: Int) {
        holder?.itemView?.let { itemView ->
            itemView.findViewById<ImageView>(R.id.ivBookImg)?.loadRoundedSimple(item?.bookCover, 6f)
            itemView.findViewById<TextView>(R.id.tvBookName).text = item?.bookTitle
            itemView.findViewById<ShapeTextView>(R.id.tvAddBook)?.setOnClickListener {
                // Missing fields are replaced before the call: the id becomes -1, and the title
                // and cover become empty strings. The listener therefore never receives null, but
                // it must treat -1 as no id.
                bookAddListener?.invoke(
                    item?.bookId ?: -1,
                    item?.bookTitle ?: "",
                    item?.bookCover ?: ""
                )
            }
        }
    }
}
