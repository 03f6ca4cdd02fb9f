/*
 * Keeps per-tab state for a tab strip and turns the pager's scroll, selection and scroll-state
 * calls into Callback events. leavePercents holds each tab's last leave share, so a tab that has
 * fully left is not told again, and deselected marks the tabs already sent onDeselected.
 * setTotalCount sizes and clears that state, so it must come before any scroll. attachToIndicator
 * must come before initCurrentIndex for that selection to reach the callback.
 */
package com.android.common.style.widget.indicator;

import android.content.Context;
import android.util.SparseBooleanArray;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pager's scroll and selection into per-tab events for a tab strip ({@link Callback}):
 * which tab is selected, and how far the pager has moved out of one tab and into the next.
 */
public class CommonNavigator {

    public interface Callback {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    private final SparseBooleanArray deselected = new SparseBooleanArray();
    private float[] leavePercents = new float[0];
    private int totalCount;
    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private float lastPositionOffsetSum;
    /** While set, scrolls are followed although the pager reports no scrolling (tab taps without a pager). */
    private boolean skimOver;
    private Callback callback;

    public void attachToIndicator(Callback callback) {
        this.callback = callback;
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5, which is truncated to 8.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // Every tab starts at 0, so the first scroll sends a full leave to each tab other than
        // those it blends or enters.
        leavePercents = new float[totalCount];
        deselected.clear();
    }

    public boolean getSkimOver() {
        return skimOver;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Selects [index] without any scroll, as after a rebuild. */
    public void initCurrentIndex(int index) {
        currentIndex = index;
        lastPositionOffsetSum = index;
        deselected.clear();
        if (index >= 0 && index < totalCount) {
            onPageSelected(index);
        }
    }

    private void leave(int index, float percent, boolean leftToRight) {
        if (index < 0 || index >= totalCount || callback == null) return;
        leavePercents[index] = percent;
        callback.onLeave(index, totalCount, percent, leftToRight);
    }

    private void enter(int index, float percent, boolean leftToRight) {
        if (index < 0 || index >= totalCount || callback == null) return;
        leavePercents[index] = 1.0f - percent;
        callback.onEnter(index, totalCount, percent, leftToRight);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sum = position + positionOffset;
        // Direction comes from comparing position + offset with the last sum: going from 1.0 to
        // 1.3 is left to right, and going from 1.3 to 1.2 is not.
        boolean leftToRight = sum >= lastPositionOffsetSum;
        // While the pager is dragged or settling, or skimOver is set, the two tabs around sum are
        // blended. When idle, the current tab is fully entered and every other tab fully left.
        if (scrollState != ViewPager.SCROLL_STATE_IDLE || skimOver) {
            if (sum == lastPositionOffsetSum) return;
            int next = position + 1;
            for (int i = 0; i < totalCount; i++) {
                if (i != position && i != next && leavePercents[i] != 1.0f) {
                    leave(i, 1.0f, leftToRight);
                }
            }
            // Left to right at position 1, offset 0.3, tab 1 leaves by 0.3 and tab 2 enters by
            // 0.3. Right to left at offset 0.2, tab 2 leaves by 0.8 and tab 1 enters by 0.8.
            if (leftToRight) {
                leave(position, positionOffset, true);
                enter(next, positionOffset, true);
            } else {
                leave(next, 1.0f - positionOffset, false);
                enter(position, 1.0f - positionOffset, false);
            }
        } else {
            for (int i = 0; i < totalCount; i++) {
                if (i != currentIndex && leavePercents[i] != 1.0f) {
                    leave(i, 1.0f, leftToRight);
                }
            }
            enter(currentIndex, 1.0f, leftToRight);
        }
        lastPositionOffsetSum = sum;
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        if (callback == null) return;
        // deselected reads false for tabs never put, so the first selection deselects every other
        // tab. Later selections deselect only the previously selected tab, which was put false
        // when it was selected.
        deselected.put(position, false);
        callback.onSelected(position, totalCount);
        for (int i = 0; i < totalCount; i++) {
            if (i != position && !deselected.get(i)) {
                deselected.put(i, true);
                callback.onDeselected(i, totalCount);
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
