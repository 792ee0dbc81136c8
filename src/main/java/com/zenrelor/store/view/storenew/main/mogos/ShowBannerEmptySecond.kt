/*
 * A singleton banner callback; invoking it with any layout has no effect.
 */
package com.zenrelor.store.view.storenew.main.mogos

import com.zenrelor.scalebanner.ScaleBannerLayout

internal object ShowBannerEmptySecond : (ScaleBannerLayout) -> Unit {
    override fun invoke(it: ScaleBannerLayout) {

    }
}
