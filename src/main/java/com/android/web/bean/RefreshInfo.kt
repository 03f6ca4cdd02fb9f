/*
 * Carries an integer refresh type as a plain value holder.
 */
package com.android.web.bean

data class RefreshInfo(val type: Int)
