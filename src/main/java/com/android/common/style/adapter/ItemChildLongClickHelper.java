package com.android.common.style.adapter;

import android.view.View;

public final class ItemChildLongClickHelper<T> {


    /**
     * Hands a child's long click to [m] as a long click on the item (the child is the view) when
     * [m] also takes item long clicks; otherwise it is not consumed.
     */
    @SuppressWarnings("unchecked")
    public static boolean dispatchItemChildLongClick(YzBaseAdapter.OnItemChildLongClickListener m, YzBaseAdapter adapter, View view, int position) {
        return m instanceof YzBaseAdapter.OnItemLongClickListener
                && ((YzBaseAdapter.OnItemLongClickListener) m).onItemLongClick(adapter, view, position);
    }
}
