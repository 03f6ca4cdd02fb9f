package com.android.common.ui.indicator.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The banner's default page change: pages slide as they are, with no extra effect.
 */
class DefaultPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = 0f
        page.alpha = 1f
    }
}
