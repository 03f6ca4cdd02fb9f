/*
 * Uploads a finished run. checkUpload first checks whether the record is already uploaded; if not,
 * it gets a map image, either cached on the map view's tag or taken as a screenshot of the trace
 * view, and passes it to startUpload. startUpload runs in a coroutine tied to the view on the IO
 * dispatcher and uploads the image, the track file and the log file in turn, storing each returned
 * URL in the shared uploadParams map, then posts the whole map as JSON to the run-record endpoint.
 * Each step is skipped when its key is already set, and uploadParams outlives a failed attempt, so
 * a retry resumes at the first missing URL. Results reach the UI through showTips on the main
 * thread and through notifyUploadState, which posts an UploadRunMapListenerEvent that
 * initObserveEvent's UploadRunMapEvent subscription complements.
 */
package cn.syrora.run.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import cn.garsarix.youth.R
import cn.syrora.run.model.FileUpResult
import cn.syrora.run.util.RunRecordMapper
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.runproxy.RunDBAction
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.view.weiget.RunMapInfoLayout
import com.android.common.constant.agreementAccepted
import com.android.common.event.UploadRunMapEvent
import com.android.common.event.UploadRunMapListenerEvent
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.getFragmentActivity
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.utils.BitmapUtils
import com.android.common.utils.GsonUtils
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.log.Logger
import com.android.common.utils.runOnMainThread
import com.android.common.utils.scope.viewScope
import com.android.common.utils.parseLongOrDefault
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import kotlinx.coroutines.Dispatchers

/**
 * 跑步地图页面的上传组件，扩展自 RunMapInfoLayout：
 * - 负责地图截图、轨迹文件、日志文件的上传及跑步记录提交。
 */
class RunMapUploadLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RunMapInfoLayout(context, attrs, defStyleAttr) {
    /**
     * Built once from the first record passed to startUpload and reused by every later attempt, so
     * it also holds the URLs already uploaded; it is not rebuilt if a different record is passed
     * later.
     */
    private var uploadParams: HashMap<String, Any>? = null
    /* 同步地图背景开关状态并保存 */
    override fun toggleMapBackground(): Unit {
        super.toggleMapBackground();
        // When there is no trace view the state defaults to true; the value is kept both on the
        // view tag keyed by R.dimen.dp_140 and in the "runCurMapBgOpen" preference.
        val boolean = getTraceView()?.getCurMapBgOpen() ?: true
        Logger.log("DBManager:bgControl boolean=${boolean}");
        setTag(R.dimen.dp_140, boolean)
        PreferenceUtils.putBoolean("runCurMapBgOpen", boolean)
    }

    /**
     * 检查上传状态；如果已上传成功，直接显示已上传的图片；否则开始上传
     */
    fun checkUpload(data: RecordInfo?): Unit {
        // A null record is reported as a failed upload.
        if (null == data) {
            notifyUploadState(false)
            return
        }
        // A positive usUploadId means the server already accepted this record, so the stored
        // runImg URL is shown instead of uploading again.
        if (data.usUploadId > 0L) {
            notifyUploadState(true)
            getIMapView()?.let { view ->
                val imgPath = data.runImg
                view.loadRoundedSimple(imgPath?.appendResizeParam())
            }
            return
        }
        /* 上传中 */
        showTips("跑步上传中,请稍后")
        // Resets the upload id kept on the tag keyed by R.dimen.dp_14 to 0; startUpload sets it to
        // the server id on success.
        this.setTag(R.dimen.dp_14, 0)
        // An image cached on the map view's tag by an earlier attempt is reused, so a retry skips
        // the screenshot.
        val bgImage = this.getIMapView()?.getTag()
        if (null != bgImage) {
            startUpload(data,bgImage)
            return
        }
        /* 先截取轨迹地图，再上传 */
        this.getTraceView()?.takeScreenShot {
            // A null or recycled bitmap cannot be saved to a file, so the attempt ends here as a
            // failure.
            if (null == it || it.isRecycled) {
                showTips("上传失败，请重试");
                notifyUploadState(false)
                return@takeScreenShot
            }
            // Caching the screenshot on the tag lets the next retry reuse it until
            // onDetachedFromWindow clears it.
            getIMapView()?.setTag(it)
            startUpload(data,it)
        }
    }

    override fun onDetachedFromWindow() {
        /* 释放缓存在 tag 上的地图截图 */
        getIMapView()?.setTag(null)
        super.onDetachedFromWindow()
    }

