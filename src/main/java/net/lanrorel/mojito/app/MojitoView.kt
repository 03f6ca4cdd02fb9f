/*
 * One preview page: an image over a background inside a content layout, which zooms in from a
 * source rect, follows vertical drags while fading the background, and closes on a tap or a long
 * enough drag. Touch handling reports each step to the MojitoViewListener, and imageReady passes
 * the owner's load result on as onItemReady.
 */
package net.lanrorel.mojito.app

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import net.lanrorel.mojito.databinding.LayoutContentBinding
import net.lanrorel.mojito.interfaces.MojitoViewListener
import kotlin.math.abs
import kotlin.math.min

/**
 * 单张图片的预览：黑色背景上的图片，点击关闭，上下拖动超过高度的四分之一关闭，否则回弹
 */
class MojitoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = LayoutContentBinding.inflate(LayoutInflater.from(context), this, true)
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var listener: MojitoViewListener? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        binding.contentLayout.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMojitoViewListener(listener: MojitoViewListener?) {
        this.listener = listener
    }

    /** 由来源 View 的位置放大进入 */
    fun showFrom(source: Rect?) {
        // Needs a source rect and a laid-out view. Pivot and scale make the content start at the
        // source's size. A 1080x1920 view at (0, 0) and Rect(100, 200, 300, 400) give pivot (200,
        // 300) and scales of about 0.185 and 0.104, which grow to 1 over 250 ms.
        if (source == null || width == 0 || height == 0) return
        val location = IntArray(2)
        getLocationOnScreen(location)
        binding.contentLayout.pivotX = (source.centerX() - location[0]).toFloat()
        binding.contentLayout.pivotY = (source.centerY() - location[1]).toFloat()
        binding.contentLayout.scaleX = source.width().toFloat() / width
        binding.contentLayout.scaleY = source.height().toFloat() / height
        binding.contentLayout.animate().scaleX(1f).scaleY(1f).setDuration(250).start()
    }

    fun imageReady(ready: Boolean) {
        listener?.onItemReady(this, ready)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                // A drag starts only when the vertical move passes the touch slop and is larger
                // than the horizontal move; it then locks the pager.
                if (!dragging && abs(dy) > touchSlop && abs(dy) > abs(event.rawX - downX)) {
                    dragging = true
                    listener?.onLockChanged(true)
                    listener?.setTransitionEnabled(false, false)
                }
                if (dragging) drag(event.rawX - downX, dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Without a drag, only an UP closes the page, not a CANCEL. A drag closes it past
                // a quarter of the height, 400 px on a 1600 px view; otherwise it snaps back and
                // unlocks paging.
                if (!dragging) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) listener?.onDismiss()
                } else if (abs(event.rawY - downY) > height / 4f) {
                    listener?.onDismiss()
                } else {
                    drag(0f, 0f)
                    listener?.onLockChanged(false)
                    listener?.setTransitionEnabled(true, false)
                }
                dragging = false
            }
        }
        // Every event is consumed, so this view keeps getting the moves and the release that
        // follow a down.
        return true
    }

    private fun drag(dx: Float, dy: Float) {
        // Progress is the vertical share of the height, capped at 1, and 0 for an unmeasured view.
        // A dy of 400 on 1600 px gives 0.25, a background alpha of 0.75 and onTransform values of
        // 0.75 and 0.875.
        val progress = if (height == 0) 0f else min(1f, abs(dy) / height)
        binding.contentLayout.translationX = dx
        binding.contentLayout.translationY = dy
        binding.backgroundView.alpha = 1f - progress
        listener?.onDragProgress(progress)
        listener?.onTransform(this, 1f - progress, 1f - progress / 2)
    }

    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop
}
