/*
 * Same fields as HotRankInfo, all nullable with null defaults, for one entry.
 */
package com.youth.lib_common_bean.bean.welfare

data class MyHotInfo(
    var hot: String? = null,
    var orgId: Int? = null,
    var orgUserId: Int? = null,
    var rank: Int? = null,
    var userLogo: String? = null,
    var userName: String? = null
)
