/*
 * Builds a screen of setting buttons and tip texts for the running feature's permissions. initView
 * finds every view, checks overlay, battery-optimization, notification and power-save state once,
 * shows or hides the matching buttons, and wires each button to a settings screen. Only the
 * battery-optimization button is re-checked later: requestIgnoreBattery launches the system
 * request with code 1002, and onActivityResult refreshes that button's visibility when that code
 * returns. refreshStyleAndTexts then applies an optional shared button background and fills the
 * tips with the app name.
 */
package cn.syrora.running.view.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.permission.RunPermissionUtils
import cn.syrora.running.runproxy.RunMetrics
import cn.syrora.running.utils.AutoUtil
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunNotifyUtils

/**
 * 设置界面
 */
class RunPermissionActivity : RunToolbarActivity() {
    /**
     * Buttons that open a settings screen; they stay null until initView looks them up, so every
     * use goes through a safe call.
     */
    var canDrawOverlaySetView: View? = null
    var igBatterySetView: View? = null
    var notiSetView: View? = null
    var saveBatterySetView: View? = null
    var autoSetView: View? = null
    var alwaysLocationSetView: View? = null
    var bgSetView: View? = null

    /**
     * Tip labels whose text is set in refreshStyleAndTexts from string resources formatted with
     * the app name.
     */
    var igBatteryTipsView: TextView? = null
    var autoTipsView: TextView? = null
    var alwaysLocationTipsView: TextView? = null
    var notiTipsView: TextView? = null


    override fun initView() {
        super.initView()
        canDrawOverlaySetView = findViewById(R.id.tv_canDrawOverSet)
        igBatterySetView = findViewById(R.id.tv_igBatterySet)
        notiSetView = findViewById(R.id.tv_notiSet)
        saveBatterySetView = findViewById(R.id.tv_saveBatterySet)
        alwaysLocationSetView = findViewById(R.id.tv_alwaysLSet)
        autoSetView = findViewById(R.id.tv_autoSet)
        bgSetView = findViewById(R.id.tv_bgsetSet)

        igBatteryTipsView = findViewById(R.id.tv_igBatteryTips)
        autoTipsView = findViewById(R.id.tv_autoTips)
        alwaysLocationTipsView = findViewById(R.id.tv_alwaysLTips)
        notiTipsView = findViewById(R.id.tv_notiTips)
        RunConfig.getManner()?.getRunViewProvider()?.setStatusBarStyle(this, getToolbarRoot())
        setCenterTitle("跑步权限设置")
        val runPermissionUtils = RunPermissionUtils
        val isIgnoreBattery = runPermissionUtils.isIgnoringBatteryOptimizationSafe(this)
        val isNotiEnable = RunNotifyUtils.isNotificationEnabled(this)
        val canDrawOverlays = runPermissionUtils.canDrawOverlay(this)
        val isPowerSaveMode = runPermissionUtils.isPowerSaveMode(this)
        
        
        // INVISIBLE rather than GONE keeps the layout space of a button whose permission is
        // already granted.
        canDrawOverlaySetView?.visibility = if (canDrawOverlays) View.INVISIBLE else View.VISIBLE
        igBatterySetView?.visibility = if (isIgnoreBattery) View.INVISIBLE else View.VISIBLE
        notiSetView?.visibility = if (isNotiEnable) View.INVISIBLE else View.VISIBLE
        // Inverted relative to the lines above: this button is shown only while power-save mode is
        // on.
        saveBatterySetView?.visibility = if (isPowerSaveMode) View.VISIBLE else View.INVISIBLE
        
        igBatterySetView?.setOnClickListener {
            requestIgnoreBattery()
        }
        saveBatterySetView?.setOnClickListener {
            runPermissionUtils.handlePowerSaveMode(this) {
                // Comparing with true sends both false and null to the auto-start settings branch.
                if (it == true) {
                    RunConfig.postEvent("您已关闭省电模式")
                } else {
                    AutoUtil.openAutoStartSettings(this);
                }
            }
        }
        canDrawOverlaySetView?.setOnClickListener {
            runPermissionUtils.openOverlaySettings(this) {}
        }

        // autoSetView, alwaysLocationSetView and bgSetView never have their visibility changed
        // here, so they show as the layout declares.
        autoSetView?.setOnClickListener {
            AutoUtil.openAutoStartSettings(this)
        }

        alwaysLocationSetView?.setOnClickListener {
            //总是允许后台定位
            runPermissionUtils.openAppDetailsSettings(this)
        }

        notiSetView?.setOnClickListener {
            //应用通知
            RunNotifyUtils.openNotificationSettings(this) { RunConfig.postEvent("您的手机暂不支持快速跳转,请自行设置") }
        }

        bgSetView?.setOnClickListener {
            AutoUtil.openAutoStartSettings(this)
        }


        // Must run after the lookups above, since it styles and fills the views they assign.
        refreshStyleAndTexts()
    }

    override fun setContentLayoutId(): Int {
        return R.layout.activity_run_permission
    }

    /**
     * Does nothing when the app is already exempt; otherwise it starts the system request for this
     * package, and if starting it throws, it posts a message instead.
     */
    fun requestIgnoreBattery() {
        val runPermissionUtils = RunPermissionUtils
        if (!runPermissionUtils.isIgnoringBatteryOptimizationSafe(this)) {
            try {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")
                // Launched for a result so that onActivityResult receives the return; the log call
                // after it runs only if launching did not throw.
                startActivityForResult(intent, 1002)
                RunLogger.error(" startActivityForResult isIgnoringBattery" )
            } catch (e: Exception) {
                RunConfig.postEvent("您的手机暂不支持快速跳转")
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002) {
            val runPermissionUtils = RunPermissionUtils
            val isIgnoring = runPermissionUtils.isIgnoringBatteryOptimizationSafe(this)
            // Same rule as in initView: hidden once ignoring, shown otherwise; the other buttons
            // keep the state set at creation.
            igBatterySetView?.visibility = if (isIgnoring) View.INVISIBLE else View.VISIBLE
        }
    }

    fun refreshStyleAndTexts() {
        // A null style or a resource id of 0 leaves every button on its layout background.
        getRunStyle()?.getBtnBackgroundRes()?.takeIf { it != 0 }?.let { bg ->
            canDrawOverlaySetView?.setBackgroundResource(bg)
            igBatterySetView?.setBackgroundResource(bg)
            notiSetView?.setBackgroundResource(bg)
            saveBatterySetView?.setBackgroundResource(bg)
            autoSetView?.setBackgroundResource(bg)
            alwaysLocationSetView?.setBackgroundResource(bg)
            bgSetView?.setBackgroundResource(bg)
        }

        val appName = CommonUtils.getAppName(this)
        RunLogger.error("setBtnStyle appName=$appName")
        val batteryString = getString(R.string.run_battery_str, appName)
        val autoString = getString(R.string.run_auto_str, appName)
        val gpsString = getString(R.string.run_alway_gps_str, appName)
        val notiString = getString(R.string.run_noti_str, appName)

        igBatteryTipsView?.text = batteryString
        autoTipsView?.text = autoString
        alwaysLocationTipsView?.text = gpsString
        notiTipsView?.text = notiString
    }

    /**
     * Null when RunConfig has no manner or the manner has no view provider.
     */
    fun getRunStyle(): RunMetrics? {
        return RunConfig.getManner()?.getRunViewProvider()?.getRunStatus()
    }
}
