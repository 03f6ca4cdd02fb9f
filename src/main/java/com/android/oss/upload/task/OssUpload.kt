/*
 * Router service contract for image upload: callers chain with, then collect the upload states
 * that uploadImg emits.
 */
package com.android.oss.upload.task

import android.content.Context
import com.android.oss.upload.bean.OssUpData
import com.android.oss.upload.bean.OssUpState
import com.youth.router.annotation.RouterService
import kotlinx.coroutines.flow.Flow

@RouterService
interface OssUpload{
    fun with(context: Context): OssUpload
    fun uploadImg(info: OssUpData): Flow<OssUpState>
}
