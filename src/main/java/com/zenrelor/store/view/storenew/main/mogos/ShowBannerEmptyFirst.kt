/*
 * A stateless banner callback whose invoke ignores its layout and does nothing.
 */
package com.zenrelor.store.view.storenew.main.mogos

import com.zenrelor.scalebanner.ScaleBannerLayout

internal object ShowBannerEmptyFirst : (ScaleBannerLayout) -> Unit {
    override fun invoke(it: ScaleBannerLayout) {

    }
}
