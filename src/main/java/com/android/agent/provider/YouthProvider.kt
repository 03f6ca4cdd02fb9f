/*
 * Tracking provider that uploads an event to the server when its params carry type "Youth". The
 * upload uses the event id and the current dept, org and user ids taken from UserDataSourceImpl.
 * The request runs inside baseScope through NetManner.commonOpt. Its name, enabled flag and
 * optional Context are plain mutable fields with accessors, and onEvent logs the params of every
 * event before filtering.
 */
package com.android.agent.provider

import android.content.Context
import android.util.Log
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.baseScope
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.quarevo.easytrack.core.TrackParams
import com.quarevo.easytrack.core.EasyTrackProvider
import com.youth.user.api.UserDataSourceImpl

class YouthProvider(private var context: Context?) : EasyTrackProvider() {

    private var srName: String = "YouthProvider"
    /**
     * Starts true, so the provider is enabled until setEnabled(false) is called.
     */
    private var isSrEnabled: Boolean = true

    /**
     * 是否启用
     */
    override fun isEnabled(): Boolean {
        return isSrEnabled
    }

    /**
     * 设置是否启用
     */
    override fun setEnabled(value: Boolean) {
        this.isSrEnabled = value
    }

    /**
     * 名称
     */
    override fun getName(): String {
        return srName
    }

    /**
     * 设置名称
     */
    override fun setName(value: String) {
        this.srName = value
    }

    /**
     * 初始化
     */
    override fun onInit() {
        Logger.e(TAG, "Init Youth provider")
    }

    /**
     * 上报事件
     */
    override fun onEvent(eventName: String, params: TrackParams) {
        Logger.e(TAG, params.toString())
        // Events with any other type, or with no type, are only logged and never uploaded.
        if ("Youth" == params["type"]) {
            uploadYouthTrack(params)
        }

    }

    /**
     * 获取上下文
     */
    fun getContext(): Context? {
        return context
    }

    /**
     * 设置上下文
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    companion object {
        const val TAG = "YouthProvider"
    }

    fun uploadYouthTrack(
        trackParams: TrackParams
    ) {
        baseScope{
            var param = HashMap<String, String>()
            // A missing eventId is sent as "-1". toString turns any non-string value into text.
            param["buriedPointConfigId"] = (trackParams["eventId"] ?: "-1").toString()
            // Null ids become empty strings, so every map value is a non-null String.
            param["deptId"] = UserDataSourceImpl.getCurDeptId() ?: ""
            param["orgId"] = UserDataSourceImpl.getCurOrgId() ?: ""
            param["orgUserId"] = UserDataSourceImpl.getUserId() ?: ""

            // await suspends until the request completes. The response is only logged and never
            // handed back to onEvent.
            val commonOpt = with(NetManner) { commonOpt<YzResponse<Any?>>(param) }.await()
            Log.e("ClickAgentManager", "commonOpt  success $commonOpt")

        }
    }

}
