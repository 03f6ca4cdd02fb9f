/*
 * Paints cells for the habit calendar: the calendar widget calls one onDraw callback per cell, and
 * each paints the cell in layers (grey background circle, day number or month label, optional
 * range band, today marker, then highlight), so later layers cover earlier ones. Range and
 * highlight dates come from setRangeDates and tips from setTips; both replace their data and ask
 * the ICalendar to redraw. All layers share a few Paint objects whose colour, size, alpha and
 * style are reset inside each step, so text in one step partly depends on what an earlier step
 * left in textPaint.
 */
package com.youth.habit.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import com.android.common.utils.ScreenUtils
import com.necer.calendar.ICalendar
import com.necer.painter.CalendarPainter
import com.necer.utils.CalendarUtil
import org.joda.time.LocalDate

/** 习惯日历绘制：月份首日、今天、连续区间与高亮日期 */
class HabitCalendarPainter(private val context: Context, private val mICalendar: ICalendar) : CalendarPainter {
    /**
     * Text size in dp for day numbers; the circle radius is computed from it once at construction,
     * so later changes resize text but not circles.
     */
    var textSize: Float = 14f
    /**
     * When true, each cell also runs drawRange; it is read at draw time, so a change shows on the
     * next redraw.
     */
    var showRange = false
    /**
     * Shared by every text draw; drawRange and drawToday keep the size set earlier in the cell,
     * and drawRange also keeps the colour drawDayText set.
     */
    private val textPaint: Paint = createPaint()
    private val circlePaint: Paint = createPaint()
    private val highlightPaint: Paint = createPaint()
    private val todayPaint: Paint = createPaint()
    private val rangePaint: Paint = createPaint()
    /**
     * Pixel radius of every cell circle, equal to textSize (14) converted from dp and fixed at
     * construction.
     */
    private val radius: Int
    /**
     * Per-date tip text; only whether a date has one is checked here, to pick the text baseline.
     */
    private val tips: MutableMap<LocalDate, String> = HashMap()
    private val holidays: MutableList<LocalDate> = ArrayList()
    private val workdays: MutableList<LocalDate> = ArrayList()
    /**
     * Every date passed to setRangeDates; drawRange joins neighbouring entries into a band.
     */
    private val rangeDates: MutableList<LocalDate> = mutableListOf()
    /**
     * Dates mapped to true in setRangeDates; drawn as filled circles with white text.
     */
    private val highlightDates: MutableList<LocalDate> = mutableListOf()

    init {
        circlePaint.color = Color.parseColor("#F8F7F7")
        // drawRange overwrites this colour's alpha (255 or 100) before each use, so only its RGB
        // part counts.
        rangePaint.color = Color.parseColor("#00F8F7F7")
        highlightPaint.color = Color.parseColor("#F65C15")
        todayPaint.color = Color.parseColor("#F65C15")
        radius = ScreenUtils.dpToPxGlobal(textSize)
        // Holiday and workday lists are loaded from CalendarUtil once per painter.
        for (date in CalendarUtil.getHolidayList()) {
            holidays.add(LocalDate(date))
        }
        for (date in CalendarUtil.getWorkdayList()) {
            workdays.add(LocalDate(date))
        }
        for (date in rangeDates) {
            rangeDates.add(LocalDate(date))
        }
        for (date in highlightDates) {
            highlightDates.add(LocalDate(date))
        }
    }


    /**
     * Draws nothing, so disabled cells stay blank.
     */
    override fun onDrawDisableDate(canvas: Canvas, rectF: RectF, localDate: LocalDate) {
    }

    override fun onDrawToday(
        canvas: Canvas,
        rectF: RectF,
        date: LocalDate,
        selectDateList: List<LocalDate>,
    ) {
        // drawToday later covers the number with the today ring and label.
        drawCircleBackground(canvas, rectF, selectDateList.contains(date), true)
        drawDayText(canvas, rectF, date, selectDateList.contains(date), true)
        if (showRange) {
            drawRange(canvas, rectF, date, selectDateList.contains(date), true)
        }
        drawToday(canvas, rectF, date, selectDateList.contains(date), true)
        drawHighlight(canvas, rectF, date, selectDateList.contains(date), true)
    }

