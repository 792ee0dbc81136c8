/*
 * Click handler for a ColorTransitionPagerTitleView tab. Calling it selects the tab at the index
 * captured at construction and ignores the clicked view.
 */
package com.zenrelor.store.view.mogos2.detail

import kotlin.jvm.internal.Lambda
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

internal class Mogos2DetailActivityColorTabClickLambda(private val activity : Mogos2DetailActivity, private val index : Int) :
        Lambda<Unit>(1), (ColorTransitionPagerTitleView) -> Unit {
    override fun invoke(it: ColorTransitionPagerTitleView) {
        activity.selectTab(index)
    }
}
