/*
 * A ScrollView that can stop all scrolling with noScroll, leaves gestures inside a descendant
 * tagged "tagNoControlView" to that descendant, and hides the keyboard when KeyboardUtils reports
 * a touch outside that view and the view is an EditText. Each touch override looks up the tagged
 * view again and stores it in noControlView. Any exception in the overrides is turned into false.
 * A separate id-to-view map caches findViewById results until clearViewCache is called.
 */
package com.android.common.ui.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.android.common.utils.KeyboardUtils

class YzScrollView : ScrollView {
    var mOnTouchListener: ScrollStateListener? = null
    var noControlView: View? = null
    // 缓存机制的实现
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    private val noControlTag = "tagNoControlView"
    /**
     * @构造函数
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * When true, both touch overrides return true before any other check, so every gesture is
     * taken from the children and consumed here without scrolling.
     */
    var noScroll = false

    /**
     * Builds a rectangle in screen coordinates to compare against MotionEvent raw coordinates;
     * e.g. a 50x30 view at screen position (100, 200) gives (100, 200, 150, 230).
     */
    fun getScreenRect(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )
    }
    fun isTouchInNoControlView(ev: MotionEvent): Boolean {
        // This lookup runs on every call, so a tagged view added or removed later is picked up,
        // and the result is stored in the field that onInterceptTouchEvent reads afterwards.
        noControlView = findViewWithTag<View>(noControlTag)
        return if (noControlView != null) {
            val screenRect = getScreenRect(noControlView!!)
            screenRect.contains(ev.rawX, ev.rawY)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (noScroll) {
            return true
        } else {
            // Returning false for touches inside the tagged view leaves them with that child
            // instead of starting a scroll drag.
            return try {
                // 触摸点是否落在带 “tagNoControlView” 标记的视图内
                if (ev != null && this.isTouchInNoControlView(ev)) {
                    false // 不拦截触摸事件
                } else {
                    // 判断触摸是否在 noControlView 外部
                    if (KeyboardUtils.isOutsideTouch(noControlView, ev)) {
                        // The keyboard is hidden only when the tagged view is an EditText; any
                        // other tagged view simply continues to normal ScrollView handling.
                        if(noControlView is EditText){
                            KeyboardUtils.hideKeyboard(context)
                        }
                    }
                    super.onInterceptTouchEvent(ev)
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (noScroll) {
            return true
        } else {
            return try {
                // The tagged view is looked up here as well, since onTouchEvent can be reached
                // without the lookup in isTouchInNoControlView, for example when a child disallows
                // interception.
                noControlView = findViewWithTag<View>(noControlTag)
                // 判断触摸是否在 noControlView 外部
                if (KeyboardUtils.isOutsideTouch(noControlView, ev)) {
                    if(noControlView is EditText){
                        KeyboardUtils.hideKeyboard(context)
                    }
                }
                super.onTouchEvent(ev)
            } catch (e: Exception) {
                false
            }
        }
    }

    interface ScrollStateListener {
        fun onStateChanged(state: Int?)
    }

    // 清空视图缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    // 在需要时获取缓存的视图
    fun getCachedView(id: Int): View? {
        // On a cache miss, only a non-null result is stored, so an id that is not found is
        // searched for again on every call.
        return viewCache[id]
            ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            // An exception thrown anywhere during child dispatch is caught, and the event is
            // reported as unhandled.
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }
}
