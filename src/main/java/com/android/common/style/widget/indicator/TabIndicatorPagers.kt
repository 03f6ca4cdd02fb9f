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

/** Binds the titles to a ViewPager (the text sizes as in [TabIndicator.setupWithCustomTitles]). */
fun TabIndicator.bindViewPager(
    titles: List<CharSequence>,
    viewPager: androidx.viewpager.widget.ViewPager?,
    startTextSize: Float = 0f,
    endTextSize: Float = 0f,
) = setupWithCustomTitles(titles, viewPager, startTextSize, endTextSize)

/** The title shown for tab [index]; null before the titles are bound or past the last one. */
fun TabIndicator.getTitleView(index: Int): android.widget.TextView? =
    findViewById<android.widget.LinearLayout>(com.android.common.style.R.id.title_container)
        ?.getChildAt(index) as? android.widget.TextView
