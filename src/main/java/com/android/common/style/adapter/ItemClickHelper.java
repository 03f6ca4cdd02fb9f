package com.android.common.style.adapter;

import android.view.View;

public final class ItemClickHelper<T> {


    /**
     * Hands a child's tap to [m] as a tap on the item (the child is the view); nothing without a
     * listener.
     */
    @SuppressWarnings("unchecked")
    public static void dispatchItemClick(YzBaseAdapter.OnItemClickListener m, YzBaseAdapter adapter, View view, int position) {
        if (m != null) {
            m.onItemClick(adapter, view, position);
        }
    }
}