    /**
     * 开始上传：依次上传地图图片、轨迹文件、日志文件，最后提交跑步记录
     */
    private fun startUpload(data: RecordInfo, bgImage: Any?) {
        // The body runs on Dispatchers.IO, which is why UI feedback goes through showTips, which
        // posts to the main thread.
        viewScope(Dispatchers.IO) {
            /***
             * 如果没有上传的参数，先创建参数
             */
            if (null == uploadParams) {
                uploadParams = RunRecordMapper.buildRecordMap(data)
            }
            /* 上传生成的封面背景图片 */
            if (null == uploadParams?.get("runImg")) {
                // Only a Bitmap or Drawable can be written to a cache file; any other value gives
                // null, and the image step is then skipped without failing.
                val runImg = when (bgImage) {
                    is Bitmap -> BitmapUtils.saveBitmapToCache(bgImage, context)
                    is Drawable -> BitmapUtils.saveDrawableToCache(bgImage, context)
                    else -> {
                        null
                    }
                }
                Logger.log("checkUpload imgPath=${runImg?.path} ")
                // A missing or empty file skips this upload and leaves runImg unset, so the record
                // can be posted without an image.
                if (null != runImg && runImg.exists() && runImg.length() > 0L) {
                    val request = Net.post("/app/file/img/upload")
                    request.param("file", runImg)
                    // The progress listener is attached only when agreementAccepted is false, and
                    // it only logs the progress.
                    if (!agreementAccepted) {
                        request.addUploadListener(object : ProgressListener() {
                            override fun onProgress(p: Progress) {
                                Log.e("onProgress", "progress=${p.progress()},totalSize=${p.totalSize()}");
                            }
                        })
                    }
                    // getOrNull turns a failed request into null, so a network error ends up as an
                    // empty URL below.
                    val uploadResult =
                        request.toResult<YzResponse<FileUpResult>>().getOrNull()?.data;
                    val logData = uploadResult?.url ?: ""
                    Logger.log("checkUpload imgPath imgData=$logData")
                    // Any result that does not start with "http", including the empty string from
                    // a failed request, aborts the whole upload; uploadParams keeps the earlier
                    // URLs, so the next attempt starts again at this step.
                    if (!logData.startsWith("http")) {
                        /* 返回的地址无效 */
                        showTips("上传失败，请重试");
                        this@RunMapUploadLayout.notifyUploadState(false)
                        return@viewScope
                    }
                    uploadParams?.put("runImg", logData);
                }
            }

            /* 上传轨迹文件 */
            if (null == uploadParams?.get("trackFileUrl")) {
                // Follows the same pattern as the image step; the URL stored under trackFileUrl is
                // later passed to RunDBAction.updateRunId.
                val trackFile = RunDBAction.getRunTrackFile(data)
                if (null != trackFile && trackFile.exists() && trackFile.length() > 0L) {
                    val request = Net.post("/app/file/common/upload")
                    request.param("file", trackFile)
                    if (!agreementAccepted) {
                        request.addUploadListener(object : ProgressListener() {
                            override fun onProgress(p: Progress) {
                                Log.e("onProgress", "progress=${p.progress()},totalSize=${p.totalSize()}");
                            }
                        })
                    }
                    val uploadResult =
                        request.toResult<YzResponse<FileUpResult>>().getOrNull()?.data;
                    val logData = uploadResult?.url ?: ""
                    Logger.log("checkUpload filePath traceData=$logData ");
                    if (!logData.startsWith("http")) {
                        showTips("上传失败，请点击重试");
                        this@RunMapUploadLayout.notifyUploadState(false)
                        return@viewScope

                    }
                    uploadParams?.put("trackFileUrl", logData);
                }
            }
            /* 上传日志文件 */
            if (null == uploadParams?.get("runLogUrl")) {
                // Unlike the image and track steps, a failed or blank log upload does not abort:
                // runLogUrl stays unset and is tried again on the next attempt.
                val fileLogPath = RunDBAction.getRunLogFile()
                if (null != fileLogPath && fileLogPath.exists()
                    && fileLogPath.length() > 0L
                ) {
                    Logger.log("checkUpload fileLogPath=${fileLogPath.path}")
                    val request = Net.post("/app/file/common/upload")
                    request.param("file", fileLogPath)
                    if (!agreementAccepted) {
                        request.addUploadListener(object : ProgressListener() {
                            override fun onProgress(p: Progress) {
                                Log.e("onProgress", "progress=${p.progress()},totalSize=${p.totalSize()}");
                            }
                        })
                    }
                    val uploadResult =
                        request.toResult<YzResponse<FileUpResult>>().getOrNull()?.data
                    val logData = uploadResult?.url
                    Logger.log("checkUpload fileLogPath logData=$logData")
                    if (!logData.isNullOrBlank()) {
                        uploadParams?.put("runLogUrl", logData);
                    }
                }
            }
            // 将 spendDesc 中的 '' 替换为 "
            if (null != uploadParams?.get("spendDesc")) {
                // Every pair of single quotes becomes one double quote, so 5'30'' becomes 5'30"; a
                // value that is not a String gives null, and an empty string is stored instead.
                val spendDesc = uploadParams?.get("spendDesc") as? String
                val newSpendDesc = spendDesc?.replace("''", "\"")
                uploadParams?.put("spendDesc", newSpendDesc ?: "")
            }
            Logger.log("开始上传 makeUploadData  allTraceList.size=${data.allTraceList?.size}");
            // A null id becomes an empty string; parseLongOrDefault converts it later for the
            // database update.
            val runSqlId = data.id ?: ""
            uploadParams?.put("runSqlId", runSqlId);
            // The whole parameter map, collected URLs included, is sent as one JSON string under
            // runJson, with ifRunRecord set to 1.
            val json = GsonUtils.toJson(uploadParams)
            val params =
                hashMapOf(
                    Pair("runJson", json),
                    Pair("ifRunRecord", 1)
                )
            //在子线程运行
            val resultData =
                Post<YzResponse<Long>>("/app/run/addRunRecord") {
                    // A cache mode is set only when NetManner returns one.
                    val cacheMode = NetManner.getCacheMode(null)
                    if (cacheMode != null) {
                        setCacheMode(cacheMode)
                    }
                    if (params.isNotEmpty()) {
                        this.json(params)
                    }
                }.await()
            // A missing id is treated as 0, which falls into the failure branch below.
            var resultUploadId = resultData.data ?: 0L;

            if (resultUploadId > 0) {
                val trackFileUrl = uploadParams?.get("trackFileUrl") as? String
                val imgData = uploadParams?.get("runImg") as? String
                Logger.log("DBManager:updateRunId runSqlId=$runSqlId resultUploadId=$resultUploadId trackFileUrl=${trackFileUrl}");
                // Setting usUploadId on the in-memory record makes a later checkUpload call on the
                // same record show the image instead of uploading again.
                data.usUploadId = resultUploadId
                RunDBAction.updateRunId(context, runSqlId.parseLongOrDefault(), resultUploadId, imgData, trackFileUrl);
                setTag(R.dimen.dp_14, resultUploadId)
                // Calling showTips without text hides the tips view.
                showTips()
                this@RunMapUploadLayout.notifyUploadState(true)
                RunDBAction.stopRunManner();
            } else {
                showTips("上传失败，请点击重试");
                this@RunMapUploadLayout.notifyUploadState(false)
            }
        }
    }


