package cn.syrora.run.action

import android.content.Context
import cn.syrora.running.RunConfig
import cn.syrora.running.map.location.LocationHelper
import cn.syrora.running.permission.RunPermissionUtils
import com.amap.api.location.AMapLocation
import com.android.common.utils.log.Logger
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction

@RouterServiceImpl
class RunMapLocationActionImpl : RouterResultAction {

    private var mCityAction: ((String) -> Unit)? = null

    private val mGaoDeLocationListener: ((Any?) -> Unit)? = { data: Any? ->
        if (null != data) {
            if (data is AMapLocation) {
                // The city goes through a string template, so a null city is passed on as the text
                // "null".
                mCityAction?.invoke("${data.city}")
            }
        }
    }

    private fun removeLocationListener() {
        mCityAction = null
        mGaoDeLocationListener?.let {
            LocationHelper.setOptionListener(it)
        }
    }

    private fun startLocation() {
        LocationHelper.setLocationListener(mGaoDeLocationListener)
        val hashMap = hashMapOf<String, Any>()
        hashMap["isCustomize"] = "1"
        hashMap["isNeedAddress"] = "1"
        hashMap["isOnceLocation"] = "1"
        LocationHelper.startLocation(hashMap)
        LocationHelper.startTracking()
    }

    /**
     * Dispatches by method name and always returns null. For getMapLocation, data[0] must be a
     * (String) -> Unit; if it is not, the callback is cleared but the permission check and
     * location still start.
     */
    // Kotlin mangles the JVM name of a function returning Result; the router finds it by its plain name
    @JvmName("doRouterAction")
    fun doRouterAction(method: String, context: Context? = null, vararg data: Any): Result<Any>? {
        Logger.log("RunMapLocationAction-》doRouterAction" + method + "_" + data)
        when (method) {
            "getMapLocation" -> {
                if (data.isNotEmpty()) {
                    mCityAction = data[0] as? (String) -> Unit
                    startRunPermission(context)
                }
            }

            "removeLocationListener" -> {
                removeLocationListener()
            }

            else -> {
            }
        }
        return null

    }

    private fun startRunPermission(context: Context?) {
        // context must be non-null here, or this throws. A denial posts a message, and the second
        // callback shows a dialog that leads to the app settings.
        RunPermissionUtils.requireLocationPermission(context!!, { aBoolean: Boolean ->
            if (!aBoolean) {
                RunConfig.postEvent("您没有授权定位权限，请授权后再试！")
            } else {
                startLocation()
            }
        }, {
            RunConfig.showDialog(context,
                "取消", "去设置", "您没有授权定位权限，请授权后再试！") {
                RunPermissionUtils.openAppDetailsSettings(context)
            }

        })
    }
}
