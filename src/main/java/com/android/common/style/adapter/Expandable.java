/*
 * Describes an item that can show or hide its sub items, at a nesting level.
 */
package com.android.common.style.adapter;

import java.util.List;

public interface Expandable<T> {

    boolean isExpanded();

    int getLevel();

    List<T> getSubItems();

    void setExpanded(boolean expanded);

}
