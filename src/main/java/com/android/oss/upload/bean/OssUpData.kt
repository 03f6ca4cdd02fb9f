/*
 * Describes one local image file waiting to be uploaded, with a tag that goes along into the
 * upload result.
 */
package com.android.oss.upload.bean

/**
 * 待上传的本地图片，tag 原样带到上传结果里
 */
class OssUpData(val path: String) {
    var tag: String? = null
}
