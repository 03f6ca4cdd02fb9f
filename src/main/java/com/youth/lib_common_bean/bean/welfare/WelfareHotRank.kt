/*
 * Data holder pairing a hot ranking list with the current user's own entry.
 */
package com.youth.lib_common_bean.bean.welfare

data class WelfareHotRank(var hotInfoList :List<HotRankInfo>? =null,
    var myHotInfo: MyHotInfo? =null)
