/*
 * Mutable holder whose result stays null until it is set.
 */
package com.android.dialog.data.model

data class LikePopUpResultInfo(var result: Boolean? = null)
