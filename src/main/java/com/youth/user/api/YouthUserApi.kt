/*
 * Declares the user-session service that the router finds by type: reading the current user,
 * organization and phone, saving them, and logging in and out. curDeptId, saveCurOrg and
 * saveCurPhone are the only members with default bodies, which give null or false, so an
 * implementation may leave just these out.
 */
package com.youth.user.api

import com.android.net.data.YzResponse
import com.youth.router.annotation.RouterService
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo

@RouterService
interface YouthUserApi {

    /**
     * 退出登录
     */
    suspend fun loginOut(): Boolean?

    /**
     * 已登录的机构id
     */
    val curOrgId: String?

    /**
     * 已登录的机构全部信息
     */
    val curInstitution: OrgInfo?

    /**
     * 已登录的机构部门id
     */
    val curDeptId: String?
        get() = null

    /**
     * 保存当前机构
     */
    suspend fun saveCurOrg(org: OrgInfo): Boolean {
        // The default reports failure without saving anything; an implementation has to override
        // it to keep the org.
        return false
    }

    /**
     * 已登录的手机号
     */
    val curPhone: String?

    /**
     * 保存当前登录手机号
     */
    suspend fun saveCurPhone(phone: String): Boolean? {
        // The default returns false and stores nothing.
        return false
    }

    /**
     * 获取全部机构
     */
    val allInstitution: List<OrgInfo>?

    /**
     * 获取登录用户信息具体
     */
    val userInfo: YouthUserInfo?

    /**
     * 保存登录用户信息
     */
    suspend fun saveYouthUserInfo(
        userInfo: YouthUserInfo,
        saveUserId: Boolean? = null,
        orgId: String? = null,
        deptId: String? = null
    ): Boolean?

    /**
     * 登录之后的用户Id
     */
    val userId: String?

    /**
     * 是否已经登录
     */
    val isLogin: Boolean

    /**
     * 短信验证码登录，返回登录用户信息
     */
    suspend fun login(params: HashMap<String, Any>): YouthUserInfo?

    /**
     * 登录后补充用户姓名
     */
    suspend fun loginSetName(name: String): YzResponse<YouthUserInfo>?

    /**
     * 删除用户的登录信息，用于退出登录
     */
    suspend fun deleteYouthUserInfo(): Boolean?

}
