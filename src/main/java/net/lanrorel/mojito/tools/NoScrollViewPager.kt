/*
 * A ViewPager whose swiping can be turned off. With isScrollable false it neither intercepts nor
 * handles touches, so they reach the page content, and the short circuit skips the pager's own
 * handling.
 */
package net.lanrorel.mojito.tools

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可关闭左右滑动的 ViewPager：拖动图片时锁住翻页
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    var isScrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onTouchEvent(ev)
    }
}
