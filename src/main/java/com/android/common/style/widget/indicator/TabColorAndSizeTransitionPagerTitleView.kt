/*
 * Pager title view whose text colour follows swipe progress and whose size, weight and vertical
 * offset change when the tab is selected or deselected. onEnter and onLeave set the colour from
 * ArgbEvaluatorHolder.eval, passing the progress and the two colours of the base class. onSelected
 * and onDeselected first run the base class hooks and then animate the view's scale and
 * translation. Those two hooks do nothing extra until startTextSize and endTextSize are both set
 * to non-zero values.
 */
package com.android.common.style.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat

/**
 * Pager title view that blends the text colour and scales the text between its states.
 */
@SuppressLint("ViewConstructor")
class TabColorAndSizeTransitionPagerTitleView(
    context: Context?,
    isTextAlignBottom: Boolean,
    mSelectBold: Boolean?,
    rightPadding: Int,
    leftPadding: Int,
    topPadding: Int,
    bottomPadding: Int,
    mUnSelectBold: Boolean?,
    mTranslationY: Boolean?,
    mNeedTextScaleAnim: Boolean = true,
) : TabSimplePagerTitleView(
    context,
    isTextAlignBottom,
    rightPadding,
    leftPadding, topPadding, bottomPadding
) {
    private val viewCache = mutableMapOf<Int, View>()

    private var selectBold: Boolean? = null
    private var unSelectBold: Boolean? = null
    private var translationY: Boolean? = null
    var startTextSize: Float = 0f
    var endTextSize: Float = 0f
    var needTextScaleAnim: Boolean = true

    init {
        this.selectBold = mSelectBold
        this.unSelectBold = mUnSelectBold
        this.translationY = mTranslationY
        this.needTextScaleAnim = mNeedTextScaleAnim
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        if (startTextSize == 0f || endTextSize == 0f)
            return

        // The selected state takes its bold setting from unSelectBold, while onDeselected uses
        // selectBold.
        if (true == this.unSelectBold) {
            this.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        } else {
            this.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        }

        if (needTextScaleAnim) {
            // Returns to the scale and offset that onDeselected may have animated away from.
            animate().scaleY(1.0f).scaleX(1.0f).translationY(0f)
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Passes selectedColor first, the reverse of onEnter's order, so the two hooks move the
        // colour in opposite directions.
        setTextColor(
            ArgbEvaluatorHolder.eval(
                leavePercent,
                selectedColor,
                normalColor
            )
        )
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)

        if (startTextSize == 0f || endTextSize == 0f)
            return

        var translationY = 0f
        // When selectBold is not true, the typeface is left unchanged and the offset stays 0.
        if (true == this.selectBold) {
            this.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            translationY = -10f
        }

        // For example, 14 to 18 gives about 1.29. A ratio below 1 or above 2, such as 30/14, falls
        // back to 1.3. This scaling is skipped when needTextScaleAnim is false.
        if (!needTextScaleAnim)
            return
        var scale = endTextSize / startTextSize
        if (scale !in 1.0..2.0) {
            scale = 1.3f
        }

        val animator = animate().scaleX(scale).scaleY(scale)
        // this.translationY is the Boolean flag, not the local offset, so the -10 shift is
        // animated only when both it and selectBold are true.
        if (true == this.translationY) {
            animator.translationY(translationY)
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(
            ArgbEvaluatorHolder.eval(
                enterPercent,
                normalColor,
                selectedColor
            )
        )
    }

    fun setBothDrawables(drawableLeft: Int, drawableRight: Int) {
        val drawableStart: Drawable? =
            ResourcesCompat.getDrawable(
                resources, drawableLeft, null
            )
        val drawableEnd: Drawable? =
            ResourcesCompat.getDrawable(
                resources, drawableRight,
                null
            )
        drawableStart?.setBounds(
            0, 0, drawableStart.intrinsicWidth,
            drawableStart.intrinsicHeight
        )
        drawableEnd?.setBounds(
            0, 0, drawableEnd.intrinsicWidth,
            drawableEnd.intrinsicHeight
        )
        // Places the drawables on the left and right whatever the layout direction, removes any
        // top or bottom drawable, and sets 7 pixels of padding.
        this.setCompoundDrawablesWithIntrinsicBounds(
            drawableStart, null, drawableEnd,
            null
        )
        this.compoundDrawablePadding = 7
    }

    fun setDrawableLefts(drawableStart: Drawable?) {
        // setCompoundDrawables uses the bounds the caller already set on the drawable; a null
        // argument leaves the current drawables as they are.
        drawableStart?.let {
            this.setCompoundDrawables(
                drawableStart, null, null,
                null
            )
        }
    }

    fun setDrawableLefts(drawableLeft: Int) {
        val drawableStart: Drawable? =
            ResourcesCompat.getDrawable(
                resources, drawableLeft, null
            )
        // Clears any right, top or bottom drawable and sets 3 pixels of padding.
        this.setCompoundDrawablesWithIntrinsicBounds(
            drawableStart, null, null,
            null
        )
        this.compoundDrawablePadding = 3
    }

    public fun clearCache() {
        this.viewCache.clear()
    }

    public fun findCachedView(id: Int): View? {
        // A failed lookup is not stored, so a missing id is searched again on each call.
        val view = this.viewCache.get(id) ?: findViewById<View>(id) ?: return null
        this.viewCache.put(id, view)
        return view
    }
}
