/*
 * Requests an AMap walking route between two points, draws the returned polyline on the map view
 * and lets the user start a test run along it. A default start and end pair is searched as soon as
 * the view is built, and the input dialog replaces both points and searches again. Results arrive
 * in onWalkRouteSearched, which flattens every step polyline into one LatLng list and hands it to
 * drawRoute. drawRoute publishes the list through RunSessionState.pathPoints, and the start button
 * reads it back, so a run can only be started after a route has been drawn.
 */
package cn.syrora.running.view.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import cn.syrora.running.R
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.view.weiget.YzMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.RouteSearch.FromAndTo
import com.amap.api.services.route.RouteSearch.WalkRouteQuery
import com.amap.api.services.route.WalkRouteResult

class TestWalkDataActivity : RunToolbarActivity(), RouteSearch.OnRouteSearchListener {

    /**
     * Created in initView; stays null if construction throws AMapException, and then every later
     * search call is skipped by the safe call.
     */
    private var routeSearch: RouteSearch? = null
    private var mapView: YzMapView? = null
    private var testButton: View? = null
    private var startButton: View? = null
    /**
     * Last point kept by the duplicate filter in onWalkRouteSearched; starts at 0.0, 0.0 and is
     * written only by that filter and the setters below, so its value carries over from one search
     * result to the next.
     */
    private var lastLatitude = 0.0
    private var lastLongitude = 0.0

    /**
     * Default route endpoints, replaced by searchRouteFromInput once valid input is given;
     * LatLonPoint takes latitude first, then longitude.
     */
    private var startPoint: LatLonPoint = LatLonPoint(23.173060, 113.497897)
    private var endPoint: LatLonPoint = LatLonPoint(23.167978, 113.504998)

    override fun initView() {
        super.initView()
        mapView = findViewById(R.id.map_view)
        startButton = findViewById(R.id.btn_start)
        testButton = findViewById(R.id.btn_test)
        setCenterTitle("步行轨迹")
        // The listener is set before searchWalkRoute issues the asynchronous query, so its result
        // reaches onWalkRouteSearched.
        try {
            routeSearch = RouteSearch(this)
            routeSearch?.setRouteSearchListener(this)
            searchWalkRoute()
        } catch (e: AMapException) {
            e.printStackTrace()
            Toast.makeText(this@TestWalkDataActivity, "路径搜索初始化失败", Toast.LENGTH_SHORT).show()
        }
        mapView?.initMap(null, this)
        testButton?.setOnClickListener(View.OnClickListener { onTestButtonClick(it) })
        startButton?.setOnClickListener(View.OnClickListener { onStartButtonClick(it) })
    }

    private fun onTestButtonClick(view: View) {
        showRouteInputDialog()
    }

    override fun setContentLayoutId(): Int {
        return R.layout.activity_run_walk
    }

    fun onStartButtonClick(view: View?) {

        // Filled only by drawRoute in this class, so it stays empty until a walk route search has
        // succeeded.
        val runningPathPoint = RunSessionState.pathPoints

        if (runningPathPoint.isNullOrEmpty()) {
            Toast.makeText(this@TestWalkDataActivity, "沒有轨迹，重新获取试下！", Toast.LENGTH_SHORT).show()
            return
        }

        AlertDialog.Builder(this@TestWalkDataActivity)
            .setTitle("提示")
            .setMessage("是否开始测试跑步？")
            .setCancelable(false)
            .setPositiveButton("开始") { dialog, which -> onConfirmStartRun(dialog, which) }
            .setNegativeButton("取消") { dialog, which -> onDialogCancel(dialog, which) }
            .show()
    }

    /**
     * The shared session is marked running and this screen is finished, so it is not left under
     * the running screen.
     */
    private fun onConfirmStartRun(dialogInterface: DialogInterface?, which: Int) {
        startActivity(Intent(
            this@TestWalkDataActivity,
            RunningDataActivity::class.java
        ))
        RunSessionState.running = true
        finish()
    }

