/*
 * Builds the view for one banner position from its data item, and may return null.
 */
package com.android.common.ui.indicator

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface BannerViewCreator<T> {
    fun createView(viewGroup: ViewGroup, context: Context?, position: Int, data: T): View?
}
