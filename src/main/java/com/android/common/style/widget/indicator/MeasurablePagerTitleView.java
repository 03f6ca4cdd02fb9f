package com.android.common.style.widget.indicator;

/**
 * A title that tells where its content (the text) sits inside it, so the indicator can match
 * the text instead of the whole tab.
 */
public interface MeasurablePagerTitleView extends PagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
