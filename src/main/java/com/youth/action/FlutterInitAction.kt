/*
 * Wires Flutter-to-native messaging at startup: it adds a scheme interceptor to RouterCore and, if
 * a YouthChannel service is found, registers listeners for the router, native-function and message
 * events. The native-function listener picks one request per event by checking keys in a fixed
 * order. An album request picks images through NativeControl.getImage, then sends the picked file
 * back to Flutter as a base64 string under a separate reply event. A crop request hands the path
 * and ratios to NativeControl.cropPhoto on the top activity.
 */
package com.youth.action

import android.content.Context
import android.os.Bundle
import com.android.base.lifecycle.ActivityStack
import com.android.common.utils.FileUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault
import com.idlefish.flutterboost.FlutterBoost
import com.youth.NativeControl
import com.youth.api.YouthChannel
import com.youth.api.YouthEventListener
import com.youth.interceptor.FlutterSchemeInterceptor
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import java.io.File

@RouterPath(scheme = "action/FlutterInitAction")
class FlutterInitAction : Action {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        // The interceptor is added before the channel lookup, so it is registered even when no
        // YouthChannel service is found and no listeners are attached.
        RouterCore.addInterceptor(FlutterSchemeInterceptor())
        (Router.service<YouthChannel>(""))?.let {
            it.addEventListener(context, "event_router", RouterEventListener())
            it.addEventListener(context, "event_native_function", object : YouthEventListener {
                override fun onEvent(key: String?, args: Map<String, Any?>?) {
                    Logger.log("EVENT_NATIVE_FUNCTION", "key $key args$args")
                    args?.let {
                        // An empty map is ignored just like a null one, so nothing is logged past
                        // the line above and nothing is opened.
                        if (it.isEmpty()) return@let
                        // Keys are tested in this order, so a map holding several of them is
                        // handled only by the first match; a camera key alone makes the album and
                        // crop keys inert.
                        if (it.containsKey("key_open_camera")) {
                            // camera requests are not handled here
                        } else if (it.containsKey("key_open_album")) {
                            val albumInfo =
                                it["key_open_album"] as HashMap<String, Any>
                            // The value is turned to text before parsing, so a missing entry
                            // becomes the text "null" and the result falls back to whatever
                            // default parseIntOrDefault uses.
                            val albumNumber =
                                albumInfo["param_album_number"].toString().parseIntOrDefault()
                            // These are hard casts: the crop flag and both ratios must be present
                            // with exactly these types, and a ratio must arrive as a Double (1.0,
                            // not 1), or the cast throws inside the listener.
                            val cropPhotoSingle = albumInfo["param_album_cut"] as Boolean
                            val photoRatioX = albumInfo["param_photo_ratioX"] as Double
                            val photoRatioY = albumInfo["param_photo_ratioY"] as Double
                            Logger.log("EVENT_NATIVE_FUNCTION", "getImage albumInfo-> $albumInfo")
                            // Both ratios are narrowed to Float here; the callback below receives
                            // the picked file's path.
                            NativeControl.getImage(
                                context,
                                false,
                                albumNumber,
                                cropPhotoSingle,
                                photoRatioX.toFloat(),
                                photoRatioY.toFloat(),
                                { path: String ->
                                    Logger.log("EVENT_NATIVE_FUNCTION", "getImage path-> $path")
                                    // The whole file is read into one base64 string, which the
                                    // next line logs in full.
                                    val base64 = FileUtils.fileToBase64(File(path))
                                    Logger.log("EVENT_NATIVE_FUNCTION", "base64-> $base64")
                                    // The reply goes out on its own event name with a one-entry
                                    // map, so Flutter must listen for
                                    // "event_native_function_receive" to get the image.
                                    FlutterBoost.instance()
                                        .sendEventToFlutter(
                                            "event_native_function_receive",
                                            HashMap<String, Any?>().apply {
                                                put("key_photo_base64", base64)

                                            }
                                        )
                                })
                        } else if (it.containsKey("key_photo_crop")) {
                            val cropInfo =
                                it["key_photo_crop"] as HashMap<String, Any>
                            // Unlike the ratios, a missing or non-string path does not throw; it
                            // becomes an empty string and is still passed to cropPhoto.
                            val path = cropInfo["param_photo_path"] as? String ?: ""
                            val photoRatioX = cropInfo["param_photo_ratioX"] as Double
                            val photoRatioY = cropInfo["param_photo_ratioY"] as Double
                            Logger.log("EVENT_NATIVE_FUNCTION", "KEY_PHOTO_CROP path-> $path")
                            // Cropping is started from the top activity rather than the given
                            // context; with no activity on the stack the request is dropped
                            // silently.
                            ActivityStack.getTopActivity()?.let { activity ->
                                NativeControl.cropPhoto(activity, path, Bundle().apply {
                                    putFloat("param_photo_ratioX", photoRatioX.toFloat())
                                    putFloat("param_photo_ratioY", photoRatioY.toFloat())
                                })
                            }
                        }
                    }
                }

            })
            it.addEventListener(context, "event_message", MessageEventListener())
        }
    }
}
