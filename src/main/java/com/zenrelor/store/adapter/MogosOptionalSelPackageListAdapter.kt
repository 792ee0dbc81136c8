/*
 * Binds selectable package rows, each showing a volume label, a day count with minus and plus
 * buttons, and a check mark, all driven by each bean's select flag. The select flag on the data
 * decides what is drawn, and selectedPosition caches which row holds it; convert refreshes that
 * cache whenever a selected row is bound. selectItem and unselectItem keep at most one row
 * flagged. addDays and subDays step the day count within the bean's min_days to max_days range.
 * Clicks on the row and on both buttons are only registered here, so the host must call these
 * methods itself.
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
 * 服务限定选择适配器
 *
 */
class MogosOptionalSelPackageListAdapter (packageList:List<MogosPackageDetailBean>? =null)
    : BaseQuickAdapter<MogosPackageDetailBean, BaseViewHolder>(R.layout.store_item_mogos_optional_sel, packageList) {

    /**
     * -1 means no row is selected; unselectItem treats any value outside 0 until data.size as
     * nothing to clear.
     */
    private var selectedPosition = -1
    override fun convert(helper: BaseViewHolder, item: MogosPackageDetailBean?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_package_name).run {
                text = R.string.store_packdetail_day_volum.getString(item.goods_volume ?: "")
                isSelected = item.select
            }
            val auVoid = R.id.tv_select_num_sub
            helper.getView<TextView>(auVoid).isSelected = item.select
            val addVoid = R.id.tv_select_num_add
            helper.getView<TextView>(addVoid).isSelected = item.select
            helper.getView<TextView>(R.id.tv_select_num).run {
                // 天数
                isSelected = item.select
                text = it.days.toString()
            }
            helper.addOnClickListener(auVoid)
                .addOnClickListener(addVoid)
            helper.getView<LinearLayout>(R.id.ll_package).isSelected = item.select
            helper.addOnClickListener(R.id.ll_package)
                .setGone(R.id.iv_select, item.select)

            // Only a selected row writes the cache, so binding an unselected row later leaves it
            // untouched.
            if (item.select) {
                selectedPosition = helper.layoutPosition
            }
        }
    }

    //选中某一项
    fun selectItem(position: Int) {
        if (selectedPosition == -1) selectedPosition = data.indexOfFirst { it.select }

        // Reselecting the current row does nothing. For example, with row 1 selected,
        // selectItem(3) clears row 1's flag and redraws it, then flags and redraws row 3.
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
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedPosition == position) {
                selectedPosition = -1
            }
            notifyItemChanged(position)
        }
    }

    fun addDays(position: Int) {
        getItem(position)?.let {
            // The check uses the current value: with days 6 and max_days 7, one tap reaches 7 and
            // later taps do nothing; subDays mirrors this against min_days.
            if (it.days < it.max_days) {
                it.days = it.days + 1
                notifyItemChanged(position)
            }
        }
    }

    fun subDays(position: Int) {
        getItem(position)?.let {
            if (it.days > it.min_days) {
                it.days = it.days - 1
                notifyItemChanged(position)
            }
        }
    }
}
