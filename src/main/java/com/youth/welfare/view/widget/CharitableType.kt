package com.youth.welfare.view.widget

/**
 * Chooses the title, layout manager and item spacing in CharitableRecommendLayout.showRecommend.
 */
enum class CharitableType {
    YOUTH_CHARITABLE_RECOMMEND,//青年帮热门公益推荐
    HOME_CHARITABLE_RECOMMEND,//首页 热门公益推荐
    CHARITABLE_MASTER,//达人推荐
    /**
     * Sets no title.
     */
    USERINFO_RECOMMEND,
}
