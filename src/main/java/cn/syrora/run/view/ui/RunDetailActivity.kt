/*
 * Shows one saved run: it reads a record id from the intent, requests the record, then builds a
 * map when trace points arrive and places it inside the share image layout. setMapVisibleRect
 * draws the trace and fits the map above the data panel. It also sets the mask and the eye toggle,
 * depending on whether the record belongs to the current user. The more button opens a share panel
 * with a combined map-and-layout bitmap, which is cached while the eye toggle's tag stays the
 * same. Map lifecycle calls follow the activity's own.
 */
package cn.syrora.run.view.ui

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import cn.syrora.run.R
import cn.syrora.run.action.RunDataContractAction
import cn.syrora.run.view.widget.RunShareImageLayout
import cn.syrora.run.view.widget.ShareRunView
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.view.weiget.YzMapView

import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.utils.BitmapUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.parseDoubleOrDefault
import com.youth.router.annotation.RouterPath

import kotlinx.android.synthetic.main.activity_run_detail.*

@RouterPath(scheme = "page/run/RunDetail")
class RunDetailActivity : AppStyleActivity() ,RunDataContractAction{

    // Set by showRecordInfo; setMapVisibleRect returns early while it is null.
    private var mRecordInfo: RecordInfo? = null
    // Cached combined share image, recycled in onDestroy.
    private var shareBitmap: Bitmap? = null
    private var mapView: YzMapView? = null
    // When false the map mask is shown; starts from the mapHide extra and is flipped by bgControl.
    private var mOpen = false
    private var mRunShareImageLayout: RunShareImageLayout? = null
    private var mShareRunView: ShareRunView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_run_detail
    }

    override fun initView() {
        // Resets the shared last location before this screen builds anything.
        RunSessionState.lastLocation = null
        addImageView()
        initListener()
    }

    private fun addImageView() {
        // Created once; the same layout later receives the record and the map view.
        if (mRunShareImageLayout == null) {
            mRunShareImageLayout = RunShareImageLayout(this)
        }
        mRunShareImageLayout?.let {
            ivRunInfoImg.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    private fun initListener() {
        iv_close_bg.setOnClickListener {
            bgControl()
        }
        iv_back.setOnClickListener {
            finish()
        }
        // showShareDialog runs first so mShareRunView exists before showMapBitmap hands it an
        // image.
        iv_more_detail.setDebouncedClickListener {
            showShareDialog()
            showMapBitmap()
        }
    }

    private fun bgControl() {
        // Redrawing also updates the eye icon and its tag, which showMapBitmap compares.
        mOpen = !mOpen
        setMapVisibleRect()

    }

    private fun getData() {
        val runRecordId = intent?.getStringExtra("runRecordId")
        // Only the exact value "1" starts unmasked; a missing or other value starts masked.
        mOpen = intent?.getStringExtra("mapHide") == "1"
        getRunRecord(runRecordId)
    }

    override fun initData() {
        getData()
    }

    private fun getRunRecord(runRecordId: String?) {
        // A null, empty or whitespace-only id shows the empty state without a request.
        if (runRecordId.isNullOrBlank()) {
            showEmpty("暂无跑步信息")
            return
        }
        showLoading()
        selRunRecordById(runRecordId)
    }

    // Eye tag at the time the share image was last built.
    private var mTag: Any? = null

    private fun showMapBitmap() {
        val takeScreshotBitmap = shareBitmap
        // 遮罩状态未变且已有分享图时直接复用
        if (mTag == iv_close_bg.tag && takeScreshotBitmap != null && !takeScreshotBitmap.isRecycled) {
            mTag = iv_close_bg.tag
            mShareRunView?.showShareImage(takeScreshotBitmap)
            return
        } else {
            mTag = iv_close_bg.tag
        }
        genMapBitmap { screenShot ->
            this.shareBitmap = null
            val captureScreen = mRunShareImageLayout?.getBitmapFromView();
            // Map screenshot joined with a bitmap rendered from the share layout.
            val combinedBitmap = BitmapUtils.combineBitmap(screenShot, captureScreen)
            this.shareBitmap = combinedBitmap
            mShareRunView?.showShareImage(combinedBitmap)
        }
    }

    private fun genMapBitmap(onCapture: (Bitmap) -> Unit) {
        // With no map built yet, nothing is captured and the callback never runs.
        mapView?.apply {
            takeScreenShot {
                it?.let {
                    // Null or recycled screenshots are dropped without calling back.
                    if (!it.isRecycled) {
                        onCapture(it)
                    }
                }
            }
        }
    }

    private fun showShareDialog() {
        if (mShareRunView == null) {
            val shareRunView = ShareRunView(this)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            share_root?.addView(shareRunView, params)
            mShareRunView = shareRunView
        }
        val tag = iv_close_bg.tag
        // The tag is null until setMapVisibleRect has run once.
        mShareRunView?.showShare("3", tag?.toString())
    }

    override fun showRecordInfo(recordInfo: RecordInfo?, error: String?) {
        val record = recordInfo
        if (record == null) {
            // The retry callback re-reads the id from the intent and repeats the request.
            showEmpty(error ?: "暂无跑步信息") {
                getRunRecord(intent?.getStringExtra("runRecordId"))
            }
            return
        }
        this.mRecordInfo = record
        mRunShareImageLayout?.bindRecord(record)
        postDelayed({ showComplete() }, 300)
    }

    override fun showAllTraceList(traceList: List<HashMap<String, Any>>?) {
        val record = mRecordInfo
        // On an empty or null list the map is never built, so setMapVisibleRect never runs.
        if (traceList.isNullOrEmpty()) {
            return
        }


        if (record != null) {
            // A null distance gives 0.0.
            record.totalDistance = record.distance?.parseDoubleOrDefault() ?: 0.0
        }

        record?.allTraceList = traceList?.toMutableList()
        initMapData(record)


    }

    private fun initMapData(recordInfo: RecordInfo?) {
        // Built only on the first delivery; later deliveries only replace the stored trace list.
        if (mapView == null) {
            mapView = YzMapView(this@RunDetailActivity)
            mapView?.apply {
                if (recordInfo == null) return

                // Intent extras are passed to the map as its saved state.
                val savedInstanceState = intent?.extras
                initMap(savedInstanceState, this@RunDetailActivity)

                setMapGesturesEnable(false)

                mRunShareImageLayout?.addMapView(this)

                // Drawing and zooming run 200 ms after the map is added to the layout.
                this@RunDetailActivity.postDelayed({
                    setMapVisibleRect()
                }, 200)


            }
        }


    }

    private fun setMapVisibleRect() {
        val item = mRecordInfo ?: return
        val map = mapView ?: return
        iv_more_detail?.setVisibilityIfChanged(View.VISIBLE)
        val userId = IRunMannerImpl.getUserId()
        val recordUserId = item.orgUserId
        // For example, with no measured height and three per-km paths, nameHeight is 1600, so the
        // last padding is 1680.
        val dataHeight = mRunShareImageLayout?.getDataHeight() ?: 0
        val nameHeight = if (dataHeight <= 0) {
            if ((item.allPathByKmList?.size ?: 0) > 1) 1600 else 800
        } else dataHeight
        // Only the record's owner sees the eye toggle.
        if (userId == recordUserId) {
            iv_close_bg.tag = "open"
            iv_close_bg?.setVisibilityIfChanged(View.VISIBLE)
            map.setMaskVisible(if (!mOpen) true else false)
            if (!mOpen) {
                iv_close_bg.tag = "close"
                iv_close_bg.setImageResource(R.drawable.ic_eyes_close)
            } else {
                iv_close_bg.tag = "open"
                iv_close_bg.setImageResource(R.drawable.ic_eyes_open)
            }
            val rect = RunTraceUtils.drawTraceOnMap(item, map)
            map.zoomToBoundsRect(rect, 80, 80, 150, nameHeight + 80)
        } else {


            // Other users never see the toggle; their mask follows mOpen as set from the intent.
            iv_close_bg.tag = "close"
            iv_close_bg?.setVisibilityIfChanged(View.GONE)
            Logger.log(" dataHeight=${nameHeight}")
            map.setMaskVisible(if (!mOpen) true else false)
            val rect = RunTraceUtils.drawTraceOnMap(item, map)
            map.zoomToBoundsRect(rect, 80, 80, 150, nameHeight + 80)
        }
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

    override fun onDestroy() {
        // The cached image is freed before the activity is torn down.
        shareBitmap?.recycle()
        shareBitmap = null
        super.onDestroy()
        mapView?.onDestroyMap()
    }

    override fun onBackPressed() {
        // While the share panel is visible, back closes it; otherwise default back handling runs.
        mShareRunView?.takeIf { it.visibility == View.VISIBLE }?.let {
            it.closeShareView()
        } ?: super.onBackPressed()
    }
}
