package com.android.versionupdate.base.bean

import java.io.File

/*   下载状态
*    * @property max     Int 当前文件最大长度
*    * @property progress Int 当前文件已下载长度
*    * @property apk      File app文件
*    e     Throwable 异常*/
sealed class DownloadStatus {
    /**
     * 开始下载
     */
    object Start : DownloadStatus()

    // 下载中
    data class Downloading(val max: Int, val progress: Int) : DownloadStatus()

    // 下载完成
    class Done(val apk: File) : DownloadStatus()

    // 下载取消
    object Cancel : DownloadStatus()

    // 下载出错
    data class Error(val e: Throwable) : DownloadStatus()
}
