/*
 * Binds eSIM entries to view-binding rows. Each row gets a rounded background image, a package
 * name with flow text, an optional note overlay and a click action. The flow text uses a total or
 * a daily string resource, chosen from flowType. A tap opens the eSIM order detail page through
 * the router, passing the whole entry serialized as JSON along with its order source.
 */
package com.zenrelor.device.adapter

import androidx.core.view.isVisible
import glide.GlideImageRequest
import android.graphics.drawable.Drawable
import app.appsettings.SizeFormatter
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.device.R
import com.zenrelor.device.databinding.DeviceItemEsimListBinding
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewAdapter
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewViewHolder
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString

/**
 * Description: <eSIM列表>
 */
class DeviceESimListAdapter :
    BaseRecyclerViewAdapter<DeviceListBean.ESimData, DeviceItemEsimListBinding>() {
    override fun bindItem(
        holder: BaseRecyclerViewViewHolder<DeviceItemEsimListBinding>,
        binding: DeviceItemEsimListBinding,
        data: DeviceListBean.ESimData,
        adapterPosition: Int
    ) {

        GlideImageRequest.create().forView(binding.root).roundCorners(8.0f.dpToPx())
            .load(data.esimBigImg).execute<Drawable> { drawable, isError ->
                if (!isError) {
                    binding.root.background = drawable
                }
            }

        // With neither flowType nor capacity, the name shows the no-packages text and the flow
        // text is cleared.
        if (data.flowType == null && data.capacity == null) {
            binding.deviceEsimItemName.text =
                R.string.esim_no_packages_available.getString()
            binding.deviceEsimItemFlow.text = ""
        } else {
            binding.deviceEsimItemName.text = data.goodsName
            val capacity = SizeFormatter.format(data.capacity?.toString())
            // Only flowType "-1" selects the total-allowance string; every other value uses the
            // daily one, and a missing day count is treated as 1 in both.
            if (data.flowType == "-1") {
                binding.deviceEsimItemFlow.text = R.string.esim_package_flow_type_total.getString(capacity,
                    (data.day ?: 1).toString())
            } else {
                binding.deviceEsimItemFlow.text = R.string.esim_package_flow_type_daily.getString((data.day ?: 1).toString(),
                    capacity,
                    if (data.flowType == "1") "" else data.flowType ?: "")
            }
        }

        // A null or blank note hides the overlay, so a recycled row does not keep an earlier note.
        if (data.esimNote.isNullOrBlank()) {
            binding.deviceEsimItemMask.isVisible = false
        } else {
            binding.deviceEsimItemMask.isVisible = true
            binding.deviceEsimItemMask.text = data.esimNote
        }
        binding.root.clickWithTrigger {
            val params = HashMap<String, String>().apply {
                put("eSimDataJson", JsonHelper.toJson(data))
                // A null orderSource is sent as an empty string, because the params map holds only
                // non-null strings.
                put("order_source", data.orderSource ?: "")
            }
            UrlRouter.openFlutter(binding.root.context, "esim_order_detail_active_page", params)
        }
    }

}
