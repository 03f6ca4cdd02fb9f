/*
 * Shows the in-run map card: a trace map, distance, time, pace and step count, plus a button that
 * switches the map background on or off. Assigning runRecord passes the record to the embedded
 * RunMapTraceLayout, fills the text fields and writes the chosen pace back into the record. The
 * button icon and tip text follow the on/off flag held by RunMapTraceLayout, which is read through
 * getCurMapBgOpen before each toggle. When the hosting context is a LifecycleOwner, the map is
 * paused and resumed with it once a record has been set. Getters hand the child views to callers
 * that want to adjust them.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.syrora.running.R
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunTraceUtils
import java.util.Locale

/**
 * 运动中 顶部 地图以及跑步信息的视图
 */
open class RunMapInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each child view is looked up in init from run_map_card_layout and stays null if that id is
     * absent, so every use goes through a safe call.
     */
    private var traceLayout: RunMapTraceLayout? = null
    private var distanceText: TextView? = null
    private var timeText: TextView? = null
    private var speedText: TextView? = null
    private var stepCountText: TextView? = null
    private var bgControlButton: ImageView? = null
    private var bgTipText: TextView? = null
    private var uploadText: TextView? = null
    private var mapView: ImageView? = null
    private var runDataView: View? = null

    var runRecord: RecordInfo? = null
        set(value) {
            // A null assignment is ignored and keeps the previous record and texts; only a
            // non-null value replaces the field and refreshes the views.
            value?.let {
                field = it
                traceLayout?.setTraceData(it)
                val totalTimeStr = it.totalTimeStr
                val totalTime = it.totalTime
                val totalDistance = it.cutTotalDistance
                val stepCount = it.stepCount
                val totalDistanceSm = it.totalDistanceSm
                // Pace is chosen in this order: an existing non-empty spendDesc; else a value
                // computed from totalDistanceSm and totalTime when both are above zero; else one
                // derived from the cut distance and the time string.
                val speedValue = it.spendDesc.takeIf { desc ->
                    !desc.isNullOrEmpty()
                } ?: if (totalDistanceSm > 0 && totalTime > 0) {
                    RunTraceUtils.toPaceString(String.format(Locale.US, "%.2f", RunTraceUtils.calcPaceValue(totalDistanceSm.toFloat(), totalTime)))
                } else {
                    // 由 "时:分:秒" 或 "分:秒" 格式的用时计算总秒数
                    val timeParts = totalTimeStr.split(":")
                    // With three parts the string is read as hours, minutes and seconds, so
                    // "1:02:03" gives 3 + 2*60 + 1*3600 = 3723. Otherwise it is read as minutes
                    // and seconds, so "12:30" gives 750, and getOrNull guards a string with no
                    // colon.
                    val totalSeconds = if (timeParts.size > 2) {
                        CommonUtils.toSafeDouble(timeParts[2]) + CommonUtils.toSafeDouble(timeParts[1]) * 60 + CommonUtils.toSafeDouble(timeParts[0]) * 60 * 60
                    } else {
                        CommonUtils.toSafeDouble(timeParts.getOrNull(1)) + CommonUtils.toSafeDouble(timeParts.getOrNull(0)) * 60
                    }
                    // The distance shown with a KM label is multiplied by 1000 and passed together
                    // with the whole seconds.
                    RunTraceUtils.formatPaceDisplay(totalDistance.times(1000).toFloat(), totalSeconds.toLong())
                }
                RunLogger.info("RunnableAction  totalTime=${it.totalTime}  totalDistanceSm=${it.totalDistanceSm} spendDesc=${speedValue} ")
                RunLogger.info("RunnableAction  allTraceList=${it.allTraceList}   ")
                // Storing the pace back into the record means a later assignment of the same
                // record takes the first branch and skips the calculation.
                it.spendDesc = speedValue
                distanceText?.text = "跑步距离\n${CommonUtils.formatDecimal(totalDistance.toString())}KM"
                timeText?.text = "用时\n${totalTimeStr}"
                speedText?.text = "配速\n${speedValue}"
                stepCountText?.text = "步数\n${stepCount}"
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.run_map_card_layout, this, true).apply {
            traceLayout = findViewById(R.id.yz_Trace)
            distanceText = findViewById(R.id.tv_Total_count)
            speedText = findViewById(R.id.tv_speed)
            stepCountText = findViewById(R.id.tv_share_step_count)
            timeText = findViewById(R.id.tv_share_time)
            bgControlButton = findViewById(R.id.btn_control_map)
            bgTipText = findViewById(R.id.tv_bg_tip)
            uploadText = findViewById(R.id.tv_upload_run)
            mapView = findViewById(R.id.v_map)
            runDataView = findViewById(R.id.cl_run_data)
        }
        // initState runs after the lookups so that the icon and tip match the trace layout's
        // current flag.
        initState()
    }

    fun initState() {
        val mapBgEnabled = traceLayout?.getCurMapBgOpen() ?: true
        if (mapBgEnabled) {
            bgControlButton?.setImageResource(R.drawable.ic_run_map_open)
            bgTipText?.text = "关闭地图背景"
        } else {
            bgControlButton?.setImageResource(R.drawable.ic_run_map_close)
            bgTipText?.text = "打开地图背景"
        }
        bgControlButton?.setOnClickListener {
            toggleMapBackground()
        }
        // The observer is only added for a LifecycleOwner context; in any other context this view
        // never pauses or resumes the map.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Pause and resume are skipped until a record has been assigned.
                    if (runRecord != null) {
                        if (Lifecycle.Event.ON_RESUME == event) {
                            traceLayout?.resumeMap()
                        } else if (Lifecycle.Event.ON_PAUSE == event) {
                            traceLayout?.pauseMap()
                        }
                    }
                }
            })
        }
    }

    /**
     * Holds the time of the last accepted toggle, so clicks that arrive within 200 ms of it are
     * dropped.
     */
    private var lastClickTime = 0L

    open fun toggleMapBackground() {
        if (System.currentTimeMillis() - lastClickTime < 200) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // The flag is read before toggleBgOpen flips it, so the branches below show the state
        // after the flip: an open background now gets the close icon.
        val isMapBgOpen = traceLayout?.getCurMapBgOpen() ?: true
        RunLogger.info("RunMapEvent bgControl isMapBgOpen=$isMapBgOpen")
        if (!isMapBgOpen) {
            bgControlButton?.setImageResource(R.drawable.ic_run_map_open)
            bgTipText?.text = "关闭地图背景"
        } else {
            bgControlButton?.setImageResource(R.drawable.ic_run_map_close)
            bgTipText?.text = "开启地图背景"
        }
        // Flips the flag and redraws the last stored record with the mask updated.
        traceLayout?.toggleBgOpen()
    }

    /**
     * These accessors return the child views, or null if the layout lacked the id.
     */
    fun getBgTipView(): View? = bgTipText

    fun getControlView(): View? = bgControlButton

    fun getTvUpload(): TextView? = uploadText

    fun getTraceView(): RunMapTraceLayout? = traceLayout

    fun getIMapView(): ImageView? = mapView

    fun getRunDataBgView(): View? = runDataView
}
