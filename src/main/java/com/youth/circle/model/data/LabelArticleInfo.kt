package com.youth.circle.model.data

/**
 * label 关联的动态信息Entity
 */
data class LabelArticleInfo(
    val articleDetailsResponses: List<CircleInfo>,
    val labelId: Int,
    val labelName: String,
    val total: Int,
    val userBaseInfoResponses: List<UserInfo>
)
