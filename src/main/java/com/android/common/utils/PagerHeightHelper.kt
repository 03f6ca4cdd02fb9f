package com.android.common.utils

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2

object PagerHeightHelper {

    /**
     * 在 view.post 中测量 view，并把 pager 的高度调整为 view 的测量高度
     * @param view 该 View 的高度将用于设置 pager 的高度
     * @param pager 需要调整高度的 ViewPager2
     */
    fun postAdjustHeight(view: View, pager: ViewPager2) {
        // Posted so layout has set view.width first. With width EXACTLY and height UNSPECIFIED,
        // measuredHeight becomes the full content height.
        view.post {
            // 测量 View 高度
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthMeasureSpec, heightMeasureSpec)

            // 更新 ViewPager 的高度
            if (pager.layoutParams.height != view.measuredHeight) {
                val params: ViewGroup.LayoutParams = pager.layoutParams
                params.height = view.measuredHeight
                pager.layoutParams = params
            }
        }
    }

}
