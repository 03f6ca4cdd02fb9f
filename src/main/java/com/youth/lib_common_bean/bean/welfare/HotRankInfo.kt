/*
 * Mutable holder for one ranked user entry; every field is nullable and defaults to null.
 */
package com.youth.lib_common_bean.bean.welfare

data class HotRankInfo(
    var hot: String? = null,
    var orgId: Int? = null,
    var orgUserId: Int? = null,
    var rank: Int? = null,
    var userLogo: String? = null,
    var userName: String? = null
)
