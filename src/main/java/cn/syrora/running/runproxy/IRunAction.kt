/*
 * Run callbacks whose default bodies are no-ops, apart from a -1 local id, a log line on finish
 * and an 8-hour run limit.
 */
package cn.syrora.running.runproxy

import android.content.Context
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.LogUtils

interface IRunAction {
    //数据记录Id
    val localId: Long
        get() = -1

    fun onRunFinish(localId:Long){
        LogUtils.error( "runFinishAction localId=$localId")
    }
    //触发事件
    fun runEvent(tag:String, value:Any?=null){
    }
    fun isRunStarted(): Boolean = false
    fun onRunInfo(info: RecordInfo, code:Int, runType:String) {}
    fun interceptStopAction(context: Context, info: RecordInfo?,stopAction: ()-> Unit = {}, resumeAction: ()-> Unit = {}): Boolean {
        // By default stop is never intercepted and neither callback is invoked.
        return false
    }

    //超过最长允许时间
    fun getMaxRunDuration(): Long  = 8* 60 * 60 * 1000
}
