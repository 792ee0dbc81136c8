/*
 * Fills a router Postcard with the shelf id as a string under "shelveId" and the vouchers under
 * "data".
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.StoreVoucherBean

internal class VoucherPostcardInitializer(
  private val activity: StoreIGoPkgDetailActivity,
  private val data: List<StoreVoucherBean>
) : Function1<Postcard, Unit>{
    override fun invoke(postcard: Postcard) {
        // Copies into an ArrayList because withParcelableArrayList takes an ArrayList, while data
        // is a read-only List.
        val voucherBeans = arrayListOf<StoreVoucherBean>()
        voucherBeans.addAll(data)
        postcard
                .withString("shelveId", activity.shelveId.toString())
                .withParcelableArrayList("data", voucherBeans)
    }
}
