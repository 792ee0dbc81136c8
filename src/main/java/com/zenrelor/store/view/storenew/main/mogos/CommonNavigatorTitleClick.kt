/*
 * Handles a pager title click by ignoring the clicked view and switching the fragment's content
 * pager to the index fixed at construction.
 */
package com.zenrelor.store.view.storenew.main.mogos

import android.view.View
import com.zenrelor.mogosdk.widget.viewpager.NoSwipeViewPager
import com.zenrelor.store.R
import com.zenrelor.store.view.widget.ScaleTransitionPagerTitleView

internal class CommonNavigatorTitleClick(
    private val fragment: StoreMogosFragment,
    private val index: Int
) : (ScaleTransitionPagerTitleView) -> Unit {
    override fun invoke(it: ScaleTransitionPagerTitleView) {
        (fragment.requireView().findViewById<View>(R.id._vp_content) as NoSwipeViewPager).currentItem = this.index
    }
}