    private fun onDialogCancel(dialogInterface: DialogInterface?, which: Int) {
    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, errorCode: Int) {
        RunLogger.error("onWalkRouteSearched-------errorCode=$errorCode")
        // Only code 1000 is treated as success; any other code shows a toast, while a success with
        // no paths returns silently and leaves the old trace and pathPoints unchanged.
        if (errorCode == 1000) {
            val walkPaths = walkRouteResult?.paths
            if (walkPaths == null || walkPaths.isEmpty()) {
                return
            }
            val latitude: MutableList<LatLng> = ArrayList()
            RunLogger.error("walkPath-------latitude.size=${walkRouteResult?.paths?.size}")
            // Points from every path and every step are appended in order to one list, so with
            // several paths their lines are joined end to end.
            for (walkPath in walkPaths) {
                walkPath?.steps?.forEach { walkStep ->
                    walkStep.polyline?.forEach {
                        // The filter compares only against the single previous kept point: for
                        // step polylines A,B and B,C the shared B is added once, giving A,B,C, but
                        // a later return to A is still kept.
                        var lat = it?.latitude ?: 0.0
                        var lng = it?.longitude ?: 0.0
                        // skip a point identical to the previous one
                        if (lat != lastLatitude || lng != lastLongitude) {
                            lastLatitude = lat
                            lastLongitude = lng
                            RunLogger.error("walkPath-------latitude=${it?.latitude} longitude=${it?.longitude}")
                            latitude.add(LatLng(it!!.latitude, it.longitude))
                        }
                    }
                }
            }
            drawRoute(latitude)
        } else {
            Toast.makeText(this@TestWalkDataActivity, "暂时无法搜索到路径", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the current startPoint and endPoint with the "all" extensions; the result comes back
     * through onWalkRouteSearched, not as a return value.
     */
    private fun searchWalkRoute() {
        Toast.makeText(this@TestWalkDataActivity, "搜索中", Toast.LENGTH_SHORT).show()
        val fromAndTo = FromAndTo(
            startPoint,
            endPoint
        )
        val query = WalkRouteQuery(fromAndTo)
        query.extensions = "all"
        routeSearch?.calculateWalkRouteAsyn(query)
    }

    override fun onBusRouteSearched(busRouteResult: BusRouteResult?, errorCode: Int) {

    }

    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {
    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, errorCode: Int) {
    }

    private fun showRouteInputDialog() {
        val dailogView =
            LayoutInflater.from(this@TestWalkDataActivity).inflate(R.layout.layout_start_end, null)

        AlertDialog.Builder(this@TestWalkDataActivity)
            .setTitle("输入起点和终点")
            .setView(dailogView)
            .setCancelable(false)
            .setPositiveButton("开始搜索路径") { dialogInterface, i ->
                searchRouteFromInput(
                    dailogView,
                    dialogInterface,
                    i
                )
            }
            .setNegativeButton("取消") { dialogInterface, i ->
                onInputCancel(
                    dialogInterface,
                    i
                )
            }
            .show()
    }

    private fun onInputCancel(dialogInterface: DialogInterface?, which: Int) {
    }

    /**
     * The parameter named dialog is the inflated dialog content view, searched for the two
     * EditText fields.
     */
    private fun searchRouteFromInput(dialog: View, dialogInterface: DialogInterface?, which: Int) {
        val startEdit = dialog.findViewById<EditText>(R.id.startEdit)
        var startValue = startEdit?.text?.toString()
        val endEdit = dialog.findViewById<EditText>(R.id.endEdit)
        var endValue = endEdit?.text?.toString()

        // input format: "longitude,latitude"
        val startLongitudeStr = startValue?.split(",")?.getOrNull(0)
        // For "120.5,30.2", index 0 gives "120.5" as longitude and index 1 gives "30.2" as
        // latitude; input without a comma leaves index 1 null, and that null is passed to
        // CommonUtils.isDecimal as is.
        val startLatitudeStr = startValue?.split(",")?.getOrNull(1)
        val endLongitudeStr = endValue?.split(",")?.getOrNull(0)
        val endLatitudeStr = endValue?.split(",")?.getOrNull(1)

        if (CommonUtils.isDecimal(startLatitudeStr) &&
            CommonUtils.isDecimal(startLongitudeStr) &&
            CommonUtils.isDecimal(endLatitudeStr) &&
            CommonUtils.isDecimal(endLongitudeStr)
        ) {
            // The parts are put back into latitude-first order for LatLonPoint, and both fields
            // are overwritten, so these become the endpoints kept by the activity.
            startPoint = LatLonPoint(startLatitudeStr!!.toDouble(), startLongitudeStr!!.toDouble())
            endPoint = LatLonPoint(endLatitudeStr!!.toDouble(), endLongitudeStr!!.toDouble())

            RunLogger.error("搜索的点 startLatitudeStr=$startLatitudeStr startLongitudeStr=$startLongitudeStr ")
            RunLogger.error("搜索的点 endLatitudeStr=$endLatitudeStr endLongitudeStr=$endLongitudeStr ")

            Toast.makeText(this@TestWalkDataActivity, "搜索中", Toast.LENGTH_SHORT).show()

            val fromAndTo = FromAndTo(
                startPoint,
                endPoint
            )
            // Unlike searchWalkRoute, this query uses the two-argument constructor with mode 0 and
            // sets no extensions; its result still goes to onWalkRouteSearched.
            val query = WalkRouteQuery(fromAndTo, 0)
            routeSearch?.calculateWalkRouteAsyn(query)
        } else {
            Toast.makeText(this@TestWalkDataActivity, "请输入正确的经纬度", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A mutable copy is stored in RunSessionState.pathPoints, which is what onStartButtonClick
     * checks, and the map trace is redrawn from the same list.
     */
    fun drawRoute(latLngList: List<LatLng>) {
        RunSessionState.pathPoints = latLngList.toMutableList()
        mapView?.redrawTrace(latLngList)
        RunLogger.error("该路径上 点数 size=${latLngList.size}")
    }

    /**
     * Accessors for the duplicate filter's remembered point; setting them changes whether the
     * first point of the next result is dropped as a duplicate.
     */
    fun getLastLatitude(): Double {
        return lastLatitude
    }

    fun setLastLatitude(lastLatitude: Double) {
        this.lastLatitude = lastLatitude
    }

    fun getLastLongitude(): Double {
        return lastLongitude
    }

    fun setLastLongitude(lastLongitude: Double) {
        this.lastLongitude = lastLongitude
    }
}
