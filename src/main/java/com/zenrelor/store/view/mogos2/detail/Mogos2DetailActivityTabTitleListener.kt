/*
 * Changes a tab title as the indicator selects or deselects it. Selecting makes the text blue and
 * passes the entry's selectedIcon to the view; deselecting makes it grey and passes unSelectIcon.
 * Enter and leave progress is ignored, so the change happens at once rather than fading.
 */
package com.zenrelor.store.view.mogos2.detail

import com.coorchice.library.SuperTextView
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.store.R
import com.zenrelor.store.bean.PackageDetailTabEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class Mogos2DetailActivityTabTitleListener(val view: SuperTextView, val activity: Mogos2DetailActivity) :
        CommonPagerTitleView.OnPagerTitleChangeListener {
    /**
     * index must be a valid position in activity.tabEntities and that entry must be a
     * PackageDetailTabEntity, or the lookup or cast throws.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        view.setTextColor(R.color.blue_456EFF.getColor())
        // shows the tab's selected icon
        view.setDrawable((activity.tabEntities[index] as PackageDetailTabEntity).selectedIcon)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        view.setTextColor(R.color.grey_8791AA.getColor())
        // shows the tab's unselected icon
        view.setDrawable((activity.tabEntities[index] as PackageDetailTabEntity).unSelectIcon)
    }

    /**
     * Left empty so that swipe progress does not blend the colors.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
}
