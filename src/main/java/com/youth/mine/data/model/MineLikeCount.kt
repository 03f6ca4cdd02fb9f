/*
 * Carries one liked-count record, where year and month are strings, unlike the Int fields of
 * ClassifyResponse.
 */
package com.youth.mine.data.model

/**
 * 我的点赞数量
 */
class MineLikeCount {
    var classificationName: String? = null
        private set
    var likeCount: Int? = null
        private set
    var month: String? = null
        private set
    var year: String? = null
        private set
}
