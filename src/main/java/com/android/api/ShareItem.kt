/*
 * Holds one share target's icon, name, platform, type and link.
 */
package com.android.api

import android.graphics.drawable.Drawable

class ShareItem(
    val shareIcon: Drawable?,
    val shareName: String?,
    val sharePlatform: Any? = null,
    var type: String? = null,
    var link: String? = null
)
