/*
 * Mutable data holder whose fields are all nullable and default to null.
 */
package com.youth.welfare.model.data

/**
 * Since isLike is a nullable Boolean, a missing value stays null rather than false, so callers
 * must check it explicitly.
 */
data class InformationDetailInfo(
        var commentNum: Int? = null,
        var context: String? = null,
        var creTime: Long? = null,
        var forwarding: String? = null,
        var id: Int? = null,
        var imgOne: String? = null,
        var imgThree: String? = null,
        var imgTwo: String? = null,
        var isLike: Boolean? = null,
        var likeNum: Int? = null,
        var readingBase: String? = null,
        var title: String? = null)
