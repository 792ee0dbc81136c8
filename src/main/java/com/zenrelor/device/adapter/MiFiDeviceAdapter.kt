/*
 * Binds MiFi device cards, choosing the cover image and title artwork by device model. Mogos2
 * items get the S2 cover and title, and every other item gets the S1 pair. Covers load through
 * Glide with 10dp rounded corners, and the title is set directly as an image resource.
 */
package com.zenrelor.device.adapter

import android.widget.ImageView
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * Description: <米饭设备卡片适配器>
 */
class MiFiDeviceAdapter : BaseQuickAdapter<DeviceListBean.Mifi, BaseViewHolder>(
    R.layout.device_item_mogos1_subcard
) {
    override fun convert(helper: BaseViewHolder, item: DeviceListBean.Mifi) {
        // Any item that is not a Mogos2 falls to the S1 artwork, including any other subtype of
        // Mifi.
        if (item is DeviceListBean.Mogos2) {
            GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_card_cover))
                .forContext(mContext).roundCorners(10.0f.dpToPx()).load(R.mipmap.device_bg_mogos2)
                .execute()
            helper.setImageResource(R.id._iv_card_type, R.mipmap.device_title_mogo_s2)
            helper.setText(R.id._tv_device_name, item.name).setText(R.id._tv_device_number, item.imei)
        } else {
            GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_card_cover))
                .forContext(mContext).roundCorners(10.0f.dpToPx()).load(R.mipmap.device_bg_mogos1)
                .execute()
            helper.setImageResource(R.id._iv_card_type, R.mipmap.device_title_mogo_s1)
            (item as? DeviceListBean.Mogos1)?.let { helper.setText(R.id._tv_device_name, it.name).setText(R.id._tv_device_number, it.imei) }
        }
    }

}
