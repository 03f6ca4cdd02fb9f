/*
 * Keeps a run-tracking session alive in the background while a run is active. It shows and
 * refreshes a foreground notification from RunningServiceManager's record data, holds a partial
 * wake lock, adds a tiny overlay window, and listens for screen and call broadcasts. onCreate sets
 * up the overlay, receivers and wake lock only when IRunMannerImpl reports a run in progress.
 * onStartCommand then attaches the manager, restores totals (from stored data when the in-memory
 * total is zero) and marks the service running. onDestroy either restarts the daemon and
 * background services while preferences still flag a run, or stops the notification and scheduled
 * job; it then unregisters receivers if they were registered and removes the overlay.
 */
package cn.syrora.running.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.option.ActivityTracker
import cn.syrora.running.option.RunPotion
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.ServiceUtils
import cn.syrora.running.utils.launchRunScope
import cn.syrora.running.utils.runOnMainThreadDelayed
import cn.syrora.running.view.ui.RunningDataActivity
import cn.syrora.running.view.ui.RunningMapActivity

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

class RunBackgroundService : Service() {
    private var powerManager: PowerManager? = null
    /**
     * Filled by createWakeLock only while null; acquirePowerLock briefly swaps in a screen lock,
     * then clears this field and recreates the partial lock.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var notification: ForegroundNotifier? = null
    private var runningManager: RunningServiceManager? = null
    private var job: Job? = null
    /**
     * Set only after showOverlayView has added the view, so removeOverlayView can skip removal
     * when nothing was added.
     */
    private var overlayView: View? = null
    /**
     * Time of the last RunningDataActivity launch attempt; attempts within 500 ms of it are
     * skipped.
     */
    private var sTime: Long = 0
    /**
     * True while findLastRunData is pending in onStartCommand; it is only read for logging.
     */
    private var loadFromRoom: Boolean = false
    /**
     * Time of the previous updateNotification call, used to drop calls that come less than 100 ms
     * apart.
     */
    private var sTimeShow: Long = 0
    @Volatile
    private var hasRegister: Boolean = false

    private var screenReceiver: BroadcastReceiver = ReceiverScreen()
    private var callReceiver: BroadcastReceiver = ReceiverCall()
    private var phoneListener: PhoneStateListener? = null

    /**
     * Starts at construction time, so acquirePowerLock does nothing during the first two minutes
     * of the service's life.
     */
    private var lastAcquireTime = System.currentTimeMillis()
    /**
     * Minimum gap between screen wake-ups in acquirePowerLock. It doubles after each wake-up that
     * goes through, giving gaps of 2, 4, 8 and 16 minutes, then stays at maxInterval.
     */
    private var retryInterval: Long = 2 * 60 * 1000
    private val maxInterval: Long = 16 * 60 * 1000
    private var TAG: String = "runService:"

