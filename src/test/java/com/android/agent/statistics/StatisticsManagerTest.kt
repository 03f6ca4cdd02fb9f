/*
 * Initialises StatisticsManager on the Robolectric application and fires one tracking event. It
 * then waits for the request that reaches the local test server and checks both the config id it
 * carries and the exact set of fields in its JSON body.
 */
package com.android.agent.statistics

import android.os.Looper
import com.android.net.NetTestServer
import com.google.gson.JsonParser
import com.quarevo.easytrack.core.EasyTrack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatisticsManagerTest {

    @Test
    fun anEventReachesTheAppsOwnProviderWhichPostsIt() {
        val server = NetTestServer.server
        // Initialisation happens before the event is tracked; the test depends on that order for
        // the event to be posted.
        StatisticsManager.init(RuntimeEnvironment.getApplication())

        // as MainActivity reports a tap on the splash ad's point config
        EasyTrack.trackEvent("Youth", "29")

        // This uses the same bounded wait as the other network tests: up to five seconds, idling
        // the main looper every 20 ms.
        val deadline = System.currentTimeMillis() + 5000
        while (server.received.none { it.path == "/app/free/point/common/opt" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val body = JsonParser.parseString(server.received.last { it.path == "/app/free/point/common/opt" }.body).asJsonObject
        assertEquals("29", body["buriedPointConfigId"].asString)
        // Comparing the whole key set fails on any extra or missing field, so this fixes the shape
        // of the body and not just the id.
        assertEquals(setOf("buriedPointConfigId", "deptId", "orgId", "orgUserId"), body.keySet())
    }
}
