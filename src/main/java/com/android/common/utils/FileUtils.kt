package com.android.common.utils

import android.util.Base64
import java.io.File
import java.io.IOException

/**
 * File helpers: writing text, reading a file as Base64, making room for a new file.
 */
object FileUtils {

    /**
     * Writes [content] to [fileName] in [dirPath], making the folder when needed; true on success.
     */
    fun saveToFile(content: String, dirPath: String, fileName: String): Boolean {
        return try {
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs()
            File(dir, fileName).writeText(content)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The file's bytes as Base64 (no line breaks), or null when it can't be read.
     */
    fun fileToBase64(file: File): String? {
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Deletes [file] if it exists and creates it anew, with its folders; true when it now exists
     * as an empty file.
     */
    fun createOrDeleteFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists() && !file.delete()) return false
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}

/**
 * The size in bytes of a file, or of everything in a folder; 0 for null or a missing file.
 */
fun sizeOf(file: File?): Long {
    if (file == null || !file.exists()) return 0L
    if (file.isFile) return file.length()
    return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
}

/**
 * Whether [dir] is an existing folder; when it is, what it holds is deleted (the folder stays).
 */
fun isValidDir(dir: File?): Boolean {
    if (dir == null || !dir.exists() || !dir.isDirectory) return false
    dir.listFiles()?.forEach { it.deleteRecursively() }
    return true
}

/**
 * Whether [file] can't be written: null, a folder, or in a folder that can't be made.
 */
fun isInvalid(file: File?): Boolean {
    if (file == null || file.isDirectory) return true
    val parent = file.parentFile ?: return false
    return !parent.exists() && !parent.mkdirs()
}
