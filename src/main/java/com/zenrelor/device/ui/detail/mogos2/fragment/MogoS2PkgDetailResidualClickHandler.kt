/*
 * Handles a tap on the add-on purchase button. It always logs a tracking event first. If a current
 * order exists, it copies the order into a Mogos2AddOnPageParamBean and asks the provider at
 * "/store/mogos2/addon" to show the add-on page through the fragment's parent fragment manager.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import com.zenrelor.common.bean.Mogos2AddOnPageParamBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.router.service.Mogos2AddOnPackProvider
import com.zenrelor.device.bean.MogoS2OrderBean
import com.zenrelor.device.bean.MogoS2ResidualBean
import com.zenrelor.mogosdk.ext.navigateToService

class MogoS2PkgDetailResidualClickHandler(
    private val usingOrder: MogoS2OrderBean?,
    private val owner: MogoS2PkgDetailFragment,
    private val bean: MogoS2ResidualBean?,
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        trackEvent("S2_当前套餐_详情页_叠加包购买_点击 ",
            MogoS2PkgDetailResidualParams(owner = owner, bean = bean)
        )
        // With no current order nothing opens, though the tracking event has already been sent.
        if (usingOrder == null) return
        // Each null order field becomes "" or 0, and autoAddOn is 1 or 0 depending on the
        // fragment's current setting.
        val pageParam = Mogos2AddOnPageParamBean(
            orderSn = usingOrder.order_sn ?: "",
            orderDays = usingOrder.order_days ?: 0,
            goodsId = usingOrder.goods_id ?: 0,
            goodsName = usingOrder.goods_name ?: "",
            goodsType = usingOrder.goods_type ?: 0,
            groupType = usingOrder.group_type ?: 0,
            capacity = usingOrder.capacity ?: 0,
            flowType = usingOrder.flow_type ?: 0,
            autoSpeedStatus = if (MogoS2PkgDetailFragment.isAutoAddOnEnabled(owner)) 1 else 0,
            dataEndTime = usingOrder.expire_time ?: 0,
        )
        // When the lookup yields null, showPage is skipped and the tap ends silently.
        val addOnPackProvider: Mogos2AddOnPackProvider? =
            navigateToService<Mogos2AddOnPackProvider?>("/store/mogos2/addon")
        // parentFragmentManager throws IllegalStateException if the fragment is not attached.
        addOnPackProvider?.showPage(pageParam, owner.parentFragmentManager)
    }
}
