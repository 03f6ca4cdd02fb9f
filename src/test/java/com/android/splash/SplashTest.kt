/*
 * Checks the splash route service. getSplashDate reads the appInfo answer from the local server
 * and hands its image, link and point id to a callback. getSplashFragment builds a fragment that
 * shows the ad with a countdown and calls the click lambda on a tap. A second test reads
 * appRunStatus back through the RunStatusRule route, and the @Before answer serves both tests.
 */
package com.android.splash

import com.youth.msg.routes
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.common.dao.MmkvHelper
import com.android.dialog.addRouterModules
import com.youth.msg.idleUntil
import com.android.net.NetTestServer
import com.android.splash.view.SplashFragment
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun modules() {
        addRouterModules()
        // The appRunStatus value of 1 is what the run status test reads back; the other three
        // fields are what the ad callback receives.
        NetTestServer.answer(
            "/app/free/info/appInfo",
            """{"defaultStartupImg":"http://127.0.0.1/splash.png","appRunStatus":1,
               "defaultStartupImgUrl":"youthapp://youth.cn/page/test/Target?from=splash",
               "defaultStartupImgPointConfigId":"p-1"}"""
        )
    }

    @Test
    fun splashFetchesTheAdShowsItWithItsCountdownAndATapOpensItsRoute() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val splash = Router.routerService("SplashFragment")!!
        var ad: List<String>? = null
        val onAd: (String, String, String) -> Unit = { image, url, id -> ad = listOf(image, url, id) }
        // The callback gets the image, the link and the point id, in that order, and they are
        // stored as a list.
        splash.doRouterAction("getSplashDate", host, onAd)
        idleUntil { ad != null }
        assertEquals(listOf("http://127.0.0.1/splash.png", "youthapp://youth.cn/page/test/Target?from=splash", "p-1"), ad)
        assertFalse(MmkvHelper.getBool("RUN_PARSE_VISIBLE"))

        // as MainActivity does: the fragment over the page, the ad's route on a tap
        val onFinish: () -> Unit = {}
        val onAdClick: () -> Unit = { Router.launch(Router.path(ad!![1])) }
        // The fragment is added with commitNow so that its view exists before showAd is called.
        val fragment = splash.doRouterAction("getSplashFragment", host, onFinish, onAdClick) as SplashFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment as Fragment).commitNow()
        fragment.showAd(ad!![0], ad!![1])
        idleUntil { true }
        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clSplash).visibility)
        // The countdown label is expected to show 4 s right after showAd.
        assertEquals("跳过4s", view.findViewById<android.widget.TextView>(R.id.tvSplashTime).text.toString())

        view.findViewById<View>(R.id.ivSplashBg).performClick()
        idleUntil { routes.isNotEmpty() }
        val (path, bundle) = routes.single()
        // The deep link's path and its from query parameter arrive as the route path and as a
        // bundle entry.
        assertEquals("page/test/Target" to "splash", path to bundle.getString("from"))
    }

    @Test
    fun runStatusRouteReturnsTheServersAppRunStatus() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        var result: Intent? = null
        // The flag callback receives the intent the route returns; -1 is the default if
        // appRunStatus is absent.
        Router.launch(Router.path("action/run/RunStatusRule"), flag = { result = it })
        idleUntil { result != null }
        assertEquals(1, result!!.getIntExtra("appRunStatus", -1))
    }
}
