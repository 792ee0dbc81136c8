/*
 * Restyles a pager tab title as it gains or loses selection. Selection gives blue text and the
 * selected icon, and deselection gives grey text and the unselected icon. Both icons come from the
 * PackageDetailTabEntity at the same index in the activity's tabEntities.
 */
package com.zenrelor.store.view.mogos1.detail

import com.coorchice.library.SuperTextView
import com.zenrelor.store.R
import com.zenrelor.store.bean.PackageDetailTabEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.zenrelor.mogosdk.ext.getColor

class TabIndicatorListener(
    private val view: SuperTextView,
    private val activity: Mogos1DetailActivity
) :
    CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onSelected(index: Int, totalCount: Int) {
        view.setTextColor(R.color.blue_456EFF.getColor())
        // The index must exist in tabEntities and that entry must be a PackageDetailTabEntity, or
        // this throws.
        view.setDrawable((activity.tabEntities[index] as PackageDetailTabEntity).selectedIcon)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        view.setTextColor(R.color.grey_8791AA.getColor())
        view.setDrawable((activity.tabEntities[index] as PackageDetailTabEntity).unSelectIcon)
    }

    /**
     * Swipe progress leaves the look unchanged.
     */
    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
}
