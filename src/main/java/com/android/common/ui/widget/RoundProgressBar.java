/*
 * Draws a thin ring in roundColor, with a progressColor arc that grows clockwise from the top as
 * progress/max. It can also show the whole percentage in the middle. startSpinning replaces the
 * progress arc with a quarter arc that circles once a second, and it hides the text until
 * stopSpinning. Whether spinner is null is the only spinning flag that onDraw and isSpinning read.
 */
package com.android.common.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.android.common.ui.R;

/**
 * A ring that fills with the progress (of max), optionally with the percentage in its middle; it
 * can also spin as an indefinite loader.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor;
    private int progressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private int progress;
    private boolean textIsDisplayable;
    /**
     * The arc's current offset in degrees, from 0 to 360, written by the animator on every frame.
     */
    private float spinAngle;
    private ValueAnimator spinner;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_round_color, Color.parseColor("#1A000000"));
        progressColor = a.getColor(R.styleable.RoundProgressBar_round_progressColor, Color.parseColor("#F65C15"));
        textColor = a.getColor(R.styleable.RoundProgressBar_round_textColor, progressColor);
        textSize = a.getDimension(R.styleable.RoundProgressBar_round_textsize, 12 * density);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_round_width, 2 * density);
        max = a.getInteger(R.styleable.RoundProgressBar_round_max, 100);
        progress = a.getInteger(R.styleable.RoundProgressBar_round_progress, 0);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_round_textIsDisplayable, false);
        boolean spinning = a.getBoolean(R.styleable.RoundProgressBar_round_spinning, false);
        a.recycle();
        // The spinning attribute starts the animation right away, so the ring spins before it is
        // attached.
        if (spinning) startSpinning();
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // A positive max keeps the progress/max divisions in onDraw defined.
        if (max <= 0) throw new IllegalArgumentException("max must be positive");
        this.max = max;
        invalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        // The progress is clamped into 0..max, so 150 with max 100 stores 100 and -5 stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void startSpinning() {
        // Calling this while already spinning keeps the running animator instead of starting a
        // second one.
        if (spinner != null) return;
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000);
        // Makes one full turn per second at constant speed, repeating until stopSpinning cancels
        // it.
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(animation -> {
            spinAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    public void stopSpinning() {
        if (spinner != null) {
            spinner.cancel();
            // Clearing the field makes isSpinning false, and the next onDraw goes back to the
            // progress arc and text.
            spinner = null;
        }
        spinAngle = 0f;
        invalidate();
    }

    public boolean isSpinning() {
        return spinner != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ring of 24dp unless the layout gives it an exact size.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // resolveSize can also shrink the ring below 24dp when an AT_MOST limit is smaller.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a detached view. After
        // reattaching, the ring stays still until startSpinning is called again.
        stopSpinning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = Math.min(getWidth(), getHeight()) / 2f;
        // Pulls the radius in by half the stroke width so the stroke fits inside the shorter side.
        // A 48px side with a 4px stroke gives radius 22.
        float radius = center - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setColor(progressColor);
        if (spinner != null) {
            // drawArc counts from 3 o'clock, clockwise, so subtracting 90 starts the 90-degree arc
            // at 12 o'clock when spinAngle is 0.
            canvas.drawArc(oval, spinAngle - 90, 90, false, paint);
        } else {
            // The sweep is the fraction of a full turn, starting from the top, so progress 25 of
            // 100 sweeps 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
        if (textIsDisplayable && spinner == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Integer division truncates, so progress 2 of 3 shows "66%".
            String text = (100 * progress / max) + "%";
            // The text is centred horizontally, and its baseline sits a third of the text size
            // below the middle so the glyphs look centred.
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + textSize / 3, paint);
        }
    }
}
