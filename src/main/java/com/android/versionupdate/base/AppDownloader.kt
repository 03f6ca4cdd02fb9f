/*
 * Abstract downloader whose download reports progress as a Flow of DownloadStatus, with separate
 * start and cancel controls.
 */
package com.android.versionupdate.base

import com.android.versionupdate.base.bean.DownloadStatus

import kotlinx.coroutines.flow.Flow

// app下载器封装
abstract class AppDownloader {

    abstract fun download(apkUrl: String, apkName: String): Flow<DownloadStatus>

    abstract fun cancel()

    abstract fun start()

}
