// Stand-in for GuideView (com.binioter:guideview): the layer a shown guide lays over the activity.
package com.binioter.guideview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class MaskView(context: Context, val guide: Guide, alpha: Int, private val corner: Int, private val overlayTarget: Boolean) : FrameLayout(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(alpha, 0, 0, 0) }
    private val targetRect = RectF()

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    fun setTarget(target: View) {
        val loc = IntArray(2).also { target.getLocationInWindow(it) }
        targetRect.set(loc[0].toFloat(), loc[1].toFloat(), (loc[0] + target.width).toFloat(), (loc[1] + target.height).toFloat())
    }

    fun addComponent(view: View, component: Component) {
        val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.TOP or Gravity.START
        val d = resources.displayMetrics.density
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val w = view.measuredWidth
        val h = view.measuredHeight
        val x = when (component.getFitPosition()) {
            Component.FIT_END -> targetRect.right - w
            Component.FIT_CENTER -> targetRect.centerX() - w / 2
            else -> targetRect.left
        }
        // Only the top and bottom anchors move the view here, so left, right and over all start at
        // the target's top, whereas GuideView puts left and right components beside the target.
        val y = when (component.getAnchor()) {
            Component.ANCHOR_TOP -> targetRect.top - h
            Component.ANCHOR_BOTTOM -> targetRect.bottom
            else -> targetRect.top
        }
        lp.leftMargin = (x + component.getXOffset() * d).toInt().coerceAtLeast(0)
        lp.topMargin = (y + component.getYOffset()).toInt().coerceAtLeast(0)
        addView(view, lp)
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (!overlayTarget) {
                val r = corner * resources.displayMetrics.density
                addRoundRect(targetRect, r, r, Path.Direction.CW)
            }
        }
        canvas.drawPath(path, paint)
    }
}
