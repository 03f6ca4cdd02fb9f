package com.android.common.ui.index.indexbar.bean;

/**
 * An item of an A–Z indexed list: the text its index comes from (getPinYinTarget), that text's
 * pinyin and its index tag (a letter, "#" or the text itself), filled in by
 * IndexBarDataHelperImpl.sortSourceList.
 */
public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;
    private String baseIndexPinyin;

    /** The text whose pinyin decides the item's place. */
    public abstract String getPinYinTarget();

    /** Whether the pinyin is worked out from the target; items that set their own return false. */
    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
