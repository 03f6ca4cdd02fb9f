package com.android.common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Files behind content and file URIs.
 */
object UriUtils {

    /**
     * The file [uri] stands for: its path for a file URI, the media store's data path for a
     * content URI; null when none is known.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): File? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path?.let { File(it) }
        }
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0)?.let { File(it) } else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
