/*
 * Single-choice tag strip: tapping a row records its position, redraws every row and passes the
 * position to the callback, and convert colours each row as an empty placeholder, the selected tag
 * or an unselected tag. Loading new data resets the choice to the first row, and fillPlaceholder
 * fills the strip with four empty placeholder tags.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.mogosdk.ext.getColor

class StoreNewDataTagAdapter(callback: (Int) -> Unit, private val mEnableSelect: Boolean = true) :
    BaseQuickAdapter<String?, BaseViewHolder>(R.layout.store_new_item_data_tag) {

    /**
     * Row that convert highlights; setNewData sets it back to 0, so the first tag starts selected.
     */
    var selectedPosition = 0

    init {
        // With selection disabled no click listener is set, so taps do nothing and the callback is
        // never called.
        if (mEnableSelect) {
            setOnItemClickListener { adapter, view, position ->
                selectedPosition = position
                // A full redraw is used because both the old and the new selected rows change
                // colour.
                notifyDataSetChanged()
                callback.invoke(position)
            }
        }
    }

    override fun setNewData(data: List<String?>?) {
        selectedPosition = 0
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tagView = helper.getView<TextView>(R.id._tv_tag)
        val cardView = helper.getView<CardView>(R.id._cardview)
        tagView.text = item ?: ""
        if (item.isNullOrEmpty())
            cardView.setCardBackgroundColor(R.color.grey_E0E8F5.getColor())
        else if (helper.adapterPosition == selectedPosition && mEnableSelect) {
            cardView.setCardBackgroundColor(R.color.grey_f0f6ff.getColor())
            tagView.setTextColor(R.color.store_1b68ff.getColor())
        } else {
            cardView.setCardBackgroundColor(R.color.grey_f5f5f5.getColor())
            tagView.setTextColor(R.color.grey_8791AA.getColor())
        }
    }

    fun showPlaceholder() {
        val list = mutableListOf<String>()
        // The range 0..3 is inclusive, giving four empty strings.
        for (t in 0..3) {
            list.add("")
        }
        setNewData(list.toList())
    }
}
