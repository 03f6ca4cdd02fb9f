package cn.syrora.running.runproxy

import android.content.Context
import android.content.Intent
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.RunConfig
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.option.RunPotion
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.record.RecordManager
import cn.syrora.running.record.log.FileLogger
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.utils.launchRunScope
import cn.syrora.running.view.ui.RunningDataActivity
import cn.syrora.running.view.ui.StartRunningActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The run entry's bridge to the local database and to the run screens.
 */
object RunDBAction {

    /**
     * The local run with id [localId], or without one the user's last local run (any state), as a
     * RecordInfo (null if there is none) with its start time; the answer comes on the main thread.
     */
    fun findLastRunForResult(context: Context, localId: Long?, lastRunForResult: (Any?, Long?) -> Unit) {
        if (localId == null) {
            IRunMannerImpl.getInstance()?.findLastRunData(context, "0") { data ->
                lastRunForResult(data, (data as? RecordInfo)?.mStartSystemTime)
            }
            return
        }
        launchRunScope(Dispatchers.IO) {
            val info = RunRecordStore.getInstance()?.getRecordsByTempId(localId)?.firstOrNull()?.let { row ->
                RecordInfo().also {
                    RunTraceUtils.fillRecordInfo(it, row)
                    RunTraceUtils.loadTraceList(it)
                }
            }
            withContext(Dispatchers.Main) { lastRunForResult(info, info?.mStartSystemTime) }
        }
    }

    /** Opens the run: the running page while a run goes on, else the start page. */
    fun checkRun(context: Context) {
        val page = if (IRunMannerImpl.isRunning()) RunningDataActivity::class.java else StartRunningActivity::class.java
        val intent = Intent(context, page)
        intent.putExtra(RunConfig.RUN_TYPE_KEY, IRunMannerImpl.getRunType())
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The run's trace (one JSON fix a line) in a file for upload, or null without a trace. */
    fun getRunTrackFile(info: RecordInfo): File? {
        val trace = info.allTraceListStr ?: info.mStringBuffer?.toString()
        if (trace.isNullOrEmpty()) return null
        val dir = File(RunPotion.getApplication()?.cacheDir ?: return null, "runTrace")
        dir.mkdirs()
        val file = File(dir, "run_${info.id ?: "0"}.txt")
        file.writeText(trace)
        return file
    }

    /** The run's log file (yz_run_log.txt in the log folder), or null if there is none. */
    fun getRunLogFile(): File? {
        val dir = FileLogger.getLogDir(RunPotion.getApplication())
        if (dir.isNullOrEmpty()) return null
        val file = File(dir, RunConfig.LOG_FILE_NAME)
        return if (file.exists()) file else null
    }

    /** Keeps the server's id, map image and track url of an uploaded run. */
    fun updateRunId(context: Context?, id: Long, uploadId: Long, runImg: String?, trackFileUrl: String?) {
        launchRunScope(Dispatchers.IO) {
            RunRecordStore.getInstance()?.updateRunFile(id, uploadId, runImg, trackFileUrl)
        }
    }

    /** Ends the finished run's service and clears its in-memory record. */
    fun stopRunManner() {
        RunningServiceManager.release(RunPotion.getApplication())
        RecordManager.getInstance()?.reset()
    }

    /** Marks a local run as posted. */
    fun updateRunHasUpload(context: Context?, id: Long) {
        launchRunScope(Dispatchers.IO) {
            RunRecordStore.getInstance()?.updateCompleteStatus(id, true)
        }
    }
}
