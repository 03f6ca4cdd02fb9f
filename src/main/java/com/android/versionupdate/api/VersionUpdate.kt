/*
 * Declares a router-registered service for checking app versions; showUpdateDialog defaults to
 * doing nothing unless an implementation overrides it.
 */
package com.android.versionupdate.api

import android.app.Activity

import com.youth.router.annotation.RouterService

@RouterService
interface VersionUpdate {

    /**
     * 检查新版本
     */
    fun checkVersion(activity: Activity, type: Int, res: (() -> Unit)? = null)

    // 默认不做处理
    fun showUpdateDialog(activity: Activity, versionInfo: VersionInfo) {}

}
