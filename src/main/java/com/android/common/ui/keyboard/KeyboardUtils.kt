/*
 * Collects standalone RecyclerView and View extensions plus two soft-keyboard helpers, with no
 * shared state beyond the view tags they write. The tag helpers keep a Rect, a skip flag and an id
 * on a view under fixed keys, so a writer such as storeRect and its reader getStoredRect must be
 * called on the same view. findTouchedViews hit-tests a MotionEvent against a view tree in screen
 * coordinates. The keyboard helpers pick a target view and ask InputMethodManager to show or hide
 * input.
 */
package com.android.common.ui.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garsarix.youth.R

// Keyboard — extension helpers & utilities.

const val DEFAULT_SPAN_COUNT = 6
const val DEFAULT_COLUMN_COUNT = 4

@JvmField
val SKIP_TAG_KEY = R.dimen.dp_103
const val ID_TAG_KEY = 2136665353
const val RECT_TAG_KEY = 2136665853

// dispatches a cancel event so any ongoing touch gesture is aborted
fun RecyclerView.cancelTouch() {
    // The cancel event has its down time and event time both set to now, at point (0, 0), with no
    // meta state.
    dispatchTouchEvent(MotionEvent.obtain(
        SystemClock.uptimeMillis(),
        SystemClock.uptimeMillis(),
        MotionEvent.ACTION_CANCEL, 0f, 0f, 0
    ))
}

// no-op
fun RecyclerView.ignoreScroll(scrollTo: Int, smooth: Boolean) {
}

// scroll to the last item, or to the first one when the layout is reversed
@JvmOverloads
fun RecyclerView.scrollToEdge(smooth: Boolean = true, immediate: Boolean = false) {
    // Only a LinearLayoutManager or a subclass leads to a scroll; any other layout manager leaves
    // the list unchanged.
    val layoutManager = layoutManager as? LinearLayoutManager
    if (layoutManager != null) {
        val reverse = layoutManager.reverseLayout
        val edgePosition = if (reverse) 0 else {
            // With 5 items and a normal layout, edgePosition is 4.
            layoutManager.itemCount - 1
        }
        scrollToPosition(edgePosition)
    }
}

// no-op
@JvmOverloads
fun RecyclerView.ignoreScrollAnimated(scroll: Boolean = true, immediate: Boolean = true) {
}

/**
 * Each bound defaults to the view's matching padding, so a call with no arguments saves the
 * current padding.
 */
fun View.storeRect(@Px start: Int = paddingStart, @Px top: Int = paddingTop,
                   @Px end: Int = paddingEnd, @Px bottom: Int = paddingBottom) {
    setTag(RECT_TAG_KEY, createRect(start, top, end, bottom))
}

/**
 * With the default clear, reading also removes the tag, so a second call returns null until
 * storeRect runs again.
 */
fun View.getStoredRect(clear: Boolean = true) : Rect? {
    val rect = getTag(RECT_TAG_KEY) as? Rect
    if (clear) setTag(RECT_TAG_KEY, null)
    return rect
}

fun View.clearSkipTag() = setTag(SKIP_TAG_KEY, null)

// true if this view or any of its ancestors carries the skip tag
fun View.isSkipTagged() : Boolean {
    val tagged = getTag(SKIP_TAG_KEY) == true
    val parentView = parent
    if (tagged) return true
    // The upward walk ends at the first parent that is not a ViewGroup.
    if (parentView is ViewGroup) {
        return parentView.isSkipTagged()
    }
    return tagged
}

fun View.setSkipTag() = setTag(SKIP_TAG_KEY, true)

fun View.setIdTag(id: Int) {
    setTag(ID_TAG_KEY, id)
}

/**
 * Yields 0 when no Int is stored under the id key.
 */
fun View.getIdTag() = getTag(ID_TAG_KEY).let {
    return@let it as? Int ?: 0
}

/**
 * Compares the stored id with the other view's id, or with this view's own id when correlateView
 * is null.
 */
fun View.isTaggedWithId(correlateView: View?) : Boolean
        = getTag(ID_TAG_KEY) == (correlateView?.id ?: id)

fun View.clearIdTag() = setTag(ID_TAG_KEY, null)

fun View.createRect(@Px start: Int = paddingStart, @Px top: Int = paddingTop,
                    @Px end: Int = paddingEnd, @Px bottom: Int = paddingBottom) : Rect {
    return Rect(start, top, end, bottom)
}

/**
 * Hits are listed from the last child index to the first, with a parent ahead of its touched
 * children; checkVisible keeps only children whose visibility equals that exact value, and
 * location is a scratch buffer reused for every child.
 */
fun ViewGroup.findTouchedViews(event: MotionEvent, checkIsClickable: Boolean = false,
                               checkVisible: Int? = null, location: IntArray = IntArray(2)): List<View> {
    val items = mutableListOf<View>()
    // walks children from topmost to bottommost, descending into touched groups
    fun inner(vg: ViewGroup) {
        val count = vg.childCount
        for (i in count - 1 downTo 0) {
            val child = vg.getChildAt(i)
            if (checkVisible != null && child.visibility != checkVisible) {
                continue
            }
            if (child is ViewStub) continue
            val touchInside = isPointInView(location, child, event.rawX, event.rawY)
            if (touchInside) {
                if (!checkIsClickable || child.isClickable) {
                    items.add(child)
                }
                if (child is ViewGroup) {
                    inner(child)
                }
            }
        }
    }
    inner(this)

    // When nothing is hit, the result holds only this group, so it is never empty.
    if (items.isEmpty()) {
        items.add(this)
    }

    return items
}

/**
 * Edges count as inside: a view at (100, 200) measuring 50 by 40 accepts raw x from 100 to 150 and
 * y from 200 to 240.
 */
private fun isPointInView(location: IntArray, view: View, x: Float, y: Float): Boolean {
    view.getLocationOnScreen(location)
    /* get screen position and size of the view */
    val relX = location[0]
    val relY = location[1]
    val relXWithWidth = relX + view.measuredWidth
    val relYWithHeight = relY + view.measuredHeight
    return y >= relY && y <= relYWithHeight && x >= relX && x <= relXWithWidth
}

/*
    focus the view (or the last EditText child of a ViewGroup)
    and show the soft keyboard
 */
fun showSoftKeyboard(view: View?, mContext: Activity) {
    var target = view
    // Only direct children are searched, and the loop keeps overwriting childEdit, so the last
    // EditText child wins; with none, the view itself stays the target.
    if (target !is EditText) {
        var childEdit: EditText? = null
        if (target is ViewGroup) {
            for (i in 0 until target.childCount) {
                val child = target.getChildAt(i)
                if (child is EditText) {
                    childEdit = child
                }
            }
        }
        if (childEdit != null) {
            target = childEdit
        }
    }
    val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    target?.requestFocus()
    imm.showSoftInput(target, 0)
}

fun hideSoftKeyboard(view: View?, mContext: Activity) {
    val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back to the activity's focused view, then to a new View, so there is always a view to
    // read a window token from.
    val viewToHide = view ?: mContext.currentFocus ?: View(mContext)
    imm.hideSoftInputFromWindow(viewToHide.windowToken, 0)
}
