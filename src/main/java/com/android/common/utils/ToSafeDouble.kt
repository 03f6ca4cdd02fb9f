package com.android.common.utils

/** The number this text holds; 0.0 for null, empty or non-numeric text. */
fun String?.toSafeDouble(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0
