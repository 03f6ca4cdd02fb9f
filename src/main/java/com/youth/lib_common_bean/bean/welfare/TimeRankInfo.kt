/*
 * Fields match MyInfo; all are nullable and null unless given a value.
 */
package com.youth.lib_common_bean.bean.welfare

data class TimeRankInfo(
    var orgId: Int? = null,
    var orgUserId: Int? = null,
    var rank: Int? = null,
    var time: String? = null,
    var userLogo: String? = null,
    var userName: String? = null
)
