package com.youth.user

import app.router.module.RouterModuleUserinfoModule
import com.android.common.dao.MmkvHelper
import com.android.net.NetTestServer
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.api.YouthUserApi
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YouthUserApiTest {

    private val orgA = OrgInfo("o-1", null, "Org A", null, "Ann", "1", "d-1", true)
    private val orgB = OrgInfo("o-2", null, "Org B", null, "Ann", "1", "d-2", false)
    private val user = YouthUserInfo(true, "u-1", "1", "t-1", null, "Ann", "0", listOf(orgA, orgB), false)

    private fun api(): YouthUserApi {
        MmkvHelper.initialize(RuntimeEnvironment.getApplication())
        RouterCore.addModule(RouterModuleUserinfoModule.create())
        return Router.service<YouthUserApi>()!!
    }

    @Test
    fun sessionIsSavedReadAndLoggedOut() = runBlocking {
        val api = api()
        assertFalse(api.isLogin)
        assertEquals(true, api.saveYouthUserInfo(user, true, "o-2"))
        assertEquals(true, api.saveCurPhone("13800000000"))
        assertTrue(api.isLogin)
        assertEquals(user, UserDataSourceImpl.getUserInfo())
        assertEquals("o-2", UserDataSourceImpl.getCurOrgId())
        assertEquals(orgB, UserDataSourceImpl.getCurInstitution())
        assertEquals("13800000000", UserDataSourceImpl.getCurPhone())
        assertEquals("u-1", UserDataSourceImpl.getUserId())

        assertTrue(UserDataSourceImpl.saveCurOrg(orgA))
        assertEquals("o-1", api.curOrgId)
        assertEquals("d-1", UserDataSourceImpl.getCurDeptId())

        api.loginOut()
        assertFalse(api.isLogin)
        assertNull(api.userInfo)
        assertEquals("", api.curOrgId)
        assertEquals("13800000000", api.curPhone)
    }

    @Test
    fun loginPostsTheCodeAndReturnsTheUser() = runBlocking {
        NetTestServer.answer("/user/login/smsLogin", """{"orgUserId":"u-7","token":"t-7","userName":"Bo"}""")
        val info = api().login(hashMapOf("mobile" to "13800000000", "validCode" to "1234"))
        assertEquals("u-7", info?.orgUserId)
        assertEquals("t-7", info?.token)
        val sent = NetTestServer.server.received.last { it.path == "/user/login/smsLogin" }
        assertEquals("1234", JSONObject(sent.body).getString("validCode"))
    }
}
