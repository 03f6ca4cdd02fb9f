/*
 * Draws a horizontal two-colour split bar with an icon at the split, a trophy over the leading
 * side and a percentage label near each end. setProgressValues stores the label text and values,
 * re-measures the labels into leftTextMin/rightTextMin, and animates progress toward 100 minus the
 * right value, invalidating on every frame. onDraw paints bars, icon, trophy and labels in that
 * order. The trophy and labels read leftBarEnd, barTop and rightBarStart, which drawProgressBars
 * writes in the same pass, so this order matters. All horizontal positions come from mWidth, which
 * onSizeChanged sets.
 */
package com.youth.habit.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.android.common.ui.font.FontCache
import com.android.common.utils.DisplayUtils
import com.android.common.utils.ScreenUtils
import com.android.common.utils.log.Logger
import com.youth.habit.R

class HabitTwoTeamProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by the bars and both bitmaps; drawProgressBars replaces its shader with a new
     * gradient for each bar on every draw.
     */
    private var barPaint: Paint = Paint()
    private var textPaint: Paint = Paint()

    // 进度条宽度
    private var mWidth = 0

    // 组件总高度
    private var mHeight = 0

    // PK进度条高度
    private var pkBarHeight = 0

    // 左侧进度条起始颜色
    private var leftStartColor = Color.parseColor("#FB952F")

    // 左侧进度条结束颜色
    private var leftEndColor = Color.parseColor("#F65C15")

    // 右侧进度条起始颜色
    private var rightStartColor = Color.parseColor("#2495F5")

    // 右侧进度条结束颜色
    private var rightEndColor = Color.parseColor("#4BC7FB")

    // 文本与进度条末端间距
    private var textMargin = 0f
    private var endTextMargin = 0f

    /**
     * Both margins are subtracted from the width in onSizeChanged; leftMargin also moves the bar's
     * start.
     */
    private var leftMargin = 0f
    private var rightMargin = 0f

    // 进度条左右内边距
    private var padding = 0f


    // 进度条绘制边界值
    private var leftBarEnd = 0f
    /**
     * drawProgressBars writes the bar's left edge into leftBarEnd, its right edge into
     * rightBarStart and its top into barTop. The trophy and labels drawn afterwards anchor to
     * these values.
     */
    private var rightBarStart = 0f
    private var barTop = 0f

    // 左侧进度百分比
    private var leftValue: Float = 0f

    // 右侧进度百分比
    private var rightValue: Float = 0f

    // 百分比进度值
    private var progress: Float = 50f

    // 左侧文本
    private var leftText: String = leftValue.toString()

    // 右侧文本
    private var rightText: String = rightValue.toString()

    // 百分比后缀
    private var textSuffix: String = "%"

    // 左侧文本最小宽度
    private var leftTextMin: Float = 0f

    // 右侧文本最小宽度
    private var rightTextMin: Float = 0f

    // 左侧文本边界
    private var leftTextBounds: Rect = Rect()

    // 右侧文本边界
    private var rightTextBounds: Rect = Rect()

    // 左侧图标
    private var leftBitmap: Bitmap? = null

    // 奖杯图标
    private var trophyIcon: Bitmap? = null

    // 圆角进度条路径
    private var path: Path = Path()

    // PK进度条与普通进度条的高度比例
    private var pkToNormalHeightRatio = 8f

    /**
     * The radius rounds only the outer ends of the bar, 10dp; barThickness, the bar height, is set
     * to 6dp in init.
     */
    private val roundRectRadius = DisplayUtils.dpToPxCached(10f)
    private var barThickness = 0


    // 属性动画
    private var progressAnimator: ValueAnimator? = null


    // 定义缓存
    private val viewCache = mutableMapOf<Int, View>()

    init {

        // 初始化文本画笔
        textPaint = Paint().apply {
            typeface = FontCache.loadTypeface(context)
            textSize = DisplayUtils.dpToPxCached(12f)
            color = Color.WHITE
        }

        // 设置绘制颜色
        leftStartColor = Color.parseColor("#FB952F")

        leftEndColor = Color.parseColor("#F65C15")

        rightStartColor = Color.parseColor("#2495F5")

        rightEndColor = Color.parseColor("#4BC7FB")

        // 设置文本间距
        textMargin = DisplayUtils.dpToPxCached(12f)

        endTextMargin = textMargin

        padding = DisplayUtils.dpToPxCached(15f)

        progress = 50f;

        leftText = leftValue.toString()

        rightText = rightValue.toString()

        textSuffix = "%"

        leftTextMin = 0f

        rightTextMin = 0f

        leftTextBounds = Rect()

        rightTextBounds = Rect()

        path = Path()

        pkToNormalHeightRatio = 8f


        leftBitmap = BitmapFactory.decodeResource(resources, R.drawable.habit_ic_progress_pk)
        trophyIcon = BitmapFactory.decodeResource(resources, R.drawable.habit_ic_trophy)
        // Measures with the 12dp textMargin set above. The attribute margins read below reach
        // leftTextMin and rightTextMin only on the next measureTextMinWidth call, from
        // setProgressValues or the animator.
        measureTextMinWidth()

        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HabitTwoTeamProgress,
            defStyleAttr,
            0
        )

        // Replaces the 12dp set above with the attribute, or 11dp when it is absent; endTextMargin
        // then defaults to this value.
        textMargin = typedArray.getDimensionPixelSize(
            R.styleable.HabitTwoTeamProgress_progress_text_left_margin,
            DisplayUtils.dpToPxCached(11f).toInt()
        ).toFloat()

        endTextMargin = typedArray.getDimensionPixelSize(
            R.styleable.HabitTwoTeamProgress_progress_text_right_margin,
            textMargin.toInt()
        ).toFloat()

        leftMargin = typedArray.getDimensionPixelSize(
            R.styleable.HabitTwoTeamProgress_left_margin,
            0
        ).toFloat()

        rightMargin = typedArray.getDimensionPixelSize(
            R.styleable.HabitTwoTeamProgress_right_margin,
            0
        ).toFloat()
        pkToNormalHeightRatio =
            typedArray.getFloat(
                R.styleable.HabitTwoTeamProgress_pk_to_progress_height_ratio,
                pkToNormalHeightRatio
            )

        barThickness = ScreenUtils.dipToPxGlobal(6F)


    }

    /**
     * 绘制左侧图标
     */
    private fun drawLeftIcon(canvas: Canvas) {
        // The icon's left edge moves along the free track (mWidth minus both label reserves minus
        // the icon width) by progress percent. With mWidth 300, reserves of 60 each and a 40px
        // icon, progress 50 gives 60 + 140 × 0.5 = 130.
        leftBitmap?.let { bitmap ->
            val left =
                leftTextMin + (mWidth - leftTextMin - rightTextMin - bitmap.width) * progress / 100
            val top = mHeight / 2f - bitmap.height / 2f
            Logger.log("left ${left} mWidth bitmapWidth ${bitmap.width} ${mWidth} leftTextMin ${leftTextMin} rightTextMin ${rightTextMin}")
            canvas.drawBitmap(bitmap, left, top, barPaint)
        }
    }

    /**
     * 绘制进度条
     */
    private fun drawProgressBars(canvas: Canvas) {
        Logger.log("height ${height} mWidth${mWidth}")
        // 计算进度条位置
        val halfIconWidth =
            leftBitmap?.let {
                // With no decoded left icon this returns, so no bars are drawn and the stored
                // edges keep their old values.
                it.width / 2f
            } ?: return
        val trackWidth = mWidth - leftTextMin - rightTextMin

        // Uses the same free-track formula as drawLeftIcon, so the split and the icon move
        // together.
        val splitOffset =
            (trackWidth - leftBitmap!!.width) * progress / 100

        val barLeft = leftMargin + 0 + padding
        // The bar is centred on half the icon's width, not on the view's height; barThickness / 2
        // is integer division.
        val barUpper = halfIconWidth - (barThickness / 2)
        // splitX is the icon centre from drawLeftIcon plus barLeft. With that example and barLeft
        // 45, this is 150 + 45 = 195.
        val splitX = halfIconWidth + (leftTextMin + barLeft + splitOffset)
        val barBottom = barUpper + barThickness
        // 绘制左侧进度条
        val leftRectF = RectF(
            barLeft,
            barUpper,
            splitX,
            barBottom
        )
        barPaint.shader = LinearGradient(
            barLeft,
            0f,
            splitX,
            0f,
            leftStartColor,
            leftEndColor,
            Shader.TileMode.CLAMP
        )
        // The one path serves both bars, so it is reset before each addRoundRect.
        path.reset()
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so the left
        // bar rounds only its outer corners; the right bar mirrors this.
        path.addRoundRect(
            leftRectF, floatArrayOf(
                roundRectRadius, roundRectRadius, 0f, 0f,
                0f, 0f, roundRectRadius, roundRectRadius
            ), Path.Direction.CCW
        )
        canvas.drawPath(path, barPaint)

        // 绘制右侧进度条
        path.reset()
        val maxRight = mWidth - padding
        val rightRectF =
            RectF(
                splitX,
                barUpper,
                maxRight,
                barBottom
            )
        barPaint.shader = LinearGradient(
            splitX,
            0f,
            maxRight,
            0f,
            rightStartColor,
            rightEndColor,
            Shader.TileMode.CLAMP
        )

        path.addRoundRect(
            rightRectF, floatArrayOf(
                0f, 0f, roundRectRadius, roundRectRadius,
                roundRectRadius, roundRectRadius, 0f, 0f
            ), Path.Direction.CCW
        )

        canvas.drawPath(path, barPaint)

        leftBarEnd = barLeft
        barTop = barUpper
        rightBarStart = maxRight
    }

    /**
     * 绘制文字
     */
    private fun drawProgressLabels(canvas: Canvas) {
        // 绘制左侧文字
        val leftTextX = leftBarEnd + textMargin
        // The labels' baseline is 4dp above the bar top.
        val mTextY = barTop - ScreenUtils.dipToPxGlobal(4F)
        val leftTextValue = leftText + textSuffix
        val rightTextValue = rightText + textSuffix
        textPaint.color = Color.parseColor("#FFF86C1C")
        canvas.drawText(leftTextValue, leftTextX, mTextY, textPaint)

        // 绘制右侧文字

        val rightTextX = rightBarStart - endTextMargin - rightTextBounds.width()

        // The right label ends endTextMargin before rightBarStart, using the width that
        // measureTextMinWidth stored in rightTextBounds.
        textPaint.color = Color.parseColor("#FF2495F5")
        canvas.drawText(rightTextValue, rightTextX, mTextY, textPaint)
    }

    /**
     * 绘制奖杯
     */
    private fun drawTrophy(canvas: Canvas) {

        // Equal values draw no trophy; this includes the initial 0 and 0.
        if (leftValue == rightValue) return
        trophyIcon?.let { bitmap ->
            val trophyY = barTop.minus(ScreenUtils.dipToPxGlobal(10F))
            val trophyX = when {
                // The trophy goes over the outer end of the leading side, 11dp to its left and
                // 10dp above the bar top.
                leftValue > rightValue -> leftBarEnd
                else -> rightBarStart
            }.minus(ScreenUtils.dipToPxGlobal(11F))

            canvas.drawBitmap(bitmap, trophyX, trophyY, barPaint)
        }
    }

    /**
     * 计算文本最小宽度
     */
    private fun measureTextMinWidth() {
        // Each reserve is the label width from getTextBounds plus its margin and padding; a 50px
        // label with a 33px margin and 45px padding reserves 128px.
        val leftLabel = leftText + textSuffix
        val rightLabel = rightText + textSuffix
        textPaint.getTextBounds(leftLabel, 0, leftLabel.length, leftTextBounds)
        textPaint.getTextBounds(rightLabel, 0, rightLabel.length, rightTextBounds)
        val leftTextMarginToStart = textMargin

        leftTextMin = leftTextBounds.width() + leftTextMarginToStart + padding
        rightTextMin = rightTextBounds.width() + endTextMargin + padding
        Logger.log(
            "measureTextMinWidth leftText ${leftLabel} leftTextMin ${leftTextMin} " +
                    "rightText ${rightLabel} rightTextMin ${rightTextMin} leftTextMarginToStart ${leftTextMarginToStart}"
        )
    }

    /**
     * 设置进度值
     * @param leftHabitFinish 左侧显示数值
     * @param rightHabitFinish 右侧显示数值
     * @param leftValue 左侧进度值
     * @param rightValue 右侧进度值
     */
    fun setProgressValues(
        leftHabitFinish: Float,
        rightHabitFinish: Float,
        leftValue: Float,
        rightValue: Float
    ) {

        // Repeating the same values skips the animation, but the label texts are still updated.
        leftText = leftHabitFinish.toString()
        rightText = rightHabitFinish.toString()
        if (this.leftValue == leftValue && this.rightValue == rightValue) {
            measureTextMinWidth()
            invalidate()
            return
        }

        this.leftValue = leftValue
        this.rightValue = rightValue

        // 计算目标进度并在进度变化时触发动画
        val endProgress: Float = 100f - this.rightValue

        measureTextMinWidth()

        // Only rightValue sets the target: 25 animates progress toward 75. leftValue matters only
        // for the trophy and the equality check.
        animateProgressTo(endProgress)
    }

    /**
     * 执行进度动画
     * @param endProgress 目标进度值
     */
    private fun animateProgressTo(endProgress: Float) {
        // 停止之前的动画（如果存在）
        if (progressAnimator?.isRunning == true) {
            // The new animator starts from the progress the cancelled one reached, so an
            // interrupted animation carries on without a jump.
            progressAnimator?.cancel()
        }

        // 创建新的属性动画
        Logger.log("addUpdateListener progress${progress} endProgress${endProgress}")
        progressAnimator = ValueAnimator.ofFloat(progress, endProgress).apply {
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                Logger.log("addUpdateListener progress${progress}")
                // Re-measuring on every frame keeps the label reserves current with the text.
                measureTextMinWidth()
                // 触发重绘
                invalidate()
            }
            duration = 1000
        }

        progressAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理动画资源
        progressAnimator?.cancel()
        // Stops update callbacks from invalidating a detached view; the next setProgressValues
        // builds a new animator.
        progressAnimator = null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // 绘制进度条
            drawProgressBars(it)

            // 绘制左侧图标
            drawLeftIcon(it)

            // 绘制奖杯
            drawTrophy(it)

            // 绘制文本
            drawProgressLabels(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取传入的宽高
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // 未确定高度时，优先使用左侧图标高度
        if (mHeight == 0) {
            // Height is chosen once: the icon's height, or the spec size if there is no icon.
            // After that, onSizeChanged keeps mHeight equal to the laid-out height, so the spec's
            // height is ignored.
            mHeight = (leftBitmap?.let {
                // 图标高度
                it.height
            } ?: height)
        }
        height = mHeight
        pkBarHeight = (mHeight / pkToNormalHeightRatio).toInt()
        // 设置测量尺寸
        setMeasuredDimension(width, height)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Width 1080 with margins of 30 and 30 gives mWidth 1020.
        mWidth = (w - leftMargin - rightMargin).toInt()
        mHeight = h
    }

    /**
     * 清除视图缓存
     */
    fun clearCache() {
        viewCache.clear()
    }


    /**
     * 通过缓存查找视图
     * @param id 视图ID
     * @return 缓存的视图，如果缓存中没有则查找视图并缓存
     */
    fun findCachedView(id: Int): View? {
        // On this plain View, findViewById can only match the view itself, so the cache holds at
        // most this view.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }


}
