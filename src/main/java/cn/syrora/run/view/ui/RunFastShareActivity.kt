/*
 * Shows a long share image for one run record and produces the bitmap that gets shared. initView
 * reads runRecordId and starts loading; showRecordInfo stores and binds the record, then
 * showAllTraceList creates the map and reveals the layout. Once the map is in the layout,
 * setMapVisibleRect draws the trace and fits the camera, and checkImageHeightAndListener decides
 * whether the scroll tip shows. When sharing, getShareImage joins a map screenshot and the data
 * layout into one cached bitmap.
 */
package cn.syrora.run.view.ui

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syrora.run.R
import cn.syrora.run.action.RunDataContractAction
import cn.syrora.run.view.widget.RunShareImageLayout
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.utils.RunSessionState
import com.android.common.utils.scope.withMain
import cn.syrora.running.view.weiget.YzMapView
import com.android.common.utils.BitmapUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.parseDoubleOrDefault
import com.android.share.BaseShareActivity
import com.hjq.shape.layout.ShapeLinearLayout
import com.youth.router.annotation.RouterPath
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reached by router path; the run record id comes from the intent extras under runRecordId.
 */
@RouterPath(scheme = "action/run/FastShareRun")
class RunFastShareActivity : BaseShareActivity(), RunDataContractAction {
    /**
     * Long-image layout that gets the map view, the record binding and is finally rendered into
     * the share bitmap.
     */
    var runShareImageLayout: RunShareImageLayout? = null

    /**
     * Created at most once by initMapData; the activity lifecycle callbacks pass pause, resume and
     * destroy on to it.
     */
    private var mapView: YzMapView? = null
    override fun initView() {
        super.initView()

        setTitle("分享长图")
        RunSessionState.lastLocation = null
        addImageView()

        val runRecordId = intent.extras?.getString("runRecordId", "")

        circleType = intent.extras?.getString("runRecordId", "")
        if (runRecordId != null) {
            getData(runRecordId)
        }
    }

    private fun addImageView() {
        if (runShareImageLayout == null) {
            runShareImageLayout = RunShareImageLayout(this)
        }


        runShareImageLayout?.let {
            // The preview is drawn at 85 percent size; scaling changes drawing only, so measured
            // heights stay unscaled.
            findViewById<ScrollView>(R.id.scrollview_runInfo).scaleX = 0.85f
            findViewById<ScrollView>(R.id.scrollview_runInfo).scaleY = 0.85f
            findViewById<FrameLayout>(R.id.fl_RunInfo).addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        }


    }

    /**
     * If the content frame is taller than the scroll view, the tip shows until the user scrolls
     * off the top (API 23 and up only); otherwise it is hidden. Below API 23 with taller content
     * the tip is left unchanged.
     */
    private fun checkImageHeightAndListener() {
        val frameHeight = findViewById<FrameLayout>(R.id.fl_RunInfo).height

        val scrollViewHeight = findViewById<ScrollView>(R.id.scrollview_runInfo).height
        if (frameHeight > scrollViewHeight) {
            val sdkVersion = Build.VERSION.SDK_INT
            if (sdkVersion >= Build.VERSION_CODES.M) {
                findViewById<ScrollView>(R.id.scrollview_runInfo)
                    .setOnScrollChangeListener { _, _, scrollY, _, _ ->
                        hideScrollTip(scrollY != 0)

                    }
                hideScrollTip(false)

            }


        } else {
            hideScrollTip(true)

        }

    }

