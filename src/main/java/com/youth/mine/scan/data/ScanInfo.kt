/*
 * Serializable holder for the four string fields that QrCodeParser reads from JSON scan content.
 */
package com.youth.mine.scan.data

import java.io.Serializable

data class ScanInfo(val content: String, val link: String, val qrCodeType: String, val source: String) : Serializable
