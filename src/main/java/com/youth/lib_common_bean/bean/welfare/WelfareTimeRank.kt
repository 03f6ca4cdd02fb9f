/*
 * Data holder pairing a time ranking list with the current user's own entry.
 */
package com.youth.lib_common_bean.bean.welfare

data class WelfareTimeRank(var infoList :List<TimeRankInfo>? =null,
    var myInfo: MyInfo? =null)
