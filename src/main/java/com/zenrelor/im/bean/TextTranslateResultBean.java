/*
 * Pairs the source text with its translation, trans. Both are plain strings that stay null until
 * set.
 */
package com.zenrelor.im.bean;

/**
 * 文本翻译
 */
public class TextTranslateResultBean {

    private String source;
    private String trans;

    public String getSource() {
        return source;
    }

    public String getTrans() {
        return trans;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }
}
