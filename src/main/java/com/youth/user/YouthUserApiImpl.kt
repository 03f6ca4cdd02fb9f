/*
 * Keeps the logged-in user and current organization, with a weakly held in-memory copy of each in
 * front of UserSessionDao. Getters read the cached object while it is still reachable and
 * otherwise fall back to the DAO. The save methods refresh the cache first and then persist.
 * deleteYouthUserInfo drops both caches and the stored session, and login and loginSetName post to
 * the server through NetManner.
 */
package com.youth.user

import com.android.net.ApiConfig
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.youth.api.YouthChannel
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.Router
import com.youth.user.api.YouthUserApi
import com.youth.user.datasource.dao.UserSessionDao
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.coroutineScope

@RouterServiceImpl
class YouthUserApiImpl : YouthUserApi {

    /**
     * Weak references, so either object may vanish at any time; the getters treat a cleared
     * reference like an empty cache.
     */
    private var mCurOrgInfo: WeakReference<OrgInfo?>? = null
    private var mYouthUserInfo: WeakReference<YouthUserInfo?>? = null

    override suspend fun loginOut(): Boolean? {
        return deleteYouthUserInfo()
    }

    /** 删除用户的登录信息 */
    override suspend fun deleteYouthUserInfo(): Boolean? {
        //清理内存信息
        mCurOrgInfo?.clear()
        mYouthUserInfo?.clear()
        // Nulling the fields, not only clearing them, matters: saveYouthUserInfo looks up the
        // current org only when mCurOrgInfo itself is null.
        mCurOrgInfo = null
        mYouthUserInfo = null

        //清理 dao 中保存的信息
        return UserSessionDao.clearUserInfo()
    }

    override val allInstitution: List<OrgInfo>?
        get() {
            // Unlike userInfo, a value loaded from the DAO here is not put into the cache.
            val userInfo = mYouthUserInfo?.get() ?: UserSessionDao.getUserInfo()
            return userInfo?.orgInfoList
        }

    override val curInstitution: OrgInfo?
        get() {
            return try {
                var curOrg = mCurOrgInfo?.get()
                if (curOrg == null) {
                    val list = allInstitution
                    val curOrgId = this.curOrgId
                    curOrg = list?.firstOrNull { curOrgId != null && curOrgId == it?.orgId }
                    // Even a null match is wrapped, which leaves mCurOrgInfo non-null.
                    mCurOrgInfo = WeakReference(curOrg)
                }
                curOrg
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    override val curOrgId: String?
        get() {
            val curOrg = mCurOrgInfo?.get()
            // The cached org's id wins over the stored one, so after saveCurOrg this returns the
            // new org's id even when that id is blank.
            return if (curOrg != null) curOrg.orgId else UserSessionDao.getOrgId()
        }

    override val curDeptId: String?
        get() {
            val curOrg = mCurOrgInfo?.get()
            return if (curOrg != null) curOrg.orgSignificantDepartmentId else UserSessionDao.getDeptId()
        }

    override val userId: String?
        get() {
            val userInfo = mYouthUserInfo?.get()
            return if (userInfo != null) userInfo.orgUserId else UserSessionDao.getOrgUserId()
        }

    /** 保存机构信息 */
    override suspend fun saveCurOrg(info: OrgInfo): Boolean {
        val orgId = info.orgId
        val orgDeptId = info.orgSignificantDepartmentId
        val isBoss = info.isBoss
        // 更新内存数据
        mCurOrgInfo = WeakReference(info)
        // Memory is already updated, so even a false return leaves info as the current org.
        // Persisting needs an org id or a department id; e.g. with both blank this returns false.
        if (orgId.isNullOrBlank() && orgDeptId.isNullOrBlank()) {
            return false
        }
        return UserSessionDao.saveOrgDetails(
            orgId = orgId,
            deptId = orgDeptId,
            isBoss = isBoss
        )
    }

    override val curPhone: String?
        get() = UserSessionDao.getLoginPhone()

    override val userInfo: YouthUserInfo?
        get() {
            val userInfo = mYouthUserInfo?.get()
            if (userInfo != null) {
                return userInfo
            }
            // The DAO result is cached, a null one included.
            return UserSessionDao.getUserInfo().also {
                mYouthUserInfo = WeakReference(it)
            }
        }

    override val isLogin: Boolean
        get() {
            val userInfo = mYouthUserInfo?.get()
            return if (userInfo != null) {
                !userInfo.orgUserId.isNullOrEmpty()
            } else {
                !UserSessionDao.getOrgUserId().isNullOrEmpty()
            }
        }

    override suspend fun saveCurPhone(phone: String): Boolean? {
        return UserSessionDao.saveLoginPhone(phone)
    }

    override suspend fun saveYouthUserInfo(
        userInfo: YouthUserInfo,
        saveUserId: Boolean?,
        orgId: String?,
        deptId: String?
    ): Boolean? {
        val cachedInfo = mYouthUserInfo?.get()
        // The cache is replaced only when the new info differs by equals.
        if (cachedInfo == null || userInfo != cachedInfo) {
            mYouthUserInfo = WeakReference(userInfo)
        }
        // 有orgId且尚无当前机构时，从机构列表中找出对应机构
        val curOrg = mCurOrgInfo
        // The org is resolved only when an orgId is given and no current-org reference exists; a
        // miss in orgInfoList stores a null match.
        if (!orgId.isNullOrBlank() && curOrg == null) {
            mCurOrgInfo = WeakReference(
                userInfo.orgInfoList?.find { orgId == it?.orgId }
            )
        }
        return UserSessionDao.saveUserInfo(
            mInfo = userInfo,
            saveUserId = saveUserId,
            orgId = orgId,
            deptId = deptId
        )
    }

    override suspend fun login(params: HashMap<String, Any>): YouthUserInfo? = coroutineScope {
        // Posts params to the SMS login path, waits for the reply and returns its data field.
        with(NetManner) { postFromNetBase<YouthUserInfo>(ApiConfig.smsLoginPath, params) }.await().data
    }

    override suspend fun loginSetName(name: String): YzResponse<YouthUserInfo>? = coroutineScope {
        with(NetManner) { postFromNetBase<YouthUserInfo>(ApiConfig.addInfoToLoginPath, hashMapOf("userName" to name)) }
            .await()
    }

    /**
     * 通知flutter同步用户信息
     * */
    private fun syncUserFlutter() {
        // Without a registered YouthChannel the cast gives null and no notice is sent.
        val youthChannel = Router.router_Service_LAMBDA("", YouthChannel::class.java) as? YouthChannel
        youthChannel?.notifySyncFlutterUserInfo()
    }

}
