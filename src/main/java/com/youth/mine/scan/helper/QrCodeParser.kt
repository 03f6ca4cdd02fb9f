/*
 * Turns raw QR scan text into a callback value: null or empty input gives null, text wrapped in
 * braces goes through GsonUtils into a ScanInfo, and any other text is passed back unchanged. The
 * constants are names for callers and are not read in this object.
 */
package com.youth.mine.scan.helper

import com.android.common.utils.GsonUtils
import com.youth.mine.scan.data.ScanInfo

object QrCodeParser {
    const val LOGIN_FROM: String = "login"
    const val PHOTO_ALBUM_SOURCE: String = "qrcode_from_photo_album"
    const val LINK_KEY: String = "link"
    const val AUTH_CODE_KEY: String = "authCode"
    const val SOURCE_KEY: String = "qrCodeSource"
    const val SCAN_RESULT_KEY: String = "SCAN_RESULT"
    fun isJsonString(content: String?): Boolean {
        if (content.isNullOrEmpty()) return false
        // Only the outer braces are checked, so "{x}" counts as JSON here.
        return content.startsWith("{") && content.endsWith("}")
    }

    fun dispatchResult(content: String?,resultCall: (Any?) -> Unit){
        if (content.isNullOrEmpty()){
            resultCall.invoke(null)
            return
        }
        if(isJsonString(content)){
            val scanInfo = parseScanInfo(content)
            resultCall.invoke(scanInfo)
        }else{
            resultCall.invoke(content)
        }
    }

    fun parseScanInfo(originalString: String): ScanInfo? {
        return GsonUtils.fromJsonClass(originalString, ScanInfo::class.java)
    }
}
