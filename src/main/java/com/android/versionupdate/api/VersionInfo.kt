package com.android.versionupdate.api

import java.io.Serializable

// 版本更新信息
data class VersionInfo(
    val appFileUrl: String,
    val appPlatform: String,
    val appUpdateType: String,
    val appVersionExplain: String,
    val appVersionNumber: String,
    val reminderCycle: String,
    val reminderType: String,
    val start: String,
    var comeType: Int,
) :
    Serializable
