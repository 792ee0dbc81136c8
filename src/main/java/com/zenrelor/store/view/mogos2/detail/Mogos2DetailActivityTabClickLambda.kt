/*
 * Click handler for a CommonPagerTitleView tab that selects the tab at the index fixed when the
 * handler was built.
 */
package com.zenrelor.store.view.mogos2.detail

import kotlin.jvm.internal.Lambda
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

internal class Mogos2DetailActivityTabClickLambda(private val activity : Mogos2DetailActivity, private val index : Int) :
        Lambda<Unit>(1), (CommonPagerTitleView) -> Unit {
    /**
     * The clicked view is ignored; only the captured index matters.
     */
    override fun invoke(it: CommonPagerTitleView) {
        activity.selectTab(index)
    }
}
