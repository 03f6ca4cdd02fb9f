/*
 * Holds the outcome of one upload: the server URL, the image size, a success flag, a message, the
 * tag and the number of bytes sent so far.
 */
package com.android.oss.upload.bean

/**
 * 上传结果：state 1 成功、-1 失败；url、width、height 为服务器返回的图片地址与尺寸，
 * currentSize 为已上传的字节数
 */
class OssUpState(var url: String, val path: String) {
    var width: Int = 0
    var height: Int = 0
    var state: Int = 0
    var tag: String? = null
    var msg: String? = null
    var currentSize: Long = 0
}
