/*
 * Checks SMS login through the user module's YouthUserApi service against NetTestServer. api()
 * prepares MmkvHelper, registers the user module and takes the service by its interface. The test
 * then scripts the login answer, checks the parsed user and reads back the JSON body that was
 * sent.
 */
package com.youth.user

import app.router.module.RouterModuleUserinfoModule
import com.android.common.dao.MmkvHelper
import com.android.net.NetTestServer
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.user.api.YouthUserApi
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YouthUserApiTest {

    private fun api(): YouthUserApi {
        MmkvHelper.initialize(RuntimeEnvironment.getApplication())
        RouterCore.addModule(RouterModuleUserinfoModule.create())
        return Router.service<YouthUserApi>()!!
    }

    @Test
    fun loginPostsTheCodeAndReturnsTheUser() = runBlocking {
        // The canned JSON is the reply the service parses into orgUserId, token and userName.
        NetTestServer.answer("/user/login/smsLogin", """{"orgUserId":"u-7","token":"t-7","userName":"Bo"}""")
        val info = api().login(hashMapOf("mobile" to "13800000000", "validCode" to "1234"))
        assertEquals("u-7", info?.orgUserId)
        assertEquals("t-7", info?.token)
        // last picks the newest request to that path, and its JSON body must carry the map's
        // validCode.
        val sent = NetTestServer.server.received.last { it.path == "/user/login/smsLogin" }
        assertEquals("1234", JSONObject(sent.body).getString("validCode"))
    }
}
