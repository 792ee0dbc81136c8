/*
 * Swaps a tab title between a text view and a panel view. One callback shows the text and hides
 * the panel, and the other does the reverse. onLeave and onEnter are empty, so nothing changes as
 * a swipe progresses.
 */
package com.zenrelor.store.view.storenew.detail

import android.view.View
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class ContentIndicatorListener internal constructor(
  private val text: TextView,
  private val panel: View
)  : CommonPagerTitleView.OnPagerTitleChangeListener{
    /**
     * GONE, not INVISIBLE, so the hidden view takes no layout space.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
      text.visibility = android.view.View.VISIBLE
      panel.visibility = android.view.View.GONE
    }

    override fun onSelected(index: Int, totalCount: Int) {
      text.visibility = android.view.View.GONE
      panel.visibility = android.view.View.VISIBLE
    }

    override fun onLeave(
      index: Int,
      totalCount: Int,
      leavePercent: Float,
      leftToRight: Boolean
    ) {
    }

    override fun onEnter(
      index: Int,
      totalCount: Int,
      enterPercent: Float,
      leftToRight: Boolean
    ) {
    }
  }
