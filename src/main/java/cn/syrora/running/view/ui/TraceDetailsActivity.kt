/*
 * Loads one saved run record on the IO dispatcher, builds a RecordInfo with its trace coordinates
 * and hands it to the map info layout. The key comes from the "idSpl" string extra, parsed in
 * initView and held in recordId for the query in initData. When no record with an id is found,
 * null is emitted and the layout receives null.
 */
package cn.syrora.running.view.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import cn.syrora.running.R
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.FileUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.view.weiget.RunMapInfoLayout
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TraceDetailsActivity : RunToolbarActivity() {
    /**
     * Stays 0 when the extra is missing, and parseLongOr is given 0 as its fallback.
     */
    var recordId: Long = 0
    private var mapInfoLayout: RunMapInfoLayout? = null

    override fun initData() {
        flow<RecordInfo?> {
            val runRecordStore = RunRecordStore.getInstance()
            val recordList: List<RunRecord>? =
                runRecordStore?.getRecordsByTempId(recordId)
            val recordInfo = recordList?.getOrNull(0)
            RunLogger.error("findById idSpl=" + recordId + " " + "doOnSuccess: ${recordInfo?.toStrings()}")

            // When logging is enabled, the raw pathLine is also written to
            // runTrace/MyTestRunTrace.txt under the app's external "dict" files directory.
            if (recordInfo?.id != null) {
                if (RunLogger.isEnabled()) {
                    if (!recordInfo.pathLine.isNullOrEmpty()) {
                        FileUtils.saveToFile(
                            recordInfo.pathLine,
                            "${getExternalFilesDir("dict")?.absolutePath}${File.separator}runTrace",
                            "MyTestRunTrace.txt"
                        )
                    }
                }

                //由跑步记录生成轨迹信息 并填充路线坐标
                RecordInfo().let { info ->
                    RunTraceUtils.fillRecordInfo(info, recordInfo)
                    // fillRecordInfo runs before loadTraceList on the same RecordInfo, and only
                    // then is it emitted.
                    RunTraceUtils.loadTraceList(info)
                    emit(info)
                }
            } else {
                emit(null)
            }
        }
            .flowOn(Dispatchers.IO)
            .onEach { mapInfo ->
                RunLogger.error("RunTrace " + "mapInfo  ")
                // flowOn moves only the upstream block to IO, so this assignment runs in
                // lifecycleScope on the main thread and stops when the activity's lifecycle ends.
                mapInfoLayout?.runRecord = mapInfo
            }
            .launchIn(lifecycleScope)
    }

    override fun initView() {
        super.initView()
        recordId = intent?.getStringExtra("idSpl")?.let { CommonUtils.parseLongOr(it, 0L) } ?: 0L
        setCenterTitle("跑步轨迹")
        mapInfoLayout = findViewById<RunMapInfoLayout?>(R.id.mapInfo)
    }

    override fun setContentLayoutId(): Int {
        return R.layout.run_trace_layout
    }
}
