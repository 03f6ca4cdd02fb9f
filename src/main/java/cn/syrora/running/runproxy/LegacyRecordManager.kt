/*
 * A deprecated record-manager contract that points to RecordManager instead. Every method has an
 * empty body or returns false, so implementers override only what they use.
 */
package cn.syrora.running.runproxy

import android.content.Context
import android.os.Bundle

@Deprecated("使用RecordManager")
interface LegacyRecordManager {

    fun initialize(context: Context){
    }

    fun prepare(){
    }

    fun setRunning(isRunning: Boolean){
    }

    fun setStartTime(startTime: Long){
    }

    fun isRecording() : Boolean? = false

    fun isFinished() : Boolean? = false

    fun setPaused(isPaused : Boolean){
    }

    fun finish(){
    }

    fun clear(){
    }

    fun release(){
    }

    fun findLastData(context: Context, tag:String?=null, callback :((Any?)->Unit)? = null){
    }

    fun saveRecord(mRunningData:Any?, anyWay:Boolean?, insert:Boolean?, finishDb:Boolean?, callback : ((tag:String, content:String)-> Unit)?) {
    }

    fun getAddressFromPoint(context: Context, latitude: Double?, longitude: Double?, callback : ((HashMap<String, String>)-> Unit)? = null) {
    }

    fun checkPermission(activity: Context?, callback: Bundle?  = null){
    }

    fun resume(){
    }
}
