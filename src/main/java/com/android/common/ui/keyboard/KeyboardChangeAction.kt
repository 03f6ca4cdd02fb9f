/*
 * Declares an empty marker annotation that is kept only in source.
 */
package com.android.common.ui.keyboard

@Retention(AnnotationRetention.SOURCE)
annotation class KeyboardChangeAction {

}
