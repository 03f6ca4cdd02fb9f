/*
 * Robolectric tests that drive the router end to end through TestModule, which supplies an action
 * route, a page route and two services. Each test first registers TestModule and has the
 * lifeRouterPotion provider created, then launches a path or looks up a service. Because the
 * router hands work to the main looper, a test idles the looper before checking what EchoAction
 * recorded, which Activity was started, what result came back, what an interceptor saw or what a
 * service returned. RouterCore's modules and interceptors outlive a single test, so RouterReset
 * empties them before each Application is made, and EchoAction.calls is cleared by the tests that
 * read it.
 */
package com.youth.routercore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.youth.option.LifeRouterPotion
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A page behind a route: an Activity that the router opens. */
class RoutedPageActivity : FragmentActivity()

/** An action behind a route: keeps what it was given. */
class EchoAction : Action {
    /**
     * Records each call so a test can read back the path and the Bundle the router built for it.
     */
    override fun doAction(context: Context, path: String, bundle: Bundle) {
        calls.add(path to bundle)
    }

    companion object {
        /**
         * Shared by every EchoAction instance, so tests that read it clear it before launching;
         * otherwise single() would also see earlier calls.
         */
        val calls = mutableListOf<Pair<String, Bundle>>()
    }
}

interface Greeter {
    fun greet(name: String): String
}

/** Registered under the interface's simple name, as the modules do. */
class GreeterImpl : Greeter {
    /**
     * For example, greet("Ann") returns "hello Ann", which serviceIsFoundByItsInterfaceAlone
     * checks.
     */
    override fun greet(name: String) = "hello $name"
}

/** Called by name only: implements no interface, reached through [DefaultRouterAction]. */
class CounterActionImpl {
    /**
     * Kept per instance, so totals add up across calls only when the router hands back the same
     * object.
     */
    private var count = 0

    /**
     * Only "add" with a non-null context changes the count, by the sum of data; any other call
     * returns the count unchanged. For example, add(2, 3) from 0 gives 5, then add(4) gives 9.
     */
    fun doRouterAction(method: String, context: Context? = null, vararg data: Any?): Any? {
        if (method == "add" && context != null) count += data.sumOf { it as Int }
        return count
    }
}

/**
 * getServiceClasses is empty, so both services are reached only through getServiceData.
 */
class TestModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = mapOf(
        "action/test/Echo" to EchoAction::class.java,
        "page/test/Page" to RoutedPageActivity::class.java
    )

    /**
     * The keys are the lookup names: "Greeter" equals the Greeter interface's simple name, which
     * lets service<Greeter>() find it without a string.
     */
    override fun getServiceData(): Map<String, RouterServiceData> = mapOf(
        "Greeter" to RouterServiceData(GreeterImpl::class.java, true),
        "CounterAction" to RouterServiceData(CounterActionImpl::class.java, true)
    )

    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
}

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    /** Android creates the manifest's providers as the app starts; Robolectric on first use. */
    @Before
    fun startProviders() {
        // Registered again before each test; RouterReset has emptied the module list before the
        // Application was made, so copies do not pile up.
        RouterCore.addModule(TestModule())
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
    }

    @Test
    fun actionRouteGetsTheQueryInItsBundle() {
        EchoAction.calls.clear()
        // The query values are not all stored the same way. "7" stays a String. "false" must be
        // stored as a Boolean, because getBoolean("on", true) returns its default true for a
        // String value, and the test expects false.
        Router.launch(Router.path("youthapp://youth.cn/action/test/Echo?id=7&on=false&name=a"))
        // Dispatch is posted to the main looper; without idling, EchoAction.calls would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the action ran zero times or more than once.
        val (path, bundle) = EchoAction.calls.single()
        assertEquals("action/test/Echo", path)
        assertEquals("7", bundle.getString("id"))
        assertFalse(bundle.getBoolean("on", true))
        assertEquals("a", bundle.getString("name"))
    }

    @Test
    fun pageRouteStartsTheActivityWithItsParams() {
        with(Router) {
            // Pairs and a Bundle can both be chained in, and each ends up among the Intent's
            // extras.
            path("page/test/Page").params("habitId" to "h1").params(Bundle().apply { putInt("n", 2) }).launch()
        }
        shadowOf(Looper.getMainLooper()).idle()

        // No Activity is built in this test, so the start is recorded on the Application.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RoutedPageActivity::class.java.name, started.component?.className)
        // The router also puts the raw path into the Intent under RAW_SCHEME.
        assertEquals("page/test/Page", started.getStringExtra(RouterPathDispatcher.RAW_SCHEME))
        assertEquals("h1", started.getStringExtra("habitId"))
        assertEquals(2, started.getIntExtra("n", 0))
    }

    @Test
    fun pageRouteWithResultHandsBackTheIntentThePageSets() {
        // setup() runs the host through create, start and resume; the assertSame below checks that
        // LifeRouterPotion has made it the current Activity before the launch.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        assertSame(host, LifeRouterPotion.currentActivity())
        var result: Intent? = null

        // Passing a flag callback makes the router start the page for a result from the current
        // Activity, so the request is recorded on host rather than on the Application.
        Router.launch(Router.path("page/test/Page"), flag = { result = it })
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(RoutedPageActivity::class.java.name, request.intent.component?.className)
        // Delivers RESULT_OK with an Intent carrying picked=3 to host; the router passes that
        // Intent to the callback once the looper runs.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("picked", 3))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, result?.getIntExtra("picked", 0))
        controller.destroy()
    }

    /**
     * The interceptor is removed in finally even if the launch throws, so it never reaches another
     * test through RouterCore's shared interceptor list.
     */
    private fun launchWith(interceptor: RouterInterceptor, path: String) {
        RouterCore.addInterceptor(interceptor)
        try {
            Router.launch(Router.path(path))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            RouterCore.removeInterceptor(interceptor)
        }
    }

    @Test
    fun interceptorTakesOverAJumpWithSchemeAndParamsKept() {
        val seen = mutableListOf<RouterPathRequest>()
        // Matches any scheme starting with "http", so both http and https links are taken.
        val web = object : RouterInterceptor {
            override fun shouldIntercept(routerPathRequest: RouterPathRequest) =
                routerPathRequest.scheme.startsWith("http")

            // Returning true takes over the jump: the router opens nothing itself, which the null
            // nextStartedActivity below shows.
            override fun interceptJump(routerPathRequest: RouterPathRequest) = true

            override suspend fun intercept(routerPathRequest: RouterPathRequest) {
                seen.add(routerPathRequest)
            }
        }
        launchWith(web, "https://example.org/news?id=5")

        val request = seen.single()
        // The query is stripped from the scheme, and its id=5 is carried into the bundle as the
        // String "5".
        assertEquals("https://example.org/news", request.scheme)
        assertEquals("5", request.bundle.getString("id"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun interceptorThatDoesNotJumpRunsBeforeTheRoute() {
        EchoAction.calls.clear()
        val order = mutableListOf<String>()
        // interceptJump is left at the interface's default; the assertions show that the route
        // still runs after intercept.
        val before = object : RouterInterceptor {
            override fun shouldIntercept(routerPathRequest: RouterPathRequest) = true

            override suspend fun intercept(routerPathRequest: RouterPathRequest) {
                // Records how many Echo calls had already happened, so "intercept:0" proves the
                // interceptor ran before the action.
                order.add("intercept:${EchoAction.calls.size}")
            }
        }
        launchWith(before, "action/test/Echo")

        assertEquals(listOf("intercept:0"), order)
        assertEquals(1, EchoAction.calls.size)
    }

    @Test
    fun serviceIsFoundByItsInterfaceAlone() {
        // The name is empty, so the lookup rests on the interface class alone; assertSame shows
        // that both lookups return the same instance.
        val greeter = Router.router_Service_LAMBDA("", Greeter::class.java) as? Greeter
        assertEquals("hello Ann", greeter?.greet("Ann"))
        assertSame(greeter, Router.service<Greeter>())
    }

    @Test
    fun serviceIsCalledByNameThroughDoRouterAction() {
        // CounterActionImpl implements no interface, so the object returned here passes each
        // doRouterAction call on by method name.
        val counter = Router.routerService("CounterAction")
        assertNotNull(counter)
        val context = RuntimeEnvironment.getApplication()
        counter!!.doRouterAction("add", context, 2, 3)
        // 2 + 3 gives 5, then + 4 gives 9; reaching 9 shows that both calls hit the same instance.
        assertEquals(9, counter.doRouterAction("add", context, 4))
        // An unknown name gives null instead of throwing.
        assertTrue(Router.routerService("Nobody") == null)
    }

    @Test
    fun aServiceCalledByNameEqualsItselfAndNothingElse() {
        // The wrapper equals only itself: not null, and not another object whose hashCode matches.
        val counter = Router.routerService("CounterAction")!!
        assertTrue(counter.equals(counter))
        assertFalse(counter.equals(null))
        assertFalse(counter.equals(object { override fun hashCode() = counter.hashCode() }))
    }
}
