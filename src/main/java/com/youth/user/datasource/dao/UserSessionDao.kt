/*
 * Keeps the signed-in user's session in key-value storage through MmkvHelper, with one key
 * constant per stored item. Save methods write the token, ids, boss flag, login phone and a
 * parcelled YouthUserInfo, and the getters read the same keys back.
 */
package com.youth.user.datasource.dao

import com.android.common.dao.MmkvHelper
import com.youth.user.datasource.response.YouthUserInfo

object UserSessionDao {

    const val loginPhoneKey = "curLoginPhone"
    const val tokenKey = "youth_token"
    const val userInfoKey = "youth_user_info"
    const val orgIdKey = "youth_orgId"
    const val deptIdKey = "youth_deptId"
    const val orgUserIdKey = "youth_orgUserId"
    const val isBossKey = "isBoss_key"


    /**
     * Blanks the token, org user id and org id and drops the stored user info, but keeps the dept
     * id, boss flag and login phone. Only the user-info write's result is returned.
     */
    fun clearUserInfo(): Boolean? {
        MmkvHelper.putString(orgUserIdKey, "")
        MmkvHelper.putString(tokenKey, "")
        MmkvHelper.putString(orgIdKey, "")
        return MmkvHelper.putParcelable(userInfoKey, null)
    }

    /**
     * 保存用户信息
     * @param saveUserId 是否保存用户id
     */
    fun saveUserInfo(
        mInfo: YouthUserInfo,
        saveUserId: Boolean? = null,
        orgId: String? = null,
        deptId: String? = null,
    ): Boolean? {

        // A null or blank id skips the write, so saveUserInfo(info, orgId = " ") keeps the org id
        // already stored.
        if (!orgId.isNullOrBlank()) {
            MmkvHelper.putString(orgIdKey, orgId)
        }
        if (!deptId.isNullOrBlank()) {
            MmkvHelper.putString(deptIdKey, deptId)
        }
        // The token and org user id are written only when saveUserId is true; null or false keeps
        // the stored ones.
        if (saveUserId == true) {
            MmkvHelper.putString(orgUserIdKey, mInfo.orgUserId)
            MmkvHelper.putString(tokenKey, mInfo.token)
        }
        return MmkvHelper.putParcelable(userInfoKey, mInfo)
    }

    fun saveOrgDetails(orgId: String?, deptId: String?, isBoss: Boolean?): Boolean {
        // A null isBoss is stored as false.
        MmkvHelper.putBool(isBossKey, isBoss ?: false)
        // Because `or` does not short-circuit, both ids are always written, and the result is true
        // if either write succeeded.
        return MmkvHelper.putString(orgIdKey, orgId) or MmkvHelper.putString(deptIdKey, deptId)
    }


    fun getDeptId(): String? {
        return MmkvHelper.getString(deptIdKey)

    }

    fun getOrgId(): String? {
        return MmkvHelper.getString(orgIdKey)
    }


    fun getLoginPhone(): String? {
        return MmkvHelper.getString(loginPhoneKey)
    }

    fun getOrgUserId(): String? {
        return MmkvHelper.getString(orgUserIdKey)
    }

    fun getUserInfo(): YouthUserInfo? {
        return MmkvHelper.getParcelable(userInfoKey, YouthUserInfo::class.java)
    }

    /**
     * 保存登录手机号
     */
    fun saveLoginPhone(phone: String): Boolean {
        return MmkvHelper.putString(loginPhoneKey, phone)
    }

}
