/*
 * Lists place results in the location picker, showing each row's title and address and a check
 * image on one selected row. selectPlace records the item whose placeId matches and redraws every
 * row, while currentItem returns the item sharing the selected placeId, or the first row when none
 * matches.
 */
package com.zenrelor.im.ui.map.rewrite.bis.send

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import app.map.PlaceItem

class PlaceLocationAdapter : BaseQuickAdapter<PlaceItem, BaseViewHolder>(R.layout.im_item_location_detail_address) {

	private var selectedItem: PlaceItem? = null

	fun selectPlace(placeId: String?) {
		if(placeId == null){
			return
		}
		
		// The loop does not stop at a match, so if several items share the id, the last one
		// becomes selected; an id with no match keeps the earlier selection.
		data.forEach {
			if (it.placeId == placeId) {
				selectedItem = it
			}
		}
		notifyDataSetChanged()
	}
	
	fun currentItem(): PlaceItem {
		var current = data[0]
		// first item matching the selected place, otherwise the first item
		for (item in data) {
			if (item.placeId == selectedItem?.placeId) {
				current = item
				break
			}
		}
		return current
	}
	
	override fun convert(helper: BaseViewHolder, item: PlaceItem) {
		helper.setText(R.id.myAddressTip, item.title)
		helper.setText(R.id.tv_addressDetail, item.address)
		val selectImg = helper.getView<ImageView>(R.id.iv_select)
		
		if (item == selectedItem) {
			selectImg.visibility = View.VISIBLE
		} else {
			selectImg.visibility = View.INVISIBLE
		}
	}
}
