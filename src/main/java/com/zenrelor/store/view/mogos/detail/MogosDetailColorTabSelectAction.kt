/*
 * Works like the plain tab action but is typed for color-transition titles; invoking it selects
 * tab i on the activity.
 */
package com.zenrelor.store.view.mogos.detail

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

internal class MogosDetailColorTabSelectAction(
    private val activity: MogosDetailActivity,
    private val i: Int
) : Function1<ColorTransitionPagerTitleView, Unit> {
    override fun invoke(it: ColorTransitionPagerTitleView) {
        activity.selectTab(i)
    }
}
