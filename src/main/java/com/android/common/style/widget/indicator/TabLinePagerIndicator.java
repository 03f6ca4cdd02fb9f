/*
 * Draws one rounded rectangle, lineRect, which only onPageScrolled computes. It takes the bounds
 * of the tab at position and of the next tab from the list given to onPreparePositionData, finds
 * each tab's line edges by mode and xOffset, and blends the left and right edges with their own
 * interpolators. The same call blends the paint's colour through the colours list. Until the first
 * scroll lineRect is empty and nothing shows.
 */
package com.android.common.style.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line under the selected tab that slides (and stretches, by its two interpolators) to
 * the next tab as the pager moves. Its width is the tab's (MODE_MATCH_EDGE), the text's
 * (MODE_WRAP_CONTENT) or a fixed one (MODE_EXACTLY).
 */
public class TabLinePagerIndicator extends View implements PagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private float lineHeight;
    private float xOffset;
    private float lineWidth;
    private float roundRadius;
    private Shader gradient;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> positions = new ArrayList<>();
    private List<Integer> colors;
    private final RectF lineRect = new RectF();

    public TabLinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // By default the line is 3 dp high and, in MODE_EXACTLY, 10 dp wide.
        lineHeight = CommonNavigator.dip2px(context, 3);
        lineWidth = CommonNavigator.dip2px(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only as high as the line unless the tab row gives it an exact height, so the line never
        // makes the row taller.
        int height = (int) Math.ceil(lineHeight + yOffset);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float edgeLeft(PositionData data) {
        // MODE_WRAP_CONTENT insets the content bounds by xOffset; the default mode insets the tab
        // bounds.
        if (mode == MODE_WRAP_CONTENT) return data.contentLeft + xOffset;
        // MODE_EXACTLY centres lineWidth in the tab and ignores xOffset: a tab at left 100 with
        // width 80 and lineWidth 30 gives 125 to 155.
        if (mode == MODE_EXACTLY) return data.left + (data.width() - lineWidth) / 2;
        return data.left + xOffset;
    }

    private float edgeRight(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) return data.contentRight - xOffset;
        if (mode == MODE_EXACTLY) return data.left + (data.width() + lineWidth) / 2;
        return data.right - xOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        if (colors != null && !colors.isEmpty()) {
            // Colours repeat by position, so with three colours, position 4 blends colours[1] into
            // colours[2] by the offset.
            int current = colors.get(Math.abs(position) % colors.size());
            int next = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, current, next));
        }
        // Both indexes are clamped to the list, so on the last tab next is that same tab and the
        // line stays where it is.
        PositionData current = positions.get(Math.max(0, Math.min(positions.size() - 1, position)));
        PositionData next = positions.get(Math.max(0, Math.min(positions.size() - 1, position + 1)));
        float leftFrom = edgeLeft(current), leftTo = edgeLeft(next);
        float rightFrom = edgeRight(current), rightTo = edgeRight(next);
        // With linear interpolators, a left edge going from 125 to 205 sits at 165 for offset 0.5.
        // Different start and end interpolators move the two edges at different rates, so the line
        // stretches and shrinks on the way.
        lineRect.left = leftFrom + (leftTo - leftFrom) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightFrom + (rightTo - rightFrom) * endInterpolator.getInterpolation(positionOffset);
        // The line sits at the bottom of this view, raised by yOffset.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        if (gradient != null) {
            // Once a shader is set, it paints the line in place of the colour.
            paint.setShader(gradient);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPreparePositionData(List<PositionData> dataList) {
        positions = dataList;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        // A null interpolator restores the linear one, so the scroll math never has to check for
        // null.
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setColors(Integer... colors) {
        // The varargs array is wrapped, and the first colour is shown at once, before any scroll.
        this.colors = Arrays.asList(colors);
        if (!this.colors.isEmpty()) paint.setColor(this.colors.get(0));
    }

    /** A shader that paints the line instead of its colour. */
    public void setGradientColor(Shader shader) {
        gradient = shader;
    }

    /** A shadow under the line: blur radius, offsets and colour as {@link Paint#setShadowLayer}. */
    public void setShadow(float radius, float dx, float dy, int shadowColor) {
        paint.setShadowLayer(radius, dx, dy, shadowColor);
        invalidate();
    }

    public Paint getPaint() {
        return paint;
    }
}