    fun initObserveEvent(root: RecordInfo) {
        // Replaces the view's plain tag with this fixed string.
        this.setTag("yzaMapView")
        val host = context.getFragmentActivity()
        // Without a FragmentActivity no observer is registered, so UploadRunMapEvent cannot start
        // an upload; otherwise checkUpload runs with the given record while the activity is at
        // least STARTED, on the immediate main dispatcher.
        host?.let { activity ->
            FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
                activity,
                UploadRunMapEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false,
                { _: UploadRunMapEvent ->
                    checkUpload(root)
                },
                null
            )
        }
        // The preference is written as true and then read back into the tag keyed by
        // R.dimen.dp_140.
        PreferenceUtils.putBoolean("runCurMapBgOpen", true);
        val isCanControl =
            PreferenceUtils.getBoolean("runCurMapBgOpen");

        this.setTag(R.dimen.dp_140, isCanControl)
        // A record that is not yet uploaded shows the control and background tip views; an
        // uploaded one hides both.
        if (root.usUploadId <= 0L) {
            getControlView()?.let { view ->
                view.setVisibilityIfChanged(View.VISIBLE)
            }
            getBgTipView()?.let { view ->
                view.setVisibilityIfChanged(View.VISIBLE)
            }
        } else {
            getControlView()?.let { view ->
                view.setVisibilityIfChanged(View.GONE)
            }
            getBgTipView()?.let { view ->
                view.setVisibilityIfChanged(View.GONE)
            }
        }
    }

    fun notifyUploadState(uploadState: Boolean) {
        Logger.log("RunMapEvent uploadState${uploadState}}")
        // Listeners get only a boolean: true after success or for an already uploaded record,
        // false for a null record or any failed step.
        val event = UploadRunMapListenerEvent(uploadState)
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(
            UploadRunMapListenerEvent::class.java.name,
            event, 0L
        )
    }

    /**
     * 显示上传提示；提示为空时隐藏
     */
    fun showTips(tips: String? = null) {
        runOnMainThread {
            // Null or empty text hides the tips view; any other text shows it with that text.
            if (tips.isNullOrEmpty()) {
                getTvUpload()?.setVisibilityIfChanged(View.GONE)
            } else {
                getTvUpload()?.setVisibilityIfChanged(View.VISIBLE)
                getTvUpload()?.setText(tips)
                getTvUpload()?.setDebouncedClickListener { }
            }
        }
    }
}
