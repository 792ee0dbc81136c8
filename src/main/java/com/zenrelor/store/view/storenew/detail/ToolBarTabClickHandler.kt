/*
 * Does the same indicator move and posted scroll as a content tab click. It also sends a tracking
 * event chosen by which section view the index maps to.
 */
package com.zenrelor.store.view.storenew.detail

import com.zenrelor.common.ext.trackEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

internal class ToolBarTabClickHandler(
  private val activity: StoreIGoPkgDetailActivity,
  private val index: Int
) : Function1<ColorTransitionPagerTitleView, Unit> {
  override fun invoke(titleView: ColorTransitionPagerTitleView) {
    activity.binding.indicatorToolbar.selectIndex(index)
    activity.binding.indicatorToolbar.scrollIndicator(index, 0.0f, 0)
    // The scroll is posted, but the tracking below runs right away, before the scroll starts.
    activity.binding.nsvContent.post {
      activity.setCurrentTab(index)
      activity.binding.nsvContent.smoothScrollTo(0, activity.sectionView(index).top - StoreIGoPkgDetailActivity.tabBarHeight(activity), 250)
    }
    // Matches by view identity against rcvSpec and flyDescription, and any other section view
    // falls to the else event.
    when (activity.sectionView(index)) {
      activity.binding.rcvSpec -> {
        trackEvent("iGO商品_描述_参数")
      }

      activity.binding.flyDescription -> {
        trackEvent("iGO商品_描述_介绍")
      }

      else -> {
        trackEvent("iGO商品_描述_售后")
      }
    }
  }
}
