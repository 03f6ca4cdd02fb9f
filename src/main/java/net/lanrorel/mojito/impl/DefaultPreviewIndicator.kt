/*
 * Puts a row of white dots at the bottom center of the overlay, one per image, with the current
 * page's dot opaque and the others at 0.4 alpha. attachOverlay must run first, because
 * onSizeChanged and onPageChanged do nothing while there is no row. The load callbacks do nothing.
 */
package net.lanrorel.mojito.impl

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lanrorel.mojito.interfaces.ImageLoadCallback

/**
 * 圆点指示器：一张图一个点，当前页的点不透明
 */
class DefaultPreviewIndicator : ImageLoadCallback {
    private var dots: LinearLayout? = null

    override fun getItemView(index: Int): View? = dots?.getChildAt(index)

    override fun onSizeChanged(index: Int, totalSize: Int) {
        val layout = dots ?: return
        layout.removeAllViews()
        // The row is rebuilt from scratch at 6 dp per dot, with half a dot of margin on each side:
        // density 3 gives 18 px dots 18 px apart. Then the given page is marked.
        val size = (6 * layout.resources.displayMetrics.density).toInt()
        repeat(totalSize) {
            layout.addView(View(layout.context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.WHITE)
                }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        onPageChanged(index)
    }

    override fun attachOverlay(position: Int, overlay: FrameLayout) {
        dots = LinearLayout(overlay.context).also {
            val margin = (24 * overlay.resources.displayMetrics.density).toInt()
            overlay.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .apply { bottomMargin = margin })
        }
    }

    override fun onPageChanged(currentIndex: Int) {
        val layout = dots ?: return
        for (i in 0 until layout.childCount) {
            // An index outside the row leaves every dot dimmed.
            layout.getChildAt(i).alpha = if (i == currentIndex) 1f else 0.4f
        }
    }

    override fun onImageLoadStart(position: Int) {
    }

    override fun onImageLoadEnd(position: Int) {
    }
}