    override fun onDrawCurrentMonthOrWeek(
        canvas: Canvas,
        rectF: RectF,
        date: LocalDate,
        selectDateList: List<LocalDate>,
    ) {
        // Order matters: drawHighlight runs last, so a highlighted day's filled circle hides the
        // today ring and the plain number.
        drawCircleBackground(canvas, rectF, selectDateList.contains(date), true)
        drawDayText(canvas, rectF, date, selectDateList.contains(date), true)
        if (showRange) {
            drawRange(canvas, rectF, date, selectDateList.contains(date), true)
        }
        drawToday(canvas, rectF, date, selectDateList.contains(date), true)
        drawHighlight(canvas, rectF, date, selectDateList.contains(date), true)
    }

    override fun onDrawLastOrNextMonth(
        canvas: Canvas,
        rectF: RectF,
        date: LocalDate,
        selectDateList: List<LocalDate>,
    ) {
        // Adjacent-month cells pass false for background, text and highlight (outlined circle,
        // lower alpha) but true for range and today, so those two keep in-month alpha.
        drawCircleBackground(canvas, rectF, selectDateList.contains(date), false)
        drawDayText(canvas, rectF, date, selectDateList.contains(date), false)
        if (showRange) {
            drawRange(canvas, rectF, date, selectDateList.contains(date), true)
        }
        drawToday(canvas, rectF, date, selectDateList.contains(date), true)
        drawHighlight(canvas, rectF, date, selectDateList.contains(date), false)
    }

