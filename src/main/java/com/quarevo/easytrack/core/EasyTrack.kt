/*
 * Central tracking hub. Every enabled registered provider receives every event and decides from
 * the "type" parameter whether to handle it. Event calls build a TrackParams, tag it with the
 * type, and dispatch it with the eventId as the event name. Page views go out as "page_view",
 * after the previous page's values are copied in under referrer names. lastPage and referrerKeys
 * are shared state, so page views must be tracked in the order the pages appear.
 */
package com.quarevo.easytrack.core

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 打点核心：持有 provider，把每个事件交给所有启用的 provider，由各 provider 按 type 取舍
 */
object EasyTrack {
    private const val TAG = "EasyTrack"
    /**
     * Copy-on-write, so dispatch can iterate while providers are being registered. After
     * registerProvider, each name appears at most once.
     */
    private val providers = CopyOnWriteArrayList<EasyTrackProvider>()
    private var debug = false
    private var referrerKeys: Map<String, String> = emptyMap()
    private var lastPage: Map<String, String> = emptyMap()

    /** 调试日志开关 */
    fun debug(debug: Boolean) {
        this.debug = debug
    }

    /** 当前页参数名 → 来源页参数名，页面切换时上一页的值以来源名带入下一页 */
    fun referrerKeyMap(keys: Map<String, String>) {
        referrerKeys = keys
    }

    /** 注册 provider（同名只留一个）并初始化它 */
    fun registerProvider(provider: EasyTrackProvider) {
        // Removing by name first keeps one provider per name. For example, registering a second
        // "Sensors" replaces the first, and only the new one is initialised.
        providers.removeAll { it.getName() == provider.getName() }
        providers.add(provider)
        provider.onInit()
    }

    /** 点击等事件：type 选 provider，eventId 事件编号，name 事件名，channel 模块 */
    fun trackEvent(type: String, eventId: String, name: String, channel: String) {
        track(type, mapOf("eventId" to eventId, "event_name" to name, "channel" to channel))
    }

    /** 只有编号的事件，如开屏广告点击的埋点配置 id */
    fun trackEvent(type: String, eventId: String) {
        track(type, mapOf("eventId" to eventId))
    }

    /** 一个行为两处上报：事件参数给 Sensors，埋点配置参数给 Youth */
    fun trackEventParams(event: Map<String, Any?>, point: Map<String, Any?>) {
        track("Sensors", event)
        track("Youth", point)
    }

    /** 页面浏览：带上页面节点的参数，上一页节点的值按 referrerKeyMap 的对应关系作为来源页参数 */
    fun trackPage(node: TrackModel) {
        val params = TrackParams()
        params.putAll(node.getAll())
        // Example: with the map {"page" to "ref_page"} and a previous page {"page" to "Home"}, the
        // new params get ref_page=Home. On the first page lastPage is empty, so the value is null
        // and the key is removed. A referrer name equal to a node key overwrites that node value.
        referrerKeys.forEach { (cur, from) -> params[from] = lastPage[cur] }
        // The snapshot is taken after the referrer values are read, so the next page sees this
        // one. Copying keeps later changes to the node out of it.
        lastPage = HashMap(node.getAll())
        dispatch("page_view", params)
    }

    private fun track(type: String, map: Map<String, Any?>) {
        val params = TrackParams()
        params.putAll(map)
        params["type"] = type
        // "type" is set after putAll, so a "type" entry in the map is overwritten. An event
        // without an eventId is dispatched with an empty name.
        dispatch(params["eventId"] ?: "", params)
    }

    private fun dispatch(eventName: String, params: TrackParams) {
        if (debug) Log.d(TAG, "$eventName $params")
        // Disabled providers are skipped. Every enabled one receives the same TrackParams
        // instance, in registration order.
        providers.filter { it.isEnabled() }.forEach { it.onEvent(eventName, params) }
    }
}
