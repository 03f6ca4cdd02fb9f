/*
 * Shows a ranked book list where the row position, not any field of the item, decides the look.
 * The first three rows get a medal icon and a horizontal gradient from a tint to white. Later rows
 * get a plain number and a white background. In init, the adapter registers itself as its own item
 * click listener, and a click opens the book detail route with the tapped item's bookId.
 */
package com.youth.circle.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.show
import com.android.common.ui.image.loadImage
import com.hjq.shape.layout.ShapeConstraintLayout
import com.youth.circle.R
import com.youth.circle.model.data.BookTop
import com.youth.routercore.Router

class BookTopAdapter(data: MutableList<BookTop>) : YzBaseAdapter<BookTop>(
    R.layout.item_book_toplist,
    data
), YzBaseAdapter.OnItemClickListener<BookTop> {

    init {
        setOnItemClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, item: BookTop?, position: Int) {
        holder?.run {
            val imgTop = getImageView(R.id.top_img)
            val positionTv = getTextView(R.id.position_tv)
            val rootLayout = getView(R.id.root) as ShapeConstraintLayout
            when (position) {
                0 -> {
                    loadTopIcon(imgTop, R.drawable.icon_book_top1)
                    // 第一名的背景
                    rootLayout.applyGradient("#FFFFF3E9")
                    // Top rows clear the number because the icon stands in for it; otherwise a
                    // recycled row would keep an old number.
                    positionTv.text = ""
                }

                1 -> {
                    loadTopIcon(imgTop, R.drawable.icon_book_top2)
                    rootLayout.applyGradient("#ffe0ebfc")
                    positionTv.text = ""
                }

                2 -> {
                    loadTopIcon(imgTop, R.drawable.icon_book_top3)
                    rootLayout.applyGradient("#ffedf9e4")
                    positionTv.text = ""
                }

                else -> {
                    // Positions are 0-based, so the fifth row (position 4) shows "5".
                    positionTv.text = (position + 1).toString()
                    // INVISIBLE keeps the icon's space in the layout. loadTopIcon shows the icon
                    // again if this view is reused for a top row.
                    imgTop.visibility = View.INVISIBLE
                    rootLayout.setBackgroundColor(Color.WHITE)
                }
            }
            // The author line concatenates a nullable value, so a missing author still gets the
            // "作者: " prefix.
            setText2(R.id.name_tv, item?.bookTitle)
            setText2(R.id.author_tv, "作者: " + item?.bookAuthor)
            setText2(R.id.count_tv, "${item?.readCount}书友在看")
            getImageView(R.id.logo_img).loadImage(item?.bookCover)
        }
    }

    /**
     * The end color defaults to opaque white, so each top row fades from its tint to white.
     */
    private fun ShapeConstraintLayout.applyGradient(
        startColor: String,
        endColor: String = "#ffffffff"
    ) {
        // The background is built on the layout's shape builder. Both strings must be valid color
        // strings or parseColor throws.
        shapeDrawableBuilder.setSolidGradientColors(
            Color.parseColor(startColor),
            Color.parseColor(endColor)
        )
            .setSolidGradientOrientation(0)
            .intoBackground()
    }

    private fun loadTopIcon(imageView: ImageView, resId: Int) {
        imageView.show()
        imageView.setImageResource(resId)
    }

    override fun onItemClick(
        adapter: YzBaseAdapter<BookTop>?,
        view: View?,
        position: Int
    ) {
        // A position with no item is ignored and no route is launched.
        adapter?.getItem(position)?.let {
            Router.run {
                path("page/book/BookDetail").params("bookId" to it.bookId).launch()
            }
        }
    }
}
