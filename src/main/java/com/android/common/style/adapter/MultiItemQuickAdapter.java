/*
 * An adapter whose rows use different layouts, chosen by each item's getItemType. View types map
 * to layout ids in layouts, and onCreateDefViewHolder inflates the mapped layout unless
 * getCustomItemView supplies a ready view. Removal is aware of expandable items: it takes a
 * parent's shown sub items out of the list along with the parent, and detaches a removed child
 * from its parent's sub item list.
 */
package com.android.common.style.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class MultiItemQuickAdapter<T extends MultiItemEntity> extends YzBaseAdapter<T> {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;

    public static final int DEFAULT_VIEW_TYPE = -255;
    public static final int NOT_FOUND_LAYOUT = -404;


    public SparseIntArray layouts;

    public MultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    public int getDefItemViewType(int position) {
        // A null item maps to DEFAULT_VIEW_TYPE, whose layout is the one given to
        // setDefaultLayoutId.
        T item = data.get(position);
        if (item != null) {
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Nullable
    public View getCustomItemView(int viewType) {
        return null;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View v = getCustomItemView(viewType);
        if (v != null) {
            return createBaseViewHolder(v);
        }
        // A view type that was never registered yields NOT_FOUND_LAYOUT, which is -404, as the
        // layout id handed to inflation.
        return inflateBaseViewHolder(parent, getLayoutId(viewType));
    }

    public void setDefaultLayoutId(@LayoutRes int layoutId) {
        putLayoutId(DEFAULT_VIEW_TYPE, layoutId);
    }

    public void putLayoutId(int viewType, @LayoutRes int layoutId) {
        // The map is created lazily, so getLayoutId must treat a null map as having no entries.
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(viewType, layoutId);
    }

    /** Registers the item layout of [viewType]. */
    public void addItemType(int viewType, @LayoutRes int layoutId) {
        putLayoutId(viewType, layoutId);
    }

    public final int getLayoutId(int viewType) {
        if (layouts == null) return NOT_FOUND_LAYOUT;
        return layouts.get(viewType, NOT_FOUND_LAYOUT);
    }

    public void removeChildren(Expandable<MultiItemEntity> item, int pos) {
        if (item.isExpanded()) {
            List<MultiItemEntity> subItems = item.getSubItems();
            if (subItems == null || subItems.size() == 0) return;
            // The count is read once before the loop because each nested remove may shrink the
            // same sub item list through removeChildItem. For an expanded item at 3 with two sub
            // items, position 4 is removed twice, taking the rows that were at 4 and 5. A
            // collapsed item removes nothing here.
            int subItemCount = subItems.size();
            for (int i = 0; i < subItemCount; i++) {
                remove(pos + 1);
            }
        }
    }

    @Override
    public void remove(@IntRange(from = 0) int position) {
        if (data == null || position < 0 || position >= data.size()) return;
        MultiItemEntity item = data.get(position);
        if (item instanceof Expandable) {
            removeChildren((Expandable) item, position);
        }
        // Children go first while the item's own position is still valid, since removing rows
        // after it does not shift it. The item is then detached from any parent before its row is
        // dropped.
        removeChildItem((T) item);
        super.remove(position);
    }

    // Removes the item from the sub items of its expandable parent, if it has one.
    public void removeChildItem(T item) {
        int index = getParentPosition(item);
        if (index >= 0) {
            Expandable expandable = (Expandable) data.get(index);
            List<T> subItems = expandable.getSubItems();
            subItems.remove(item);
        }
    }

}
