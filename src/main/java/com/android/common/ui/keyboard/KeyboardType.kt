/*
 * Declares an empty annotation kept only in source.
 */
package com.android.common.ui.keyboard

@Retention(AnnotationRetention.SOURCE)
annotation class KeyboardType {
}
