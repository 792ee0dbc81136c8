/*
 * On a tab click, moves the toolbar indicator to the index at once, then scrolls the content to
 * that index's section, just below the tab bar.
 */
package com.zenrelor.store.view.storenew.detail

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

internal class ContentTabClickHandler(
    private val activity: StoreIGoPkgDetailActivity,
    private val index: Int
) : Function1<CommonPagerTitleView, Unit> {
    override fun invoke(titleView: CommonPagerTitleView) {
        activity.binding.indicatorToolbar.selectIndex(index)
        activity.binding.indicatorToolbar.scrollIndicator(index, 0.0f, 0)
        // post runs the scroll on a later turn of the UI message queue, after the click handling
        // finishes.
        activity.binding.nsvContent.post {
            activity.setCurrentTab(index)
            // The target y is the section top minus the tab bar height. For example, a top of 900
            // and a bar of 120 scroll to 780. 250 is passed as the duration.
            activity.binding.nsvContent.smoothScrollTo(0, activity.sectionView(index).top - StoreIGoPkgDetailActivity.tabBarHeight(activity), 250)
        }
    }
}
