/*
 * Wraps the Sensors Analytics SDK in a singleton. init configures and starts the SDK once. The
 * other methods reach it through SensorsDataAPI.sharedInstance() to track events, register dynamic
 * super properties, add or remove exposure views, and log users in or out. Event and exposure
 * properties arrive as string maps and are wrapped in JSONObject, and JSONExceptions are printed
 * rather than rethrown.
 */
package com.android.agent

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object SensorsDataManager {
    /**
     * One configuration object is shared by every exposure registration made through this manager.
     */
    private val exposureConfig = SAExposureConfig(1f, 1.0, true)

    //save the Application for activity leak
    private var appContext: Context? = null


    // 编写成单例初始化
    fun init(context: Context?, isReleaseServer:Boolean) {
        // Stored before the initialized check, so every call replaces the context, and a null
        // context clears it.
        appContext = context?.applicationContext
        if (initialized) {
            Log.e("SensorsDataManager","SensorsDataManager init()已经调用过了...");
            return;
        }
        // Set before the SDK is started, so it records that init was entered rather than that
        // startup finished.
        initialized = true;
        // serverUrl: 是您的神策分析服务器的 URL
        val serverUrl = if (isReleaseServer) "https://data.analytics.example/collect" else "https://data.analytics.example/debug"
        // SAConfigOptions : 配置对象
        val sensorsDataApi = SAConfigOptions(serverUrl)
        sensorsDataApi.setAutoTrackEventType(15)
        // SDK logging is on only when the debug server is chosen.
        sensorsDataApi.registerPropertyPlugin(PlatformPropertyPlugin()).enableLog(!isReleaseServer);
        // 初始化并开启 SDK
        SensorsDataAPI.startWithConfigOptions(context, sensorsDataApi)
    }

    fun removeExposureView(view: View? = null, viewTag: String? = null) {
        // A null or empty tag uses the SDK's view-only removal; otherwise the view is removed
        // together with its tag.
        if (viewTag.isNullOrEmpty()) {
            SensorsDataAPI.sharedInstance()
                .removeExposureView(view)
        } else {
            SensorsDataAPI.sharedInstance()
                .removeExposureView(view, viewTag)
        }
    }



    private var initialized:Boolean = false;

    fun registerSuperProperties(jsonObject: JSONObject) {
        // The lambda returns the same object passed here on every invocation, not a copy.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties { identityProperties(jsonObject) }
    }

    @JvmStatic
    fun identityProperties(properties: JSONObject): JSONObject {
        return properties
    }

    fun track(eventId: String, map: HashMap<String, String>) {
        try {
            // The string map becomes event properties; track goes through sharedInstance, so init
            // should have run first.
            val jsonObject = JSONObject(map)
            SensorsDataAPI.sharedInstance().track(eventId, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun addExposureView(viewTag: String? = "", map: HashMap<String, String>, view:View? = null) {
        try{
            val jsonObject = JSONObject(map)
            val exposureData = SAExposureData(viewTag, jsonObject, exposureConfig)
            SensorsDataAPI.sharedInstance().addExposureView(
                view,
                exposureData
            )
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    fun addExposureViewWithIdentifier(viewTag: String? = "", map: HashMap<String, String>, exposureIdentifier:String? = "", view:View? = null) {
        try{
            val jsonObject = JSONObject(map)
            // The identifier is set on the view before the exposure data carrying the same
            // identifier is added.
            SensorsDataAPI.sharedInstance().setExposureIdentifier(view, exposureIdentifier)
            val exposureData = SAExposureData(viewTag, jsonObject, exposureIdentifier, exposureConfig)
            SensorsDataAPI.sharedInstance().addExposureView(
                    view,
                    exposureData
            )
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Drops the exposure records of a list's item views (each registered on its own) and of the
     * list itself.
     */
    fun clearExposure(list: View?) {
        (list as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { removeExposureView(group.getChildAt(it)) } }
        removeExposureView(list)
    }

    fun login(userId: String) {
        // Sets the login identity through the SDK's shared instance, and logout below clears it
        // the same way.
        SensorsDataAPI.sharedInstance().login(userId);
    }

    fun logout() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
