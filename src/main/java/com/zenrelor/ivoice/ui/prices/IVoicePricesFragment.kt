/*
 * Shows call prices as one or two pages in a ViewPager with a tab strip, and rebuilds them
 * whenever the model delivers price data. On setup the fragment adds a placeholder page, builds
 * the tab navigator and the pager adapter over the shared fragments and titles lists, and then
 * asks the model to load prices with the routed mode and extras. initEvent observes the result:
 * loading and failure drive the loading view, and success goes to bindData. bindData refills both
 * lists, refreshes the pager and tabs, and shows or hides a status banner. The two lists must keep
 * the same length and order, because tab titles are read by index.
 */
package com.zenrelor.ivoice.ui.prices

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoicePricesBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.mogosdk.adapter.FragmentViewPagerAdapter
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.ivoice_fragment_prices.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

/**
 * MVVM模式 Fragment
 **/
@Route(path = "/ivoice/prices")
class IVoicePricesFragment : IVoiceBaseFragment<IVoicePricesModel>() {

    /***
     * 0 -- 拨打、接听分别显示为两个标签
     * 其他值 -- 拨打和接听合并在一个标签中
     */
    @JvmField
    @Autowired(name = "data")
    var mode: Int = 0

    /**
     * Passed unchanged with mode and extra2 to loadPrices, both on the first load and on retry. It
     * stays empty when the argument is absent.
     */
    @JvmField
    @Autowired(name = "data1")
    var extra1: String = ""

    @JvmField
    @Autowired(name = "data2")
    var extra2: String = ""

    override fun getLayoutId(): Int {
        return R.layout.ivoice_fragment_prices
    }

    /**
     * Created in initTabs. Until then it is null, and the safe call in bindData skips the tab
     * refresh.
     */
    private var commonNavigator: CommonNavigator? = null

    /**
     * Page fragments in display order. bindData clears and rebuilds this list, and both the pager
     * adapter and the tab navigator read it, so every change must keep titles in step.
     */
    private val fragments = ArrayList<Fragment>()

    private var pagerAdapter: FragmentViewPagerAdapter? = null

    /**
     * Tab titles, matched to fragments by index. getTitleView reads titles[index] for each index
     * below fragments.size, so a shorter list would throw.
     */
    private val titles = ArrayList<String>()

    companion object {
        // Fully qualified class name of this fragment.
        val tag = IVoicePricesFragment::class.java.name
    }

    override fun getPageName(): String {
        return "号码管理_资费"
    }

    private fun initEvent() {
        //结果回调
        viewModel.getPricesData().observe(viewLifecycleOwner) {
            // On success the pages are rebuilt, and while loading the loading view shows its
            // state. On failure it shows a retry state whose handler hides the view and reloads
            // with the same mode and extras.
            handleResource(it,
                onSuccess = { t -> bindData(t) },
                onLoading = {
                    ivoice_fee_loading.showLoading()
                },
                onError = {
                    ivoice_fee_loading?.showErrorView(
                        onError = {
                            ivoice_fee_loading?.visibility = View.GONE
                        viewModel.loadPrices(mode, extra1, extra2)
                        }
                    )
                }
            )
        }
    }

    private fun bindData(beans: IVoicePricesBean) {
        fragments.clear()
        titles.clear()

        val dialSmsBeans = beans.dialSms
        // In mode 0 each non-empty list gets its own page. For example, a dialSms list of 3 items
        // with an empty answer list gives only the dial page.
        if (!dialSmsBeans.isNullOrEmpty() && mode == 0) {
            fragments.add(navigateToFragment("/ivoice/prices/item").apply {
                (this as IVoicePricesItemFragment).setData(beans.dialSms)
            })
            titles.add(R.string.ivoice_call_prices_title_dial.getString())
        }

        val answerBeans = beans.answer
        if (!answerBeans.isNullOrEmpty() && mode == 0) {
            fragments.add(navigateToFragment("/ivoice/prices/item").apply {
                (this as IVoicePricesItemFragment).setData(beans.answer)
            })
            titles.add(R.string.ivoice_call_prices_title_answer.getString())
        }
        // Any other mode merges both lists into a single page with the dial title, as long as at
        // least one of them has entries.
        if (!beans.dialSms.isNullOrEmpty() || !beans.answer.isNullOrEmpty()) {
            if (mode != 0) {
                fragments.add(navigateToFragment("/ivoice/prices/item").apply {
                    (this as IVoicePricesItemFragment).setData(beans.dialSms, beans.answer)
                })
                titles.add(R.string.ivoice_call_prices_title_dial.getString())
            }
        }

        // With no pages at all, the loading view shows its empty state instead of being
        // hidden.
        if (fragments.size > 0) {
            ivoice_fee_loading.hideWithAnimation()
        } else {
            ivoice_fee_loading.showNon()
        }

        // The tab strip appears only when there are exactly two pages, since a single page needs
        // no switching.
        if (fragments.size == 2) {
            ivoice_fee_magicIndicator.visibility = View.VISIBLE
        } else {
            ivoice_fee_magicIndicator.visibility = View.GONE
        }

        pagerAdapter?.notifyDataSetChanged()
        commonNavigator?.notifyDataSetChanged()
        // Goes back to the first page after every rebuild. A null status counts as 0, which hides
        // the banner.
        ivoice_fee_viewpager.currentItem = 0

        handleStatus(beans.status?:0)
    }

