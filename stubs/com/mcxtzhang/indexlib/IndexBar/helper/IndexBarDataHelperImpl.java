/* Stand-in for SuspensionIndexBar 1.x (com.mcxtzhang.indexlib, not served here): the data helper that gives each bean its
 * pinyin and index letter and sorts a list by letter ('#' last), then by pinyin. */
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBarDataHelperImpl {

    public IndexBarDataHelperImpl sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            if (!bean.isNeedToPinyin() && bean.getBaseIndexTag() != null) {
                bean.setBaseIndexPinyin(target);
                continue;
            }
            String pinyin = bean.isNeedToPinyin() ? toPinyin(target) : target;
            bean.setBaseIndexPinyin(pinyin);
            String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        Collections.sort(datas, (a, b) -> {
            String ta = a.getBaseIndexTag();
            String tb = b.getBaseIndexTag();
            if (!ta.equals(tb)) {
                if (ta.equals("#")) return 1;
                if (tb.equals("#")) return -1;
                return ta.compareTo(tb);
            }
            return a.getBaseIndexPinyin().compareToIgnoreCase(b.getBaseIndexPinyin());
        });
        return this;
    }

    /**
     * android.icu needs API 24; below it the catch keeps the text unchanged, so Chinese targets
     * are tagged '#', unlike the library, which gives them pinyin on every version.
     */
    private static String toPinyin(String text) {
        try {
            return android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text).trim();
        } catch (Throwable t) {
            return text.trim();
        }
    }
}
