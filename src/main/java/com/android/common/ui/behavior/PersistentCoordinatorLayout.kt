package com.android.common.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.android.common.ui.R

/**
 * A CoordinatorLayout whose nested lists keep a fling going: when a fling ends the header's
 * scroll, it carries on in the list now shown, which is [persistentRecyclerView] or the list of
 * the current page of [innerViewPager] / [innerViewPager2] (PersistentRecyclerView registers
 * itself and tags the pages).
 */
class PersistentCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    var innerViewPager: ViewPager? = null
    var innerViewPager2: ViewPager2? = null
    var persistentRecyclerView: RecyclerView? = null

    /**
     * The list the user sees now.
     */
    fun currentRecyclerView(): RecyclerView? {
        persistentRecyclerView?.let { return it }
        innerViewPager?.let { pager ->
            for (i in 0 until pager.childCount) {
                val page = pager.getChildAt(i)
                val lp = page.layoutParams as? ViewPager.LayoutParams ?: continue
                if (!lp.isDecor && page.left - pager.scrollX == 0) {
                    return page.getTag(R.id.tag_saved_child_recycler_view) as? RecyclerView
                }
            }
        }
        innerViewPager2?.let { pager ->
            val pages = pager.getChildAt(0) as? RecyclerView ?: return null
            val page = pages.layoutManager?.findViewByPosition(pager.currentItem) ?: return null
            return page.getTag(R.id.tag_saved_child_recycler_view) as? RecyclerView
        }
        return null
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val handled = super.onNestedFling(target, velocityX, velocityY, consumed)
        val inner = currentRecyclerView()
        if (!consumed && inner != null && inner !== target && velocityY > 0) {
            inner.fling(velocityX.toInt(), velocityY.toInt())
            return true
        }
        return handled
    }
}
