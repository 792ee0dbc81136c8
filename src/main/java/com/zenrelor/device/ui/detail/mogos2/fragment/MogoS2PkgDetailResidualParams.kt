/*
 * Builds tracking parameters for the add-on purchase tap. They record whether auto add-on is
 * enabled and whether high-speed data is used up.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.zenrelor.device.bean.MogoS2ResidualBean
import java.util.HashMap

class MogoS2PkgDetailResidualParams(
    private val owner: MogoS2PkgDetailFragment,
    private val bean: MogoS2ResidualBean?,
) : (HashMap<String, Any>) -> Unit {
    override fun invoke(hashMap: HashMap<String, Any>) {
        val auto = MogoS2PkgDetailFragment.isAutoAddOnEnabled(owner)
        hashMap.put("是否开通自动叠加", if (auto) "已开通" else "不开通")
        // A null bean counts as 0 total and 0 used, so it reports the used-up label. Total 10 with
        // used 10 does too, while total 10 with used 4 reports high speed.
        hashMap.put(
            "高速是否用尽",
            if ((bean?.total ?: 0) == (bean?.used ?: 0)) "无限低速" else "高速中"
        )
    }
}
