/*
 * Plain data holder for one ranking entry; every field has a default, so it can be built empty,
 * with isRobot false unless set.
 */
package com.youth.circle.model.data

data class RankInfoList(var orgId: Int? = null,
			var orgUserId: Int? = null,
			var rank: Int? = null,
			var userLogo: String? = null,
			var userName: String? = null,
                        var day: Int? = null,
                        var runTotal: String?=null,
			var readCount: Int? = null,
                        var isRobot : Boolean = false)
