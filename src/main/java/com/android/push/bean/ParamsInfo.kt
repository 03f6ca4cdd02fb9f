/*
 * Immutable holder of a required url plus optional organization and article-type strings.
 */
package com.android.push.bean

data class ParamsInfo(
    val url: String,
    val orgId: String?,
    val orgName: String?,
    val orgShortName: String?,
    val articleType: String?,
)
