package com.android.common.utils

import android.os.Build

/**
 * What the system bars allow.
 */
object SystemUiUtils {
    /** Whether the title bar is laid under a transparent status bar (dark status icons need Android 6). */
    fun shouldStyleTitleBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
