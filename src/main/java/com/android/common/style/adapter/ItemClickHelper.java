package com.android.common.style.adapter;

import android.view.View;

public final class ItemClickHelper<T> {


    public static void dispatchItemClick(YzBaseAdapter.OnItemClickListener m, YzBaseAdapter adapter, View view, int position) {
    }
}
