/*
 * Wraps Android permission checks, system-state queries and settings navigation in one stateless
 * object. Checks first gate on SDK level: devices below M, or below Q for activity recognition and
 * background location, count as already permitted. Otherwise they ask the platform and fall back
 * to a fixed boolean when the call throws. Permission requests go through
 * RunConfig.requestPermissions, which forwards granted and never-ask results to optional
 * callbacks. Settings jumps start system intents and report failures through RunConfig.postEvent
 * rather than throwing.
 */
package cn.syrora.running.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import cn.syrora.running.RunConfig
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.ServiceUtils
import cn.syrora.running.utils.SystemUtils

import com.amap.api.maps.MapsInitializer

object RunPermissionUtils {

    /** 悬浮窗权限检测 */
    fun canDrawOverlay(context: Context?) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context)
        else true

    /** 跳转悬浮窗权限设置页面 */
    fun openOverlaySettings(activity: Activity, onBack: (() -> Unit)?) {
        // The inner catch handles a failed startActivity with its own message, so this outer catch
        // only sees failures outside that block.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                        data = Uri.parse("package:${activity.packageName}")
                        activity.startActivity(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    RunConfig.postEvent("您的手机暂不支持快速跳转,请自行设置")
                }

            }
        } catch (e: Exception) {
            RunConfig.postEvent("快捷跳转失败，请自行设置")
        }
    }

    /** 权限检测 */
    fun checkPermission(context: Context, permission: String): Boolean {
        // Before M, runtime permissions do not exist because they are granted at install, so the
        // answer is always true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
        else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }



    /** 判断是否开启悬浮窗权限，各情况下均执行相关动作 */
    fun invokeWhenPermitted(activity: Activity?, block: (() -> Unit)?) {
        // Every branch runs block, so whether overlay permission is granted only picks the path,
        // never whether block runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            block?.invoke()
        } else if (SystemUtils.isXiaomiOrRedmi()) {
            block?.invoke()
        } else if (canDrawOverlay(activity)) {
            block?.invoke()
        } else {
            block?.invoke()
        }
    }



    fun getSettingInt(contentResolver: ContentResolver?, name: String?, defaultInt: Int): Int {
        // The default covers a missing setting, and the catch maps a RuntimeException from the
        // system server to the same defaultInt.
        return try {
            Settings.System.getInt(contentResolver, name, defaultInt)
        } catch (ex: RuntimeException) {
            RunLogger.error("Settings System getInt throwFromSystemServer:$ex")
            defaultInt
        }
    }

    // 判断是否已忽略电池优化
    @SuppressLint("WrongConstant")
    fun isFloatingPermissionGranted(context: Context): Boolean {
        // Despite the name, this reports whether the app is exempt from battery optimizations. It
        // returns true when the query throws, while isIgnoringBatteryOptimizationSafe returns
        // false for the same failure.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            try {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                powerManager.isIgnoringBatteryOptimizations(context.packageName)
            } catch (e: Exception) {
                e.printStackTrace()
                true // 异常时默认返回true
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun isIgnoringBatteryOptimizationSafe(context: Context): Boolean {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                true
            } else {
                // The safe cast means a missing or unexpected service yields false instead of a
                // ClassCastException.
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false
            }
        } catch (e: Exception) {
            false
        }
    }

    // 通知权限检测
    fun areNotificationsEnabled(context: Context): Boolean {
        return try {
            // Any failure reports notifications as disabled, so callers never treat an unknown
            // state as enabled.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun hasActivityRecognitionPermission(context: Context): Boolean {
        // 低版本直接返回 true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true

        // On Q and above, a thrown exception counts as not granted.
        return try {
            context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) ==
                    PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            e.printStackTrace()
            false // 异常时默认无权限
        }
    }

    @SuppressLint("WrongConstant")
    fun handlePowerSaveMode(activity: Activity, onBack: ((Boolean) -> Unit)?) {
        // onBack fires only when power save is off. When it is on, the user is sent to the battery
        // usage screen and no callback runs.
        if (isPowerSaveMode(activity)) {
            openPowerUsageSettings(activity)
        } else {
            onBack?.invoke(true) // 未开启省电模式
        }
    }


    fun updateMapPrivacy(context: Context) {
        // Both the shown and agreed flags are set to true unconditionally, unlike
        // setPrivacyAgreed, which passes the caller's choice.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
    }

    fun openAppDetailsSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // fromParts builds a package URI for this app, so the details screen opens on the app
            // itself.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    fun openOverlaySettingsOrToast(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                    data = Uri.parse("package:${activity.packageName}")
                }
                activity.startActivity(intent)
            } catch (e: Exception) {
                RunConfig.postEvent("暂不支持您的手机快速跳转")
                e.printStackTrace()
                RunLogger.error("无法跳转悬浮窗设置")
            }
        }
    }


    fun openPowerUsageSettings(activity: Activity) {
        try {
            val intent = Intent("android.intent.action.POWER_USAGE_SUMMARY").apply {
                // Resolving first lets devices without this screen get a message instead of an
                // ActivityNotFoundException. The catch posts the same message for any other
                // failure.
                if (activity.packageManager.resolveActivity(this, 0) != null) {
                    activity.startActivity(this)
                } else {
                    RunConfig.postEvent("快捷跳转失败，请自行设置")
                }
            }
        } catch (e: Exception) {
            RunConfig.postEvent("快捷跳转失败，请自行设置")
        }

    }


    @SuppressLint("WrongConstant")
    fun isPowerSaveMode(activity: Context): Boolean {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // The decision is delegated to PowerSaveHelper with a PowerManager that may be null, and
        // the result is logged before it is returned.
        val powerSaverMode = PowerSaveHelper.isPowerSaveModeCompat(activity, powerManager)
        RunLogger.debug("isPowerSaveMode   boolean=$powerSaverMode")
        return powerSaverMode
    }

    @SuppressLint("WrongConstant")
    fun getPowerSaverMode(context: Context?): Int {
        // A nonzero SmartModeStatus, for example 2, is returned unchanged. When it is 0, a
        // PowerManager in power save mode yields 4, otherwise 0. A null context or a missing
        // PowerManager yields 0.
        val smartModeStatus: Int =
            if (context != null) getSettingInt(context.contentResolver, "SmartModeStatus", 0) else 0
        var mode: Int = smartModeStatus
        if (smartModeStatus == 0) {
            if (context != null) {
                var ret: Int = 0
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                try {
                    if (powerManager != null) {
                        if (powerManager.isPowerSaveMode) {
                            ret = 4
                        }
                    } else {
                        // smartModeStatus is 0 on this path, so a missing PowerManager reports 0.
                        return smartModeStatus
                    }
                } catch (ex: RuntimeException) {
                    // ret stays 0 after the exception, so a system-server failure reads as power
                    // save off.
                    RunLogger.error("dealType rethrowFromSystemServer:$ex")
                }
                mode = ret
            } else {
                RunLogger.info("readPowerSaverMode Context is null!")
                mode = smartModeStatus
            }
        }
        return mode
    }




    // 定位权限请求
    fun requireLocationPermission(context: Context, callBack: ((Boolean) -> Unit)? = null,neverHavePermissionCallBack:((Boolean) -> Unit)? =null) {
        // Coarse and fine location are requested together. The permission argument of each lambda
        // is ignored, and only the boolean is forwarded to the matching callback.
        RunConfig.requestPermissions(context, listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ), {permission, granted ->
            RunLogger.error("requestPermissionList b=$granted")
            callBack?.invoke(granted)
        }, {permission, b ->
            RunLogger.error("neverHavePermissionCallBack b=$b")
            neverHavePermissionCallBack?.invoke(b)
        }
        )
    }

    fun requireRecognitionPermission(context: Context, callBack: ((Boolean) -> Unit)? = null,neverHavePermissionCallBack:((Boolean) -> Unit)? =null) {
        // Below Q, activity recognition is not a runtime permission, so callBack gets true and
        // neverHavePermissionCallBack is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            RunConfig.requestPermissions(context, listOf(
                Manifest.permission.ACTIVITY_RECOGNITION,
            ), {permission, granted ->
                RunLogger.error("requestPermissionList b=$granted")
                callBack?.invoke(granted)
            }, {permission, b ->
                RunLogger.error("neverHavePermissionCallBack b=$b")
                neverHavePermissionCallBack?.invoke(b)
            }
            )
        }else{
            callBack?.invoke(true)
        }
    }

    fun requireBackgroundPermission(
        context: Context,
        callBack: ((Boolean) -> Unit)? = null,
        neverHavePermissionCallBack: ((Boolean) -> Unit)? = null,
    ) {
        // Background location became its own runtime permission at Q. Below that it comes with
        // foreground location, so callBack gets true directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            RunConfig.requestPermissions(context, listOf(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            ), {permission, granted ->
                RunLogger.error("requestPermissionList BACKGROUND b=$granted")
                callBack?.invoke(granted)
            }, {permission, b ->
                RunLogger.error("neverHavePermissionCallBack BACKGROUND b=$b")
                neverHavePermissionCallBack?.invoke(b)
            }
            )
        }else{
            callBack?.invoke(true)
        }
    }


    // 隐私协议处理
    fun setPrivacyAgreed(
        context: Context,
        agreed: Boolean,
        callback: (() -> Unit)? = null
    ) {
        // callback runs right after the update whatever value agreed has, so it signals completion
        // rather than consent.
        MapsInitializer.updatePrivacyAgree(context, agreed)
        callback?.invoke()
    }

    fun isFloatingPermissionGrantedFor(context: Context): Boolean {
        // Despite the name, this returns ServiceUtils' GPS-enabled state, queried with the
        // application context.
        return ServiceUtils.isGpsEnabled(context.applicationContext)
    }

}
