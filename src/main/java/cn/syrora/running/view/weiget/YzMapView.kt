/*
 * Wraps an AMap MapView inside a RelativeLayout and draws run overlays on it: a current-location
 * marker, start, end and numbered markers, solid, gradient and dotted track lines, and a full-map
 * mask. initMap must run first, because it creates the MapView, positions the camera and calls
 * initTrace, which builds the shared PolylineOptions that addPolylinePoint, appendTrace, drawTrace
 * and redrawTrace extend or reuse. Fixes arrive through onLocationChanged, which reports
 * accuracy-level changes, places the marker on the first valid fix and stores the latest fix in
 * RunSessionState. Stored routes are replayed one point per addNextPoint call through sportLatLngs
 * and the curP cursor.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.runproxy.RunMetrics
import cn.syrora.running.utils.GpsPathSmoother
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.utils.RunTraceUtils

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions

class YzMapView: RelativeLayout {

    private var mapView: MapView? = null

    /**
     * Read through on each access, so it stays null until initMap has created mapView, and every
     * drawing method that needs it returns early or does nothing before then.
     */
    private val curMap: AMap?
        get() = mapView?.map

    /**
     * Only locationIconRes is read from it; a null anywhere in the RunConfig chain falls back to
     * the default location icon.
     */
    private val runResource: RunMetrics?
        get() = RunConfig.getManner()?.getRunViewProvider()?.getRunStatus()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /* ============================================================
     * 小工具 / 标记类
     * ============================================================ */
    private var lastGpsState = 0
    /**
     * Set by onLocationChanged on the first fix with positive coordinates; after that the
     * first-fix camera move never runs again, and addNextPoint no longer returns early.
     */
    private var firstLocation: Location? = null

    /**
     * Invoked only when the accuracy level from RunTraceUtils changes; cleared in onDestroyMap.
     */
    private var gpsStateListener: ((Int) -> Unit)? = null

    /** 当前位置标记 */
    private var locationMarker: Marker? = null
    /**
     * Kept so clearOverlays can remove the markers placed by drawTrace; showMarkerAt nulls them
     * after wiping the map.
     */
    private var originMarker: Marker? = null
    private var endMarker: Marker? = null

    /** 轨迹线 */
    private var tracePolyline: Polyline? = null
    /**
     * Index of the next sportLatLngs point addNextPoint will draw; nothing in this class resets
     * it.
     */
    var curP = 0

    /**
     * Used as once-only flags in addNextPoint: the start marker is added while mStartOptions is
     * null, the end marker while mEndOptions is null, and nothing here sets them back to null.
     */
    private var mStartOptions :  MarkerOptions? = null
    private var mEndOptions :  MarkerOptions? = null

    // 覆盖全图的遮罩
    private var maskPolygon: Polygon? = null

    /** 轨迹平滑工具 */
    private var trackHelper: GpsPathSmoother? = null
    /**
     * Replay route for addNextPoint; loadSampleRoute and setOriginTrace each replace its whole
     * contents.
     */
    private val sportLatLngs: MutableList<LatLng> = mutableListOf()
    /**
     * Created by initTrace or replaced by drawPolyline; addPolylinePoint and appendTrace
     * accumulate points in it, while drawTrace overwrites them.
     */
    private var polylineOptions: PolylineOptions? = null

    /**
     * Read when options are built, so a change affects only lines created afterwards, not ones
     * already on the map.
     */
    var lineColor: Int = Color.parseColor("#22DB0C")
    var lineWidth: Float = 20f

    fun setGpsStateListener(listener: ((Int) -> Unit)? = null) {
        gpsStateListener = listener
    }

    /**
     * Adds the location marker only when none exists yet and makes this layout's own background
     * transparent.
     */
    private fun setUpMap(lng : LatLng) {
        if (locationMarker == null) {
            addLocationMarker(lng.latitude, lng.longitude)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Removes only the tracked trace line and origin and end markers; the fields keep their
     * references, and markers from addNumberMarker, addNextPoint or showMarkerAt stay on the map.
     */
    fun clearOverlays(){
        tracePolyline?.remove()
        originMarker?.remove()
        endMarker?.remove()
    }
    /**
     * Null or exactly-zero coordinates are rejected, so a point on the equator or prime meridian
     * is ignored.
     */
    fun showMarkerAt(latitude: Double?, longitude: Double?, resInt: Int? = null) {
        if (latitude == null || longitude == null || latitude == 0.0 || longitude == 0.0) return
        val aMap = this.curMap
        RunLogger.error(" showLocation aMap=$aMap  latitude=$latitude longitude=$longitude")

        val lng = LatLng(latitude, longitude)
        // The icon falls back to the default location drawable when resInt is null or 0.
        val markerOptions = MarkerOptions().position(lng).icon(
            BitmapDescriptorFactory.fromResource(
                resInt?.takeIf { it!=0 }?: R.drawable.ico_run_curlocation)
        ).anchor(0.5f, 0.5f)
        // clear() wipes every overlay, so each tracked handle is nulled to let later calls create
        // new ones; the marker added here is not stored in locationMarker.
        aMap?.run {
            clear()
            locationMarker = null
            tracePolyline = null
            originMarker = null
            endMarker = null
            maskPolygon = null
            addMarker(markerOptions)
        }
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f))
    }

    /**
     * Builds bounds covering every point and fits the camera with 80 px padding on all sides.
     */
    fun zoomToBounds(list: List<LatLng>?) {
        if (list.isNullOrEmpty()) return
        // 缩放到轨迹 - 全览
        val bounds = LatLngBounds.builder()
        list.forEach { bounds.include(it) }
        this.curMap?.run {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80))
        }
    }

    /**
     * Same as zoomToBounds, but with separate left, right, top and bottom padding.
     */
    fun zoomToBoundsRect(list: List<LatLng>?,aleft: Int,aright: Int,atop: Int,abottom: Int) {
        if (list.isNullOrEmpty()) return
        // 缩放到轨迹 - 全览
        val bounds = LatLngBounds.builder()
        list.forEach { bounds.include(it) }
        this.curMap?.run {
            moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(),aleft,aright,atop,abottom))
        }
    }


    /**
     * Creates the marker only once; later moves go through addLocationPoint, moveToLocation or the
     * marker itself.
     */
    fun addLocationMarker(latitude: Double?, longitude: Double?) {
        if (latitude == null || longitude == null || latitude == 0.0 || longitude == 0.0) return

        val aMap = this.curMap
        RunLogger.error(" showLocation aMap=$aMap  latitude=$latitude longitude=$longitude")

        // 已创建过就不重复创建
        if (locationMarker != null) return

        // The ImageView is rendered into the marker bitmap, so its 135 minimum sets the icon's
        // minimum size; a null or 0 locationIconRes uses the default drawable.
        val imageView = ImageView(context)
        imageView.minimumWidth = 135
        imageView.minimumHeight = 135
        val resInt= runResource?.locationIconRes
        imageView.setImageResource(
            resInt?.takeIf { it!=0 }?: R.drawable.ico_run_curlocation)

        val lng = LatLng(latitude, longitude)
        locationMarker = aMap?.addMarker(
            MarkerOptions()
                .position(lng)
                .icon(BitmapDescriptorFactory.fromView(imageView))
                .anchor(0.5f, 0.5f)
        )

        // 第一次也更新一次位置
        locationMarker?.setPosition(lng)

        aMap?.run {
            moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f))
        }
    }

    /**
     * Draws one route point per call. Example with 3 points and curP 0: the first call draws point
     * 0, adds the start marker and zooms to 18; the third call draws point 2 and adds the end
     * marker; a fourth call returns early while firstLocation is null, otherwise it only
     * increments curP.
     */
    fun addNextPoint() {
        if(firstLocation ==null && curP >= sportLatLngs.size) return
        RunLogger.error(" addLanLng curP=${curP} mSportLatLngs.size=${sportLatLngs.size}")
        if (curP <  sportLatLngs.size) {
            val lng = sportLatLngs[curP]
            // Each call extends the shared options and adds another polyline built from all of
            // their points.
            addPolylinePoint(lng)
            if (mStartOptions == null) {
                mStartOptions =
                    MarkerOptions().position(lng)
                            .icon(BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_run_go))
                curMap?.addMarker(mStartOptions)
                curMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 18f))
            }
            if (curP == sportLatLngs.size - 1) {
                if(mEndOptions ==null){
                    mEndOptions =
                        MarkerOptions().position(lng)
                                .icon(BitmapDescriptorFactory.fromResource(
                                        R.drawable.ic_run_end))
                    curMap?.addMarker(mEndOptions)
                }
            }
        }
        // Incremented even past the end of the list whenever the early return is skipped.
        curP++
    }

    /**
     * Replaces sportLatLngs with a fixed 27-point route for addNextPoint; the location argument is
     * not read, and nothing is drawn.
     */
    fun loadSampleRoute(location: Location? = null) {
        sportLatLngs.clear()
        val start = LatLng(23.174190, 113.503066)
        val end = LatLng(23.170858, 113.502368)
        sportLatLngs.add(start)
        sportLatLngs.add(LatLng(23.174096, 113.503029))
        sportLatLngs.add(LatLng(23.174012, 113.503002))
        sportLatLngs.add(LatLng(23.173884, 113.502964))
        sportLatLngs.add(LatLng(23.173662, 113.502905))
        sportLatLngs.add(LatLng(23.173539, 113.502851))
        sportLatLngs.add(LatLng(23.173455, 113.502846))
        sportLatLngs.add(LatLng(23.173366, 113.502792))
        sportLatLngs.add(LatLng(23.173051, 113.502723))
        sportLatLngs.add(LatLng(23.172858, 113.502664))
        sportLatLngs.add(LatLng(23.172769, 113.502637))
        sportLatLngs.add(LatLng(23.172612, 113.502594))
        sportLatLngs.add(LatLng(23.17238, 113.502417))
        sportLatLngs.add(LatLng(23.172217, 113.502068))
        sportLatLngs.add(LatLng(23.172069, 113.502111))
        sportLatLngs.add(LatLng(23.17201, 113.502192))
        sportLatLngs.add(LatLng(23.171842, 113.502342))
        sportLatLngs.add(LatLng(23.17162, 113.502337))
        sportLatLngs.add(LatLng(23.171517, 113.502315))
        sportLatLngs.add(LatLng(23.171389, 113.502304))
        sportLatLngs.add(LatLng(23.171359, 113.502304))
        sportLatLngs.add(LatLng(23.171206, 113.502261))
        sportLatLngs.add(LatLng(23.170984, 113.502218))
        sportLatLngs.add(LatLng(23.170951, 113.502212))
        sportLatLngs.add(LatLng(23.170882, 113.502309))
        sportLatLngs.add(LatLng(23.170858, 113.502368))
        sportLatLngs.add(end)
        if (sportLatLngs.isEmpty()) return
        RunLogger.error("addPolyline ")
    }

    /**
     * Appends to the shared options and adds a fresh polyline from them, so each call puts another
     * line containing every accumulated point on the map; the returned Polyline is not stored.
     */
    fun addPolylinePoint(lng: LatLng?) {
        val aMap = this.curMap ?: return
        lng?:return
        polylineOptions?.add(lng)
        aMap.addPolyline(polylineOptions)
    }

    /**
     * Moves the marker and extends the line only when the coordinates differ from the marker's, so
     * repeated identical fixes are dropped; with no marker yet the point is only added to the line
     * and no marker is created.
     */
    fun addLocationPoint(latitude: Double?, longitude: Double?) {
        if (latitude == null || longitude == null ||
            latitude == 0.0 || longitude == 0.0) return
        val aMap = this.curMap
        RunLogger.error(" addLanLngLocation aMap=$aMap  latitude=$latitude longitude=$longitude")

        val old = locationMarker?.position
        val lng = LatLng(latitude, longitude)
        if (old != null) {
            if (old.latitude != latitude || old.longitude != longitude) {
                // Marker 移动
                locationMarker?.position = lng
                // 轨迹线添加点
                addPolylinePoint(lng)
            }
        } else {
            // 没有之前位置就直接加线
            addPolylinePoint(lng)
        }
    }

    /**
     * The MapView is created only once; later calls re-apply UI settings, recentre the camera and
     * rerun initTrace, which discards accumulated polyline points.
     */
    fun initMap(bundle: Bundle?, context: Context?) {
        if (context == null) return
        if (mapView == null) {
            mapView = MapView(context).apply{
                onCreate(bundle)
            }
            // A size of -1 is MATCH_PARENT for both dimensions, so the map fills this layout.
            addView(mapView, ViewGroup.LayoutParams(-1, -1))
            // 监听生命周期，在 onDestroy 时关闭 mapView
            (context as? LifecycleOwner)?.let { owner ->
                owner.lifecycle.addObserver(object : LifecycleEventObserver {
                    // Only ON_DESTROY is handled here; a context that is not a LifecycleOwner gets
                    // no observer, and pause, resume and state saving must be forwarded through
                    // the methods at the end of the class.
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (Lifecycle.Event.ON_DESTROY == event) {
                            this@YzMapView.onDestroyMap()
                        }
                    }
                })
            }
        }
        val aMap = this.curMap
        aMap?.uiSettings?.run {
            isRotateGesturesEnabled = true
            isScaleControlsEnabled = false
            isZoomControlsEnabled = false
            isTiltGesturesEnabled = true
        }
        val location = RunSessionState.lastLocation
        RunLogger.error("RunUtils curMapLocation=" + location?.latitude + " , " + location?.longitude)
        // A missing fix or a non-positive longitude uses the default centre, matching
        // onLocationChanged, which stores only positive coordinates.
        if (location == null || location.longitude <= 0) {
            // 没有有效定位时使用默认坐标
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    LatLng(23.173202, 113.49828), 16f)
            )
        } else {
            aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                    location.latitude,
                                    location.longitude,
                            ), 16f,
                    )
            )
        }
        // 初始化轨迹
        initTrace()
        RunLogger.errorTagged("YzMapView", "------addMap-----")
    }

    /* ============================================================
     * 绘制轨迹相关能力
     * ============================================================ */

    /**
     * 在地图上添加结束图标
     * @param lng 要添加图标的经纬度坐标
     */
    fun addEndMarker( lng: LatLng?) {
        // The 0.8 vertical anchor puts the point 80% of the way down the icon on the coordinate;
        // each call overwrites the endMarker handle.
        val aMap = this.curMap
        lng?:return
        if (aMap != null) {
            endMarker = aMap.addMarker(
                MarkerOptions()
                    .position(lng)
                    .anchor(0.5f, 0.8f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_run_end))
            )
        }
    }

    /**
     * 在地图上添加带背景、白色序号文字，居中于latLng的Marker
     */
    fun addNumberMarker(latLng: LatLng, number: Int) {
        // The TextView is rendered into the icon, and the marker is not stored, so only a full map
        // clear removes it.
        val aMap = this.curMap

        val tv = TextView(context).apply {
            text = "$number"
            setPadding(5, 1, 5, 1)
            setBackgroundResource(R.drawable.ic_maker_bg)
            setTextColor(Color.WHITE)
            width = 58
            height = 58
            textSize = 11f
            gravity = Gravity.CENTER
        }
        aMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)  // Marker中心对准latLng
                .icon(BitmapDescriptorFactory.fromView(tv))
        )
    }

    /**
     * Same placement as addEndMarker but with the start icon; it overwrites the originMarker
     * handle.
     */
    fun addOriginMarker(lng: LatLng?) {
        val aMap = this.curMap
        lng?:return
        if (aMap != null) {
            originMarker = aMap.addMarker(
                MarkerOptions()
                    .position(lng)
                    .anchor(0.5f, 0.8f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_run_go))
            )
            RunLogger.error("addOriginStart startPoint.longitude=" + lng.longitude + " startPoint.latitude=" + lng.latitude)
        }
    }

    /**
     * Returns null when the map or list is missing; otherwise it appends the whole list to the
     * shared options, draws a new polyline and returns those same options.
     */
    fun appendTrace(originList: List<LatLng>?): PolylineOptions? {
        val aMap = this.curMap
        if (aMap == null || originList.isNullOrEmpty()) return null

        polylineOptions?.addAll(originList)
        aMap.addPolyline(polylineOptions)
        return polylineOptions
    }

    /** 直接画整条轨迹（已经是 LatLng 列表），一次性走完 */
    fun drawTrace(list: List<LatLng>?,lng1:LatLng?=null,lng2:LatLng?=null) {
        // Overwrites rather than appends the shared options' points, removes the previous trace
        // line and stores the new one for clearOverlays; markers are added only for a non-null
        // lng1 or lng2.
        val aMap = this.curMap ?: return
        list?: return
        if (list.isNullOrEmpty()) return
        tracePolyline?.remove()
        polylineOptions?.setPoints(list)
        tracePolyline = aMap.addPolyline(polylineOptions)

        lng1?.let(::addOriginMarker)  // 起点
        lng2?.let(::addEndMarker)  // 终点

    }

    /**
     * Builds fresh options with the current width and color and makes them the shared ones, so
     * later addPolylinePoint and appendTrace calls extend this line's points.
     */
    fun drawPolyline(vararg points: LatLng) {
        val aMap = this.curMap ?: return
        if (points.isEmpty()) return
        val options = PolylineOptions()
        options.width(lineWidth)
        options.color(lineColor)
        options.add(*points)
        polylineOptions = options
        aMap.addPolyline(options)
    }

    /**
     * Draws a line independent of the shared options and not tracked; a null or empty clrList uses
     * the single lineColor.
     */
    fun drawGradientPolyline(list: List<LatLng>?,clrList: List<Int>?=null) {
        val aMap = this.curMap ?: return
        if (list.isNullOrEmpty()) return
        val options = PolylineOptions()
        options.width(lineWidth)
        options.setPoints(list)
        options.useGradient(true)
        if (!clrList.isNullOrEmpty()){
            options.colorValues(clrList)
        }else{
            options.color(lineColor)
        }
        aMap.addPolyline(options)
    }
    /**
     * Order: remove the old trace and markers, put the colors on the shared options (they stay for
     * later draws), fit the camera, then draw; for [A, B, C] the origin marker goes at A and the
     * end marker at C.
     */
    fun redrawTrace(list: List<LatLng>?,clrList: List<Int>?=null) {
        if (list.isNullOrEmpty()) return
        val aMap = this.curMap ?: return
        clearOverlays()
        if (!clrList.isNullOrEmpty()){
            polylineOptions?.colorValues(clrList)
        }
        zoomToBounds(list)
        drawTrace(list, list.firstOrNull(), list.lastOrNull())
    }

    /**
     * A near-black dotted line, independent of the shared options and not tracked.
     */
    fun drawDottedPolyline(vararg points: LatLng) {
        val aMap = this.curMap ?: return
        if (points.isEmpty()) return

        aMap.addPolyline(
            PolylineOptions()
                .add(*points)
                .width(lineWidth)
                .setDottedLine(true)
                .color(Color.argb(255, 1, 1, 1))
        )
    }

    /**
     * Same dotted style as drawDottedPolyline, but taking a list of points.
     */
    fun drawDottedTrace(list: List<LatLng>?) {
        val aMap = this.curMap ?: return
        if (list.isNullOrEmpty()) return

        val options = PolylineOptions()
        options.width(lineWidth)
        options.setPoints(list)
        options
            .setDottedLine(true)
            .color(Color.argb(255, 1, 1, 1))

        aMap.addPolyline(options)
    }

    /** 计算以 center 为中心的矩形四个顶点 */
    fun buildRectangle(center: LatLng, halfWidth: Double, halfHeight: Double): List<LatLng> {
        // Corners go SW, SE, NE, NW: center (10, 20) with halfWidth 1 and halfHeight 2 gives (8,
        // 19), (8, 21), (12, 21), (12, 19); nothing is drawn.
        val points = mutableListOf<LatLng>()
        points.add(LatLng(center.latitude - halfHeight, center.longitude - halfWidth))
        points.add(LatLng(center.latitude - halfHeight, center.longitude + halfWidth))
        points.add(LatLng(center.latitude + halfHeight, center.longitude + halfWidth))
        points.add(LatLng(center.latitude + halfHeight, center.longitude - halfWidth))
        return points
    }

    /* ============================================================
     * 截图相关
     * ============================================================ */

    /** 地图截图 */
    fun takeScreenShot(listener: ((Bitmap?) -> Unit)?) {
        // Nothing happens before the map exists; the wrapper forwards only the bitmap from the
        // status callback.
        this.curMap?.getMapScreenShot(ScreenShotListener(listener))
    }

    /* ============================================================
     * 遮罩、手势开关等
     * ============================================================ */

    fun setMaskVisible(visible: Boolean) {
        // The mask is created on its first show and afterwards only toggled; map labels are hidden
        // while it is visible.
        val aMap = this.curMap
        if (visible && maskPolygon == null) {
            val points = mutableListOf<LatLng>()
            // Corners at ±84.9 latitude and ±179.9 longitude make the polygon span nearly the
            // whole map.
            points.add(LatLng(84.9, -179.9))
            points.add(LatLng(84.9, 179.9))
            points.add(LatLng(-84.9, 179.9))
            points.add(LatLng(-84.9, -179.9))
            maskPolygon = aMap?.addPolygon(
                PolygonOptions().addAll(points).fillColor(Color.parseColor("#EBEDF3"))
            )
        }
        maskPolygon?.isVisible = visible
        this.curMap?.showMapText(!visible)
    }

    /**
     * Toggles all four gesture kinds together; initMap enables only rotate and tilt.
     */
    fun setMapGesturesEnable(enabled: Boolean) {
        curMap?.uiSettings?.run {
            isZoomGesturesEnabled = enabled
            isScrollGesturesEnabled = enabled
            isRotateGesturesEnabled = enabled
            isTiltGesturesEnabled = enabled
        }
    }

    fun setOriginTrace(list: List<LatLng>?) {
        // Ignored when the map is not ready or the list is empty; curP and the start and end flags
        // are not reset.
        if (this.curMap == null || list.isNullOrEmpty()) return
        sportLatLngs.clear()
        sportLatLngs.addAll(list)
    }

    /* ============================================================
     * 轨迹初始化
     * ============================================================ */

    /** 初始化轨迹平滑工具和 PolylineOptions */
    fun initTrace() {
        // Recreating the options drops any accumulated points, so calling this mid-run restarts
        // the shared line.
        polylineOptions = PolylineOptions().apply {
            color(lineColor)
            width(lineWidth)
        }
        trackHelper = GpsPathSmoother().apply {
            setIntensity(4)
        }
    }


    /**
     * 将地图中心移动到当前位置Marker的位置
     */
    fun moveCameraToMarker() {
        // Does nothing until a location marker exists.
        val pos = locationMarker?.position
        if (pos != null) {
            val lng = LatLng(pos.latitude, pos.longitude)
            this.curMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f))
        }
    }

    fun moveToLocation(lng: LatLng?) {
        // Recentres at zoom 16, creates the marker with the default icon if it is missing, then
        // moves it to lng.
        val aMap = this.curMap ?: return
        lng?: return

            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f))
            if (locationMarker == null) {
                locationMarker = aMap?.addMarker(
                    MarkerOptions().position(lng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_run_curlocation))
                        .anchor(0.5f, 0.5f)
                )
            }
            locationMarker?.position = lng
        }

    fun onDestroyMap() {
        // Exceptions from MapView.onDestroy are printed and swallowed; clearing the listener stops
        // further accuracy-level callbacks.
        try {
            RunLogger.error("removeOnMyLocationChangeListener onDestroy")
            mapView?.onDestroy()
            gpsStateListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun onLocationChanged(location: Location?) {
        if (location != null) {
            // The listener fires only when the level changes, and lastGpsState starts at 0, so a
            // first level of 0 reports nothing.
            val gpsInt = RunTraceUtils.getAccuracyLevel(location)
            if (lastGpsState != gpsInt) {
                lastGpsState = gpsInt
                gpsStateListener?.invoke(lastGpsState)
            }
            RunLogger.error(
                "onLocationChange 定位成功，gpsInt=" + gpsInt + " location.accuracy=" + location.accuracy + " lat: " + location.latitude + " lon: " + location.longitude
            )
            // Only strictly positive latitude and longitude count as valid; any other fix still
            // updates the accuracy level but is not stored.
            val validLoc = location.latitude > 0 && location.longitude > 0
            if (validLoc && (this.firstLocation == null)) {
                this.firstLocation = location
                val lng = LatLng(location.latitude, location.longitude)
                this.curMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f))
                // setUpMap adds the marker only if none exists yet.
                setUpMap(lng)
                RunLogger.error(
                    "首次定位 onMyLocationChange 定位成功，accuracy=" + location.accuracy + " lat: " + location.latitude + " lon: " + location.longitude
                )
            }
            if (validLoc) {
                // Read by initMap to centre the camera the next time a map is created.
                RunSessionState.lastLocation = location
            }
        }
        else {
            RunLogger.error(" 定位失败")
        }
    }

        /**
         * These must be called by the host, since only ON_DESTROY is observed automatically.
         */
        fun onSaveInstanceState(outState: Bundle?) {
            mapView?.onSaveInstanceState(outState)
        }

        fun onPauseMap() {
            mapView?.onPause()
        }
        fun onResumeMap() {
            mapView?.onResume()
        }
}
