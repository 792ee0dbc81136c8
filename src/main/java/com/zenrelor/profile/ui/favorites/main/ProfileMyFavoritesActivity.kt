/*
 * Shows the user's favorites as two swipeable tabs, IM first and iGO second. initViewAndEvent
 * creates both fragments and builds a CommonNavigator whose titles come from the tabs array. It
 * then installs a two-page pager adapter and binds the indicator to the pager. Tab order in tabs
 * must match the page order in getItem, or titles would label the wrong pages.
 */
package com.zenrelor.profile.ui.favorites.main

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.ui.favorites.igo.IGoFavoritesFragment
import com.zenrelor.profile.ui.favorites.im.IMFavoritesFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlinx.android.synthetic.main.profile_activity_my_favorites.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor

/**
 *
 * 我的收藏
 */
@Route(path = "/profile/my_favorites")
class ProfileMyFavoritesActivity : BaseActivity<ProfileMyFavoriteViewModel>() {

    /**
     * Created in initViewAndEvent, and the pager adapter returns these same instances; reading
     * them earlier throws.
     */
    lateinit var mIGoFavoriteFragment: IGoFavoritesFragment
    lateinit var mIMFavoritesFragment: IMFavoritesFragment

    override fun getLayoutId() = R.layout.profile_activity_my_favorites

    override fun initViewAndEvent() {
        setToolbar(getString(R.string.profile_profilehp_favorites))
        mIGoFavoriteFragment = IGoFavoritesFragment()
        mIMFavoritesFragment = IMFavoritesFragment.newInstance()
        // Index 0 is the message (IM) tab and index 1 is iGO, matching getItem below.
        val tabs = arrayOf(getString(R.string.im_homepage_message), "iGO")
        _indicator.navigator = CommonNavigator(this).apply {

            adapter = object : CommonNavigatorAdapter() {
                // The title count comes from tabs, while the pager count is fixed at 2; adding a
                // tab means changing both.
                override fun getCount(): Int {
                    return tabs.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        text = tabs[index]

                        // The title color shifts between these two colors as the pages scroll.
                        normalColor = R.color.grey_1F2D3D.getColor()
                        selectedColor = R.color.theme_color.getColor()
                        textSize = 14f //设置文字大小

                        clickWithTrigger {
                            // A title tap changes the page, and the indicator follows through the
                            // binding set up at the end.
                            _viewpager.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(this@ProfileMyFavoritesActivity).apply {
                    // MODE_EXACTLY draws the line at exactly lineWidth, 30dp, instead of the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = 3f.dpToPxF()
                    lineWidth = 30f.dpToPxF()
                    // The line's leading edge accelerates and its trailing edge decelerates, so it
                    // stretches and then shrinks while sliding between tabs.
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(R.color.theme_color.getColor())
                }
            }
            // Adjust mode spreads the titles evenly, so each of the two tabs takes half the width.
            isAdjustMode = true
        }

        // With this behavior only the visible fragment reaches RESUMED; the other stops at
        // STARTED.
        _viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Page 0 is the IM fragment and every other index gives the iGO fragment.
            override fun getItem(i: Int) = if (i == 0) mIMFavoritesFragment else mIGoFavoriteFragment

            override fun getCount() = 2
        }
        // Links indicator and pager so that swiping moves the selected tab and its line.
        ViewPagerHelper.bind(_indicator, _viewpager)
    }
}
