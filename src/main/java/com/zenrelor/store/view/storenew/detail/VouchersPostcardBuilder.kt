/*
 * Puts the activity's shelf id and a copy of the voucher list onto a route postcard.
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.StoreVoucherBean

internal class VouchersPostcardBuilder(
  private val activity: StoreMogoPkgDetailActivity,
  private val data: List<StoreVoucherBean>?
) : (Postcard) -> Unit {
  override fun invoke(postcard: Postcard) {
    val list = ArrayList<StoreVoucherBean>()
    // Throws if data is null; the copy gives the postcard the ArrayList type that
    // withParcelableArrayList takes.
    list.addAll(data!!)

    postcard
        .withString("shelveId", "${activity.shelveId}")
        .withParcelableArrayList("data", list)
  }
}