    /**
     * 添加默认详情
     */
    private fun addDefaultItem() {
        // Placeholder page with no data, so the pager has content before the first result.
        // bindData clears it once data arrives.
        fragments.add(navigateToFragment("/ivoice/prices/item").apply {
            (this as IVoicePricesItemFragment).setData(null)
        })
        titles.add(R.string.ivoice_call_prices_title_dial.getString())
    }

    private fun initAdapter() {
        pagerAdapter = FragmentViewPagerAdapter(childFragmentManager, fragments, titles)
        // Page 0 is tracked as the dial tab and any other position as the answer tab.
        ivoice_fee_viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    trackEvent("iVoice_资费_拨打", )
                } else {
                    trackEvent("iVoice_资费_接听", )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        ivoice_fee_viewpager.adapter = pagerAdapter
        // Keeps up to two pages on each side alive, which covers both price pages.
        ivoice_fee_viewpager.offscreenPageLimit = 2
    }

    private fun handleStatus(status: Int) {
        // Status 0 and 3 hide the banner, 2 shows the first tip, and any other value shows the
        // second tip. Both buttons open the same store route.
        if (status == 0 || status == 3) {
            _notify_view_bg.visibility = View.GONE
        } else {
            // The margin is set before the banner is made visible, so it appears in place.
            adjustNotifyTopMargin()
            _notify_view_bg.visibility = View.VISIBLE

            if (status == 2) {
                _notify_view_text.text = R.string.ivoice_call_prices_tip1.getString()
                _notify_view_button.clickWithTrigger {
                    navigateToActivity("/store/display_new/ivoice_single")
                }
            } else {
                _notify_view_button.clickWithTrigger {
                    navigateToActivity("/store/display_new/ivoice_single")
                }
                _notify_view_text.text = R.string.ivoice_call_prices_tip2.getString()
            }
        }
    }

    private fun adjustNotifyTopMargin() {
        // Moves the banner below the tab strip when two tabs are shown. Example: title height 100
        // px, density 2, two tabs gives 100 + 80 − 20 = 160 px; with one tab it gives 80 px.
        val topMargin = if (fragments.size == 2) {
            40f.dpToPx()
        } else {
            0
        }
        _notify_view_bg.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ivoice_fee_title_layout.height + topMargin - 10f.dpToPx()
        }
    }

    private fun initTabs() {
        commonNavigator = CommonNavigator(context)
        // Count and titles come straight from the shared lists, so notifyDataSetChanged after
        // bindData is enough to redraw the tabs.
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.normalColor = R.color.black_001E32.getColor()
                colorTransitionPagerTitleView.selectedColor = R.color.blue_456EFF.getColor()
                // Tapping a tab moves the pager to that index.
                colorTransitionPagerTitleView.clickWithTrigger {
                    ivoice_fee_viewpager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = 2f.dpToPxF()
                linePagerIndicator.lineWidth = 30f.dpToPxF()
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2F)
                linePagerIndicator.setColors(R.color.theme_color.getColor())
                return linePagerIndicator
            }
        }
        // Tabs keep their own width instead of splitting the strip evenly.
        commonNavigator?.isAdjustMode = false
        ivoice_fee_magicIndicator.navigator = commonNavigator
        // Ties indicator scrolling and selection to the pager's page events.
        ViewPagerHelper.bind(ivoice_fee_magicIndicator, ivoice_fee_viewpager)
    }

    override fun initView() {
        // The placeholder must exist before the tabs and adapter are built, so the first layout
        // has a page and a title.
        addDefaultItem()
        initTabs()
        initAdapter()
        // Starts the request whose result reaches bindData through the observer registered in
        // initEvent.
        viewModel.loadPrices(mode,extra1,extra2)
    }

    override fun onVisible() {
        super.onVisible()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setStatusBarDarkIcons(activity)
    }

    override fun initStatusBar() {
        setTitle(
            R.string.ivoice_call_prices_title.getString(),
            titleRootView = ivoice_fee_title_layout
        )

        // Argument data3 defaults to true when it is missing; false hides the title bar.
        val isShowTitle = arguments?.getBoolean("data3", true)?:true
        if (!isShowTitle){
            ivoice_fee_title_layout?.visibility = View.GONE
        }
        // The result observer is registered here, after the title setup.
        initEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