    private fun drawCircleBackground(
        canvas: Canvas, rectF: RectF, selected: Boolean, isInMonth: Boolean,
    ) {
        // In-month cells get a filled circle; other cells get only a 1px outline in the same
        // colour.
        if (isInMonth) {
            circlePaint.style = Paint.Style.FILL
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius.toFloat(), circlePaint)
        } else {
            circlePaint.strokeWidth = 1f
            circlePaint.style = Paint.Style.STROKE
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius.toFloat(), circlePaint)
        }
    }

    private fun drawHighlight(
        canvas: Canvas, rectF: RectF, date: LocalDate, selected: Boolean, isInMonth: Boolean,
    ) {
        if (highlightDates.contains(date)) {
            // Adjacent-month highlights use alpha 100 of 255, so they appear faded.
            highlightPaint.alpha = if (isInMonth) 255 else 100
            highlightPaint.isAntiAlias = true
            highlightPaint.isDither = true
            highlightPaint.style = Paint.Style.FILL_AND_STROKE
            //绘制圆形
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius.toFloat(), highlightPaint)
            // Drawn one dp smaller than the regular day text.
            textPaint.textSize = ScreenUtils.dpToPxGlobal(textSize - 1).toFloat()
            // Today keeps the 今 label instead of its number even when highlighted.
            if (LocalDate.now() == date) {
                textPaint.color = Color.WHITE
                canvas.drawText(
                    "今",
                    rectF.centerX(),
                    if (TextUtils.isEmpty(tips[date])) getTextBaseline(rectF) else rectF.centerY(),
                    textPaint
                )
            } else {
                textPaint.color = Color.WHITE
                canvas.drawText(
                    date.dayOfMonth.toString(),
                    rectF.centerX(),
                    if (TextUtils.isEmpty(tips[date])) getTextBaseline(rectF) else rectF.centerY(),
                    textPaint
                )
            }

        }
    }

    private fun drawRange(
        canvas: Canvas, rectF: RectF, date: LocalDate, selected: Boolean, isInMonth: Boolean,
    ) {
        // Alpha is set before the branches so every shape below shares it.
        rangePaint.alpha = if (isInMonth) 255 else 100
        // Neighbours decide the shape; joining also needs matching months, so a band never crosses
        // a month boundary.
        val preDate = date.minusDays(1)
        val nextDate = date.plusDays(1)
        //选中了这一天
        if (rangeDates.contains(date)) {

            //前一天和后一天都在区间内
            if (rangeDates.contains(preDate) && rangeDates.contains(nextDate) &&
                CalendarUtil.isEqualsMonth(preDate, nextDate)
            ) {
                // Middle of a run: a band of full cell width and height 2*radius, touching both
                // neighbours' bands.
                val rangeRect = RectF(
                    rectF.left,
                    rectF.centerY() - radius,
                    rectF.right,
                    rectF.centerY() + radius
                )
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawRect(rangeRect, rangePaint)


            } else if (rangeDates.contains(preDate) &&
                !(rangeDates.contains(nextDate) && CalendarUtil.isEqualsMonth(
                    nextDate, date
                )) && CalendarUtil.isEqualsMonth(
                    preDate, date
                )
            ) {

                // End of a run: a band from the left edge to the centre, capped by a half-circle.
                // Example: with Jan 30, Jan 31 and Feb 1 all in the range, Jan 31 lands here
                // because Feb 1 is in another month.
                val rangeRect = RectF(
                    rectF.left,
                    rectF.centerY() - radius,
                    rectF.centerX(),
                    rectF.centerY() + radius
                )
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawRect(rangeRect, rangePaint)

                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.FILL
                val leftArcRect = RectF(
                    rectF.centerX() - radius,
                    rectF.centerY() - radius,
                    rectF.centerX() + radius,
                    rectF.centerY() + radius
                )
                // Starting at -90 (top) and sweeping 180 clockwise through 0 (right) gives the
                // right half-circle, rounding the band's right end.
                canvas.drawArc(leftArcRect, -90f, 180f, false, rangePaint)


                // A second, stroked pass outlines the same half-circle.
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.STROKE
                canvas.drawArc(leftArcRect, -90f, 180f, false, rangePaint)

            } else if (rangeDates.contains(preDate) &&
                CalendarUtil.isEqualsMonth(preDate, date)
            ) {
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius.toFloat(), rangePaint)

            } else if (rangeDates.contains(nextDate) &&
                CalendarUtil.isEqualsMonth(nextDate, date)
            ) {
                // Start of a run: a band from the centre to the right edge with a rounded left
                // end; in the example above Feb 1 lands here when Feb 2 is also in range, since
                // Jan 31 is in another month.
                val rangeRect = RectF(
                    rectF.centerX(),
                    rectF.centerY() - radius,
                    rectF.right,
                    rectF.centerY() + radius
                )
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawRect(rangeRect, rangePaint)
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.FILL
                val rightArcRect = RectF(
                    rectF.centerX() - radius,
                    rectF.centerY() - radius,
                    rectF.centerX() + radius,
                    rectF.centerY() + radius
                )
                // Starting at 90 (bottom) and sweeping 180 through 180 (left) to 270 (top) gives
                // the left half-circle.
                canvas.drawArc(rightArcRect, 90f, 180f, false, rangePaint)
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.STROKE
                canvas.drawArc(rightArcRect, 90f, 180f, false, rangePaint)
            } else {
                // Isolated dates, and dates whose only range neighbour is in another month, get a
                // full circle.
                rangePaint.isAntiAlias = true
                rangePaint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius.toFloat(), rangePaint)
            }
            // The number is drawn again over the shape at the regular size, using the colour and
            // alpha drawDayText left on textPaint.
            textPaint.textSize = ScreenUtils.dpToPxGlobal(textSize).toFloat()
            canvas.drawText(
                "" + date.dayOfMonth,
                rectF.centerX(),
                if (TextUtils.isEmpty(tips[date])) getTextBaseline(rectF) else rectF.centerY(),
                textPaint
            )
        }

    }


    private fun drawDayText(
        canvas: Canvas, rectF: RectF, date: LocalDate, selected: Boolean, isInMonth: Boolean,
    ) {
        textPaint.textSize = ScreenUtils.dpToPxGlobal(textSize).toFloat()
        textPaint.color = Color.parseColor("#17191D")
        // Base text alpha is 200 in-month and 100 otherwise; later steps that set a colour also
        // reset the alpha.
        textPaint.alpha = if (isInMonth) 200 else 100
        val month = date.monthOfYear
        val year = date.year
        val firstDayOfMonth = LocalDate(year, month, 1)
        val today = LocalDate.now()
        // A month's first day shows the month number with 月 instead of the day (1 March shows as
        // 3月), at a fixed 12dp.
        if (date == firstDayOfMonth) {
            // 设置文本颜色和大小以突出显示月份
            textPaint.color = Color.BLACK
            textPaint.alpha = if (isInMonth) 200 else 100
            textPaint.textSize = ScreenUtils.dpToPxGlobal(12f).toFloat()
            canvas.drawText(
                "${firstDayOfMonth.monthOfYear}月",
                rectF.centerX(),
                if (TextUtils.isEmpty(tips[date])) getTextBaseline(rectF) else rectF.centerY(),
                textPaint
            )


        } else {
            canvas.drawText(
                "" + date.dayOfMonth,
                rectF.centerX(),
                if (TextUtils.isEmpty(tips[date])) getTextBaseline(rectF) else rectF.centerY(),
                textPaint
            )

        }
    }


    private fun drawToday(
        canvas: Canvas, rectF: RectF, date: LocalDate, selected: Boolean, isInMonth: Boolean,
    ) {
        // Ring: a 2px outline at full radius, then a white disc of radius-2 that covers everything
        // inside it, including the number drawn earlier.
        if (LocalDate.now() == date) {
            todayPaint.alpha = if (isInMonth) 200 else 100
            todayPaint.strokeWidth = 2f
            todayPaint.color = Color.parseColor("#F65C15")
            todayPaint.style = Paint.Style.STROKE
            //绘制圆形
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius.toFloat(), todayPaint)
            todayPaint.strokeWidth = 2f
            todayPaint.color = Color.WHITE
            todayPaint.style = Paint.Style.FILL
            //绘制圆形
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), (radius - 2).toFloat(), todayPaint)
            // Setting BLACK also makes the text opaque; the size stays whatever the earlier text
            // step left.
            textPaint.color = Color.BLACK
            canvas.drawText(
                "今",
                rectF.centerX(),
                if (TextUtils.isEmpty(tips[date])) getTextBaseline(rectF) else rectF.centerY(),
                textPaint
            )

        }
    }

    /**
     * Baseline that centres the font box vertically: top is negative and bottom positive, so with
     * top -20 and bottom 5 the baseline is centerY + 10 - 2.5 = centerY + 7.5.
     */
    private fun getTextBaseline(rectF: RectF): Float {
        val fontMetrics = textPaint.fontMetrics
        return rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2
    }

    /**
     * Every paint is anti-aliased and centre-aligned, so the x passed to drawText is the cell
     * centre.
     */
    private fun createPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        return paint
    }


    /**
     * A null map is ignored and keeps the current tips; otherwise the tips are replaced and the
     * calendar redrawn.
     */
    fun setTips(map: Map<LocalDate, String>?) {
        if (map != null) {
            tips.clear()
            tips.putAll(map)
            mICalendar.notifyCalendar()
        }
    }

    /**
     * Keys become range dates, and keys mapped to true also become highlight dates; both lists are
     * cleared first, so each call replaces the previous data, while null changes nothing and skips
     * the redraw.
     */
    fun setRangeDates(datas: Map<LocalDate, Boolean>?) {
        if (datas != null) {
            rangeDates.clear()
            highlightDates.clear()
            for ((date, isWork) in datas) {
                if (isWork) {
                    highlightDates.add(date)
                }
                rangeDates.add(date)
            }
            mICalendar.notifyCalendar()
        }
    }


}