    /**
     * A null or blank id shows the empty state with no retry; otherwise loading starts and the
     * result arrives in showRecordInfo.
     */
    private fun getRunRecord(runRecordId: String?) {
        if (runRecordId.isNullOrBlank()) {
            showEmpty("暂无跑步信息")
        } else {
            showLoading()
            selRunRecordById(runRecordId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroyMap()
    }

    override fun onPause() {
        super.onPause()
        hideDialog()
        mapView?.onPauseMap()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResumeMap()
    }

    /**
     * Written by showRecordInfo and read later by showAllTraceList and setMapVisibleRect.
     */
    private var recordInfo: RecordInfo? = null

    /**
     * The map is set up and attached only when a record is present, and setMapVisibleRect runs 200
     * ms after it is added.
     */
    private fun initMapData(recordInfo: RecordInfo?) {

        if (mapView == null) {
            val view = YzMapView(this)
            mapView = view
            if (recordInfo != null) {
                view.initMap(intent?.extras, this)
                view.setMapGesturesEnable(false)
                runShareImageLayout?.addMapView(view)
                postDelayed({ setMapVisibleRect() }, 200)
            }
        }


    }

    private fun setMapVisibleRect() {

        val recordInfo = recordInfo
        recordInfo ?: return

        val mapView = mapView
        mapView ?: return


        val orgUserId: String? = IRunMannerImpl.getUserId()
        val recordUserId = recordInfo.orgUserId

        // Without a measured data height the fallback depends on path segments, e.g. three km
        // entries give 1600, so the bottom padding becomes 1680.
        var dataHeight = runShareImageLayout?.getDataHeight() ?: 0
        if (dataHeight <= 0) {
            dataHeight = if ((recordInfo.allPathByKmList?.size ?: 0) > 1) {
                1600
            } else {
                800
            }
        }
        // The mask is off when the logged-in user owns the record and on otherwise; trace drawing
        // and zoom are the same in both branches.
        if (orgUserId == recordUserId) {
            mapView.setMaskVisible(false)
            val rectF = RunTraceUtils.drawTraceOnMap(recordInfo, mapView, null, null, false)
            mapView.zoomToBoundsRect(rectF, 80, 80, 150, dataHeight + 80)
        } else {
            Logger.log(" dataHeight=$dataHeight")
            mapView.setMaskVisible(true)
            val rectF = RunTraceUtils.drawTraceOnMap(recordInfo, mapView, null, null, false)
            mapView.zoomToBoundsRect(rectF, 80, 80, 150, dataHeight + 80)
        }
        // Scroll tip state is checked 100 ms after the map is fitted, once heights have settled.
        postDelayed({ checkImageHeightAndListener() }, 100)
    }

    /**
     * An empty or null trace list leaves the map uncreated and the main layout hidden.
     */
    override fun showAllTraceList(allTraceList: List<HashMap<String, Any>>?) {
        val recordInfo = recordInfo

        if (allTraceList == null || allTraceList.isEmpty()) {
            return
        }

        recordInfo?.apply {
            // totalDistance is reparsed from the distance string, giving 0.0 when distance is
            // null.
            totalDistance = distance?.parseDoubleOrDefault() ?: 0.0
        }
        recordInfo?.apply {
            this.allTraceList = allTraceList?.toMutableList()
        }

        this.initMapData(recordInfo)
        setViewState()

    }

    private var tag: Any? = null

    /**
     * A null record shows the empty state with a retry that reloads the same id from the intent.
     */
    override fun showRecordInfo(recordInfo: RecordInfo?, errorTips: String?) {
        if (recordInfo == null) {
            showEmpty(errorTips ?: "暂无跑步信息") {
                getRunRecord(intent?.getStringExtra("runRecordId"))
            }
            return
        }
        this.recordInfo = recordInfo
        runShareImageLayout?.bindRecord(recordInfo)
        // Loading finishes 300 ms after binding, not right away.
        postDelayed({ showComplete() }, 300)
    }

    private var circleType: String? = null;

    // Without a map view, or with a null or recycled screenshot, the listener gets null.
    private fun genMapBitmap(listener: ((Bitmap?) -> Unit)?) {
        val mapView = mapView ?: return run { listener?.invoke(null) }
        mapView.takeScreenShot { bitmap ->
            listener?.invoke(if (bitmap != null && !bitmap.isRecycled) bitmap else null)
        }
    }


    /**
     * A hide request for a tip that is not shown does nothing; hiding uses INVISIBLE, so the tip
     * keeps its space.
     */
    private fun hideScrollTip(isHide: Boolean) {
        if (isHide && !findViewById<ShapeLinearLayout>(R.id.sll_scroll_tip).isShown) return

        findViewById<ShapeLinearLayout>(R.id.sll_scroll_tip).visibility =
            if (isHide) View.INVISIBLE else View.VISIBLE

    }

    private fun getData(runRecordId: String) {
        getRunRecord(runRecordId)
    }

    /**
     * Called by the share base class to get the image to share.
     */
    override suspend fun setShareBitmap(): Bitmap? {
        return getShareImage()

    }

    // 复用已有的分享图，否则将地图截图与数据布局拼接成长图
    private suspend fun getShareImage(): Bitmap? = withMain {
        // Without a map screenshot the merge gives null, and the caller gets null.
        suspendCancellableCoroutine {
            // A cached, unrecycled bitmap is reused as is, so the map is captured only once per
            // built image.
            val shareBitmap = this@RunFastShareActivity.shareBitmap
            if (shareBitmap != null && !shareBitmap.isRecycled) {
                it.resume(this@RunFastShareActivity.shareBitmap)
            } else {
                genMapBitmap { mapBitmap ->
                    this@RunFastShareActivity.shareBitmap = null
                    // The layout is rendered after the map screenshot callback, and the two are
                    // joined with the map bitmap first.
                    val layoutBitmap = runShareImageLayout?.getBitmapFromView()
                    this@RunFastShareActivity.shareBitmap = BitmapUtils.combineBitmap(mapBitmap, layoutBitmap)
                    it.resume(this@RunFastShareActivity.shareBitmap)
                }
            }
        }
    }

    /**
     * Shows the main share layout once trace data has arrived.
     */
    private fun setViewState() {
        findViewById<ConstraintLayout>(R.id.share_layout_main).visibility = View.VISIBLE

    }

    /**
     * @return 布局ID
     */
    override fun setContentLayout(): Int {
        return R.layout.layout_fast_share_run
    }

}
