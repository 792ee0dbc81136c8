/*
 * Refreshes the banner layout by ignoring it and asking the fragment's banner view model to load
 * banners again.
 */
package com.zenrelor.store.view.storenew.main.mogos

import com.zenrelor.scalebanner.ScaleBannerLayout

internal class BannerLayoutRefresh(
    private val fragment: StoreMogosFragment
) : (ScaleBannerLayout) -> Unit {
    override fun invoke(it: ScaleBannerLayout) {
        fragment.mBannerCacheManager.loadStorePage()
    }
}
