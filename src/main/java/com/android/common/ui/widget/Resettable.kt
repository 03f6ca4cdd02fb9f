/*
 * Contract for widgets that can put themselves back to a starting state through reset.
 */
package com.android.common.ui.widget

interface Resettable {
    fun reset()
}
