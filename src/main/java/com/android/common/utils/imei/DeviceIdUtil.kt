/*
 * Builds a device identifier and caches it: getUniqueId returns the value stored through
 * MmkvHelper, and only when that is blank computes one with getDeviceId and stores it. getDeviceId
 * joins the Android ID (as a name-based UUID unless it equals FALLBACK_ANDROID_ID), the serial
 * number and a Build-derived UUID with "|" separators. It hashes that text with SHA-1 and returns
 * the digest as uppercase hex. When hashing yields nothing or throws, a random dashless UUID is
 * returned instead, so the value stays stable across calls only through the cache.
 */
package com.android.common.utils.imei

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.android.common.dao.MmkvHelper
import com.android.common.utils.log.Logger
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

object DeviceIdUtil {
    const val FALLBACK_ANDROID_ID = "9774d56d682e549c"

    /**
     * Masks each byte to 0..255 and left-pads it to two digits, e.g. -1 gives "FF" and 10 gives
     * "0A", so a 20-byte SHA-1 digest becomes 40 characters and an empty array gives an empty
     * string.
     */
    private fun toHexString(data: ByteArray): String {
        val sb = StringBuilder()
        for (n in data.indices) {
            val hex = Integer.toHexString(data[n].toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append("0")
            }
            sb.append(hex)
        }
        return sb.toString().uppercase(Locale.CHINA)
    }

    /**
     * 获取androidId
     */
    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        var androidId = ""
        try {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return androidId
    }

    /**
     * 获取设备序列号，未能读取时返回 "SERIAL"
     */
    private fun getSerialNumber(context: Context): String {
        // The serial is read only with READ_PHONE_STATE granted.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                return Build::class.java.getField("SERIAL").get(null).toString()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // This fallback is non-empty, so getDeviceId still appends a serial segment when the
        // permission is missing or reflection fails.
        return "SERIAL"
    }

    /**
     * 获取build 编号
     */
    private fun getBuildUuid(): String {
        return try {
            // Each term appends the last digit of a Build field's length as text, e.g. a
            // 12-character BOARD adds "2"; this string's hash and the serial's hash become the
            // UUID's two halves.
            val m_szDevIDShort = "3883756" +
                    Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    Build.DEVICE.length % 10 + Build.HARDWARE.length % 10 +
                    Build.ID.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.SERIAL.length % 10
            UUID(m_szDevIDShort.hashCode().toLong(), Build.SERIAL.hashCode().toLong()).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns an empty array on failure, which toHexString turns into an empty string and
     * getDeviceId then replaces with the random fallback.
     */
    private fun sha1(data: String): ByteArray {
        return try {
            val e = MessageDigest.getInstance("SHA1")
            e.reset()
            e.update(data.toByteArray(charset("UTF-8")))
            e.digest()
        } catch (ex: Exception) {
            "".toByteArray(Charsets.UTF_8)
        }
    }

    /**
     * 获取设备唯一标识（优先读取缓存）
     */
    fun getUniqueId(application: Context): String {
        var deviceId = MmkvHelper.getDeviceId()
        if (deviceId.isNullOrBlank()) {
            deviceId = getDeviceId(application)
            MmkvHelper.setDeviceId(deviceId)
        }
        return deviceId
    }

    /**
     * 获取设备的唯一标识，deviceId
     *
     * @return String deviceId
     */
    private fun getDeviceId(context: Context): String {
        val sbDeviceId = StringBuilder()
        val androidId = getAndroidId(context)
        var uAndroid: UUID? = null
        // An Android ID equal to FALLBACK_ANDROID_ID skips the UUID conversion and is appended raw
        // by the else branch below.
        if (FALLBACK_ANDROID_ID != androidId) {
            uAndroid = UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf-8")))
            Logger.log("DeviceIdUtil----nameUUIDFromBytes uAndroid=$uAndroid")
        }
        val serialNumber = getSerialNumber(context)
        val longUuid = getBuildUuid()
        // Stripping the dashes leaves 32 hex digits, or an empty string when getBuildUuid failed.
        val buildUuid = longUuid.replace("-", "")
        //获取androidid和设备号
        if (uAndroid != null) {
            sbDeviceId.append(uAndroid)
            sbDeviceId.append("|")
        } else if (androidId.isNotEmpty()) {
            sbDeviceId.append(androidId)
            sbDeviceId.append("|")
        }

        if (serialNumber.isNotEmpty()) {
            sbDeviceId.append(serialNumber)
            sbDeviceId.append("|")
        }
        //获取build编号
        if (buildUuid.isNotEmpty()) {
            sbDeviceId.append(buildUuid)
        }
        if (sbDeviceId.isNotEmpty()) {
            try {
                val sha1Byte = sbDeviceId.toString()
                val dataStr = sha1(sha1Byte)
                val uuidStr = toHexString(dataStr)
                val idHex = uuidStr
                if (idHex.isNotEmpty()) {
                    return idHex
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val uuid = UUID.randomUUID().toString()
        return uuid.replace("-", "")
    }
}
