package com.android.common.style.widget.indicator

import androidx.viewpager2.widget.ViewPager2

/*
 * The pager joins that the welfare screens call: bindViewPager (a ViewPager), getTitleView, and
 * the ViewPager2 forms of setupWithViewPager, each under the
 * argument names its callers use: titles over the pages, the title paddings, bold titles, the
 * indicator line, the tab backgrounds (drawable ids) and a listener of the selected position.
 * Whether the tabs share the width or scroll (isAdjustMode, isScrollable) and the indicator's
 * margin come from the indicator's own attributes.
 */

fun TabIndicator.setupWithViewPager(
    titleList: List<CharSequence>,
    viewPager: ViewPager2,
    tabPaddingStart: Int,
    tabPaddingEnd: Int,
    isAdjustMode: Boolean = false,
    isTabBold: Boolean = false,
    showIndicatorLine: Boolean = true,
    indicatorMargin: Int = 0,
    tabBackgroundSelectRes: Int = 0,
    tabBackgroundUnSelectRes: Int = 0,
) = bindPager2(titleList, viewPager, tabPaddingStart, tabPaddingEnd, isTabBold, isTabBold,
    showIndicatorLine, null, 0, tabBackgroundSelectRes, tabBackgroundUnSelectRes, null)

fun TabIndicator.setupWithViewPager(
    titles: List<CharSequence>,
    viewPager: ViewPager2,
    paddingStart: Int,
    paddingEnd: Int,
    isScrollable: Boolean = true,
    indicatorWidth: Int = 0,
    showIndicator: Boolean = true,
    isBold: Boolean = false,
    selectedBg: Int = 0,
    unselectedBg: Int = 0,
) = bindPager2(titles, viewPager, paddingStart, paddingEnd, isBold, isBold, showIndicator, null,
    indicatorWidth, selectedBg, unselectedBg, null)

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
) = bindPager2(titles, viewPager, paddingStart, paddingEnd, isSelectedBold, isUnselectedBold,
    indicatorHeight != 0, indicatorHeight, 0, selectedBackground, unselectedBackground, onSelected)

private fun TabIndicator.bindPager2(
    titles: List<CharSequence>, viewPager: ViewPager2, paddingStart: Int, paddingEnd: Int,
    selectBold: Boolean, unSelectBold: Boolean, showIndicator: Boolean, indicatorHeight: Int?,
    indicatorWidth: Int, selectedBg: Int, unselectedBg: Int, onSelected: ((Int) -> Unit)?
) {
    tvLeftPadding = paddingStart
    tvRightPadding = paddingEnd
    if (selectedBg != 0) tabSelectorBg = selectedBg
    if (unselectedBg != 0) tabUnSelectorBg = unselectedBg
    indicatorHeight?.let { tabIndicatorHeight = it }
    if (indicatorWidth > 0) tabIndicatorWidth = indicatorWidth
    setupWithCustomTitles(titles, viewPager, selectBold = selectBold, unSelectBold = unSelectBold,
        showIndicator = showIndicator, selCurrentItem = onSelected)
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
