/*
 * Hosts a FlutterBoost page that hands a cropped photo back to Flutter and keeps a small
 * id-to-view lookup cache. When the crop activity returns successfully, the image is read from its
 * content URI, Base64-encoded and sent to Flutter as an event; crop errors are only logged.
 * findCachedView fills the cache lazily and clearViewCache empties it.
 */
package com.youth

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.launchIn
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.yalantis.ucrop.UCrop
import java.io.IOException

class MyFlutterBoostActivity:FlutterBoostActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        // The else branch logs any RESULT_ERROR, whatever the request code.
        if(resultCode== RESULT_OK &&requestCode=== UCrop.REQUEST_CROP){
            val resultUri=UCrop.getOutput(data!!)
            Logger.d("MyFlutterBoostActivity onActivityResult $resultUri")
            if(resultUri!=null) {
                // Reading runs inside launchIn; an IOException is printed and nothing is sent to
                // Flutter.
                launchIn {
                    try {
                        val inputStream = contentResolver?.openInputStream(resultUri)
                        inputStream?.also {
                            val bytes = ByteArray(it.available())
                            it.read(bytes)
                            // NO_WRAP keeps the Base64 string on a single line with no line
                            // breaks.
                            val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
                            it.close()
                            Logger.d("base64: $base64")

                            FlutterBoost.instance().sendEventToFlutter(
                                "event_native_function_receive",
                                hashMapOf<String, Any?>("key_photo_base64" to base64)
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        }else if(resultCode===UCrop.RESULT_ERROR){
            Logger.d("MyFlutterBoostActivity onActivityResult cropError")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏透明
        window.statusBarColor = Color.TRANSPARENT
    }

    fun clearViewCache(){
        viewCache.clear()
    }
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedView(id: Int): View? {
        // Views found by findViewById stay cached until clearViewCache; a missing id is not
        // cached, so it is looked up again on the next call.
        var cacheView = viewCache[id]
        // 如果缓存中没有则通过 findViewById 查找系统是否存在
        // 如果系统中仍然没有则放弃查找
        if (null == cacheView) {
            cacheView = findViewById(id)
            if (null != cacheView) {
                viewCache[id] = cacheView
            }
        }
        return cacheView
    }
}
