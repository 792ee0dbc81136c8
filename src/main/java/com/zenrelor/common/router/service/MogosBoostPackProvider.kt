/*
 * ARouter provider contract to open and dismiss a boost pack dialog; only type, orderSn and
 * FragmentManager are required, and the other details default to null.
 */
package com.zenrelor.common.router.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface MogosBoostPackProvider : IProvider {
    fun purchase(
        goodsType: Int,
        orderId: String,
        fragmentManager: FragmentManager,
        iccId: String? = null,
        packageName: String? = null,
        packageDes: String? = null,
        orderEndDate: String? = null,
    )
    fun refresh()
}
