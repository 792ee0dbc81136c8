/*
 * Function object for colour-transition pager titles that selects the activity tab at its
 * constructor index when invoked.
 */
package com.zenrelor.store.view.mogos1.detail

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ColorTitleClickListener(private val activity: Mogos1DetailActivity, private val index: Int) :
    (ColorTransitionPagerTitleView) -> Unit {
    override fun invoke(titleView: ColorTransitionPagerTitleView) {
        // The title view argument is ignored.
        activity.selectTab(index)
    }

}
