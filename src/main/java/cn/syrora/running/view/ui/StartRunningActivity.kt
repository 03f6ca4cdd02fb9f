/*
 * Pre-run screen that shows a map with live GPS position and signal level, then leads the user
 * through permission and device-setting checks before launching RunningDataActivity for an outdoor
 * or indoor run. On the first onResume the map is initialised and location permission requested;
 * once it is granted, startLocation connects a signal listener and a location listener to the map
 * and LocationHelper. The outdoor path runs startRunOutDoorAction, then
 * requireRecognitionPermission, then requireRunPermission, then startOutDoorRun, and each step
 * either continues, shows a dialog or stops. Tags on mapView and startRootView carry permission
 * and battery-prompt state between steps, and hasStartedRun decides in onDestroy whether the run
 * session is torn down.
 */
package cn.syrora.running.view.ui

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.RunConfig
import cn.syrora.running.R
import cn.syrora.running.map.location.LocationHelper
import cn.syrora.running.permission.RunPermissionUtils
import cn.syrora.running.runproxy.RunItemView
import cn.syrora.running.utils.AutoUtil
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunNotifyUtils
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.view.weiget.RunPreviewLayout
import cn.syrora.running.view.weiget.SignalLevelLayout
import cn.syrora.running.view.weiget.YzMapView

class StartRunningActivity : RunBaseActivity() {

