/*
 * Marks the add-on guide as shown when invoked. If the fragment allows guides and its data flag is
 * set, it clears the flag and clicks the buy-add-speed button.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import com.zenrelor.device.R

class MogoS2PkgDetailAutoClickAddSpeed(
    private val owner: MogoS2PkgDetailFragment,
) : () -> Unit {
    override fun invoke() {
        owner.hasShowAddOnGuide = true
        if (MogoS2PkgDetailFragment.canShowGuide(owner)) {
            if (owner.data) {
                // Clearing the flag before clicking means later calls never click again.
                owner.data = false
                owner.view?.findViewById<TextView>(R.id._tv_buy_add_speed)?.performClick() //自动点击加速包
            }
        }
    }
}
