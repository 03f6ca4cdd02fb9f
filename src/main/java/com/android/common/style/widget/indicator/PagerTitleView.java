package com.android.common.style.widget.indicator;

/**
 * One tab title; told when it is selected or left and how far the pager has moved into or out
 * of it.
 */
public interface PagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
