package com.youth.circle

import com.youth.msg.CircleTestKit
import com.youth.msg.idle
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CircleRulesTest {

    private val kit = CircleTestKit()

    @After
    fun close() = kit.close()

    @Test
    fun orgSwitchRunsTheActionAtOnceUnlessAColleaguePostOfAnotherOfTheUsersOrgs() {
        val host = kit.host()
        var ran = 0
        val action: () -> Unit = { ran++ }
        val orgs = Router.routerService("OrgHandlerAction")!!
        // not a colleague post, the current org, an org the user is not in: no question asked
        orgs.doRouterAction("changeOrg", host, "o-circle", "Org B", "0", action)
        orgs.doRouterAction("changeOrg", host, "o-1", "Org A", "3", action)
        orgs.doRouterAction("changeOrg", host, "o-9", "Org Z", "3", action)
        idle()
        assertEquals(3, ran)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("o-1", UserDataSourceImpl.getCurOrgId())
        // a call without the four arguments does nothing
        orgs.doRouterAction("changeOrg", host, "o-circle", "Org B", "3")
        idle()
        assertEquals(3, ran)
    }
}
