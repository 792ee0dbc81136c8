/* Stand-in for SuspensionIndexBar 1.x (com.mcxtzhang.indexlib, not served here): an item whose index tag comes from the pinyin (Latin
 * spelling) of its target text, unless isNeedToPinyin() is false and the tag was set directly. */
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text the tag and the sort order come from. */
    public abstract String getTarget();
}
