/*
 * Checks the YouthWebAction route and the page it opens. url_type agreement opens
 * YouthWebViewActivity on agreementUrl. An h5.example link gets a web token from a POST to
 * appLoginToWeb, with orgId, orgUserId and appOpen=1 appended. A link on another host opens
 * unchanged and sends no request, and a youthapp link is routed instead. A third test loads the
 * page and calls the JavaScript bridge registered as android.
 */
package com.android.web

import com.youth.msg.routes
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.common.constant.agreementUrl
import com.android.common.ui.widget.AppWebToolbar
import com.android.dialog.addRouterModules
import com.youth.msg.idleUntil
import com.android.net.NetTestServer
import com.android.web.bridge.WebBridge
import com.android.web.view.YouthWebViewActivity
import com.android.web.view.widget.YouthWebView
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YouthWebActionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = NetTestServer.server

    @Before
    fun modules() {
        addRouterModules()
        // Clearing the shared request record lets the single and isEmpty checks see only this
        // test's requests.
        server.received.clear()
    }

    /**
     * Launches the route with [params], then waits for the first started activity and returns its
     * intent; the returned value is never null.
     */
    private fun openWeb(vararg params: Pair<String, Any?>): Intent {
        Router.launch(Router.path("action/YouthWebAction").params(*params))
        var started: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun webRouteOpensAgreementAndTokenPagesInTheWebViewAndRoutesAppLinks() {
        // the router opens pages from the screen in front
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val agreement = openWeb("url_type" to "agreement")
        assertEquals(YouthWebViewActivity::class.java.name, agreement.component?.className)
        assertEquals(agreementUrl, agreement.getStringExtra("url"))

        NetTestServer.answer("/user/login/appLoginToWeb", """{"webToken":"w-1","orgId":3,"orgUserId":4}""")
        // With webToken w-1, orgId 3 and orgUserId 4 in the answer, the link ending in ?id=9
        // becomes ?id=9&token=w-1&orgId=3&orgUserId=4&appOpen=1.
        val invite = openWeb("url" to "https://h5.example/page/invite?id=9")
        assertEquals(
            "https://h5.example/page/invite?id=9&token=w-1&orgId=3&orgUserId=4&appOpen=1",
            invite.getStringExtra("url")
        )
        // Exactly one request is expected, the token fetch, and it is sent as a POST.
        assertEquals("POST", server.received.single().method)

        // A youthapp link is not opened in a web page; its path and its from parameter are
        // expected among the router's recorded routes.
        Router.launch(Router.path("action/YouthWebAction").params("url" to "youthapp://youth.cn/page/test/Target?from=web"))
        idleUntil { routes.isNotEmpty() }
        val (path, bundle) = routes.single()
        assertEquals("page/test/Target" to "web", path to bundle.getString("from"))
    }

    @Test
    fun anInviteLinkOnAnotherHostOpensWithoutTheWebToken() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        NetTestServer.answer("/user/login/appLoginToWeb", """{"webToken":"w-1","orgId":3,"orgUserId":4}""")
        val other = openWeb("url" to "https://other.example/page/invite?id=9")
        assertEquals("https://other.example/page/invite?id=9", other.getStringExtra("url"))
        // Because @Before cleared the record, an empty list shows that no token request was made
        // for this host.
        assertTrue(server.received.isEmpty())
    }

    @Test
    fun pageLoadsWithTheBridgeAndItsCallsReachTheirHandlers() {
        Router.launch(Router.path("action/WebBridgetAction"))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = Intent(app, YouthWebViewActivity::class.java).putExtra("url", "https://h5.example/a")
        val page = Robolectric.buildActivity(YouthWebViewActivity::class.java, intent).setup().get()
        val webView = page.findViewById<YouthWebView>(R.id.wv_browser_view)
        assertEquals("https://h5.example/a", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("android") as WebBridge
        // Wraps a method name and its JSON params in the payload that nativeMethodExecute takes,
        // and returns the bridge's answer.
        fun call(method: String, params: String) =
            bridge.nativeMethodExecute("""{"methodName":"$method","params":$params}""")

        assertEquals("""{"appOpen":true}""", call("isAppOpen", "{}"))
        call("setAppMenus", """{"webTitle":"活动","needMenu":"1"}""")
        // setAppMenus changes the toolbar through the main looper, so the looper is idled before
        // the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("活动", page.findViewById<AppWebToolbar>(R.id.app_tool_bar_tag_web).getTitle())
        call("navigateTo", """{"url":"page/test/Target"}""")
        idleUntil { routes.isNotEmpty() }
        assertEquals("page/test/Target", routes.single().first)
        // closeWebPage is expected to finish the page at once, without idling.
        call("closeWebPage", """{"status":1}""")
        assertTrue(page.isFinishing)
    }
}
