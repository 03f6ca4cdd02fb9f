/*
 * Pairs a user-facing error message with a numeric code that defaults to -1.
 */
package com.android.net.handler

import com.drake.net.NetConfig
import com.drake.net.R

data class ErrorAction(
    val message: String = NetConfig.app.getString(R.string.net_other_error),
    val code: Int = -1
)
