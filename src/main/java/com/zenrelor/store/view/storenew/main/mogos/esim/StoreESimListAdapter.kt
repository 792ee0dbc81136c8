/*
 * Binds each eSIM package to one grid cell. A cell shows a rounded tinted background, a flag logo,
 * the package name and a price formatted through CurrencyManager. Tapping a cell opens the eSIM
 * detail route with the package's identifiers as string extras.
 */
package com.zenrelor.store.view.storenew.main.mogos.esim

import android.graphics.drawable.GradientDrawable
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewAdapter
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewViewHolder
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreESimListData
import com.zenrelor.store.databinding.StoreItemListEsimBinding
import app.currency.CurrencyManager
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class StoreESimListAdapter : BaseRecyclerViewAdapter<StoreESimListData.Package, StoreItemListEsimBinding>() {
    override fun bindItem(holder: BaseRecyclerViewViewHolder<StoreItemListEsimBinding>, binding: StoreItemListEsimBinding, data: StoreESimListData.Package, adapterPosition: Int) {
        // A new drawable is built on every bind: a solid grey_F0F6FF fill with a 10dp corner
        // radius.
        binding.root.background = GradientDrawable().apply {
            setColor(R.color.grey_F0F6FF.getColor())
            cornerRadius = 10F.dpToPxF()
        }
        // The logo is requested at the pixel size of the dp_90 by dp_30 dimension resources,
        // truncated to Int.
        GlideImageRequest.of(binding.storeItemListEsimLogo).forContext(binding.root.context).override(R.dimen.dp_90.getDimension().toInt(), R.dimen.dp_30.getDimension().toInt()).load(data.nationalFlagLogo).execute()
        binding.storeItemListEsimPackageName.text = data.name
        // A null price is shown as a formatted 0.0 rather than being left blank. The label comes
        // first with a space, then the price, so the cell reads like "<label> <formatted price>".
        binding.storeItemListEsimPackagePrice.text = "${R.string.store2_from_currency.getString()} " + CurrencyManager.formatPrice(data.price?.toDouble() ?: 0.0)
        // The click lambda captures the package bound in this call. A recycled holder gets a new
        // listener on each bind, so a tap always opens the current item.
        binding.root.clickWithTrigger {
            // The extras data to data3 carry groupId, productId, the supplier code and the name,
            // in that order. A null id or a missing esim is passed as a null string.
            navigateToFragmentWithActivity("/store/display", "/store/esim/detail") {
                withBoolean("showTitle", false)
                withString("data", data.groupId?.toString())
                withString("data1", data.productId?.toString())
                withString("data2", data.esim?.supplierCode)
                withString("data3", data.name)
            }
        }
    }

}
