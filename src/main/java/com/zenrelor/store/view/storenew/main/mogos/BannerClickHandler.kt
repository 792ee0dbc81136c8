/*
 * Handles a banner tap by routing to the tapped model's link and then recording a click_banner
 * event with slot, rank and id.
 */
package com.zenrelor.store.view.storenew.main.mogos

import android.view.View
import com.zenrelor.scalebanner.ScaleBannerLayout
import com.zenrelor.common.ext.trackEvent
import router.UrlRouter

internal class BannerClickHandler(
    private val fragment: StoreMogosFragment
) : (ScaleBannerLayout, View, Int) -> Unit {
    override fun invoke(layout: ScaleBannerLayout, view: View, index: Int) {
        val models = fragment.mBannerCacheManager.storeBanners()
        // An index outside the current banner list skips both the route and the event.
        if (models.isNotEmpty() && index < models.size) {
            val model = models[index]
            UrlRouter.openUrl(
                model?.linkPath,
                fragment.activity,
                model?.linkType ?: 0
            )
            trackEvent("click_banner") { tc ->
                tc.put("creative_slot", "商城轮播图")
                tc.put("banner_rank", index)
                // A null model or id is recorded as the text "null".
                tc.put("banner_id", model?.bannerId.toString())
            }
        }
    }
}
