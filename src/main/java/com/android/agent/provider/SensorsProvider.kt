/*
 * Tracking provider that forwards only events whose params carry type "Sensors" to
 * SensorsDataManager.track, and ignores all others. Its name, enabled flag and optional Context
 * are plain mutable fields that the overrides and accessors read and write directly. onEvent logs
 * the params of every event before filtering them.
 */
package com.android.agent.provider

import android.content.Context
import com.android.agent.SensorsDataManager
import com.android.common.utils.log.Logger
import com.quarevo.easytrack.core.TrackParams
import com.quarevo.easytrack.core.EasyTrackProvider

class SensorsProvider(private var context: Context?) : EasyTrackProvider() {
    private var srName: String = "SensorsProvider"
    /**
     * The provider starts enabled until setEnabled(false) is called.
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
        // The literal sits on the left, so an absent type simply fails the match and the event is
        // dropped.
        if ("Sensors" == params["type"]) {
            // An event without an eventId is tracked under an empty string, and the whole
            // params.data is passed on unchanged.
            SensorsDataManager.track(params["eventId"] ?: "", params.data)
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
        const val TAG = "SensorsProvider"
    }
}
