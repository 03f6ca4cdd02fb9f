/*
 * Draws a team-rank badge bitmap at the top left, a grey track and an orange gradient bar beside
 * it, the title "战队排名" with the rank number, and a "完成度 N%" label that moves with the bar's right
 * end. The view's height is the badge bitmap's height, and bar geometry is computed from the sizes
 * saved in onSizeChanged. setProgressAndStartAnim only ever raises the progress; a ValueAnimator
 * then steps currentProgress and progressValue, re-measures the text and invalidates on every
 * frame. One shared text paint is reconfigured before each measure or draw call, so the order of
 * those calls matters.
 */
package com.youth.habit.view.widget

import com.android.common.utils.ScreenUtils
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.drawable.toBitmap

import com.android.common.ui.font.FontCache
import com.android.common.utils.DisplayUtils
import com.android.common.utils.log.Logger
import com.youth.habit.R

import kotlin.math.abs

/**
 * 战队排名与完成度进度条，进度变化时以动画过渡。
 */
class HabitMultiTeamProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Reused for the track, the gradient fill and the badge bitmap; the shader is cleared before
     * the track so the previous frame's gradient isn't applied to it.
     */
    private var barPaint = Paint()
    /**
     * Shared by measureLabels and drawLabels; each step sets size and typeface first because the
     * previous step left different ones.
     */
    private var textPaint= Paint().apply {
        textSize = ScreenUtils.dpToPxGlobal(14f).toFloat()
        color = Color.WHITE
    }

    // 颜色
    private val trackColor = Color.parseColor("#DFDFDF")
    private val shadowColor = Color.parseColor("#1f000000")
    private val startColor = Color.parseColor("#FB952F")
    private val endColor = Color.parseColor("#F65C15")

    // UI 参数（像素）
    private var cornerRadius = ScreenUtils.dpToPxGlobal(10f).toFloat()


    private val titleLabel = "战队排名"
    private val suffixLabel = "完成度"
    private var percentSuffix = "%"

    private val titleX = ScreenUtils.dpToPxGlobal(33f).toFloat()
    private val titleBaseline = ScreenUtils.dpToPxGlobal(11f).toFloat()
    /**
     * The track starts this far left of the badge's right edge, and the same gap offsets the 完成度
     * label inside the bar.
     */
    private val rankGap = ScreenUtils.dpToPxGlobal(18f).toFloat()

    private val titleBounds = Rect()
    private val labelBounds = Rect()

    // 行为
    private var currentProgress: Int = 0 // 平滑动画用的当前值（0..100）
    /**
     * This is the number drawn before "%". It starts at 0 and each animation frame copies
     * currentProgress into it.
     */
    private var progressValue = 0
    private var rankNum = 1

    private var rankNumWidth = 0f
    private var progressNumWidth = 0f
    private var percentWidth = 0f
    /**
     * Computed in measureLabels from rankGap, the 完成度 width, the % width and 9dp; the width of the
     * digits is not included.
     */
    private var contentWidth = 0f        // 进度条最小宽度，容纳完成度文本

    // 进度平滑动画
    private var progressAnimator: ValueAnimator? = null

    private lateinit var roundPath: Path

    private lateinit var rankBitmap: Bitmap
    /**
     * measureLabels runs here so contentWidth is ready before the first draw; it only reads fields
     * declared above this block, which are initialized by then, and rankBitmap must be set before
     * onMeasure reads it.
     */
    init {
        measureLabels()
        // 从 drawable 读取为 Bitmap
        val baseDrawable: Drawable = context.resources.getDrawable(R.drawable.habit_bg_team_rank)
        // 如果 drawable 是 VectorDrawable，会被转换成 Bitmap；如果是 BitmapDrawable 也能正常返回 bitmap。
        rankBitmap = baseDrawable.toBitmap()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // drawProgress uses these saved sizes rather than querying the view.
        viewWidth = w
        viewHeight = h
    }

    var viewWidth: Int = 0
    var viewHeight = 0
    // 高度取 bitmap 的高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is always the bitmap's height whatever the spec mode; width is simply the spec's
        // size.
        val desiredHeight = rankBitmap.getHeight()

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(widthSize, desiredHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            drawProgress(it)
        }
    }

    private fun drawProgress(canvas: Canvas) {
        val bitmap = rankBitmap

        //实例化路径
        roundPath = Path()

        // 背景轨道
        var progressRectF = RectF(bitmap.width - rankGap.toFloat(), viewHeight - bitmap.height / 2f - bitmap.height / 4f, viewWidth.toFloat(), viewHeight - bitmap.height / 4f)
        // With view height equal to bitmap height h, the bar spans h/4 to 3h/4, e.g. h=80 gives
        // 20..60 px.
        barPaint.shader = null
        barPaint.color = trackColor
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the right
        // corners are rounded; the badge drawn afterwards covers the square left end.
        roundPath.addRoundRect(progressRectF, floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f), Path.Direction.CCW)
        canvas.drawPath(roundPath, barPaint)

        // 前景：按 currentProgress 计算宽度（带渐变）
        val progressWidthPx = (viewWidth - progressRectF.left - contentWidth - 0) * currentProgress / 100
        progressRectF = RectF(0f + progressRectF.left, viewHeight - bitmap.height / 2f - bitmap.height / 4f, progressRectF.left + contentWidth + progressWidthPx, viewHeight - bitmap.height / 4f)
        // The gradient runs from the foreground's own left to its right edge, so the full color
        // range stretches over whatever length is drawn.
        val shader = LinearGradient(progressRectF.left, progressRectF.top, progressRectF.right, progressRectF.top, startColor, endColor, Shader.TileMode.CLAMP)
        barPaint.shader = shader
        roundPath.reset()
        roundPath.addRoundRect(progressRectF, floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f), Path.Direction.CCW)

        canvas.drawPath(roundPath, barPaint)
        // Drawn after both bars so the badge overlaps them.
        drawRankIcon(canvas)
        // drawLabels adds rankGap back, so 完成度 starts at left + max(progressWidthPx, rankGap);
        // e.g. 350 px puts it at left+350, while 10 px puts it at left+rankGap.
        drawLabels(canvas, progressRectF.left, if (progressWidthPx < rankGap) 0.0f else progressWidthPx - rankGap)

    }

    private fun drawLabels(canvas: Canvas, left: Float, progressWidthPx: Float) {

        textPaint.textSize = ScreenUtils.dpToPxGlobal(13f).toFloat()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        // The baseline sits one title-height plus 11dp below the top, placing the title's top edge
        // roughly titleBaseline down.
        var titleRectY = abs(titleBounds.height()) + titleBaseline
        canvas.drawText(titleLabel, titleX, titleRectY, textPaint)
        textPaint.textSize = ScreenUtils.dpToPxGlobal(14f).toFloat()
        textPaint.typeface = FontCache.loadTypeface(context)
        var rankNumX = titleX + abs(titleBounds.width()) +  ScreenUtils.dpToPxGlobal(4f).toFloat()
        var rankNumY = titleRectY + ScreenUtils.dpToPxGlobal(1f).toFloat()
        canvas.drawText("$rankNum", rankNumX, rankNumY, textPaint)
        textPaint.textSize = ScreenUtils.dpToPxGlobal(12f).toFloat()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        var suffixLabelX = left + progressWidthPx + rankGap
        canvas.drawText(suffixLabel, suffixLabelX, rankNumY, textPaint)
        textPaint.textSize = ScreenUtils.dpToPxGlobal(14f).toFloat()
        textPaint.typeface = FontCache.loadTypeface(context)
        var progressValueX = suffixLabelX + (abs(labelBounds.width()) + ScreenUtils.dpToPxGlobal(4f).toFloat())
        var progressValueY = rankNumY + ScreenUtils.dpToPxGlobal(1f).toFloat()
        canvas.drawText("$progressValue", progressValueX, progressValueY, textPaint)
        textPaint.textSize = ScreenUtils.dpToPxGlobal(10f).toFloat()
        // progressNumWidth was measured for the current progressValue, so the % sign follows the
        // digits as they widen from one to three characters.
        var percentSuffixX = progressValueX + (progressNumWidth + ScreenUtils.dpToPxGlobal(1f).toFloat())
        canvas.drawText(percentSuffix, percentSuffixX, progressValueY, textPaint)

    }

    private fun drawRankIcon(canvas: Canvas) {

        canvas.drawBitmap(rankBitmap, 0f, 0f, barPaint)
    }

    /**
     * 度量标签与数字的尺寸（像素），并计算进度条的最小宽度
     */
    private fun measureLabels() {
        // title
        textPaint.textSize = ScreenUtils.dpToPxGlobal(13f).toFloat()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.getTextBounds(titleLabel, 0, titleLabel.length, titleBounds)

        // 完成度
        textPaint.textSize = ScreenUtils.dpToPxGlobal(12f).toFloat()
        textPaint.getTextBounds(suffixLabel, 0, suffixLabel.length, labelBounds)

        // 数字与 % 使用数字字体
        textPaint.textSize = ScreenUtils.dpToPxGlobal(14f).toFloat()
        textPaint.typeface = FontCache.loadTypeface(context)
        rankNumWidth = textPaint.measureText(rankNum.toString())
        progressNumWidth = textPaint.measureText(progressValue.toString())
        percentWidth = textPaint.measureText(percentSuffix)

        contentWidth = rankGap + abs(labelBounds.width()) + percentWidth + ScreenUtils.dpToPxGlobal(9f).toFloat()

        Logger.log("measureTextMinWidth rankWHBounds $titleBounds rankWHBounds $labelBounds")

    }

    // ---------------------- 进度动画 ----------------------
    fun setProgressAndStartAnim(value: Int) {
        // Equal or smaller values are ignored, so the bar never animates backwards.
        if (value <= currentProgress) return
        animateProgressTo(value)
    }

    private fun animateProgressTo(target: Int) {
        // 取消之前的动画（避免多动画并行）
        progressAnimator?.let { if (it.isRunning) it.cancel() }
        // Starts from currentProgress, which after a cancel holds the last drawn frame, so a new
        // target continues from where the bar visibly is.
        progressAnimator = ValueAnimator.ofInt(currentProgress, target).apply {
            addUpdateListener {
                // Each frame updates both values and re-measures before invalidating, so the %
                // position matches the new digits in the same redraw.
                currentProgress = it.animatedValue as Int
                progressValue = currentProgress
                // 进度数值变化后重新度量
                measureLabels()
                invalidate()
            }
            duration = 800L
        }
        progressAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the update listener from invalidating a detached view; progress stays at its last
        // frame, so a later call animates on from there.
        progressAnimator?.cancel()
        progressAnimator = null
    }

    /**
     * The view is invalidated here, so the new rank appears right away.
     */
    fun setRankNum(num: Int) {
        // Only a redraw is needed: the rank number's x depends on the title's width, not its own.
        rankNum = num
        invalidate()
    }
}
