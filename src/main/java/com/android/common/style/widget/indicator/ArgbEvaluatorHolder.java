/*
 * Blends two ARGB colours channel by channel; each channel moves linearly from start to end and is
 * truncated to an int.
 */
package com.android.common.style.widget.indicator;

/**
 * Blends two ARGB colours.
 */
public final class ArgbEvaluatorHolder {
    private ArgbEvaluatorHolder() {
    }

    /**
     * The colour [fraction] of the way from [startValue] to [endValue].
     */
    public static int eval(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff, startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff, startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff, endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff, endB = endValue & 0xff;
        // For fraction 0.5, a red channel going from 0 to 255 becomes 0 + (int) 127.5 = 127;
        // fraction 0 returns startValue and fraction 1 returns endValue.
        return ((startA + (int) (fraction * (endA - startA))) << 24)
                | ((startR + (int) (fraction * (endR - startR))) << 16)
                | ((startG + (int) (fraction * (endG - startG))) << 8)
                | (startB + (int) (fraction * (endB - startB)));
    }
}
