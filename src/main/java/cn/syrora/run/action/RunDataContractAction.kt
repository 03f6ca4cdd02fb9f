/*
 * Defines run-record screen actions as an interface whose network methods fetch data and report it
 * back through overridable callbacks that do nothing by default. getSystemTime reports the server
 * time, or the device clock when the server gives nothing usable. selRunRecordById loads one
 * record, shows it, and then passes its track file URL to showTrackFile. showTrackFile downloads
 * the file, parses each line into a map and hands the list to showAllTraceList.
 */
package cn.syrora.run.action

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import cn.syrora.running.record.RecordInfo
import com.android.common.style.action.DialogAction
import com.android.common.style.action.ToastAction
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.lifecycleScope
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

interface RunDataContractAction : DialogAction, ToastAction {
    /**
     * 提交跑步记录
     */
    fun usRunning(map: HashMap<String, String>) {

    }

    /**
     * 上传跑步文件
     */
    fun uploadRunFile() {

    }

    /**
     * 发送上传跑步记录 的提交执行结果
     */
    fun showUploadRunRecordSuccess(success: Boolean) {

    }

    /**
     * 获取系统当前时间
     */
    fun LifecycleOwner.getSystemTime() {
        // Every path shown calls showSystemTime: a null or non-positive server value and a caught
        // error both fall back to the local clock.
        launchLifecycleOwnerDefault(block = {
            val time = NetManner.getFromNetBase<Long>(this, "/app/sys/img/sysTime").await().data ?: 0L
            if (time > 0) {
                // 通知系统时间
                showSystemTime(time)
            } else {
                showSystemTime(System.currentTimeMillis())
            }
        }).catchCode { _, _, _ ->
            // 通知系统时间
            showSystemTime(System.currentTimeMillis())
        }
    }

    /**
     * 发送系统当前时间
     */
    fun showSystemTime(time: Long) {

    }

    /**
     * 请求详情
     */
    fun FragmentActivity.selRunRecordById(runRecordId: String) {
        // The record id is the only request parameter.
        launchLifecycleOwnerDefault(block = {
            val map = hashMapOf<String, Any>()
            map["runRecordId"] = runRecordId
            val response = NetManner.getFromNetBase<RecordInfo>(this, "/app/run/getRunRecordById", map).await()
            val data = response.data
            if (data != null) {
                // The record is shown before its track loads, and the track download runs in its
                // own coroutine.
                showRecordInfo(data)
                showTrackFile(this@selRunRecordById, data.trackFileUrl)
            } else {
                // Null data gets the server message as a toast, then a fixed "no run info" error
                // for the callback.
                toast(response.message)
                showRecordInfo(null, "暂无跑步信息")
            }
        }).catchCode { _, message, _ ->
            toast(message)
            // On a caught failure, the same message is both toasted and passed on as the error.
            showRecordInfo(null, message)
        }
    }

    /**
     * Default no-op; in the calls shown, error is non-null only when info is null.
     */
    fun showRecordInfo(info: RecordInfo?, error: String? = null) {

    }

    fun showRunRecordById(info: RecordInfo?) {

    }

    /**
     * 加载轨迹文件
     */
    private fun showTrackFile(activity: FragmentActivity, trackFileUrl: String?) {
        // A null URL, or one not starting with "http" (https also matches), is skipped, and
        // showAllTraceList is then not called.
        trackFileUrl?.let { traceFileUrl ->
            if (traceFileUrl.startsWith("http")) {
                activity.lifecycleScope {
                    val file = NetManner.getFileFromNet(this, traceFileUrl, 2).await()
                    Logger.log("getTraceFile file=${file?.isFile} file.length()=${file?.length()}")
                    // A missing or zero-length download also ends without any callback.
                    if (file != null && file.isFile && file.length() > 0) {
                        // 每行一条 JSON 格式的轨迹点
                        val allTraceList = withContext(Dispatchers.IO) {
                            val traceList = ArrayList<HashMap<String, Any>>()
                            var traceLocationStr: String?
                            var bufferedReader: BufferedReader? = null
                            var inputStreamReader: InputStreamReader? = null
                            var fileInputStream: FileInputStream? = null
                            try {
                                fileInputStream = FileInputStream(file)
                                inputStreamReader = InputStreamReader(fileInputStream, "UTF-8")
                                bufferedReader = BufferedReader(inputStreamReader)
                                do {
                                    traceLocationStr = bufferedReader.readLine()
                                    // The first empty line ends the read, so lines after a blank
                                    // line are never parsed.
                                    if (traceLocationStr.isNullOrEmpty()) {
                                        break
                                    }
                                    // Each line is parsed as a generic string-to-value map rather
                                    // than a typed entity.
                                    val typeOfHashMap = object : TypeToken<HashMap<String, Any>>() {}.type
                                    val locationEntity = GsonUtils.fromJsonType<HashMap<String, Any>>(
                                        traceLocationStr,
                                        typeOfHashMap
                                    )
                                    // Lines that parse to null or to an empty map are dropped.
                                    if (!locationEntity.isNullOrEmpty()) {
                                        traceList.add(locationEntity)
                                    }
                                } while (true)
                                Logger.log("getTraceFile allTraceList.size=${traceList.size}")
                                traceLocationStr = null
                            } catch (e: Exception) {
                                // After an exception, the points parsed before it are still
                                // returned.
                                e.printStackTrace()
                                bufferedReader?.close()
                                inputStreamReader?.close()
                                fileInputStream?.close()
                            } finally {
                                try {
                                    bufferedReader?.close()
                                    inputStreamReader?.close()
                                    fileInputStream?.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            traceList
                        }
                        // The list may be empty when no line yields a non-empty map.
                        showAllTraceList(allTraceList)
                    }
                }
            }
        }
    }

    /**
     * Default no-op; override to draw the parsed track points.
     */
    fun showAllTraceList(list: List<HashMap<String, Any>>?) {

    }
}
