/*
 * Draws each day cell of a calendar from the com.necer library. Today and current-month cells get
 * a rounded background square with a grey day number, and any date in highlightDates gets an
 * orange square with a white number on top. Each draw callback runs background, normal text and
 * highlight in that order, so a highlight covers what was drawn before it. The paints are shared
 * fields reused for every cell, so each helper sets the alpha, style or text settings it needs
 * before drawing.
 */
package com.youth.habit.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.toColorInt
import com.android.common.utils.ScreenUtils
import com.necer.calendar.ICalendar
import com.necer.painter.CalendarPainter
import org.joda.time.LocalDate

/**
 * The calendar is kept only so notifyCalendar can be called after the dates change.
 */
class CheckedDayPainter(
    val context: Context,
    private val calendar: ICalendar
) : CalendarPainter {
    var backgroundPaint: Paint? = null
    var highlightPaint: Paint? = null
    /**
     * Half the side of the drawn square: 11dp, so each square is 22dp wide and centred on the cell
     * whatever the cell's size.
     */
    var halfSize = ScreenUtils.dpToPxGlobal(11f).toInt()
    var cornerRadius = ScreenUtils.dpToPxGlobal(2f).toFloat()
    var textPaint: Paint? = null
    var cellSize = 22f

    /**
     * A cell is highlighted when its date is contained in this list, which means a LocalDate equal
     * to its own date is present.
     */
    private var highlightDates: MutableList<LocalDate>? = mutableListOf()
    private var checkedDates: MutableList<LocalDate>? = null

    override fun onDrawToday(
        canvas: Canvas,
        targetRect: RectF,
        attrDate: LocalDate,
        selectedDateList: List<LocalDate>
    ) {
        drawBackground(
            canvas,
            targetRect,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = true
        )
        drawNormalText(
            canvas,
            targetRect,
            attrDate,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = true
        )
        drawHighlight(
            canvas,
            targetRect,
            attrDate,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = true
        )
    }

    override fun onDrawDisableDate(canvas: Canvas, rect: RectF, localDate: LocalDate) {
        super.onDrawDisableDate(canvas, rect, localDate)
    }

    override fun onDrawCurrentMonthOrWeek(
        canvas: Canvas,
        targetRect: RectF,
        attrDate: LocalDate,
        selectedDateList: List<LocalDate>
    ) {
        drawBackground(
            canvas,
            targetRect,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = true
        )
        drawNormalText(
            canvas,
            targetRect,
            attrDate,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = true
        )
        drawHighlight(
            canvas,
            targetRect,
            attrDate,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = true
        )
    }

    /**
     * Neighbouring-month cells get no background and no grey text, because both of those helpers
     * return early when isCurrentAttrDate is false; only a highlighted date is drawn here, at
     * alpha 100.
     */
    override fun onDrawLastOrNextMonth(
        canvas: Canvas,
        targetRect: RectF,
        attrDate: LocalDate,
        selectedDateList: List<LocalDate>
    ) {
        drawBackground(
            canvas,
            targetRect,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = false
        )
        drawNormalText(
            canvas,
            targetRect,
            attrDate,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = false
        )
        drawHighlight(
            canvas,
            targetRect,
            attrDate,
            selectedDateList.contains(attrDate),
            isCurrentAttrDate = false
        )
    }

    /**
     * Each paint gets its colour only once, here. Later calls change only alpha, style or text
     * settings, and every helper draws only inside a non-null paint's let block.
     */
    init {
        backgroundPaint = createPaint()
        backgroundPaint?.apply {
            color = "#99F8F7F7".toColorInt()
        }
        highlightPaint = createPaint()
        highlightPaint?.apply {
            color = "#F65C15".toColorInt()
        }
        textPaint = createPaint()
        checkedDates = mutableListOf()
        for (index in checkedDates?.indices!!) {
            checkedDates?.add(LocalDate(checkedDates!![index]))
        }
        highlightDates?.let {
            for (index in it.indices) {
                highlightDates?.add(LocalDate(highlightDates?.get(index)))
            }
        }
    }

    fun drawBackground(
        canvas: Canvas?,
        targetRect: RectF,
        checked: Boolean,
        isCurrentAttrDate: Boolean
    ) {
        if (!isCurrentAttrDate) {
            return
        }
        // A square of side 2 * halfSize around the cell centre; e.g. a cell centred at (60, 40)
        // with halfSize 33px gives the box from (27, 7) to (93, 73).
        backgroundPaint?.let { paint ->
            paint.style = Paint.Style.FILL
            canvas?.drawRoundRect(
                targetRect.centerX() - (halfSize),
                targetRect.centerY() - (halfSize),
                targetRect.centerX() + (halfSize),
                targetRect.centerY() + (halfSize),
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }

    fun drawHighlight(
        canvas: Canvas,
        targetRect: RectF,
        attrDate: LocalDate,
        checked: Boolean,
        isCurrentAttrDate: Boolean
    ) {
        // This applies to any cell whose date is listed, including neighbouring-month cells that
        // the other two helpers skip.
        if (highlightDates != null && highlightDates!!.contains(attrDate)) {
            // Alpha is set on every call because the paint is shared: a neighbouring-month cell
            // leaves it at 100, and the next current-month cell must restore 255.
            highlightPaint?.alpha = if (isCurrentAttrDate) 255 else 100
            highlightPaint?.let { paint ->
                paint.apply {
                    isAntiAlias = true
                    isDither = true
                    style = Paint.Style.FILL_AND_STROKE
                }
                canvas.drawRoundRect(
                    targetRect.centerX() - (halfSize),
                    targetRect.centerY() - (halfSize),
                    targetRect.centerX() + (halfSize),
                    targetRect.centerY() + (halfSize),
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            }
            // The white number covers the grey one that drawNormalText drew earlier in the same
            // cell.
            textPaint?.textSize = ScreenUtils.dpToPxGlobal(12f).toFloat()
            textPaint?.color = Color.WHITE
            textPaint?.let {
                canvas.drawText(
                    attrDate.dayOfMonth.toString(),
                    targetRect.centerX(),
                    getTextBaseline(targetRect),
                    textPaint!!
                )
            }
        }
    }

    fun drawNormalText(
        canvas: Canvas,
        targetRect: RectF,
        attrDate: LocalDate,
        checked: Boolean,
        isCurrentAttrDate: Boolean
    ) {
        if (!isCurrentAttrDate) {
            return
        }
        // Size, colour and alpha are reset each time because drawHighlight leaves textPaint white;
        // setting alpha to 200 after the colour overrides the colour's own opaque alpha.
        textPaint?.textSize = ScreenUtils.dpToPxGlobal(12f).toFloat()
        textPaint?.color = "#ff616568".toColorInt()
        textPaint?.alpha = if (isCurrentAttrDate) {
            200
        } else {
            100
        }
        textPaint?.let {
            canvas.drawText(
                "${attrDate.dayOfMonth}",
                targetRect.centerX(),
                getTextBaseline(targetRect),
                textPaint!!
            )
        }
    }

    // Baseline that centres the text vertically in the cell
    fun getTextBaseline(rect: RectF): Float {
        // Font metrics give a negative top and a positive bottom, so subtracting their halves
        // lowers the baseline enough to centre the glyph box; e.g. centerY 50, top -30 and bottom
        // 8 give 50 + 15 - 4 = 61. This needs textPaint to be non-null.
        val textMetrics = textPaint?.fontMetrics
        return rect.centerY() - (textMetrics!!.top / 2) - (textMetrics.bottom / 2)
    }

    /**
     * Centre alignment makes the x passed to drawText the middle of the number, which is why the
     * callers pass the cell's centerX.
     */
    private fun createPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * A null map changes nothing and skips calendar.notifyCalendar(). checkedDates is rebuilt from every key.
     * highlightDates is rebuilt from the keys mapped to true.
     */
    fun updateCheckedDates(check: Map<LocalDate, Boolean>?) {
        check?.let {
            checkedDates?.clear()
            highlightDates?.clear()
            for ((key, value) in it) {
                if (value) {
                    highlightDates?.add(key)
                }
                checkedDates?.add(key)
            }
            // This is called only after both lists are rebuilt, so the calendar is notified once
            // the new highlight set is in place.
            calendar.notifyCalendar()
        }
    }
}
