/*
 * Carries an optional navigation URL, serializable so it can pass through Intents.
 */
package com.android.web.bean

import java.io.Serializable

data class NavigateInfo(val url: String? = null) : Serializable
