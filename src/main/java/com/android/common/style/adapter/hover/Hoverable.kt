/*
 * Marks an object as carrying a mutable hover flag.
 */
package com.android.common.style.adapter.hover

internal interface Hoverable {
    var hover: Boolean
}