    /**
     * Set only when no custom top panel is supplied; its visibility decides status-bar styling and
     * whether signal levels go to the built-in signal view.
     */
    private var topToolbar: View? = null
    private var indoorButton: View? = null
    /**
     * Shared by requireRunPermission and requestBgLocationWithRetry to cap the background-location
     * prompts, after which the outdoor run starts without that permission.
     */
    private var permissionRetryCount = 0
    private var mapView: YzMapView? = null
    private var previewLayout: RunPreviewLayout? = null
    private var startRootView: View? = null
    private var contentLayout: ViewGroup? = null
    /**
     * True until the end of the first onResume, so map setup and the first location request happen
     * once per activity instance.
     */
    private var isFirstResume = true
    /**
     * Set when RunningDataActivity is launched; onDestroy then keeps the run session instead of
     * calling destroyAll.
     */
    private var hasStartedRun: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.layout_start_run
    }

    /**
     * A null manner instance skips the purge silently.
     */
    override fun initData() {
        IRunMannerImpl.getInstance()?.deleteExpiredRecords()
    }

    override fun initTheme() {
        RunConfig.getManner()?.let {
            // Passes the toolbar only while it is visible, so with a custom panel the provider
            // styles the status bar without a toolbar view.
            it?.getRunViewProvider()?.setStatusBarStyle(this, if (topToolbar?.visibility == View.VISIBLE) topToolbar else null)
        }

    }

    override fun initView() {
        super.initView()
        RunSessionState.running = false
        mapView = findViewById(R.id.map_view)
        startRootView = findViewById(R.id.view_start_root)
        previewLayout = findViewById(R.id.mRunPreviewLayout)
        contentLayout = findViewById(R.id.content_layout)
        indoorButton = findViewById(R.id.tv_run_indoor)
        // Must follow the findViewById calls, because it fills contentLayout and configures
        // previewLayout.
        initCustomStartView()
        // The preview's own start control enters the same outdoor check chain as the custom
        // panel's "startOutDoor" action.
        previewLayout?.runStartAction = {// 外部回调开始跑步
            startRunOutDoorAction()
        }
        RunConfig.getManner()?.getRunAction()?.runEvent("run_start_page_show", null )
    }

    /**
     * Uses the host-supplied top panel only if it is also a View: it is tagged, its item actions
     * are routed by type string, and it replaces every child of contentLayout. Otherwise the
     * built-in toolbar, indoor button, back, title, settings and GPS views inside contentLayout
     * are shown and wired. In both cases the provider's bottom view, possibly null, is handed to
     * the preview layout as its tips view.
     */
    private fun initCustomStartView() {
        val runViewProvider = RunConfig.getManner()?.getRunViewProvider()
        val topView: RunItemView? = runViewProvider?.createRunPanel(this)
        val bottomView: View? = runViewProvider?.createRunView(this)

        if (null != topView) {
            if (topView is View) {
                // This tag is what updateSignalLevel searches for, so the two strings must match.
                topView.tag = "iRunViewTop"
                topView.setItemAction {
                        // Type strings other than the three below are ignored.
                        _, type ->
                    when(type){
                        "startOutDoor" -> startRunOutDoorAction()
                        "permission" -> openPermissionPage()
                        "startInDoor" -> startRunIndoorAction()
                    }
                }
                // Lets the panel decide whether the preview's own start control is shown.
                previewLayout?.setRunStartVisibility(topView.getRunStartVisibility())
                contentLayout?.removeAllViews()
                contentLayout?.addView(topView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        } else {
            topToolbar = contentLayout?.findViewById(R.id.toolbar_top)
            if (topToolbar != null){
                CommonUtils.setVisibilityIfChanged(topToolbar!!,View.VISIBLE)
            }
            updateIndoorButtonBackground()
            indoorButton?.setOnClickListener { startRunIndoorAction() }
            contentLayout?.findViewById<View>(R.id.ivBack)?.setOnClickListener { finish() }
            contentLayout?.findViewById<TextView>(R.id.tvTitle)?.apply {
                text = "跑步"
                // showSimulateDialog checks RunLogger.isEnabled, so this tap does nothing while
                // logging is off.
                setOnClickListener { showSimulateDialog() }
            }
            contentLayout?.findViewById<View>(R.id.run_setting)?.apply {
                if (this != null)
                    CommonUtils.setVisibilityIfChanged(this,View.VISIBLE)
                setOnClickListener{
                    openPermissionPage()
                }
            }
            contentLayout?.findViewById<View>(R.id.ll_gps)?.apply {
                if (this != null){
                    CommonUtils.setVisibilityIfChanged(this,View.VISIBLE)
                }
            }
        }

        previewLayout?.setTipsView(bottomView)
    }

    override fun onResume() {
        super.onResume()
        RunSessionState.hideKeyboard(this);
        // The permission result is stored as the mapView tag, which startRunOutDoorAction reads to
        // avoid asking again once it is granted.
        if (isFirstResume) {
            mapView?.initMap(intent?.extras, this)
            RunPermissionUtils.requireLocationPermission(
                this,
                callBack = { granted ->
                    if (granted) {
                        startLocation()
                        mapView?.tag = "hasPermission"
                    } else {
                        RunConfig.postEvent("您没有授权定位权限，请授权后再试！")
                        mapView?.tag = "noPermission"
                    }
                },
                neverHavePermissionCallBack = { isPermanentlyDenied ->
                    // 用户拒绝了权限
                    RunConfig.postEvent("您没有授权定位权限，请授权后再试！")
                    mapView?.tag = "noPermission"
                }
            )

        }
        else {
            // locationListener is non-null only after startLocation ran, which happens only after
            // location permission was granted.
            if (locationListener != null)
                LocationHelper.startTracking()
            mapView?.onResumeMap()
        }

        // Set after either branch, so a denial on the first resume is not re-requested on later
        // resumes; the outdoor start action asks again instead.
        isFirstResume = false
    }

    /**
     * Both listeners are created lazily in startLocation and cleared in onDestroy; a non-null
     * locationListener is also what onResume and onPause test.
     */
    private var signalListener: ((Int) -> Unit)? = null
    private var locationListener: ((Any?) -> Unit)? = null

    private fun startLocation() {
        if (signalListener == null) {
            // Created once, so later startLocation calls reuse the same lambda.
            signalListener = { gpsSignal ->
                // 信号等级限制在 0..3
                val levelValue = when {
                    gpsSignal < 0 -> 0
                    gpsSignal > 3 -> 3
                    else -> gpsSignal
                }

                // 更新默认标题栏的信号视图
                if (topToolbar?.visibility == View.VISIBLE) {
                    contentLayout?.let {
                        val signalLayout = contentLayout?.findViewById<SignalLevelLayout>(R.id.run_preview_signal)
                        signalLayout?.setLiveLevel(levelValue)
                    }
                }
                updateSignalLevel(gpsSignal)
            }
        }

        if (locationListener == null) {
            // Payloads that are not a Location reach the map as null through the safe cast.
            locationListener = {
                mapView?.onLocationChanged(it as? Location)
            }
        }

        // Both listeners are attached before location updates and tracking are started.
        mapView?.setGpsStateListener(signalListener)
        LocationHelper.setLocationListener(locationListener)
        LocationHelper.startLocation()
        LocationHelper.startTracking()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code used by requestIgnoreBatteryOptimization, and the "onBattery"
        // tag is set just before it, so returning from that settings screen continues the outdoor
        // flow whatever the result code; the non-null tag then skips the battery prompt.
        if (requestCode == 1002) {
            if ("onBattery" == startRootView?.tag) {
                startRunOutDoorAction()
            }
        }
    }

    override fun onDestroy() {
        // Child views are removed before super.onDestroy runs.
        contentLayout?.removeAllViews()
        super.onDestroy()
        locationListener?.let {
            LocationHelper.removeLocationListener(it)
        }
        signalListener = null
        locationListener = null
        mapView?.onDestroyMap()

        var sign = "StartRunningActivity onDestroy startRun=$hasStartedRun "
        // After a run was started, location is restarted only for indoor runs; without a started
        // run it is restarted and the whole session is destroyed.
        if (hasStartedRun) {
            logRunEvent(sign)
            if (IRunMannerImpl.isInDoor()){
                LocationHelper.restartLocation()
            }
        } else {
            LocationHelper.restartLocation()
            IRunMannerImpl.getInstance()?.destroyAll()
        }

    }

    override fun onPause() {
        super.onPause()
        mapView?.onPauseMap()
        if (locationListener != null)
            LocationHelper.resumeLocation()
    }

    /**
     * The run type is set and the old log deleted before launch; the activity's extras, or an
     * empty bundle, are forwarded with "yzRunType" added.
     */
    private fun startOutDoorRun(){
        IRunMannerImpl.setRunType("outDoor")
        IRunMannerImpl.deleteLogFile()
        val bundle = intent.extras ?: Bundle()
        bundle.putString("yzRunType", "outDoor")
        val intent = Intent(this@StartRunningActivity, RunningDataActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        logRunEvent("StartRunningActivity startRun taskId=$taskId")
        hasStartedRun = true
        // This screen closes 5000 ms after launch; hasStartedRun is already true by then, so
        // onDestroy keeps the session.
        startRootView?.postDelayed({
            finish()
        }, 5000)
        RunConfig.getManner()?.getRunAction()?.runEvent("run_start", null )
    }

    private fun startInDoorRun(){
        IRunMannerImpl.deleteLogFile()
        val bundle = intent.extras ?: Bundle()
        bundle.putString("yzRunType", "inDoor")
        val intent = Intent(this@StartRunningActivity, RunningDataActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        logRunEvent("StartRunningActivity startRun taskId=$taskId runType=inDoor")
        hasStartedRun = true
        IRunMannerImpl.setRunType("inDoor")
        startRootView?.postDelayed({
            finish()
        }, 5000)
    }

    /**
     * Last gate of the outdoor chain. If background location is already granted the run starts at
     * once; a plain denial goes to requestBgLocationWithRetry, and a permanent denial shows a
     * settings dialog.
     */
    private fun requireRunPermission(){
        if (RunPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)){
            startOutDoorRun()
        }else {
            RunPermissionUtils.requireBackgroundPermission(
                this,
                callBack = { granted ->
                    if (!granted) {
                        requestBgLocationWithRetry()
                    } else {
                        // 权限已授予，可以继续后续流程
                        startOutDoorRun()
                    }
                },
                neverHavePermissionCallBack = { isPermanentlyDenied ->
                    // 用户拒绝了权限
                    if (isPermanentlyDenied) {
                        if (permissionRetryCount > 2) {
                            startOutDoorRun()
                        } else {
                            // Example: the count goes 0 to 1 and 1 to 2 with a "取消" button that
                            // does nothing; 2 to 3 is the last retry, whose "忽略" starts the run,
                            // and any later permanent denial starts it directly.
                            val isLastRetry = ++permissionRetryCount > 2
                            RunConfig.showDialog(
                                this,
                                if (isLastRetry) "忽略" else "取消",
                                "去设置",
                                "您没有授权后台定位始终允许，可能会导致跑步数据不准确哦",
                                null,
                                0,
                                {
                                    if (isLastRetry) {
                                        startOutDoorRun()
                                    }
                                },
                                {
                                    // 跳转去设置
                                    RunPermissionUtils.openAppDetailsSettings(this@StartRunningActivity)
                                }
                            )
                        }

                    }else{
                        requestBgLocationWithRetry()
                    }
                }
            )
        }
    }

    /**
     * Acts only when the host run action reports a started run: the indoor button is shown and
     * gets the provider's background; a resource id of 0 leaves the background as it is.
     */
    private fun updateIndoorButtonBackground() {
        if (RunConfig.getManner()?.getRunAction()?.isRunStarted() == true) {
            indoorButton?.let { CommonUtils.setVisibilityIfChanged(it, View.VISIBLE) }
            val backgroundResId = RunConfig.getManner()?.getRunViewProvider()?.getRunStatus()?.backgroundResId ?: 0
            // 只有当获取到非0的资源ID时才更新背景
            if (backgroundResId != 0) {
                indoorButton?.setBackgroundResource(backgroundResId)
            }
        }

    }

    private fun logRunEvent(sign: String) {
        IRunMannerImpl.logMessage(sign)
    }

    /**
     * Activity-recognition step of the outdoor chain: a plain denial posts a message and stops the
     * chain, while a permanent denial offers "忽略" to continue to background location or a settings
     * shortcut.
     */
    private fun requireRecognitionPermission() {
        val permissionUtils = RunPermissionUtils
        if (permissionUtils.checkPermission(this, Manifest.permission.ACTIVITY_RECOGNITION)){
            requireRunPermission()
        }else {
            permissionUtils.requireRecognitionPermission(
                this,
                callBack = { granted ->
                    if (!granted) {
                        RunConfig.postEvent("您没有授权健身运动权限，可能会导致跑步步数不准确哦！")
                    } else {
                        requireRunPermission()
                    }
                },
                neverHavePermissionCallBack = { isPermanentlyDenied ->
                    // 用户拒绝了权限
                    // 1. 自定义弹框提示
                    RunConfig.showDialog(
                        this, "忽略", "去设置", "您没有授权健身运动权限，可能会导致跑步步数不准确哦", null,0,
                        {
                            requireRunPermission()
                        },
                        {
                            // 2. 去设置
                            RunPermissionUtils.openAppDetailsSettings(this@StartRunningActivity)
                        })
                }
            )
        }
    }

    /**
     * Notifications must be enabled first, otherwise a dialog is shown and nothing starts.
     * Activity recognition is then requested without a prior check; on a permanent denial, "忽略"
     * still starts the indoor run.
     */
    private fun startRunIndoorAction() {
        if (!RunNotifyUtils.isNotificationEnabled(this)) {
            RunConfig.showDialog(this, "取消", "去开启", "您没有开启通知权限", null, 0, null,{
                RunNotifyUtils.openNotificationSettings(this)
            })
            return
        }
        RunPermissionUtils.requireRecognitionPermission(
            this,
            callBack = { granted ->
                if (!granted) {
                    RunConfig.postEvent("您没有授权健身运动权限，可能会导致跑步步数不准确哦！")
                } else {
                    startInDoorRun()
                }
            },
            neverHavePermissionCallBack = { isPermanentlyDenied ->
                // 用户拒绝了权限
                // 1. 自定义弹框提示
                RunConfig.showDialog(this,"忽略", "去设置", "您没有授权健身运动权限，可能会导致跑步步数不准确哦", null, 0,
                    {
                        startInDoorRun()
                    },
                    {
                        // 2. 去设置
                        RunPermissionUtils.openAppDetailsSettings(this)
                    })
            }
        )
    }

    // 开始外部回调开始按钮
    private fun startRunOutDoorAction() {
        // First gate of the outdoor chain; failing it posts a sticky message and stops.
        if (!RunPermissionUtils.isFloatingPermissionGrantedFor(this)) {
            RunConfig.postStickyEvent("您没有开启GPS定位，请开启后再试！")
            return
        }
        // Unless a grant was recorded, location permission is requested here; on a grant the tag
        // is set and the method re-enters from the top, so every later check still runs.
        if ("hasPermission" != mapView?.tag) {
            RunPermissionUtils.requireLocationPermission(
                this,
                callBack = { granted ->
                    if (!granted) {
                        RunConfig.postEvent("您没有授权定位权限，请授权后再试！")
                    } else {
                        mapView?.tag = "hasPermission"
                        startRunOutDoorAction()
                    }
                },
                neverHavePermissionCallBack = { isPermanentlyDenied ->
                    // 用户拒绝了权限
                    // 1. 自定义弹框提示
                    RunConfig.showDialog(
                        this, "取消", "去设置", "您没有授权定位权限，请授权后再试！", null, 0,
                        null,
                        {
                            // 2. 去设置
                            RunPermissionUtils.openAppDetailsSettings(this@StartRunningActivity)
                        })
                }
            )
            return
        }

        // Notification permission is checked only after location, so an enabled-notification
        // dialog never appears before the location request.
        if (!RunNotifyUtils.isNotificationEnabled(this)) {
            RunConfig.showDialog(this, "取消", "去开启", "您没有开启通知权限", null, 0, null,{
                RunNotifyUtils.openNotificationSettings(this)
            })
            return
        }
        val permissionUtils = RunPermissionUtils
        val isIgnoringBatteryOptimizations = permissionUtils.isIgnoringBatteryOptimizationSafe(this)
        RunLogger.info("isIgnoringBatteryOptimizations=$isIgnoringBatteryOptimizations")

        // 只申请一次忽略电池优化，标记后从设置页返回时继续流程
        if (startRootView?.tag == null && !isIgnoringBatteryOptimizations) {
            startRootView?.tag = "onBattery"
            requestIgnoreBatteryOptimization()
            return
        }
        // 省电模式下提示用户关闭
        var powerSaveMode = permissionUtils.isPowerSaveMode(this)
        RunLogger.info("powerSaveMode =$powerSaveMode")
        // "忽略" continues to activity recognition; the other button opens auto-start settings and
        // does not continue the chain.
        if (powerSaveMode) {
            RunConfig.showDialog(this, "忽略", "去关闭", "检测到你开启了省电模式，可能会导致无法正常记录运动，建议你「关闭省电模式」", null, 0,
                {
                    requireRecognitionPermission()
                },
                {
                    // 跳转去设置
                    AutoUtil.openAutoStartSettings(this)
                })
        } else {
            requireRecognitionPermission()

        }
    }

    /**
     * If the intent cannot be started, the error is only logged and the flow stops; the next start
     * tap skips the prompt because the tag is already set.
     */
    private fun requestIgnoreBatteryOptimization() {
        // 已在白名单中则无需申请
        if (!RunPermissionUtils.isIgnoringBatteryOptimizationSafe(this)) {
            try {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, 1002)
                RunLogger.info(" startActivityForResult isIgnoringBattery")
            } catch (e: Exception) {
                RunLogger.info("  您的手机暂不支持快速跳转 $e")
            }

        }
    }

    /**
     * The dialog's two buttons open the simulated-walk screen or the test screen.
     */
    private fun showSimulateDialog() {
        if (RunLogger.isEnabled()) {
            AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("模拟跑步")
                .setMessage("将打开模拟跑步页面")
                .setPositiveButton("打开") { dialog, which ->
                    startActivity(Intent(this@StartRunningActivity, TestWalkDataActivity::class.java))
                }
                .setNegativeButton("进入测试") { dialog, which ->
                    startActivity(Intent(this@StartRunningActivity, RunTestActivity::class.java))
                }
                .show()
        }
    }

    private fun openPermissionPage() {
        RunSessionState.launchActivity(this, RunPermissionActivity::class.java)
    }

    /**
     * At a count of exactly 3 the run starts with no dialog. Otherwise the count is incremented;
     * when it passes 2 the negative button reads "忽略" and starts the run, and "重新获取" re-enters
     * requireRunPermission, which can lead back here.
     */
    private fun requestBgLocationWithRetry() {
        if (permissionRetryCount == 3) {
            startOutDoorRun()
            return
        }
        val isLastRetry = ++permissionRetryCount > 2
        RunConfig.showDialog(this, if (isLastRetry) "忽略" else "取消", "重新获取", "您没有授权后台定位始终允许，可能会导致跑步数据不准确哦", null,  0,
            {
                if (isLastRetry) {
                    startOutDoorRun()
                }
            },
            {
                requireRunPermission()
            })
    }

    /**
     * Only the custom panel carries the "iRunViewTop" tag, so with the built-in toolbar this finds
     * nothing; the level passed is unclamped.
     */
    private fun updateSignalLevel(gpsSignal: Int) {
        try {
            val view: View? = contentLayout?.findViewWithTag("iRunViewTop")
            (view as? RunItemView)?.setGpsSignalLevel(gpsSignal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
