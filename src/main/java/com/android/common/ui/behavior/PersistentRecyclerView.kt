/*
 * RecyclerView that, once attached, climbs through its pager ancestors, tagging each page with
 * itself and handing the pagers it crossed to the nearest PersistentCoordinatorLayout. It also
 * memoizes view lookups by id.
 */
package com.android.common.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.android.common.ui.R
import com.android.widget.view.RecyclerView

class PersistentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Backs findCachedView; entries stay until clearCache runs, even after a view leaves the
     * hierarchy.
     */
    private val savedViews: MutableMap<Int, View> = mutableMapOf()

    // Walks up through pager parents, tagging their direct children with this view,
    // and registers with the enclosing PersistentCoordinatorLayout.
    fun linkParentViewPagers() {

        // child is the view just climbed from and entity is its parent. pvp and pvp2 are
        // overwritten at each ViewPager or ViewPager2 crossed, so the coordinator receives the
        // pagers nearest to it.
        fun arrangeParent(child: View, entity: View, pvp: ViewPager?, pvp2: ViewPager2?) {
            val isSetting =
                "androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl" == entity.javaClass.canonicalName
            // The page inside ViewPager2's inner list is tagged, then the climb moves on to the
            // ViewPager2 itself.
            if (isSetting) {
                child.setTag(R.id.tag_saved_child_recycler_view, this@PersistentRecyclerView)
                arrangeParent(entity, entity.parent as? View ?: return, pvp, pvp2)
                return
            }
            // Parents other than pagers, that inner list or the coordinator end the walk and
            // register nothing.
            if (entity is ViewPager) {
                if (child != this@PersistentRecyclerView) {
                    child.setTag(R.id.tag_saved_child_recycler_view, this@PersistentRecyclerView)
                }
                arrangeParent(entity, entity.parent as? View ?: return, entity, pvp2)
            } else if (entity is ViewPager2) {
                arrangeParent(entity, entity.parent as? View ?: return, pvp, entity)
            } else if (entity is PersistentCoordinatorLayout) {
                entity.innerViewPager = pvp
                entity.innerViewPager2 = pvp2
                // The coordinator holds this view directly only when no pager lies between them.
                if (pvp == null && pvp2 == null) {
                    entity.persistentRecyclerView = this@PersistentRecyclerView
                }
                return
            }
        }
        arrangeParent(this, parent as? View ?: return, null, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        linkParentViewPagers()
    }

    override fun clearCache() {
        savedViews.clear()
    }

    override fun findCachedView(id: Int): View? {
        return savedViews[id] ?: findViewById<View?>(id)?.apply {
            savedViews[id] = this
        }
    }
}
