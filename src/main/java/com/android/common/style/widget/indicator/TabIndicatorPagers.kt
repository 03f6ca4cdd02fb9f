package com.android.common.style.widget.indicator

import androidx.viewpager2.widget.ViewPager2

/*
 * The pager joins that the welfare screens call: bindViewPager (a ViewPager), getTitleView, and
 * the ViewPager2 form of setupWithViewPager: titles over the pages, the title paddings, bold
 * titles, the indicator line (none at height 0), the tab backgrounds (drawable ids) and a listener
 * of the selected position. Whether the tabs share the width (isAdjustMode) comes from the
 * indicator's own attributes.
 */

fun TabIndicator.setupWithViewPager(
    titles: List<CharSequence>,
    viewPager: ViewPager2,
    paddingStart: Int,
    paddingEnd: Int,
    indicatorHeight: Int,
    isSelectedBold: Boolean = false,
    isUnselectedBold: Boolean = false,
    isAdjustMode: Boolean = false,
    selectedBackground: Int = 0,
    unselectedBackground: Int = 0,
    onSelected: ((Int) -> Unit)? = null,
) {
    tvLeftPadding = paddingStart
    tvRightPadding = paddingEnd
    if (selectedBackground != 0) tabSelectorBg = selectedBackground
    if (unselectedBackground != 0) tabUnSelectorBg = unselectedBackground
    tabIndicatorHeight = indicatorHeight
    setupWithCustomTitles(titles, viewPager, selectBold = isSelectedBold, unSelectBold = isUnselectedBold,
        showIndicator = indicatorHeight != 0, selCurrentItem = onSelected)
}

/**
 * Binds the titles to a ViewPager or ViewPager2 (the text sizes as in
 * [TabIndicator.setupWithCustomTitles]). The habit sign-up tabs add: a square indicator
 * (indicatorRadiusClose), icons beside the first title, no indicator (indicatorHide) and bold
 * titles; tabMargin and centerStrokeStyle keep the titles' own spacing and look.
 */
fun TabIndicator.bindViewPager(
    titles: List<CharSequence>,
    viewPager: android.view.ViewGroup?,
    startTextSize: Float = 0f,
    endTextSize: Float = 0f,
    indicatorRadiusClose: Boolean = false,
    iconStart: Int = 0,
    iconEnd: Int = 0,
    tabMargin: Int = 0,
    centerStrokeStyle: Boolean = false,
    indicatorHide: Boolean = false,
    tabBold: Boolean = false,
) {
    if (indicatorRadiusClose) tabIndicatorRoundRadius = 0
    setupWithCustomTitles(titles, viewPager, startTextSize, endTextSize, selectBold = tabBold,
        unSelectBold = tabBold, drawableLeft = iconStart, drawableRight = iconEnd,
        defaultIndex = if (iconStart != 0) 0 else null, showIndicator = !indicatorHide)
}

/** The habit ranking's form: normal and selected text sizes, scaling and bold titles, over a ViewPager. */
fun TabIndicator.bindViewPager(
    dataList: List<CharSequence>,
    viewPager: androidx.viewpager.widget.ViewPager?,
    selectedTextSize: Float,
    normalTextSize: Float,
    isAnimation: Boolean,
    showNormalTextBold: Boolean = true,
    isSelectedTextBold: Boolean = false,
    isNormalTextBold: Boolean = false,
) = setupWithCustomTitles(dataList, viewPager, normalTextSize, selectedTextSize, isAnimation,
    isSelectedTextBold, isNormalTextBold, needBoldTitle = showNormalTextBold)

/** The habit tabs' form: titles over a ViewPager2, the text sizes, scaled and bold titles. */
fun TabIndicator.setupWithViewPager(
    titles: List<CharSequence>,
    viewPager: android.view.ViewGroup?,
    startTextSize: Float,
    endTextSize: Float,
    needTextScaleAnim: Boolean = false,
    selectBold: Boolean = false,
    tag: String? = "",
) = setupWithCustomTitles(titles, viewPager, startTextSize, endTextSize, needTextScaleAnim,
    selectBold, tag = tag)

/** Sets the hook that styles the indicator line after its defaults. */
fun TabIndicator.setStyleIndicatorHelper(helper: (TabLinePagerIndicator?) -> Unit) {
    styleIndicatorHelper = helper
}

/** The title shown for tab [index]; null before the titles are bound or past the last one. */
fun TabIndicator.getTitleView(index: Int): android.widget.TextView? =
    findViewById<android.widget.LinearLayout>(com.android.common.style.R.id.title_container)
        ?.getChildAt(index) as? android.widget.TextView
