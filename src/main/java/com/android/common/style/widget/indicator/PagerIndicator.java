package com.android.common.style.widget.indicator;

import java.util.List;

/**
 * The mark under the selected tab; it moves with the pager between the tabs' positions.
 */
public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPreparePositionData(List<PositionData> dataList);
}
