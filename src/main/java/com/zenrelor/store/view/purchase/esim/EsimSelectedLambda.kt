/*
 * When an eSIM is picked, applies it to the fragment and then recomputes the summary, in that
 * order.
 */
package com.zenrelor.store.view.purchase.esim

import com.zenrelor.common.bean.DeviceListBean

class EsimSelectedLambda(val fragment: StoreESimPurchaseFragment) : Function1<DeviceListBean.ESimData, Unit> {
    override fun invoke(it: DeviceListBean.ESimData) {
        fragment.applyEsimData(it)
        fragment.updateSummary()
    }
}
