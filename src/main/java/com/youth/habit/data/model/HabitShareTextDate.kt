/*
 * Serializable bundle of optional share fields: content, message title, message URL and QR code.
 */
package com.youth.habit.data.model

import java.io.Serializable

data class HabitShareTextDate(
        val content: String? = null,
        val msgTitle: String? = null,
        val msgURL: String? = null,
        val qrCode: String? = null
) : Serializable
