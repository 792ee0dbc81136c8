/*
 * Renders text tabs where only the tab whose string equals the remembered selection gets the theme
 * colour and a visible dot. All other tabs are grey, and their dot is hidden but still takes
 * space.
 */
package com.zenrelor.store.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.store.R

class MifiTypeTabAdapter protected constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(0) {
    private var selectedItem: String? = null
    /**
     * Each new list resets the highlight to its first entry. An empty or null list keeps the
     * previous selection, which then matches a row only if an equal string appears.
     */
    override fun setNewData(data: MutableList<String>?) {
        super.setNewData(data)
        if (!data.isNullOrEmpty()) {
            selectedItem = data[0]
        }
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tv = helper.getView<TextView>(R.id._tv_title)
        val iv = helper.getView<ImageView>(R.id._iv_dot)
        tv.text = item
        if (selectedItem == item) {
            tv.setTextColor(R.color.theme_color.getColor())
            iv.visibility = View.VISIBLE
        } else {
            tv.setTextColor(R.color.grey_8791AA.getColor())
            iv.visibility = View.INVISIBLE
        }
    }
}
