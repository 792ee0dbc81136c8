/*
 * Pager adapter over a fixed fragment list with a parallel title list. Both lists are indexed by
 * the same position, so there must be at least as many titles as fragments.
 */
package com.zenrelor.mogosdk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Fragment 与 ViewPager 适配器
 */
open class FragmentViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragmentList: List<Fragment>,
    private val tabTitleList: List<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.count()
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitleList[position]
    }

    /**
     * POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is called.
     */
    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }
}
