/*
 * Wraps a YzMapView that has its gestures turned off, draws a run record's trace on it and tracks
 * whether the map background is shown. setTraceData reinitialises the map and draws only when the
 * record has trace points. drawTrace remembers the record, so toggleBgOpen can redraw it with the
 * mask switched. Pause, resume and screenshot calls go straight to the map view.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.syrora.running.R
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunTraceUtils

/**
 * 运动轨迹图层
 */
class RunMapTraceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var mapView: YzMapView? = null
    private var recordInfo: RecordInfo? = null
    /**
     * Starts as true; the mask over the map is shown only while this is false.
     */
    private var mapBgOpen = true

    fun getCurMapBgOpen(): Boolean = mapBgOpen

    private fun getYZMapView(): YzMapView? = mapView

    init {
        LayoutInflater.from(context).inflate(R.layout.run_map_trace_layout, this, true).let {
            mapView = it.findViewById(R.id.yz_map)
            mapView?.setMapGesturesEnable(false)
        }
    }

    fun toggleBgOpen() {
        mapBgOpen = !mapBgOpen
        RunLogger.info("RunMapEvent bgControlChange isMapBgOpen=$mapBgOpen")
        // Redraws with the record from the last drawTrace call, so nothing is drawn if that record
        // was null.
        drawTrace(recordInfo)
    }

    fun drawTrace(recordInfo: RecordInfo?) {
        // The record is stored even when it is null, which clears what toggleBgOpen would later
        // redraw.
        this.recordInfo = recordInfo
        recordInfo?.let { info ->
            getYZMapView()?.setMaskVisible(!getCurMapBgOpen())
            RunTraceUtils.drawTraceOnMap(info, getYZMapView())
        }
    }

    fun setTraceData(recordInfo: RecordInfo?) {
        // The map is initialised on every call, before the record and its trace list are checked.
        initMap(context)
        recordInfo?.let {
            if (it.allTraceList.isNullOrEmpty().not()) {
                drawTrace(recordInfo)
            }
        }
    }

    fun initMap(context: Context) {
        getYZMapView()?.initMap(null, context)
    }

    fun takeScreenShot(callback: ((bitmap: Bitmap?) -> Unit)?) {
        getYZMapView()?.takeScreenShot(callback)
    }

    fun pauseMap() {
        getYZMapView()?.onPauseMap()
    }

    fun resumeMap() {
        getYZMapView()?.onResumeMap()
    }
}
