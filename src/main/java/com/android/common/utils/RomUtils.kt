package com.android.common.utils

import android.os.Build
import java.util.Locale

/**
 * Which maker's Android the device runs, from its brand and manufacturer.
 */
object RomUtils {
    private fun made(vararg names: String): Boolean {
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return names.any { brand.contains(it) || manufacturer.contains(it) }
    }

    fun isHuawei(): Boolean = made("huawei", "honor")

    fun isXiaomi(): Boolean = made("xiaomi", "redmi")

    fun isVivo(): Boolean = made("vivo")
}
