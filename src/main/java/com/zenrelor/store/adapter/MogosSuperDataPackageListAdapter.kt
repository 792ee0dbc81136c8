/*
 * Lists super data packages with a fixed label and the bean's goods_volume, using each bean's
 * select flag as the selected state. Selection works as in the optional package adapter. convert
 * caches the bound selected row in selectedPosition. selectItem clears the previous row through
 * unselectItem, then flags the new one, and each change redraws only the rows affected.
 */
package com.zenrelor.store.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosPackageDetailBean
import com.zenrelor.mogosdk.ext.getString

/**
 * 超级流量列表详情
 */
class MogosSuperDataPackageListAdapter constructor(packageList: MutableList<MogosPackageDetailBean>? = null) :
    BaseQuickAdapter<MogosPackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos_super_data, packageList
    ) {
    private var selectedPosition = -1
    override fun convert(helper: BaseViewHolder, item: MogosPackageDetailBean?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_package_name1).run {
                // The first label uses the same string resource for every row; only
                // tv_package_name2 changes with the item.
                text = R.string.store_packdetail_gb_volum.getString()
                isSelected = item.select
            }

            helper.getView<TextView>(R.id.tv_package_name2).run {
                // 流量套餐
                text = it.goods_volume
                isSelected = item.select
            }
            helper.getView<LinearLayout>(R.id.ll_package).isSelected = item.select
            // setGone with true shows iv_select, so the check mark appears only on the row whose
            // flag is set.
            helper.addOnClickListener(R.id.ll_package)
                .setGone(R.id.iv_select, item.select)

            if (item.select) {
                selectedPosition = helper.layoutPosition
            }
        }
    }

    //选中某一项
    fun selectItem(position: Int) {
        if (selectedPosition == -1) selectedPosition = data.indexOfFirst { it.select }
        if (selectedPosition != position) {
            //取消选中之前选中的产品
            unselectItem(selectedPosition)
            selectedPosition = position
            data[position].select = true
            notifyItemChanged(position)
        }
    }

    //取消选中item
    fun unselectItem(position: Int = selectedPosition) {
        // Out-of-range positions, including the -1 default when nothing is selected, are ignored,
        // so calling this with no selection changes nothing.
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedPosition == position) {
                selectedPosition = -1
            }
            notifyItemChanged(position)
        }
    }

}
