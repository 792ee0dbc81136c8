/*
 * ARouter provider contract that opens the prices dialog through a FragmentManager; goodsId
 * defaults to -1.
 */
package com.zenrelor.common.router.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface IIVoiceService: IProvider {
    fun openIVoicePricesFragmentDialog(fragmentManager: FragmentManager, goodsId: Int = -1, skuId: String = "")
}
