/*
 * Puts a page label such as 2/5 at the top center of the content layout. The label is refreshed on
 * each page selection of the bound pager and hidden while an image is dragged. The activity adds
 * the content layout before it binds the pager, and showPage does nothing until a pager is bound.
 */
package net.lanrorel.mojito.impl

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import net.lanrorel.mojito.interfaces.ViewPagerCallback

/**
 * 默认浮层：顶部的页码（当前/总数），拖动图片时隐藏
 */
class DefaultPreviewOverlay : ViewPagerCallback {
    private var pageText: TextView? = null
    private var viewPager: ViewPager? = null

    override fun bindViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPage()
            }
        })
        showPage()
    }

    override fun onDragOffset(dragX: Float, dragY: Float) {
    }

    override fun onBackgroundVisibilityChanged(visible: Boolean, animation: Boolean) {
        pageText?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addContentLayout(contentLayout: FrameLayout) {
        pageText = TextView(contentLayout.context).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
        }
        val margin = (40 * contentLayout.resources.displayMetrics.density).toInt()
        contentLayout.addView(pageText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            .apply { topMargin = margin })
        showPage()
    }

    private fun showPage() {
        val pager = viewPager ?: return
        val total = pager.adapter?.count ?: 0
        // Shows the current item plus one over the adapter count: item 1 of 5 shows 2/5. A single
        // image, or a missing adapter, leaves the label empty.
        pageText?.text = if (total > 1) "${pager.currentItem + 1}/$total" else ""
    }
}
