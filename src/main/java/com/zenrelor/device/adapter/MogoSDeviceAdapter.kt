/*
 * Shows MOGO S card entries, each with a rounded, center-cropped cover image and an optional
 * expiry line.
 */
package com.zenrelor.device.adapter

import android.widget.ImageView
import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.getString
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.dpToPx

class MogoSDeviceAdapter :
        BaseQuickAdapter<DeviceListBean.Mogo, BaseViewHolder>(R.layout.device_item_mogos_subcard) {

    override fun convert(helper: BaseViewHolder, item: DeviceListBean.Mogo) {
        // The same default cover serves as placeholder while loading and as the image on error, so
        // a row never stays blank.
        GlideImageRequest.of(helper.getView<ImageView>(R.id.iv_card_cover))
            .forContext(mContext)
            .roundCorners(10f.dpToPx())
            .placeholder(R.mipmap.device_mogos_card_cover_default)
            .error(R.mipmap.device_mogos_card_cover_default)
            .centerCrop()
            .load(item.face_img)
            .execute()
        helper.setText(R.id.tv_card_name, item.name).setText(R.id.tv_card_number, item.iccid)   // tells two cards apart
        // Only exp_time above 1 shows the expiry text, so both 0 and 1 hide it; setGone shows the
        // view when its flag is true.
        if (item.exp_time > 1) {
            helper.setGone(R.id.tv_card_expiry_date, true)
            helper.setText(
                    R.id.tv_card_expiry_date,
                    "${R.string.profile_mydevices_mogos_expiry.getString()}${TimeUtils.formatDate(item.exp_time)}"
            )
        } else {
            helper.setGone(R.id.tv_card_expiry_date, false)
        }
    }
}
