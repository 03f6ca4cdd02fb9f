/*
 * Checks the native side of the Flutter bridge. After FlutterConfigNotifier gets the engine and
 * the init route runs, the config sent on event_native_config carries the local server's url. Two
 * calls from Dart produce two routes. A Flutter page route opens MyFlutterBoostActivity, whose
 * crop result goes back to Flutter as base64. Messages to and from Dart are read and fed through
 * the engine's binary messenger with sent() and fromDart().
 */
package com.youth

import com.youth.msg.routes
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.android.dialog.addRouterModules
import com.youth.msg.idleUntil
import com.android.net.NetTestServer
import com.idlefish.flutterboost.FlutterBoost
import com.yalantis.ucrop.UCrop
import com.youth.android.FlutterBoostNavigator
import com.youth.routercore.Router
import io.flutter.plugin.common.MethodCall
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Flutter bridge as the app starts it: FlutterBoost set up with the app's navigator and its
 * engine handed to FlutterConfigNotifier (YouthApp.initFlutterBoost), then the init action
 * `action/FlutterInitAction` (AppInitLoaderTask.runInit).
 */
@RunWith(RobolectricTestRunner::class)
class FlutterBridgeTest {

    @Test
    fun flutterBridgeCarriesConfigEventsRoutesAndTheCroppedPhoto() {
        val app = RuntimeEnvironment.getApplication()
        // Reading the property makes NetTestServer initialise, so NetManner points at its server
        // before the modules and the Flutter setup run.
        NetTestServer.server
        addRouterModules()
        FlutterBoost.instance().setup(app, FlutterBoostNavigator()) { engine ->
            FlutterConfigNotifier.flutterEngine = engine
            FlutterConfigNotifier.syncAllInfo()
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        Router.launch(Router.path("action/FlutterInitAction"))
        val dart = FlutterConfigNotifier.flutterEngine!!.dartExecutor.binaryMessenger
        idleUntil { dart.sent().any { it.channel == "event_native_config" } }
        // The config may be sent more than once, so the last message is read; its arguments are a
        // JSON string.
        val config = (dart.sent().last { it.channel == "event_native_config" }.message as MethodCall).arguments as String
        assertTrue(config, config.contains("\"BASE_URL\":\"${NetTestServer.server.url}\""))

        // a page's route event and a native route with its parameters
        dart.fromDart("sendEventToNative", mapOf("key" to "event_router",
            "arguments" to mapOf("key_start_welfare_poster" to true, "key_router_page" to "page/test/Target?from=poster")))
        dart.fromDart("pushNativeRoute", mapOf("pageName" to "page/test/Target",
            "arguments" to mapOf("key_router_parameters" to "?from=flutter")))
        // The route from the event and the route from pushNativeRoute are expected in call order,
        // with from set to poster and then to flutter.
        idleUntil { routes.size == 2 }
        assertEquals(listOf("poster", "flutter"), routes.map { it.second.getString("from") })

        // a Flutter route opens its page, which sends a cropped photo back as base64
        Router.launch(Router.path("page/welfare/Poster@Flutter"))
        val page = shadowOf(app).nextStartedActivity!!
        assertEquals(MyFlutterBoostActivity::class.java.name, page.component?.className)
        assertEquals("page/welfare/Poster", page.getStringExtra("url"))
        val flutter = Robolectric.buildActivity(MyFlutterBoostActivity::class.java, page).setup()
        val photo = File(app.cacheDir, "crop.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val crop = Intent(flutter.get(), Activity::class.java)
        flutter.get().startActivityForResult(crop, UCrop.REQUEST_CROP)
        // Delivers the crop result by hand: RESULT_OK, with the output uri pointing at the
        // three-byte file.
        shadowOf(flutter.get()).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)))
        idleUntil { dart.sent().any { it.channel == "sendEventToFlutter" } }
        val sent = dart.sent().last { it.channel == "sendEventToFlutter" }.message as Map<*, *>
        assertEquals("event_native_function_receive", sent["key"])
        // Bytes 1, 2 and 3 form the 24 bits 000000 010000 001000 000011, which base64 encodes as
        // AQID.
        assertEquals("AQID", (sent["arguments"] as Map<*, *>)["key_photo_base64"])
        // Both activities are destroyed at the end so that nothing stays open for later tests in
        // the sandbox.
        flutter.pause().stop().destroy()
        host.pause().stop().destroy()
    }
}
