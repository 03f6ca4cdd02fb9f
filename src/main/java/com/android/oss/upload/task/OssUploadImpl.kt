/*
 * Posts an image file to the upload endpoint and turns the server reply into one OssUpState,
 * emitted from a cold flow that runs on the IO dispatcher. uploadImg builds the request, attaches
 * a progress listener that only logs, waits for the typed result, and copies its fields onto the
 * state. A state counts as success only when an http URL came back. createImgName builds a file
 * name from a tag, random characters and the path's extension.
 */
package com.android.oss.upload.task

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.android.common.constant.agreementAccepted
import com.android.net.data.YzResponse
import com.android.oss.upload.bean.OssUpData
import com.android.oss.upload.bean.OssUpState
import com.drake.net.Net
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.youth.router.annotation.RouterServiceImpl
import java.io.File
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@RouterServiceImpl
class OssUploadImpl : OssUpload {
    /**
     * The context is ignored and the same instance is returned.
     */
    override fun with(context: Context): OssUpload {

        return this
    }

    /**
     * Nothing is sent until the flow is collected; each collection sends one request and emits one
     * state.
     */
    override fun uploadImg(info: OssUpData): Flow<OssUpState> = flow {
        val file = File(info.path)
        val request = Net.post("/app/file/img/upload")
        request.param("file", file)
        // The progress listener is attached only while agreementAccepted is false.
        if (!agreementAccepted) {
            request.addUploadListener(object : ProgressListener() {
                override fun onProgress(progress: Progress) {
                    Log.e(
                        "onProgress",
                        "progress=" + progress.progress() + ",totalSize=" + progress.totalSize()
                    )
                }
            })
        }
        // A failed result gives a null response, so the state ends up with url "", width and
        // height 0, and state -1.
        request.toResult<YzResponse<OssUpState>>()
            .let { upImgResult ->
                val response = upImgResult.getOrNull()
                val data = response?.data
                Log.e("uploadImg", "data=$data")
                Log.e("uploadImg", "result=${upImgResult.isSuccess}")
                Log.e(
                    "uploadImg",
                    "code=${response?.code} message=${response?.message ?: ""}"
                )

                val url = data?.url ?: ""
                val state = OssUpState(url, info.path)
                state.height = data?.height ?: 0
                state.width = data?.width ?: 0
                state.url = url
                // A URL beginning with http, including https, gives 1; an empty or relative URL
                // gives -1.
                state.state = if (state.url.startsWith("http")) {
                    1
                } else {
                    -1
                }
                state.tag = info.tag
                // Code 200 with message "ok" gives "200 ok"; with no response the text is a single
                // space.
                state.msg =
                    "${response?.code ?: ""} ${response?.message ?: ""}"
                emit(state)
            }
    }.flowOn(Dispatchers.IO)

    private fun createImgName(uploadFilePath: String, fileNameTag: String = ""): String {
        if (TextUtils.isEmpty(uploadFilePath)) {
            return ""
        }
        val sb = StringBuilder()
        // The current time's digits come before the 62 letters and digits, and nextInt(70) picks
        // only from the first 70 characters.
        val allChar = System.currentTimeMillis().toString() + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val letterChar = allChar
        val random = Random()
        sb.append(fileNameTag)
        // Pads the tag with random characters up to a 32-character name
        for (i in 0 .. 31-fileNameTag.length) {
            sb.append(letterChar[random.nextInt(70)])
        }
        if (uploadFilePath.length > 1) {
            // "/img/a.jpg" gives "jpg"; a path ending in a dot gives an empty suffix, so no
            // extension is added.
            val suffix = uploadFilePath.substring(
                uploadFilePath.lastIndexOf(".") + 1
            )
            if (!TextUtils.isEmpty(suffix)) {
                sb.append(".").append(suffix)
            }
        }
        return sb.toString()
    }
}
