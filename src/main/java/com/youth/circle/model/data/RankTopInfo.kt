/*
 * One ranking entry; every field is nullable and defaults to null, and runTotal is kept as text.
 */
package com.youth.circle.model.data

data class RankTopInfo(
    var day: Int? = null,
    var rank: Int? = null,
    var readCount: Int? = null,
    var runTotal: String? = null,
    var userLogo: String? = null,
    var userName: String? = null,
    var orgId: String? = null,
    var orgUserId: String? = null,
)
