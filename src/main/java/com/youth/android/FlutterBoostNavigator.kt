/*
 * Bridges FlutterBoost navigation requests to the app: native pages go through the app Router, and
 * Flutter pages open in MyFlutterBoostActivity on FlutterBoost's cached engine. Both Flutter
 * launches start from FlutterBoost's current activity.
 */
package com.youth.android

import android.content.Intent
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.youth.MyFlutterBoostActivity
import com.youth.routercore.Router
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class FlutterBoostNavigator : FlutterBoostDelegate {
    /**
     * The path is the page name followed directly by the key_router_parameters value. For example,
     * page "a/b" with parameters "?x=1" gives "a/b?x=1". With no parameters it gives "a/b".
     */
    override fun pushNativeRoute(route: FlutterBoostRouteOptions?) {
        Router.launch(
            Router.path(
                "${route?.pageName()}${route?.arguments()?.get("key_router_parameters") ?: ""}",
            )
        )
    }

    override fun pushFlutterRoute(route: FlutterBoostRouteOptions?) {
        // The page is shown with a transparent background, and the engine is kept alive when the
        // activity is destroyed so later Flutter pages can reuse it.
        val builder = FlutterBoostActivity
            .CachedEngineIntentBuilder(MyFlutterBoostActivity::class.java)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .destroyEngineWithActivity(false)
        val intent: Intent =
            builder.uniqueId(route!!.uniqueId()).url(route.pageName()).urlParams(route.arguments())
                .build(FlutterBoost.instance().currentActivity())
        // A request code of zero or less means the caller wants no result, so a plain
        // startActivity is used.
        if (route.requestCode() > 0) {
            FlutterBoost.instance().currentActivity().startActivityForResult(intent, route.requestCode())
        } else {
            FlutterBoost.instance().currentActivity().startActivity(intent)
        }
    }
}
