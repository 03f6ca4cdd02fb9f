package com.android.common.style.adapter;

import android.view.View;

public final class ItemChildLongClickHelper<T> {


    /**
     * Always returns false, so the child long click is reported as not consumed.
     */
    public static boolean dispatchItemChildLongClick(YzBaseAdapter.OnItemChildLongClickListener m, YzBaseAdapter adapter, View view, int position) {
        return false;
    }
}
