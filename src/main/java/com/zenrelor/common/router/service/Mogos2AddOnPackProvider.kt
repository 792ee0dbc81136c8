/*
 * ARouter provider contract that opens the add-on pack UI from a parameter bean through a
 * FragmentManager.
 */
package com.zenrelor.common.router.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.zenrelor.common.bean.Mogos2AddOnPageParamBean

interface Mogos2AddOnPackProvider : IProvider {
    fun showPage(mogos2AddOnPageParamBean: Mogos2AddOnPageParamBean, fragmentManager: FragmentManager)
}
