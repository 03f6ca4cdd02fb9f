/*
 * An ImageSpan that reserves line space from the drawable's bounds and draws the drawable at a
 * vertical offset chosen by alignment. getSize runs during line layout and rewrites the passed
 * font metrics, so the line makes room for the image. draw then translates the canvas by the
 * padding and an alignment-dependent Y, draws, and restores the canvas. alignment and scale are
 * public and read on every call, so changing them affects the next layout and draw.
 */
package com.android.common.ui.edit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

//按对齐方式绘制图片的ImageSpan,ImageSpan会根据drawable的getBounds为准设置span的高宽,左右各留出 scale*3 的间距
public class AlignedImageSpan extends ImageSpan {
    public static final int ALIGN_BOTTOM = 0;     // 底部对齐 (默认)
    public static final int ALIGN_BASELINE = 1;   // 基线对齐
    public static final int ALIGN_CUSTOM = 2;     // 按文字下沿偏移对齐
    public static final int ALIGN_CENTER = 3;     // 居中对齐
    public int alignment = ALIGN_BOTTOM;          // 默认底部对齐
    public float scale = 1;


    public AlignedImageSpan(final Drawable drawable) {
        super(drawable);
    }

    public AlignedImageSpan(final Drawable drawable, final int verticalAlignment) {
        super(drawable, verticalAlignment);
        // The value goes both to ImageSpan and into alignment, and getSize and draw read only the
        // alignment field.
        alignment = verticalAlignment;
    }

    public AlignedImageSpan(final Drawable drawable, final int verticalAlignment, float scale) {
        super(drawable, verticalAlignment);
        alignment = verticalAlignment;
        this.scale = scale;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (alignment != ALIGN_CENTER) {
            //基线是以baseline 为0点
            if (fm != null) {
                // Outside center mode, the reserved box sits wholly above the baseline. For
                // example, a bounds bottom of 48 gives ascent and top of -48 with descent and
                // bottom of 0.
                fm.ascent = -rect.bottom;
                fm.descent = 0;

                fm.top = fm.ascent;
                fm.bottom = 0;
            }
        } else {
            if (fm != null) {
                Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
                int fontHeight = paintFm.bottom - paintFm.top;
                // Half the drawable's height taken from its bounds, while centerRectWidth is a
                // quarter of the full font height.
                int halfTextWidth = (rect.bottom - rect.top) / 2;
                int centerRectWidth = fontHeight / 4;

                // The box is shifted up by a quarter of the font height. For a 40px-tall drawable
                // and a 32px font, half is 20 and the shift is 8, so top and ascent are -28 and
                // bottom and descent are 12, still 40 in total.
                fm.top = fm.ascent = -(halfTextWidth + centerRectWidth);
                fm.bottom = fm.descent = halfTextWidth - centerRectWidth;
            }
        }
        // The width is the drawable's right edge plus the padding on both sides; for example, a
        // right edge of 40 and scale 2 give 52.
        return rect.right + (int) (scale * 3 * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, final float x, int top, int y, int bottom, Paint paint) {

        Drawable drawable = getDrawable();
        // save and restore keep this translate from leaking into whatever draws on the canvas
        // after this span.
        canvas.save();
        int transY;
        switch (alignment) {
            case ALIGN_BOTTOM:
                // bottom is the line's bottom in canvas coordinates, so this puts the drawable's
                // lower edge on the line bottom.
                transY = bottom - drawable.getBounds().bottom;
                break;
            case ALIGN_BASELINE:
                // Lifts the image further by the paint's descent, so its lower edge lands near the
                // baseline.
                transY = bottom - drawable.getBounds().bottom - paint.getFontMetricsInt().descent;
                break;
            case ALIGN_CUSTOM:
                // The lift is the descent minus bottom/4, and since bottom is an absolute
                // coordinate, the lift depends on the line's position as well as the font.
                transY = bottom - drawable.getBounds().bottom - (paint.getFontMetricsInt().descent - bottom / 4);
                break;
            case ALIGN_CENTER:
                // Centers the drawable between top and bottom. For example, top 100, bottom 160
                // and a drawable bottom of 40 give (60-40)/2+100 = 110.
                transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
                break;
            default:
                // Unknown alignment values draw at canvas Y 0 with no line offset.
                transY = 0;
                break;
        }
        // The horizontal shift is the same left padding that getSize reserves.
        canvas.translate(x + 3 * scale, transY);

        drawable.draw(canvas);
        canvas.restore();
    }
}
