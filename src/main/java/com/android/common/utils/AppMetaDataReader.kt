/*
 * Reads entries from this app's manifest meta-data; the typed getters call getMetaData and turn
 * any exception into a default of 0 or an empty string.
 */
package com.android.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object AppMetaDataReader {

    @Throws(PackageManager.NameNotFoundException::class)
    fun getMetaData(context: Context): Bundle {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return applicationInfo.metaData
    }

    fun getMetaLong(context: Context, key: String): Long {
        return try {
            val metaData = getMetaData(context)
            metaData.getLong(key, 0L)
        } catch (e: Exception) {
            0L
        }
    }

    fun getMetaString(context: Context, key: String, suffix:String = "_youth"): String {
        return try {
            // replace removes every occurrence of suffix, not only a trailing one; a missing key
            // gives an empty string.
            getMetaData(context).getString(key, "").replace(suffix, "")
        } catch (e: Exception) {
            ""
        }
    }


}
