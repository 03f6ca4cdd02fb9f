/*
 * Reports every item long click as not consumed; the listener, adapter, view and position are
 * never read.
 */
package com.android.common.style.adapter;

import android.view.View;

public final class ItemLongClickHelper<T> {
    public static boolean dispatchItemLongClick(YzBaseAdapter.OnItemLongClickListener m, YzBaseAdapter adapter, View view, int position) {
        return false;
    }
}