    override fun onBind(intent: Intent): IBinder? {
        logToManager("$TAG onBind")
        // Each bind gets a new ServiceBinder whose getService returns this instance.
        return ServiceBinder()
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // The setup below runs only when a run is already in progress. Otherwise no overlay,
            // receivers or wake lock exist, and onDestroy's hasRegister check skips unregistering.
            // Exceptions are only logged, so creation still completes.
            val yzCurIsRunning = IRunMannerImpl.isRunning()
            RunPotion.attachApplication(application)
            logToManager("$TAG onCreate yzCurIsRunning=$yzCurIsRunning")
            if (yzCurIsRunning) {
                IRunMannerImpl.initMusicControl(application)
                showOverlayView()
                registerReceivers()
                createWakeLock()
            }
        } catch (e: Exception) {
            logToManager("$TAG onCreate error:$e")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        logToManager("$TAG onDestroy")
        // Listeners are cleared first so no record callbacks reach the service while it is torn
        // down.
        runningManager?.clearNoticeListeners()
        runningManager?.clearDataListeners()


        // While the run is still flagged in preferences, the daemon and background services are
        // restarted instead of tearing down the notification and job. From O on, a
        // plain startService from the background is restricted, hence startForegroundService.
        if (PreferenceUtils.getBoolean("curIsRunning")==true){   //yzCurIsRunning
            try {
                //如果运动未结束，重启服务
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this@RunBackgroundService.startForegroundService(
                        Intent(
                            this@RunBackgroundService,
                            YZRunningDaemonService::class.java
                        )
                    )
                } else {
                    this@RunBackgroundService.startService(
                        Intent(
                            this@RunBackgroundService,
                            YZRunningDaemonService::class.java
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ServiceUtils.startBackgroundService(
                this@RunBackgroundService
            )
            releaseWakeLock()
        }else{
            // When the run is over, the foreground notification and the periodic job scheduled in
            // onStartCommand are removed.
            notification?.stopForegroundNotification(this)
            ServiceUtils.cancelJob(this@RunBackgroundService )
            releaseWakeLock()
        }
        //取消注册广播（反注册）
        if (hasRegister) {
            unregisterReceiver(screenReceiver)
            unregisterReceiver(callReceiver)
            phoneListener?.let {
                (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.listen(it, PhoneStateListener.LISTEN_NONE)
            }
            phoneListener = null
        }
        hasRegister = false
        // This runs in both branches, so the notification is stopped here even after the restart
        // requests above.
        notification?.stopForegroundNotification(this)
        // Undoes the running flag that onStartCommand sets once a run is active.
        runningManager?.setServiceRunning(false)
        //停止远程音乐
        IRunMannerImpl.stopMusicControl()


        job?.cancel()
        super.onDestroy()
        // Only removes the view when showOverlayView actually added it.
        removeOverlayView()
        notification = null
        logToManager("$TAG close")
    }

    override fun onUnbind(intent: Intent): Boolean {
        logToManager("$TAG onUnbind")
        return super.onUnbind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //hook
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)

        // These values are sampled before anything changes and only feed the log line.
        val yzCurIsRunning = IRunMannerImpl.isRunning()
        val curIsPause = IRunMannerImpl.getRunPaused()
        var mHandlerTime: Long? = null
        val runningIsNull: Boolean = runningManager == null
        var mTotalTime: Long = 0
        if (runningManager != null) {
            mHandlerTime = runningManager?.getCutTime()
            val info = runningManager?.getRecordInfo()
            mTotalTime = info?.totalTime ?: 0L
        }
        logToManager(
            "$TAG onStartCommand yzCurIsRunning=" + yzCurIsRunning + "" +
                    " curIsPause=" + curIsPause + " handlerTime=" + mHandlerTime + " totalTime=" + mTotalTime + " runningManager.isNull=" + runningIsNull +
                    "   loadFromRoom=" + loadFromRoom + " timeDate=" + currentTimeString()
        )

        // Runs on every start, even with no active run. The notification object is created only
        // once, but a notice listener under key 0 is added whenever a manager is attached.
        showNotification()
        if (yzCurIsRunning) {
            val runningRoomManager = IRunMannerImpl.getInstance()
            // First start during a run: attach the singleton manager and call showNotification
            // again so its data listener is registered now that runningManager is set. Then
            // schedule the periodic wake job.
            if (runningManager == null) {
                runningManager = RunningServiceManager.getInstance()
                showNotification()
                val mInfo = runningManager?.getRecordInfo()
                mTotalTime = mInfo?.totalTime ?: 0L
                mHandlerTime = runningManager?.getCutTime()
                //开启定时唤醒
                ServiceUtils.scheduleJob(this)

                val isServiceRunning = runningManager?.isServiceRunning()
                logToManager(
                    "$TAG onStartCommand " + startId + " mHandlerTime=" + mHandlerTime + " mTotalTime=" + mTotalTime + " theServiceRunning=" + isServiceRunning
                )

                // A zero total means the in-memory record is empty, so the last run data is
                // queried with "1". The callback shows the loaded record, or falls back to mInfo
                // when the result is not a RecordInfo, before resuming the run.
                if (mTotalTime <= 0) {
                    //load from room
                    loadFromRoom = true
                    if (runningRoomManager != null) {
                        runningRoomManager.findLastRunData(this, "1") { any ->
                            if (any is RecordInfo) {
                                updateNotification(any)

                            } else {
                                updateNotification(mInfo)

                            }
                            runningRoomManager?.startRunning()
                            loadFromRoom = false
                        }
                    }
                } else {
                    // The manager's timer is raised to the record total only when it lags. For
                    // example, a cut time of 30000 with a total of 45000 sets the total to 45000,
                    // while a timer ahead of the record is left alone.
                    if ((mHandlerTime ?: 0) < mTotalTime) {
                        runningManager?.setTotalTimeMillis(mTotalTime)
                    }
                    runningRoomManager?.startRunning()
                }
            } else {
                if ((mHandlerTime ?: 0) < mTotalTime) {
                    runningManager?.setTotalTimeMillis(mTotalTime)
                }
            }
            // Refreshes the notification with current data on every start during a run, subject to
            // the 100 ms throttle in updateNotification.
            updateNotification(runningManager?.getRecordInfo())

            runningManager?.setServiceRunning(true)
        } else {
            //使用主线程handler
            runOnMainThreadDelayed(1600) {
                if (!IRunMannerImpl.isRunning()) {
                    logToManager("$TAG mRunningNotification cancel  ")
                    notification?.cancelNotification()
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    //    根据type的传值判断是否需要弹出activity
    private fun launchRunningDataActivity(needLock: Boolean) {
        // Only the screen-on broadcast passes true; screen-off calls do nothing here.
        if (needLock) {
            try {
                val activity = ActivityTracker.getTopActivity()
                var hasOnPause: Boolean? = null
                if (activity is RunningDataActivity) {
                    hasOnPause = activity.isPaused()

                }
                var hasOnPauseMap: Boolean? = null
                if (activity is RunningMapActivity) {
                    hasOnPauseMap = activity.isPaused
                }
                val yzCurIsRunning = IRunMannerImpl.isRunning()
                val now = System.currentTimeMillis()
                // Skip when RunningDataActivity or RunningMapActivity is on top and not paused
                // (its flag is false), or when the last attempt was under 500 ms ago. A null flag,
                // meaning some other activity is on top, does not block. For example, sTime 700
                // and now 1000 gives 300 < 500, so the launch is skipped.
                var skipLaunch: Boolean =
                    hasOnPause == false || hasOnPauseMap == false || abs(now - sTime) < 500
                logToManager("$TAG start RunningDataActivity boolean=$skipLaunch hasOnPause=$hasOnPause,hasOnPauseMap=$hasOnPauseMap yzCurIsRunning=$yzCurIsRunning sTime=$sTime")
                if (skipLaunch) {
                    return
                }
                // Updated before the running check, so the 500 ms window also counts attempts made
                // while no run is active.
                sTime = now
                if (yzCurIsRunning) {
                    val intent = Intent(this, RunningDataActivity::class.java)
                    // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("needLock", true)
                    startActivity(intent)
                    logToManager("$TAG startActivity RunningDataActivity needLock=$needLock")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    //唤醒锁
    @SuppressLint("InvalidWakeLockTag")
    private fun  createWakeLock() {
        try {
            val manager = getSystemService(Context.POWER_SERVICE) as? PowerManager
            if (manager != null) {
                powerManager = manager
                // A lock object is created on every call, but it is only stored and acquired while
                // the field is null. The two-day timeout releases it on its own if nothing else
                // does.
                val wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RunWakelockTag:run")
                //唤醒两天
                if (this.wakeLock == null) {
                    this.wakeLock = wakeLock
                    wakeLock?.acquire(2 * 24 * 60 * 60 * 1000L /*two days*/)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun releaseWakeLock(){
        try {
            if (wakeLock!=null) {
                // Turning off reference counting makes this single release drop the lock no matter
                // how many times it was acquired.
                wakeLock?.setReferenceCounted(false)
                wakeLock?.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showOverlayView() {
        val winManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val sdkInt = Build.VERSION.SDK_INT
        // 没有android.permission.SYSTEM_ALERT_WINDOW权限，无法添加系统覆盖
        // 解决方法：添加Settings.canDrawOverlays(this)
        if (sdkInt >= Build.VERSION_CODES.M) {
            // On M and later the view is added only with overlay permission; below M nothing is
            // added and overlayView stays null.
            if (Settings.canDrawOverlays(this)) {
                val view = TextView(applicationContext)
                view.text = " "

                // The window is a 20x3 pixel, unfocusable view holding blank text, offset to half
                // the screen width and height.
                val params = WindowManager.LayoutParams()

                // TYPE_APPLICATION_OVERLAY is required from O on; older versions use TYPE_PHONE.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE
                }
                params.format = PixelFormat.RGBA_8888
                params.width = 20
                params.height = 3
                val windowManager =
                    applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val screenWidth = windowManager.defaultDisplay.width
                val windowManager2 =
                    applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val screenHeight = windowManager2.defaultDisplay.height
                //设置悬浮窗的位置 在中间
                params.x = screenWidth / 2
                params.y = screenHeight / 2
                //设置悬浮窗不获取焦点
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                winManager?.addView(view, params)

                //winManager 须传入此处的数值
                overlayView = view
            }
        }
    }

    private fun removeOverlayView() {
        val winManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        // 没有android.permission.SYSTEM_ALERT_WINDOW权限，无法添加系统覆盖
        // 解决方法：添加Settings.canDrawOverlays(this)
        if (overlayView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the same permission check as showOverlayView; overlayView itself is not cleared
            // afterwards.
            if (Settings.canDrawOverlays(this@RunBackgroundService) && winManager != null) {
                winManager.removeView(overlayView)
            }
        }
    }

    private fun logToManager(message: String) {
        IRunMannerImpl.logMessage(message)
    }

    private fun setManagerPaused(condition: Boolean) {
        // Passes the flag straight to enableVoiceRemind: true while ringing, off-hook or in an
        // unknown state, false when idle.
        runningManager?.enableVoiceRemind(condition)
    }


    private fun registerReceivers() {
        // Set before registering so onDestroy unregisters both receivers.
        hasRegister = true
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        //注册锁屏广播
        registerReceiver(screenReceiver, filter)

        // Phone-state changes and outgoing calls both go to callReceiver, which handles them
        // differently.
        val filterTell = IntentFilter("android.intent.action.PHONE_STATE")
        filterTell.addAction(Intent.ACTION_NEW_OUTGOING_CALL)
        //注册电话录
        registerReceiver(callReceiver, filterTell)
    }


    /**
     * 亮屏/锁屏
     */
    inner class ReceiverScreen : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //hook
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val action = intent.action
            if (action != null) {
                // Only the action's hash code is logged here.
                RunLogger.error("BackgroundService 屏幕广播 hashCode=" + action.hashCode() + " ")
                when (action) {
                    Intent.ACTION_SCREEN_ON -> {
                        launchRunningDataActivity(true)
                        logToManager("$TAG screenUnLock")
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        launchRunningDataActivity(false)
                        logToManager("$TAG screenLock")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 电话
     */
    @SuppressLint("WrongConstant")
    inner class ReceiverCall : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //hook
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

            RunLogger.errorTagged("BackgroundService", intent.action)
            //如果是去电（拨出）
            if (Intent.ACTION_NEW_OUTGOING_CALL == intent.action) {
                RunLogger.errorTagged("BackgroundService", "拨打电话")
            } else {
                //非去电即来电
                try {
                    val telManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    val hasPermission =
                        ContextCompat.checkSelfPermission(
                            this@RunBackgroundService,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    // One listener is created lazily and kept in phoneListener, so repeated
                    // broadcasts reuse it and onDestroy can stop it with LISTEN_NONE.
                    val listener = phoneListener ?: MyPhoneStateListener().also { phoneListener = it }
                    //android S的适配
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        telManager?.listen(
                            listener,
                            PhoneStateListener.LISTEN_CALL_STATE
                        )
                    } else {
                        if (hasPermission && telManager != null) {
                            telManager.listen(
                                listener,
                                PhoneStateListener.LISTEN_CALL_STATE
                            )
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 电话状态
         */
        inner class MyPhoneStateListener : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String) {
                super.onCallStateChanged(state, incomingNumber)
                // Only the idle state passes false; ringing, off-hook and any other state pass
                // true.
                when (state) {
                    TelephonyManager.CALL_STATE_IDLE -> {
                        setManagerPaused(false)
                        logToManager("${TAG} PhoneCallStateChanged:$state")
                    }
                    TelephonyManager.CALL_STATE_RINGING -> {
                        logToManager("${TAG} PhoneCallStateChanged:$state")
                        setManagerPaused(true)
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        logToManager("${TAG} PhoneCallStateChanged:$state")
                        setManagerPaused(true)
                    }
                    else -> {
                        setManagerPaused(true)
                    }
                }
            }
        }
    }

    private fun showNotification() {
        // The notification is created once. With no record yet it shows zero placeholders;
        // otherwise it shows the current record.
        if (notification == null) {
            notification = ForegroundNotifier(this)
            //show ZERO
            var runningInfo: RecordInfo? = null
            if (runningManager != null) {
                runningInfo = runningManager!!.getRecordInfo()
            }
            if (runningInfo == null) {
                notification!!.showForegroundNotification(
                    this,
                    "0.0",
                    "00:00",
                    "0'00''",
                    0
                )
            } else {
                updateNotification(runningInfo)
            }
        }

        // 数据变化时唤醒并刷新通知
        runningManager?.addNoticeListener(0) { data ->
            if (data is RecordInfo) {
                acquirePowerLock(applicationContext)
                updateNotification(data)
            }
        }
    }

    private fun updateNotification(
        runningInfo: RecordInfo?
    ) {
        // 100ms内的重复调用直接忽略
        val currentTime = System.currentTimeMillis()
        val delta = abs(currentTime - sTimeShow)
        val tooFrequent: Boolean = delta < 100
        //更新时间戳
        sTimeShow = currentTime
        if (tooFrequent) return
        logToManager("$TAG showNotificationView mRunningNotification.isNull=${notification == null} totalDistance=${runningInfo?.totalDistance} stepCount=${runningInfo?.stepCount} totalTime=${runningInfo?.totalTime} totalTimeStr=${runningInfo?.totalTimeStr} ")
        if (notification == null) {
            return
        }
        if (runningInfo != null) {
            // Nothing is shown for a null record; the distance is formatted with two decimals in
            // the default locale.
            notification?.showForegroundNotification(
                this,
                String.format("%.2f", runningInfo.cutTotalDistance),
                runningInfo.totalTimeStr,
                runningInfo.speedByTimeStr,
                runningInfo.stepCount
            )
        }
    }

    private fun currentTimeString(): String {
        // Used only for the onStartCommand log line.
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault())
        val date = Date(System.currentTimeMillis())
        return sdf.format(date)
    }

    private fun acquirePowerLock(context: Context?) {
        if (context == null) return
        try {
            val currentTimeMillis = System.currentTimeMillis()
            // Throttle: for example, with retryInterval at 4 minutes, a call 3 minutes after the
            // last wake-up returns at once.
            val delta = abs(currentTimeMillis - lastAcquireTime)
            if (delta < retryInterval) return

            lastAcquireTime = currentTimeMillis
            // 间隔逐次翻倍，上限为maxInterval
            retryInterval = if (retryInterval < maxInterval) retryInterval * 2 else maxInterval

            // The screen check and lock swap run on the IO dispatcher, outside the caller's
            // thread.
            launchRunScope(Dispatchers.IO) {
                val isScreenOn = ServiceUtils.isScreenOn(context, powerManager)
                logToManager("$TAG PowerManager:isScreenOn=$isScreenOn")
                // Only with the screen off: the partial lock is released and a screen-dim lock
                // with ACQUIRE_CAUSES_WAKEUP is created, which turns the screen on.
                if (!isScreenOn) {
                    releaseWakeLock()
                    // 创建新的WakeLock
                    if (powerManager == null) createWakeLock()
                    logToManager("$TAG PowerManager:releaseWakeLock")
                    val newWakeLock =
                        powerManager?.newWakeLock(
                            PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                            "RunWakelockTag:run"
                        )
                    if (newWakeLock != null) {
                        logToManager("$TAG PowerManager:acquire")
                        wakeLock = newWakeLock
                        // The lock is acquired with a 60 s timeout and released on the next line;
                        // the field is then cleared and createWakeLock puts a partial lock back.
                        wakeLock?.acquire(60 * 1000L)

                        wakeLock?.release()
                        wakeLock = null
                        createWakeLock()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logToManager("$TAG PowerManager:acquire error e=$e")
        }
    }

    /** What a bound client gets: the running service itself. */
    inner class ServiceBinder : android.os.Binder() {
        fun getService(): RunBackgroundService = this@RunBackgroundService
    }
}
