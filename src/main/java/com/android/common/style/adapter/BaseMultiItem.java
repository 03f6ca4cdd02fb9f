/*
 * A list entry carrying a typed payload, the view type an adapter reads through getItemType, a
 * separate secondary type, a header flag with header text, and a content string. Most setters
 * return the same instance so calls can be chained. The constructors differ only in which of these
 * fields they fill.
 */
package com.android.common.style.adapter;

import java.io.Serializable;

public class BaseMultiItem<T> implements Serializable, MultiItemEntity {

    public int itemType;

    public BaseMultiItem() {
    }

    /**
     * Kept apart from itemType: getItemType never reads it, so it only reaches callers of getType.
     */
    private int type;

    public boolean isHeader;

    public String header;

    /**
     * Only the flag changes; the header text set by the String overload is left as it was.
     */
    public BaseMultiItem<T> setHeader(boolean header) {
        isHeader = header;
        return this;
    }

    public BaseMultiItem<T> setHeader(String header) {
        this.header = header;
        return this;
    }

    public T mData;

    private String content;

    /**
     * Leaves itemType at 0, so an adapter treats this entry as view type 0.
     */
    public BaseMultiItem(T t) {
        isHeader = false;
        header = null;
        mData = t;
    }

    public BaseMultiItem(boolean isHeader, String item) {
        this.isHeader = isHeader;
        this.header = item;
        mData = null;
    }

    public T getmData() {
        return mData;
    }

    public BaseMultiItem<T> setmData(T mData) {
        this.mData = mData;
        return this;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getContent() {
        return content;
    }

    public BaseMultiItem<T> setContent(String content) {
        this.content = content;
        return this;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public BaseMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public BaseMultiItem(int itemType, T mData) {
        this.itemType = itemType;
        this.mData = mData;
    }


    public BaseMultiItem(int itemType, T mData, String content) {
        this.itemType = itemType;
        this.mData = mData;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public BaseMultiItem setType(int type) {
        this.type = type;
        return this;
    }

    public BaseMultiItem(int itemType, T mData, int type) {
        this.itemType = itemType;
        this.mData = mData;
        this.type = type;
    }
}
