/*
 * Lists the devices connected to the S2 hotspot, one row per station showing its host name and IP
 * address.
 */
package com.zenrelor.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.S2ConnectedDeviceListResult

/**
 *    desc   : MOGO S2已连接设备列表适配
 */
class MogoS2WifiConnDeviceAdapter :
        BaseQuickAdapter<S2ConnectedDeviceListResult.Station, BaseViewHolder>(R.layout.device_item_mogos2_connect_device_list) {

    override fun convert(helper: BaseViewHolder, item: S2ConnectedDeviceListResult.Station?) {
        // A missing item or field falls back to fixed placeholder text rather than an empty label.
        helper.setText(R.id._tv_device_name, item?.hostname ?: "UNKOWNED")
                .setText(R.id._tv_device_ip, item?.ip_addr ?: "0.0.0.0")

    }
}
