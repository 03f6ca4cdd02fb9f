/*
 * Pairs a nullable num with a nullable callback, and both are kept as strings.
 */
package com.android.web.bean

data class ImgInfo(
    val num: String?,
    val callback: String?,
)
