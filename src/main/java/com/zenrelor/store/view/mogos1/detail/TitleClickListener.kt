/*
 * Function object that selects the activity tab at the index fixed at construction whenever it is
 * invoked.
 */
package com.zenrelor.store.view.mogos1.detail

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleClickListener(private val activity: Mogos1DetailActivity, private val index: Int) :
    (CommonPagerTitleView) -> Unit {
    override fun invoke(titleView: CommonPagerTitleView) {
        // The passed title view is ignored, so only the stored index decides the tab.
        activity.selectTab(index)
    }

}
