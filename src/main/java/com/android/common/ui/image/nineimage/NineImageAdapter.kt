/*
 * Supplies the item count, the items and per-position views that the grid view binds into its
 * cells.
 */
package com.android.common.ui.image.nineimage

import android.view.View

interface NineImageAdapter<T> {

    fun getCount(): Int

    fun getItem(position: Int): T

    fun getItems():List<T>?

    fun getView(position: Int, convertView: View?, width: Int? = 0, height: Int? = 0): View


}
