/*
 * Lists iGlobal card entries, showing each card's iccid passed through SpaceFormatter.
 */
package com.zenrelor.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import textformat.SpaceFormatter

class MogosIGlobalAdapter :
    BaseQuickAdapter<DeviceListBean.Iglobal, BaseViewHolder>(R.layout.device_item_mogos_iglobal) {

    override fun convert(helper: BaseViewHolder, item: DeviceListBean.Iglobal?) {
        // A null item hands null to SpaceFormatter, so the shown text then depends on that
        // formatter.
        helper.setText(
            R.id._tv_card_code, SpaceFormatter.format(item?.iccid)
        )
    }
}
