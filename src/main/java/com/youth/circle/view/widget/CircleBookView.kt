/*
 * Book card that shows a cover and a title and opens the book detail page when tapped. bindBook
 * stores the BookInfo that the click listener set in init reads later. A tap therefore routes with
 * whatever book was bound last.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadRoundedSimple
import com.example.lib_circle_post.R
import com.youth.circle.model.data.BookInfo
import com.youth.routercore.Router

internal class CircleBookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val tag = "CircleBookView"
    private var bookInfo: BookInfo? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_circles_book, this, true)
        // The tap does nothing until a book with a non-null bookId has been bound.
        setDebouncedClickListener {
            bookInfo?.let { book ->
                val bookId = book.bookId
                bookId?.let { id ->
                    Router.run {
                        params(path("page/book/BookDetail"), "bookId" to id).launch()
                    }
                }
            }
        }
    }

    /**
     * A null book clears the title to an empty string and passes a null cover to the image loader.
     * The cover is loaded with a rounding value of 8f.
     */
    fun bindBook(book: BookInfo?) {
        bookInfo = book
        findViewById<ImageView>(R.id.img_book)?.run {
            loadRoundedSimple(
                book?.bookCover,
                8f
            )
        }
        findViewById<TextView>(R.id.tv_book_name)?.text = book?.bookTitle ?: ""
    }
}
