/*
 * Renders selectable speed options in one of two modes chosen by isAutoAddOn. In auto add-on mode
 * a row shows a formatted capacity and a price; otherwise it shows the speed name and hides the
 * price. Selection is tracked through each Speed's select flag plus a selectedIndex cursor, which
 * selectedItem and currentPosition expose to the host.
 */
package com.zenrelor.store.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2SpeedListResourceBean
import app.appsettings.SizeFormatter
import kotlin.math.roundToInt
import com.zenrelor.mogosdk.ext.getString

class Mogos2AutoSpeedListAdapter(
    speedList: MutableList<Mogos2SpeedListResourceBean.Speed>? = null,
    private val isAutoAddOn: Boolean = true,
) : BaseQuickAdapter<Mogos2SpeedListResourceBean.Speed, BaseViewHolder>(
    R.layout.store_item_mogos2_speed_list, speedList
) {


    private var selectedIndex = -1

    /**
     * Unlike deselect, there is no same-position check, so selecting the current row clears it,
     * flags it again and refreshes it twice.
     */
    fun select(position: Int) {
        deselect(selectedIndex)
        selectedIndex = position
        data[position].select = true
        notifyItemChanged(position)
    }

    fun currentPosition():Int{
        return selectedIndex
    }

    /**
     * Returns null while nothing is selected; otherwise returns the item at the cursor.
     */
    fun selectedItem(): Mogos2SpeedListResourceBean.Speed? {
        return if (selectedIndex != -1) getItem(selectedIndex) else null
    }

    fun deselect(position: Int) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedIndex == position) selectedIndex = -1
            notifyItemChanged(position)
        }
    }


    override fun convert(helper: BaseViewHolder, item: Mogos2SpeedListResourceBean.Speed?) {
        val main = helper.getView<RelativeLayout>(R.id._rl_auto_speed)
        val name = helper.getView<TextView>(R.id._tv_speed_name)
        val price = helper.getView<TextView>(R.id._tv_speed_price)
        val selectImage = helper.getView<ImageView>(R.id._ic_list_check_on)
        // isAutoAddOn picks the label: either capacity as text run through SizeFormatter, or the
        // raw speed_name.
        if (!isAutoAddOn) {
            name.text = item?.speed_name
        } else {
            name.text = SizeFormatter.format(item?.capacity.toString()).toString()
        }
        name.isSelected = item?.select!!
        if (isAutoAddOn) {

            // The price is scaled by 100 and rounded before formatting, so "0.5" becomes 50 and
            // "1.99" becomes 199.
            price.text = R.string.store_mogos2_auto_speed_price.getString(((item!!.price.toFloat() * 100).roundToInt()).toString())
            price.isSelected = item.select
            price.visibility = if (item.select) View.VISIBLE else View.INVISIBLE
            price.visibility = View.VISIBLE
        } else {
            price.visibility = View.GONE
        }
        main.isSelected = item!!.select
        selectImage.visibility = if (item.select) View.VISIBLE else View.INVISIBLE
        helper.addOnClickListener(R.id._rl_auto_speed)
        // Binding a flagged item moves the cursor to this row's layout position.
        if (item.select) {
            selectedIndex = helper.layoutPosition
        }
    }


}
