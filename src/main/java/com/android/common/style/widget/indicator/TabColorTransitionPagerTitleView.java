/*
 * A tab title whose text colour is blended by ArgbEvaluatorHolder as the pager leaves or enters
 * it; its text is centred, because the parent is told not to align it to the bottom.
 */
package com.android.common.style.widget.indicator;

import android.content.Context;

/**
 * A text tab whose colour blends between normal and selected as the pager moves.
 */
public class TabColorTransitionPagerTitleView extends TabSimplePagerTitleView {

    public TabColorTransitionPagerTitleView(Context context, int rightPadding, int leftPadding, int topPadding,
                                            int bottomPadding) {
        super(context, false, rightPadding, leftPadding, topPadding, bottomPadding);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps the selected colour and 1 gives the normal one.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, getSelectedColor(), getNormalColor()));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, getNormalColor(), getSelectedColor()));
    }
}
