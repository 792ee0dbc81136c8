/*
 * Fills a parameter map with the banner's id and its position, both stored as strings.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.common.bean.BannerBean

import java.util.HashMap

internal class BannerBeanParams(
    private val bannerData: BannerBean.Banner?,
    private val position: Int
) : (HashMap<String, Any>) -> Unit {

    override fun invoke(it: HashMap<String, Any>) {
        // A null banner records bannerid as "-1".
        it["bannerid"] = (bannerData?.bannerId ?: -1).toString()
        it["banner位置"] = position.toString()
    }
}
