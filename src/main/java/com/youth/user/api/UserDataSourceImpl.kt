/*
 * Static entry point to the user session. Each function looks up the YouthUserApi implementation
 * through Router.router_Service_LAMBDA on every call and forwards to it. When no implementation is
 * found, the getters return null and the two Boolean save functions return false.
 */
package com.youth.user.api

import com.youth.routercore.Router
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo

object UserDataSourceImpl  {

    fun getCurOrgId(): String? {
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.curOrgId
    }

    fun getCurInstitution(): OrgInfo? {
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.curInstitution
    }

    fun getCurDeptId(): String? {
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.curDeptId
    }

    suspend fun saveCurOrg(info: OrgInfo): Boolean {
        // Comparing with true turns a missing service or a null result into false.
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.saveCurOrg(info) == true
    }

    fun getCurPhone(): String? {
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.curPhone
    }

    suspend fun saveCurPhone(phone: String): Boolean? {
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.saveCurPhone(phone)
    }

    fun getAllInstitution(): List<OrgInfo>? {
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.allInstitution
    }

    fun getUserInfo(): YouthUserInfo? {
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.userInfo
    }

    fun getUserId(): String? {
        // Reads orgUserId from the full user info, so with an empty cache it uses the DAO's saved
        // user info rather than its stored user id.
        return getUserInfo()?.orgUserId
    }

    suspend fun saveYouthUserInfo(userInfo: YouthUserInfo, saveUserId: Boolean? = null, orgId: String? = null): Boolean {
        // deptId is not forwarded, so the implementation receives its default null.
        return (Router.router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)
            ?.saveYouthUserInfo(userInfo, saveUserId, orgId) == true
    }

}
