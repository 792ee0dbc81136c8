/*
 * Recolors a pager tab title and swaps its icon as the tab gains or loses selection. The icons are
 * read from the activity's tabEntities list at the given index.
 */
package com.zenrelor.store.view.mogos.detail

import com.coorchice.library.SuperTextView
import com.zenrelor.store.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.zenrelor.mogosdk.ext.getColor

class MogosDetailTabTitleChangeListener internal constructor(
    private val view: SuperTextView,
    private val activity: MogosDetailActivity
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        view.setTextColor(R.color.blue_456EFF.getColor())
        // index must be within activity.tabEntities, and the tab's selectedIcon is handed to the view
        // through `setDrawable`.
        view.setDrawable(activity.tabEntities[index].selectedIcon)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        view.setTextColor(R.color.grey_8791AA.getColor())
        view.setDrawable(activity.tabEntities[index].unSelectIcon)
    }

    /**
     * These two callbacks are empty, so color and icon change only on select and deselect.
     */
    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
}
