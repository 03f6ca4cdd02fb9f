/*
 * Ranked user entry carrying time as a string; every field defaults to null.
 */
package com.youth.lib_common_bean.bean.welfare

data class MyInfo(
    var orgId: Int? = null,
    var orgUserId: Int? = null,
    var rank: Int? = null,
    var time: String? = null,
    var userLogo: String? = null,
    var userName: String? = null
)
