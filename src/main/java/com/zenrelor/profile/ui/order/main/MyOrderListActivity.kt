/*
 * Shows the user's orders split into categories, with one tab and one list page per category.
 * initEvents asks the view model to load the categories and subscribes to the result, whose
 * loading, error and success states switch between the loading view, an empty layout and the tab
 * strip. On success, setDataView builds one fragment per category, keyed by its method. It then
 * wires a pager over those fragments and a tab navigator whose titles come from the same data, and
 * binds the two. The fragments list is the state both adapters read.
 */
package com.zenrelor.profile.ui.order.main

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.adapter.FragmentViewPagerAdapter
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileOrderCategoryBean
import com.zenrelor.profile.databinding.ProfileActivityMyOrdersBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.observeResult

/**
 * Registered under this router path so other modules can open it by path alone.
 */
@Route(path = "/profile/my_orders")
class MyOrderListActivity : BaseViewBindingActivity<MyOrderViewModel, ProfileActivityMyOrdersBinding>() {
    /**
     * Filled in setDataView in the same order as titleList, so index i in the pager, the tab
     * titles and the tab click all mean the same category.
     */
    private val fragments = ArrayList<MyOrderListFragment>()

    override fun initViewAndEvent() {
        initTitle()
        initEvents()
        screenView("个人中心_我的订单_访问")
    }

    private fun initTitle() {
        setToolbar(R.string.profile_profilehp_myorder)
        viewModel.getOrderCategory()
    }

    private fun setDataView(data: List<ProfileOrderCategoryBean>) {
        // Once categories exist, the tab strip is shown and orderView is hidden.
        binding.orderIndicator.isVisible = true
        binding.orderView.isVisible = false

        val titleList = ArrayList<String>()

        data.forEach {
            fragments.add(MyOrderListFragment.newInstance(it.method))
            titleList.add(it.title)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count follows fragments.size, so it matches the pager's page count.
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.normalColor = R.color.grey_1F2D3D.getColor()
                simplePagerTitleView.selectedColor = R.color.theme_color.getColor()
                simplePagerTitleView.textSize = 14F
                // A tap records the chosen category title, then moves the pager to that same
                // index.
                simplePagerTitleView.clickWithTrigger {
                    trackEvent("个人中心_我的订单_顶部tab_点击") { it.put("选择类别", titleList[index]) }
                    binding.orderViewpager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(this@MyOrderListActivity)
                // Exact mode draws a fixed 30dp underline rather than one as wide as the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = 2F.dpToPxF()
                indicator.lineWidth = 30F.dpToPxF()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2F.dpToPxF())
                indicator.setColors(R.color.theme_color.getColor())
                return indicator
            }
        }
        binding.orderViewpager.apply {
            adapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, titleList)
            // Keeps every other page alive so switching tabs does not rebuild a list; with three
            // categories the limit is 2.
            offscreenPageLimit = fragments.size - 1
        }
        // With fewer than four categories the tabs split the width evenly; with four or more they
        // keep their own widths.
        commonNavigator.isAdjustMode = fragments.size < 4
        binding.orderIndicator.apply {
            navigator = commonNavigator
        }
        // Forwards the pager's scroll and selection to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(binding.orderIndicator, binding.orderViewpager)
    }

    private fun initEvents() {
        viewModel.orderCategories.observeResult(this) { resource ->
            resource?.run {
                if (status == Status.SUCCESS) {
                    val data = data
                    // A null or empty list counts as having no orders and shows the empty layout
                    // instead of tabs.
                    if (data == null || data.isEmpty()) {
                        binding.orderLoadingView.hideWithAnimation()
                        binding.orderLayoutEmpty.root.isVisible = true
                    } else {
                        binding.orderLoadingView.hideWithAnimation()
                        setDataView(data) //获取信息不为空时

                    }
                }
                if (status == Status.ERROR) {
                    showToast(message)
                    // The failure page offers retry, which reruns the same load, so this observer
                    // receives the new loading and result states.
                    binding.orderLoadingView.setOnReloadListener {
                        viewModel.getOrderCategory()
                    }
                    binding.orderLoadingView.showErrorView()
                }
                // Any loading state, including a retry, brings the spinner back.
                if (status == Status.LOADING) {
                    binding.orderLoadingView.showLoading()
                }
            }
        }
    }
}
