package com.android.common.style.widget.indicator;

/**
 * A tab strip driven by a pager: it follows the pager's scroll and selection and is rebuilt when
 * its data change.
 */
public interface PagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToIndicator();

    void onDetachFromIndicator();

    void notifyDataSetChanged();
}
