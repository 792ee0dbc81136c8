/*
 * Exposes an IIVoiceService through ARouter that opens the prices bottom sheet by resolving its
 * route and passing the goods and SKU ids as extras.
 */
package com.zenrelor.ivoice.service

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrelor.common.router.service.IIVoiceService
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/ivoice/service")
class IIVoiceServiceImpl : IIVoiceService {
    override fun init(context: Context?) {
    }

    override fun openIVoicePricesFragmentDialog(fragmentManager: FragmentManager, goodsId: Int, skuId: String) {
        // The route must resolve to a BottomSheetDialogFragment. The cast throws otherwise, before
        // anything is shown.
        val fragment = navigateToFragment("/ivoice/prices/dialog", withExtAction = {
            withInt("data1", goodsId)
            withString("data2", skuId)
        }) as BottomSheetDialogFragment
        fragment.show(fragmentManager, "/ivoice/prices/dialog")
    }

}
