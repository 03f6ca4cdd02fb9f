/*
 * Callbacks that hand over a ViewPager and content FrameLayout, and report drag offsets and
 * background visibility changes, optionally animated.
 */
package net.lanrorel.mojito.interfaces;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerCallback {

    void bindViewPager(ViewPager viewPager);

    void onDragOffset(float dragX, float dragY);

    void onBackgroundVisibilityChanged(boolean visible, boolean animation);

    void addContentLayout(FrameLayout contentLayout);

}
