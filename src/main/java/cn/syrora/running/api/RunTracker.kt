/*
 * Declares a running-session tracker contract that is deprecated in favour of RecordManager. Most
 * methods have empty default bodies, so an implementation overrides only what it supports, and the
 * default queries return null or false. Only notifyAction, registerListener and removeListener
 * have no body, so every implementation must provide them. A listener is registered and removed
 * under an observer name, and receives a key and a YzRunData.
 */
package cn.syrora.running.api

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.syrora.running.model.response.YzRunData

@Deprecated("使用RecordManager")
interface RunTracker {

    fun init(context: Context) {

    }

    fun setOffline(isOffline: Boolean) {

    }

    /**
     * runSettingBean defaults to null, so callers can check permissions without passing settings.
     */
    fun checkPermission(context: Context?, runSettingBean: Bundle? = null) {

    }

    fun clearCache() {

    }

    fun reset() {

    }

    fun getAddressFromPoint(context:Context, latitude: Double?,longitude: Double?,callback: ((data:HashMap<String,String>) -> Unit)? = null) {

    }

    fun findLastData(context:Context,key: String? = null,callback: ((data:Any?) -> Unit)? = null) {

    }

    fun saveRunData(mRunningData:Any?, anyWay: Boolean?, insert: Boolean?, finishDb: Boolean?, callback:((id:String,error:String)->Unit)?) {

    }

    fun bindView(key: View?, callback: ((data: Any?, msg: String?, err: String?, status: Int?) -> Unit)?) {

    }

    fun showShare(context: Context, key: Any?, addition: HashMap<String, Any>?, callback: ((data: Any?, msg: String?, err: String?, status: Int?) -> Unit)?) {

    }

    /**
     * The default returns null, so a caller must handle the case where no view is created.
     */
    fun createView(context: Context, key: Any?, callback: ((data: Any?, msg: String?, err: String?, status: Int?) -> Unit)?): View? {
        return null
    }

    fun shareMap(context: Context,map: HashMap<String,String>,shareType: String) {

    }

    fun getRunParams(): HashMap<String, Any>? {
        return null
    }

    fun getRunHistoryInfoAction(history_id: String?,context: Context? = null) {

    }

    fun uploadFileLog(context: Context, key: ((data:Any?,msg:String?,err:String?,status:Int?)->Unit)? = null) {

    }

    fun setParams(params: HashMap<String, Any>?) {

    }

    /******下面是跑步相关********/

    /**
     * 开始定位跑步
     */
    fun startLocation(context:Context) {

    }

    /**
     * 调试信息
     */
    fun setDebug(isDebug:Boolean) {

    }

    /**
     * 暂停
     */
    fun stop() {

    }

    /**
     * 获取回调网络数据
     */
    fun getCallbacks(): HashMap<String, (msg: String, data: YzRunData) -> Unit>? {
        // The default is null rather than an empty map, so a caller must check for null before it
        // looks up a callback.
        return null
    }

    /**
     * 是否为记录状态
     */
    fun isRecording(): Boolean? {
        // The return type is nullable, but the default gives false, so an implementation that does
        // not override this reports that it is not recording.
        return false
    }

    /**
     * 是否位置权限
     */
    fun hasLocation(): Boolean? {
        return false
    }

    /**
     * 设置跑步间隔
     */
    fun setInterval(interval:Long) {

    }

    /**
     * 正常结束，清空参数
     */
    fun release() {

    }

    /**
     * 释放assets下地图数据包
     */
    fun initMap() {

    }

    /**
     * 是否为暂停状态
     */
    fun isPaused(): Boolean? {
        // Like isRecording and hasLocation, the default here is false rather than null.
        return false
    }

    /**
     * 设置跑步起止时间
     */
    fun setStartTime(startTime: Long) {

    }

    /**
     * 通知变化
     */
    fun notifyAction(action: String, type: String,data: YzRunData? = null)

    /**
     * 注册监听
     */
    fun registerListener(observerName: String, listener: (key: String, data: YzRunData) -> Unit)

    /**
     * 注销监听
     */
    fun removeListener(observerName: String)
}
