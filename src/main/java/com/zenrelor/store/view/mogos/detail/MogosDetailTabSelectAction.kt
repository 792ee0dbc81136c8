/*
 * Action for a pager title that tells the activity to select the tab index i captured at
 * construction.
 */
package com.zenrelor.store.view.mogos.detail

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

internal class MogosDetailTabSelectAction(
    private val activity: MogosDetailActivity,
    private val i: Int
) : Function1<CommonPagerTitleView, Unit> {
    override fun invoke(it: CommonPagerTitleView) {
        activity.selectTab(i)
    }
}
