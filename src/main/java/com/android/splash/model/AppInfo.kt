/*
 * Holds the app's startup settings as nullable, mutable fields: release flag and URLs, default
 * startup image details, and a run status.
 */
package com.android.splash.model

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization.
 */
data class AppInfo(
    var isRelease :Boolean ?,
    var releaseUrl :String ?,//上线webUrl
    var webReleaseUrl :String ?,
    var defaultStartupImg :String ?,//app默认启动图
    var defaultStartupImgUrl :String ?,//app默认启动图url
    var defaultStartupImgPointConfigId :String?,//app默认启动图id
    var appRunStatus :Int?,
):Serializable
