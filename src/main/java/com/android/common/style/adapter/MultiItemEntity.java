/*
 * Supplies the view type an adapter uses to pick the layout for this item.
 */
package com.android.common.style.adapter;

public interface MultiItemEntity {

    int getItemType();
}
