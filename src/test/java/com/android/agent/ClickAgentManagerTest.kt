/*
 * Checks that a banner click reported through ClickAgentManager reaches the local test server as a
 * request to the banner path, with the banner id as the JSON body.
 */
package com.android.agent

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.android.net.NetTestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickAgentManagerTest {

    @Test
    fun aBannerClickIsPosted() {
        val server = NetTestServer.server
        // An empty anonymous ViewModel subclass is enough for the first parameter; only the banner
        // id ends up in the body.
        ClickAgentManager.uploadCircleBannerClick(object : ViewModel() {}, "b7")

        // The upload finishes asynchronously, so this polls for up to five seconds and drains the
        // main looper each turn; if nothing arrives, `last` below throws instead of comparing.
        val deadline = System.currentTimeMillis() + 5000
        while (server.received.none { it.path == "/app/banner/addBannerUvAndPv" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("""{"bannerId":"b7"}""", server.received.last { it.path == "/app/banner/addBannerUvAndPv" }.body)
    }
}
