package com.android.common.style.adapter;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Maps items to view types and view types to layouts. Register either by explicit type with
 * addItemType or by position with addItemLayouts, never both on one instance.
 */
public abstract  class MultiTypeDelegate<T> {

    public static final int DEFAULT_VIEW_TYPE = -255;
    public static final int NOT_FOUND_LAYOUT = -404;
    /**
     * The layout resId map is the map of the viewType associated with its layoutId.
     */
    public SparseIntArray layoutIdMap;
    /**
     * An exception will be thrown if set both in addItemLayouts and addItemType
     */
    public boolean multiTypeMode;
    /**
     * An exception will be thrown if set both in addItemLayouts and addItemType
     */
    public boolean singleTypeMode;
    public MultiTypeDelegate() {
    }
    public MultiTypeDelegate(SparseIntArray layoutIdMap) {
        this.layoutIdMap = layoutIdMap;
    }
    public final void putLayoutId(int viewType, @LayoutRes int layoutId) {
        if (layoutIdMap == null) {
            layoutIdMap = new SparseIntArray();
        }
        layoutIdMap.put(viewType, layoutId);
    }
    public abstract int getType(T item);
    /**
     * A null item yields DEFAULT_VIEW_TYPE without calling getType.
     */
    public final int getItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getType(item) : DEFAULT_VIEW_TYPE;
    }
    /**
     * Needs a registration or a constructor map first. An unregistered type returns
     * NOT_FOUND_LAYOUT.
     */
    public final int getLayoutId(int viewType) {
        return layoutIdMap.get(viewType, NOT_FOUND_LAYOUT);
    }
    public MultiTypeDelegate addItemType(int type, @LayoutRes int layoutResId) {
        // The flag is set before the check, so after a mixed call both flags stay true and every
        // later registration throws.
        singleTypeMode = true;
        checkMode(multiTypeMode);
        putLayoutId(type, layoutResId);
        return this;
    }
    public MultiTypeDelegate addItemLayouts(@LayoutRes int... layoutResIds) {
        multiTypeMode = true;
        checkMode(singleTypeMode);
        // Array index becomes the view type, e.g. addItemLayouts(a, b) maps 0 to a and 1 to b.
        for (int i = 0; i < layoutResIds.length; i++) {
            putLayoutId(i, layoutResIds[i]);
        }
        return this;
    }
    public final void checkMode(boolean mode) {
        if (mode) {
            throw new RuntimeException("Don't mess two register mode");
        }
    }
}
