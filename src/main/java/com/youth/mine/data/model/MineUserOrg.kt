package com.youth.mine.data.model

/**
 * * <p>
 * 描述：我的 用户企业实体
 */
data class MineUserOrg(
    val orgId: String,
    val orgLogo: String,
    val orgName: String,
    val userLogo: String,
    val userName: String,
    val total: Int,
    val orgSignificantDepartmentId: String,
)
