/*
 * Draws a list of strings as a vertical wheel whose scroll position, offset, puts item i on the
 * centre line at i * itemHeight. Touches go to a GestureDetector. A drag moves offset directly,
 * bounded unless cyclic. A fling or a release calls settleTo, which animates offset to the nearest
 * row and, when the animation finishes uncancelled, records and reports the new index. Setting
 * currentItem or calling setItems jumps straight to an item without a report. onDraw paints only
 * the rows around offset, so the drawing follows the animation.
 */
package com.android.common.ui.wheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.android.common.ui.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items. The item on the centre line is the chosen one: it is drawn in the
 * centre colour between two divider lines (with the label after it), the others fade outwards. A
 * drag turns the wheel, a fling keeps it turning, and it always comes to rest on an item, which is
 * then reported; a cyclic wheel wraps round. Attributes: the pickerview_* styleable.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Which corners of the centre row's background are round: those of the left, middle or right wheel of a row. */
    enum class CenterItemBgType { LEFT, CENTER, RIGHT }

    private val density = resources.displayMetrics.density
    /**
     * In pixels: 18 dp until an attribute or setTextSize changes it.
     */
    private var textSize = 18 * density
    private var textColorOut = Color.parseColor("#FFA8A8A8")
    private var textColorCenter = Color.parseColor("#FF2A2A2A")
    private var dividerColor = Color.parseColor("#FFD5D5D5")
    private var lineSpacingMultiplier = 2.0f
    private var textGravity = Gravity.CENTER

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgRect = RectF()

    private var items: List<String> = emptyList()
    private var label: String? = null
    private var centerLabel = true
    private var centerItemBgType: CenterItemBgType? = null
    private var itemScrollDuration = 100L
    private val visibleCount = 7

    /** The scroll position in pixels: item i is on the centre line at i * itemHeight. */
    private var offset = 0f
    private var settle: ValueAnimator? = null
    /**
     * Changes only through currentItem or a finished settle, never during a drag.
     */
    private var selected = 0

    var isCyclic = false
    var parentView: ViewGroup? = null
    var onItemSelectedListener: ((Int) -> Unit)? = null

    /** The chosen item; setting it turns the wheel there at once, without a report. */
    var currentItem: Int
        get() = selected
        set(value) {
            // Stops a running settle so that its end can neither move the wheel back nor report.
            settle?.cancel()
            // For example, 15 with 12 items gives 11; with no items it is 0.
            selected = if (items.isEmpty()) 0 else value.coerceIn(0, items.size - 1)
            offset = selected * itemHeight
            invalidate()
        }

    /**
     * For example, 18 dp at density 2 is 36 px, and times 2.0 that gives 72 px per row.
     */
    private val itemHeight get() = textSize * lineSpacingMultiplier

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // A touch stops the wheel where it is; the release settles it again.
            settle?.cancel()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceY is positive when the finger moves up, which raises offset and brings later
            // items to the centre.
            offset = bound(offset + distanceY)
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The wheel runs on for a third of a second at the fling's speed, then rests.
            settleTo(offset - velocityY / 3)
            return true
        }
    })

    init {
        context.obtainStyledAttributes(attrs, R.styleable.pickerview).apply {
            textGravity = getInt(R.styleable.pickerview_pickerview_gravity, textGravity)
            textColorOut = getColor(R.styleable.pickerview_pickerview_textColorOut, textColorOut)
            textColorCenter = getColor(R.styleable.pickerview_pickerview_textColorCenter, textColorCenter)
            dividerColor = getColor(R.styleable.pickerview_pickerview_dividerColor, dividerColor)
            textSize = getDimension(R.styleable.pickerview_pickerview_textSize, textSize)
            lineSpacingMultiplier = getFloat(R.styleable.pickerview_pickerview_lineSpacingMultiplier, lineSpacingMultiplier)
            recycle()
        }
    }

    fun setItems(items: List<String>) {
        this.items = items
        // Reassigns the index so it is clamped to the new list and offset is realigned, without a
        // report.
        currentItem = selected
        requestLayout()
    }

    fun setLabel(label: String?) {
        this.label = label
        invalidate()
    }

    /** With true the label follows the chosen item only, with false every item. */
    fun isCenterLabel(centerLabel: Boolean) {
        this.centerLabel = centerLabel
        invalidate()
    }

    /** The size in dp. */
    fun setTextSize(size: Float) {
        if (size > 0) {
            textSize = size * density
            // Both the measured width and height depend on textSize. Sizes of zero or less are
            // ignored.
            requestLayout()
        }
    }

    fun setGravity(gravity: Int) {
        textGravity = gravity
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
        invalidate()
    }

    fun setCenterItemBgType(type: CenterItemBgType?) {
        centerItemBgType = type
        invalidate()
    }

    /** How long coming to rest takes per item passed, in milliseconds. */
    fun setItemScrollDuration(duration: Int) {
        // At least 1 ms, so every settle has a nonzero duration.
        itemScrollDuration = duration.toLong().coerceAtLeast(1)
    }

    /**
     * For example, 12 items of 72 px bound offset to 0 through 792; a cyclic or empty wheel is
     * unbounded.
     */
    private fun bound(value: Float): Float =
        if (isCyclic || items.isEmpty()) value else value.coerceIn(0f, (items.size - 1) * itemHeight)

    private fun indexAt(position: Float): Int {
        if (items.isEmpty()) return 0
        // Rounds to the nearest row: 100 px at 72 px rows is 1.39, so index 1.
        val index = (position / itemHeight).roundToInt()
        // Cyclic indexes wrap, so -1 with 12 items is 11; other indexes clamp to the ends.
        return if (isCyclic) Math.floorMod(index, items.size) else index.coerceIn(0, items.size - 1)
    }

    private fun settleTo(position: Float) {
        // Snaps the bounded position to a whole row: 1000 px at 72 px rows rounds to row 14, which
        // is 1008 px.
        val target = (bound(position) / itemHeight).roundToInt() * itemHeight
        val from = offset
        // The duration grows with the rows passed. From 0 to 1008 is 14 rows, 1400 ms at the 100
        // ms default; a settle within one row still takes one step.
        val steps = (abs(target - from) / itemHeight).roundToInt().coerceAtLeast(1)
        settle?.cancel()
        settle = ValueAnimator.ofFloat(from, target).apply {
            duration = steps * itemScrollDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            doOnFinish {
                // A cyclic wheel keeps its position within one turn.
                if (isCyclic) offset = indexAt(target) * itemHeight
                val index = indexAt(target)
                // Only a change of item is reported; coming to rest on the chosen item stays
                // silent.
                if (index != selected) {
                    selected = index
                    onItemSelectedListener?.invoke(index)
                }
            }
            start()
        }
    }

    private inline fun ValueAnimator.doOnFinish(crossinline action: () -> Unit) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            // Set on cancel because a cancelled ValueAnimator still calls onAnimationEnd; only a
            // settle that runs to its end applies its result.
            private var cancelled = false
            override fun onAnimationCancel(animation: android.animation.Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                if (!cancelled) action()
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // While a finger is down, the scrolling parent (parentView, else the direct parent)
            // may not take over the gesture. Release and cancel hand it back.
            MotionEvent.ACTION_DOWN -> (parentView ?: parent)?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> (parentView ?: parent)?.requestDisallowInterceptTouchEvent(false)
        }
        val handled = gestures.onTouchEvent(event)
        // A drag without a fling ends between rows, so the wheel settles from there; a fling has
        // already started its own settle.
        if (event.actionMasked == MotionEvent.ACTION_UP && settle?.isRunning != true) {
            settleTo(offset)
        }
        return handled || super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = textSize
        // The width fits the widest item with the label appended, plus 16 dp, even when the label
        // is drawn only on the centre row.
        val widest = items.maxOfOrNull { paint.measureText(it + (label ?: "")) } ?: 0f
        val width = resolveSize((widest + 16 * density).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        // For example, 7 × 72 = 504 px plus padding, unless the parent's spec decides otherwise.
        val height = resolveSize((itemHeight * visibleCount).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val half = itemHeight / 2
        centerItemBgType?.let { type ->
            val radius = 8 * density
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            // Only the outer corners are round: the three wheels' rows join into one bar.
            val extendLeft = if (type == CenterItemBgType.LEFT) 0f else radius
            val extendRight = if (type == CenterItemBgType.RIGHT) 0f else radius
            bgRect.set(-extendLeft, centerY - half, width + extendRight, centerY + half)
            canvas.drawRoundRect(bgRect, radius, radius, paint)
        }
        paint.color = dividerColor
        paint.strokeWidth = 1f
        canvas.drawLine(0f, centerY - half, width.toFloat(), centerY - half, paint)
        canvas.drawLine(0f, centerY + half, width.toFloat(), centerY + half, paint)
        if (items.isEmpty()) return

        paint.textSize = textSize
        // Starts one row beyond the visible half so rows sliding in at the edges are drawn. For
        // example, offset 1008 at 72 px gives 14 - 3 - 1 = 10, so rows 10 to 18 are drawn.
        val first = (offset / itemHeight).roundToInt() - visibleCount / 2 - 1
        for (i in first..first + visibleCount + 1) {
            // A cyclic wheel repeats its items; other wheels skip rows before the first item or
            // after the last.
            val index = if (isCyclic) Math.floorMod(i, items.size) else i
            if (index !in items.indices) continue
            val y = centerY + i * itemHeight - offset
            val distance = abs(y - centerY)
            // The row within half a row of the centre line takes the centre colour and, when
            // centerLabel is set, is the only row with the label.
            val centred = distance < half
            val text = items[index] + if (!centerLabel || centred) label ?: "" else ""
            paint.color = if (centred) textColorCenter else textColorOut
            // Alpha falls with distance, from full at the centre to zero four rows away
            // (visibleCount / 2 + 1). For example, one row away keeps 255 × 0.75 ≈ 191.
            paint.alpha = (255 * (1 - distance / (itemHeight * (visibleCount / 2 + 1)))).toInt().coerceIn(0, 255)
            val textWidth = paint.measureText(text)
            val x = when (textGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT, Gravity.START -> paddingLeft.toFloat()
                Gravity.RIGHT, Gravity.END -> width - paddingRight - textWidth
                else -> (width - textWidth) / 2
            }
            // Moves the baseline by half of ascent plus descent, so the text is centred vertically
            // on y.
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
