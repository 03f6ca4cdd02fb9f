/*
 * Shows a live run on a map: it first draws the stored trace and places a marker, then keeps the
 * markers, GPS signal level and distance, speed and time figures current as new records arrive. A
 * data listener registered with the service manager under key 1 writes each record's total time
 * into a StateFlow. A collector that is active only while the screen is started reads the latest
 * record back from the manager and redraws it. The map view is driven by the activity's lifecycle
 * callbacks, and onDestroy unregisters the listener before the map is torn down.
 */
package cn.syrora.running.view.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.utils.parseDoubleOr
import cn.syrora.running.view.weiget.RunDataLayout
import cn.syrora.running.view.weiget.SignalLevelLayout
import cn.syrora.running.view.weiget.YzMapView
import com.amap.api.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

class RunningMapActivity : RunBaseActivity() {

    /**
     * Kept in a field so it can be registered under key 1 and dropped on destroy; it ignores
     * anything that is not a RecordInfo.
     */
    private var recordListener: ((Any?) -> Unit)? = null
    /**
     * Null until the first record, so the first update always sets the signal level.
     */
    private var lastGpsState: Int? = null
    /**
     * Null means the starting polyline point has not been drawn yet; it is set once and reset on
     * destroy.
     */
    private var initialLocationSet: Boolean? = null

    private var signalLayout: SignalLevelLayout? = null
    private var mapView: YzMapView? = null
    private var focusMapButton: View? = null
    private var backUpButton: View? = null
    private var runDataLayout: RunDataLayout? = null

    var isPaused: Boolean = false
    /**
     * Starts at construction time, so the first weak-signal warning needs more than 15 seconds to
     * pass after the activity is created.
     */
    private var lastWarningTime: Long = System.currentTimeMillis()
    /**
     * StateFlow ignores a value equal to the current one, so records with an unchanged total time
     * cause no redraw.
     */
    private val elapsedFlow = MutableStateFlow(0L)
    private val readOnlyElapsedFlow: StateFlow<Long> = elapsedFlow

    override fun getLayoutId(): Int = R.layout.activity_run_map

    override fun initTheme() {
        RunConfig.getManner()?.getRunViewProvider()?.setStatusBarStyle(this, null)
    }

    override fun initView() {
        super.initTheme()
        mapView = findViewById(R.id.map_view)
        runDataLayout = findViewById(R.id.mRunDataLayout)
        focusMapButton = findViewById(R.id.iv_focu_map)
        backUpButton = findViewById(R.id.iv_back_up)
        signalLayout = findViewById(R.id.run_running_signal)

        mapView?.initMap(null, this)
        setupClickListeners()
    }

    override fun initData() {
        getServiceManager()?.getRecordInfo()?.let { recordInfo ->
            RunTraceUtils.drawTraceOnMap(recordInfo, mapView, false, false)

            val endPoint = recordInfo.endPoint

            var needDrawEndPoint = true
            // 运动轨迹
            recordInfo.allTraceList?.let {
                if (it.isNotEmpty()) {
                    needDrawEndPoint = false
                    // 取最后一个轨迹点定位
                    var lng = (it.last()["longitude"] as? Double) ?: 0.0
                    var lat = (it.last()["latitude"] as? Double) ?: 0.0
                    if (lat != 0.0 && lng != 0.0) {
                        mapView?.addLocationMarker(lat, lng)
                    }
                }
            }

            if (needDrawEndPoint) {
                // The string is read as "lat,lng"; for example, "30.5,114.3" gives latitude 30.5
                // and longitude 114.3.
                if (endPoint != null && endPoint.isNotEmpty() && endPoint.contains(",")) {
                    val endArray = endPoint.split(",")

                    var lat = endArray.getOrNull(0).parseDoubleOr()
                    var lng = endArray.getOrNull(1).parseDoubleOr()
                    if (lat != 0.0 && lng != 0.0) {
                        mapView?.addLocationMarker(lat, lng)
                    }
                }
            }

            updateRecordUi(recordInfo)
        }
    }

    private fun updateRecordUi(recordInfo: RecordInfo) {
        val gpsState = recordInfo.gpsState
        val totalTime = recordInfo.totalTimeStr;
        val totalDistance = recordInfo.cutTotalDistance;
        val speed = recordInfo.speedByTimeStr;

        val curLocation = recordInfo.curMapLocation
        var curLng = curLocation?.longitude
        var curLat = curLocation?.latitude
        var curIsRunning = recordInfo.curIsRunning
        val oldLocation = recordInfo.oldMapLocation

        // Skips redrawing the signal view when the level is unchanged.
        if (lastGpsState == null || lastGpsState != gpsState) {
            signalLayout?.setRunGPSLevel(gpsState)
        }
        lastGpsState = gpsState

        // 更新位置marker
        if ((curLat ?: 0.0) > 0 && (curLng ?: 0.0) > 0) {
            mapView?.addLocationMarker(curLat!!, curLng!!)
        } else if (oldLocation != null) {
            mapView?.addLocationMarker(oldLocation.latitude, oldLocation.longitude)
        }

        // The first record that has a location starts the polyline.
        if (initialLocationSet == null && curLat != null && curLng != null) {
            mapView?.drawPolyline(LatLng(curLat, curLng))
            initialLocationSet = true
        }

        if (curIsRunning) {
            mapView?.addLocationPoint(curLat, curLng)
        }

        // 更新运动数据
        runDataLayout?.setRunData(String.format("%.2f", totalDistance), speed, totalTime)

        // 如果gps信号弱则提示
        if (gpsState <= 0) {
            val time = System.currentTimeMillis()
            // After a warning at time t, lastWarningTime becomes t+15000, so the next warning
            // needs the time to pass t+30000. Warnings therefore appear at most once every 30
            // seconds while the signal stays weak.
            if (abs(time - lastWarningTime) > 15 * 1000) {
                lastWarningTime = time + 15 * 1000
                RunConfig.postEvent("当前gps信号弱，请至空旷地区定位")
            }
        }
    }

    private fun setupClickListeners() {
        registerViewModel()
        focusMapButton?.setOnClickListener {
            mapView?.moveCameraToMarker()
        }
        backUpButton?.setOnClickListener {
            finish()
        }
    }

    private fun registerViewModel() {
        lifecycleScope.launch {
            // The collector restarts on each return to STARTED, and the StateFlow replays its
            // current value, so coming back to the screen redraws the latest record.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                readOnlyElapsedFlow.collect { elapsed ->

                    getServiceManager()?.getRecordInfo()?.let { recordInfo ->
                        if (elapsed > 0) {
                            updateRecordUi(recordInfo)
                        }
                    }
                }
            }
        }
        recordListener = { record ->
            if (record is RecordInfo) {
                elapsedFlow.value = record.totalTime
            }
        }
        getServiceManager()?.addDataListener(1, recordListener)
    }

    override fun onDestroy() {
        // Removed first, so no further record reaches the flow while the map is being destroyed.
        getServiceManager()?.removeDataListener(1)
        super.onDestroy()
        mapView?.onDestroyMap()
        this.recordListener = null
        this.initialLocationSet = null
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPauseMap()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResumeMap()
        isPaused = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    private fun getServiceManager(): RunningServiceManager? {
        return RunningServiceManager.getInstance()
    }
}
