/*
 * Models the liked-articles response: a nullable total plus a list of entries, each pairing
 * per-month classification counts with one article's details.
 */
package com.youth.mine.data.model

import com.youth.circle.model.data.CircleInfo

/**
 * 我的点赞 - 接口数据类
 */
class MineLikeCircleInfo {

    var articleLikeDetailsResponses: MutableList<InnerMineLikeCircleInfo>? = null
        private set
    var total: Int? = null
        private set

    /**
     * Either field may be null, so readers must check both.
     */
    data class InnerMineLikeCircleInfo(
        val classifyResponses: List<ClassifyResponse>? = null,
        val articleDetailsResponses: CircleInfo? = null
    )

    data class ClassifyResponse(
        val year: Int,
        val month: Int,
        val classificationName: String?,
        val likeCount: Int?
    )

}
