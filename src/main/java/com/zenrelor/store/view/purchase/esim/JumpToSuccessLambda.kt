/*
 * Fills the success page postcard with the selected eSIM, the purchased package info and the
 * fragment's purchase id, then finishes the hosting activity.
 */
package com.zenrelor.store.view.purchase.esim

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.store.bean.StoreESimPurchasePackageResultBean
import kotlin.jvm.internal.Ref

class JumpToSuccessLambda(val esimData: Ref.ObjectRef<DeviceListBean.ESimData>,
                          val pkgData: StoreESimPurchasePackageResultBean.PackageInfo?,
                          val fragment: StoreESimPurchaseFragment) : Function1<Postcard, Unit> {
    override fun invoke(it: Postcard) {
        it.withBoolean("showTitle", false)
            .withParcelable("data", esimData.element)
            .withParcelable("data1", pkgData)
            .withString("data2", fragment.purchaseId)
        fragment.requireActivity().finish()
    }
}
