/*
 * Callback interface that receives an emoji category index whenever the category changes.
 */
package com.zenrelor.im_framework.core.widget.emoji.gifemotion;

public interface OnCategoryChangeListener {
    void onCategoryChange(int categoryIndex);
}
