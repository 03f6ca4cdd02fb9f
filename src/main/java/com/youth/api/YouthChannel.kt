/*
 * Router service contract for pushing user, header or full app data to the Flutter side and
 * registering named event listeners.
 */
package com.youth.api

import android.content.Context
import com.youth.router.annotation.RouterService

@RouterService
interface YouthChannel {

    /**
     * 更新用户信息
     */
    fun notifySyncFlutterUserInfo()

    /**
     * 更新头部信息
     */
    fun notifySyncFlutterHeaderInfo()

    /**
     * 更新app数据
     */
    fun notifySyncFlutterAllInfo()

    /**
     * 添加EventListener监听
     */
    fun addEventListener(context: Context, eventName: String, listener: YouthEventListener)

}
