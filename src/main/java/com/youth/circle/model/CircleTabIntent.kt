/*
 * Sealed MVI intents for the circle tab: three fetch requests and a banner click.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent

sealed class CircleTabIntent : MviIntent {
    // 获取圈子分组列表数据
    object GetTabList : CircleTabIntent()
    object GetLikeList : CircleTabIntent() //获取喜欢的人的动态
    object GetBannerList : CircleTabIntent() //获取轮播图
    /**
     * Identifies the clicked banner by its string id.
     */
    data class ClickBannerItem(val bannerId: String) : CircleTabIntent()
}
