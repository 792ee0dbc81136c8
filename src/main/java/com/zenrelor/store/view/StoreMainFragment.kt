/*
 * Hosts the store's tabbed screen: a ViewPager of store sub-pages under a MagicIndicator tab
 * strip, with the set of tabs taken from a map of flags in the view model. On lazy load it wires
 * the pager, observes the view model and the device list, builds the indicator, requests data and
 * may show a one-time highlight guide. Each tabMap emission is debounced and then rebuilds the
 * parallel fragmentList and tabTitles lists, which the pager adapter and both navigator adapters
 * read by index. Selecting the page titled for mogos2 swaps in a dark toolbar and navigator; any
 * other page restores the light ones.
 */
package com.zenrelor.store.view

import android.content.Context
import android.graphics.RectF
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.mogosdk.adapter.FragmentViewPagerAdapter
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString as resString
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.event.StoreGuideDoneEvent
import com.zenrelor.store.event.StoreGuidePageEvent
import com.zenrelor.store.view.iglobal.list.IGlobalStoreFragment
import com.zenrelor.store.view.ivoice.main.IVoiceStoreFragment
import com.zenrelor.store.view.mogos.main.MogosStoreFragment
import com.zenrelor.store.view.mogos1.main.Mogos1StoreFragment
import com.zenrelor.store.view.mogos2.main.Mogos2StoreFragment
import com.zenrelor.store.view.topup.TopUpFragment
import com.zenrelor.store.view.widget.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.store_fragment_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.ThreadMode
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import navigator.IndicatorView
import navigator.NavigatorAdapter
import navigator.PagerTitleView
import pagerhelper.ViewPagerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.shape.RectLightShape
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.observeResult

class StoreMainFragment : BaseLazyFragment<StoreMainViewModel>() {

    /**
     * Each page fragment field is kept while its tab stays enabled, so a tab refresh reuses the
     * same instance. It is set back to null when the tab is disabled, so enabling it again builds
     * a new fragment.
     */
    private var topUpFragment: TopUpFragment? = null
    private lateinit var fragmentViewPagerAdapter: FragmentViewPagerAdapter

    /**
     * fragmentList and tabTitles are parallel: index i holds the page and its title. setupTabs
     * refills both in place and then notifies the adapters that read them.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    private var mogosFragment: MogosStoreFragment? = null
    private var mogos1Fragment: Mogos1StoreFragment? = null
    private var mogos2Fragment: Mogos2StoreFragment? = null
    private var iVoiceFragment: IVoiceStoreFragment? = null
    private var iGlobalFragment: IGlobalStoreFragment? = null
    private lateinit var commonNavigator: CommonNavigator

    /**
     * Light tab strip style: theme-coloured indicator with grey titles that turn black when
     * selected. It is used for every page except the one titled for mogos2.
     */
    private val commonNavigatorAdapter: NavigatorAdapter = object : NavigatorAdapter() {
        override fun getIndicator(context: Context): IndicatorView {
            val indicator = LinePagerIndicator(context)
            indicator.let {
                // MODE_EXACTLY draws the line at the fixed 56dp width set below instead of
                // following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(3f.dpToPx())
                indicator.setLineWidth(56f.dpToPx())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(R.color.theme_color.getColor())
            }
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): PagerTitleView {
            // The title view scales between minScale 0.7 and full size as it moves between its
            // normal and selected colours.
            val simplePagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                text = tabTitles[index]
                textSize = 18f
                this.makeBold() //粗体
                normalColor = R.color.grey_8791AA.getColor()
                selectedColor = R.color.black_001E32.getColor()
                minScale = 0.7f
                // A click selects the matching page. The tracking event is then picked by
                // comparing the clicked title with the same string resources setupTabs used to
                // build tabTitles, so each title maps to exactly one event.
                clickWithTrigger {
                    _vp_content.currentItem = index
                    // 上报商城事件埋点
                    when (tabTitles[index]) {
                        resString(R.string.store_navbar_mogos) -> trackEvent("商城_流量套餐页_顶部MOGOS_点击")
                        resString(R.string.store_navbar_mogos1) -> trackEvent("商城_流量套餐页_顶部MOGOS1_点击")
                        resString(R.string.store_navbar_mogos2) -> trackEvent("商城_流量套餐页_顶部MOGOS2_点击")
                        resString(R.string.store_navbar_iglobal) -> trackEvent("商城_流量套餐页_顶部iGlogal_点击")
                        resString(R.string.store_navbar_ivoice) -> trackEvent("商城_流量套餐页_顶部iVoice_点击")
                        resString(R.string.store_navbar_ipoint) -> trackEvent("商城_流量套餐页_顶部充值iPoint_点击")
                    }
                }
            }
            return simplePagerTitleView
        }

        // The number of tabs follows fragmentList, so the strip must be notified after setupTabs
        // changes that list.
        override fun getCount(): Int {
            return fragmentList.size
        }
    }
    /**
     * Dark twin of commonNavigatorAdapter, identical except for its colours: a white indicator
     * with light grey titles that turn white. It is swapped in while the page titled for mogos2 is
     * selected.
     */
    private val darkNavigatorAdapter: NavigatorAdapter = object : NavigatorAdapter() {
        override fun getIndicator(context: Context): IndicatorView {
            val indicator = LinePagerIndicator(context)
            indicator.let {
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(3f.dpToPx())
                indicator.setLineWidth(56f.dpToPx())
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(R.color.white_1000.getColor())
            }
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): PagerTitleView {
            val simplePagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                text = tabTitles[index]
                textSize = 18f
                this.makeBold() //粗体
                normalColor = R.color.grey_C8D2E6.getColor()
                selectedColor = R.color.white_1000.getColor()
                minScale = 0.7f
                clickWithTrigger {
                    _vp_content.currentItem = index
                    // 上报商城事件埋点
                    when (tabTitles[index]) {
                        resString(R.string.store_navbar_mogos) -> trackEvent("商城_流量套餐页_顶部MOGOS_点击")
                        resString(R.string.store_navbar_mogos1) -> trackEvent("商城_流量套餐页_顶部MOGOS1_点击")
                        resString(R.string.store_navbar_mogos2) -> trackEvent("商城_流量套餐页_顶部MOGOS2_点击")
                        resString(R.string.store_navbar_iglobal) -> trackEvent("商城_流量套餐页_顶部iGlogal_点击")
                        resString(R.string.store_navbar_ivoice) -> trackEvent("商城_流量套餐页_顶部iVoice_点击")
                        resString(R.string.store_navbar_ipoint) -> trackEvent("商城_流量套餐页_顶部充值iPoint_点击")
                    }
                }
            }
            return simplePagerTitleView
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_main
    }

    override fun initView() {
        // 浮动按钮
        ServiceFloatButtonView().attach(
            rootView as ViewGroup,
            lifecycle,
            hashMapOf("客服入口" to "APP 商城首页")
        )

        // Pads the tab container by the status bar height so the tabs sit below the bar.
        BarUtil.addStatusBarPadding(context, _fl_tabs)
    }

    /**
     * The order of steps matters. The pager adapter is created before the observers in initEvent,
     * and the tab refresh those observers trigger is posted rather than run at once. That gives
     * initIndicator time in this same call to set the lateinit commonNavigator that setupTabs
     * uses.
     */
    override fun initData() {
        // 注册
        EventBusHelper.register(this)
        fragmentViewPagerAdapter = FragmentViewPagerAdapter(childFragmentManager, fragmentList, tabTitles)
        _vp_content.adapter = fragmentViewPagerAdapter
        _vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Posts the simple class name of the selected page's fragment so listeners of
                // StoreGuidePageEvent learn which store page is showing.
                EventBus.getDefault().post(StoreGuidePageEvent(fragmentList[position].javaClass.simpleName))

                applyPageStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        initEvent()
        initIndicator()

        // Requests the data behind contactStatus and tabMap; the observers set up in initEvent
        // react to the results.
        viewModel.loadData()

        // Exceptions from the guide, such as the non-null assertion on the app service, are
        // printed and do not stop the lazy load.
        try {
            showGuide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onVisible() {
        super.onVisible()
        //切换到该页时，设置状态栏样式
        if (tabTitles.getOrNull(_vp_content?.currentItem ?: 0) == resString(R.string.store_navbar_mogos2)) {
            BarUtil.setStatusBarLightIcons(activity)
        } else {
            BarUtil.setStatusBarDarkIcons(activity)
        }
    }

    private fun applyPageStyle(position: Int) {
        // mogos2 使用深色导航样式
        if (tabTitles[position] == resString(R.string.store_navbar_mogos2)) {
            BarUtil.setStatusBarLightIcons(activity)
            _fl_tabs.setBackgroundResource(R.drawable.store_bg_toolbar_mogos2)
            _layout_tabs.setBackgroundColor(0)
            // Assigning the adapter and passing the navigator to the tab layout again
            // rebuilds the title and indicator views with the new colours.
            commonNavigator.adapter = darkNavigatorAdapter
            _layout_tabs.setNavigator(commonNavigator)
        } else {
            BarUtil.setStatusBarDarkIcons(activity)
            _fl_tabs.setBackgroundResource(R.drawable.bg_toolbar_white)
            _layout_tabs.setBackgroundColor(0)
            commonNavigator.adapter = commonNavigatorAdapter
            _layout_tabs.setNavigator(commonNavigator)
        }
    }

    private fun initEvent() {
        // ERROR and SUCCESS both record the result, consume the status and hide the loader; only
        // ERROR also shows an error message. LOADING shows the loader, and other states do
        // nothing.
        viewModel.contactStatus.observeResult(viewLifecycleOwner) {
            it?.run {
                when (status) {
                    Status.ERROR -> {
                        recordResult()
                        showErrorMessage()
                        consume()
                        _loading_view.hide()
                    }

                    Status.SUCCESS -> {
                        consume()
                        recordResult()
                        _loading_view.hide()
                    }

                    Status.LOADING -> _loading_view.show()
                    else -> {

                    }
                }
            }
        }
        // Device list changes are forwarded to the view model; null values are ignored in
        // onDeviceChanged.
        UserDeviceManager.liveData.observe(viewLifecycleOwner) {
            onDeviceChanged(it)
        }
        viewModel.tabMap.observe(viewLifecycleOwner) {
            onTabMap(it)
        }
    }

    /**
     * A null map is ignored. Otherwise any pending refresh is removed before a new one is posted
     * 50 ms later, so maps that arrive less than 50 ms apart lead to a single refreshTabs call
     * using the latest value.
     */
    private fun onTabMap(map: Map<String, Boolean>?) {
        map?.let {
            //  这里给个防抖
            _vp_content.removeCallbacks(refreshRunnable)
            _vp_content.postDelayed(refreshRunnable, 50)
        }
    }

    /**
     * Declared as a single field so that removeCallbacks can find and cancel the same instance
     * that was posted before.
     */
    private val refreshRunnable = Runnable { refreshTabs() }


    private fun initIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = commonNavigatorAdapter
        _layout_tabs.setNavigator(commonNavigator)
        // 初始化
        ViewPagerHelper.bind(_layout_tabs, _vp_content)
    }


    /**
     * Runs on the main thread; after a logout, data is reloaded so the tabs and status follow the
     * new account state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(e: LogoutEvent) {
        viewModel.loadData()
    }

    private fun onDeviceChanged(bean: DeviceListBean?) {
        bean?.let {
            viewModel.updateDevice(it)
        }
    }

    private fun refreshTabs() {
        // The non-null assertion relies on the refresh only being posted after tabMap delivered a
        // non-null map.
        val tabMap = viewModel.tabMap.value!!
        setupTabs(tabMap)
    }

    /**
     * Tabs are built in a fixed order: mogos, mogos1, mogos2, topup, ivoice, iglobal. A key that
     * is missing or false is treated as disabled. For example {mogos: true, topup: true, iglobal:
     * false} gives two tabs, MOGOS and iPoint, with an offscreen limit of 1, adjust mode on, and
     * the first page selected.
     */
    private fun setupTabs(tabMap: Map<String, Boolean>) {
        fragmentList.clear()
        tabTitles.clear()

        // 根据返回的状态控制显示
        if (tabMap["mogos"] == true) {
            if (mogosFragment == null) {
                mogosFragment = MogosStoreFragment()
            }
            fragmentList.add(mogosFragment!!)
            tabTitles.add(resString(R.string.store_navbar_mogos))
        } else {
            mogosFragment = null
        }
        if (tabMap["mogos1"] == true) {
            if (mogos1Fragment == null) {
                mogos1Fragment = Mogos1StoreFragment()
            }
            fragmentList.add(mogos1Fragment!!)
            tabTitles.add(resString(R.string.store_navbar_mogos1))
        } else {
            mogos1Fragment = null
        }
        if (tabMap["mogos2"] == true) {
            if (mogos2Fragment == null) {
                mogos2Fragment = Mogos2StoreFragment()
            }
            fragmentList.add(mogos2Fragment!!)
            tabTitles.add(resString(R.string.store_navbar_mogos2))
        } else {
            mogos2Fragment = null
        }
        if (tabMap["topup"] == true) {
            if (topUpFragment == null) {
                topUpFragment = TopUpFragment()
            }
            fragmentList.add(topUpFragment!!)
            tabTitles.add(resString(R.string.store_navbar_ipoint))
        } else {
            topUpFragment = null
        }
        if (tabMap["ivoice"] == true) {
            if (iVoiceFragment == null) {
                iVoiceFragment = IVoiceStoreFragment()
            }
            fragmentList.add(iVoiceFragment!!)
            tabTitles.add(resString(R.string.store_navbar_ivoice))
        } else {
            iVoiceFragment = null
        }
        if (tabMap["iglobal"] == true) {
            if (iGlobalFragment == null) {
                iGlobalFragment = IGlobalStoreFragment()
            }
            fragmentList.add(iGlobalFragment!!)
            tabTitles.add(resString(R.string.store_navbar_iglobal))
        } else {
            iGlobalFragment = null
        }

        fragmentViewPagerAdapter.notifyDataSetChanged()
        // Keeps every page alive off screen. For an empty list the value is -1, which ViewPager
        // raises to its minimum of 1.
        _vp_content.offscreenPageLimit = fragmentList.size - 1
        // With three or fewer tabs, adjust mode shares the strip width evenly; with more, the
        // strip scrolls.
        commonNavigator.setAdjustMode(fragmentList.size <= 3)
        commonNavigator.notifyDataSetChanged()
        // Every rebuild returns the pager to the first tab.
        _vp_content.currentItem = 0
        if (fragmentList.isNotEmpty()) {
            applyPageStyle(0)
        }
    }

    /**
     * 重置内容区顶部边距
     */
    private fun resetContentTopMargin() {
        val params = _vp_content.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = 0
        _vp_content.layoutParams = params
    }

    /**
     * 显示GuideView
     */
    private fun showGuide() {
        // The flag is set only by markGuideDone, so the guide is shown until the user removes it
        // once.
        if (MmkvStore.getBoolean("app_guide_store_flag", false)) {
            // 已经标志过显示过了，不显示
            return
        }

        // If either the anchor tab view or the floating service button is not available, the
        // method returns before setting the flag, and the guide is tried again on a later lazy
        // load.
        val highLight = HighLight(activity)
        // 0.anchor
        val anchorView = (navigateToService<Any?>("/app/app_service")!! as IAppService)
            .getHomeLayout(requireActivity())
            ?: return
        //服务浮动按钮
        val floatView = (navigateToService<Any?>("/app/app_service")!! as IAppService)
            .getStoreLayout(requireActivity())
            ?: return
        val posCallback = object : OnTopPosCallback() {
            override fun getPosition(
                rightMargin: Float,
                bottomMargin: Float,
                rectF: RectF,
                marginInfo: HighLight.MarginInfo
            ) {
                // Places the tip layout flush right and above the highlighted button. For example,
                // bottomMargin 100 and a rect height of 48 give 148 plus exceptHeight.
                marginInfo.rightMargin = 0f
                marginInfo.bottomMargin = bottomMargin + rectF.height() + exceptHeight
            }
        }
        // Clears the pager's top margin before the mask is measured and shown.
        resetContentTopMargin()

        // 显示遮罩
        highLight.autoRemove(false)
            .intercept(true)
            .anchor(anchorView)
            // 1.addHighLight
            .addHighLight(
                floatView,
                // layoutId 首页遮罩上部分
                R.layout.store_guide_home_button,
                posCallback,
                RectLightShape(30f, 30f)
            )
            .setOnRemoveCallback {
                // Both Skip and the final step remove the highlight, so either one marks the guide
                // as done and notifies listeners.
                markGuideDone()
            }
            .setOnShowCallback {
                onGuideViewReady(highLight, it)
            }
        // 显示
        highLight.show()
    }

    private fun markGuideDone() {
        MmkvStore.putBoolean("app_guide_store_flag", true)
        EventBus.getDefault().post(StoreGuideDoneEvent())
    }

    /**
     * highlight View Ready,展示Tips
     */
    private fun onGuideViewReady(highLight: HighLight, view: HightLightView) {
        // 填充遮罩布局，进行相关数据设置
        handlerAppHighLightView(highLight, view)
    }

    /**
     * 初始化引导页
     */
    private fun handlerAppHighLightView(highLight: HighLight, view: HightLightView) {
        // 点击文字[下一步]
        view.findViewById<TextView>(R.id._tv_next_guide)?.clickWithTrigger {
            // The button moves to the next highlight until its text equals the home_guide_know
            // string, and then it removes the guide.
            if (it.text.toString() == resString(R.string.home_guide_know)) {
                highLight.remove()
            } else {
                highLight.next()
            }
        }
        // 点击[跳过]
        view.findViewById<TextView>(R.id._tv_jump_guide)?.clickWithTrigger {
            highLight.remove()
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onLazyLoad so no events reach this fragment after its
        // view is gone.
        EventBusHelper.unregister(this)
        _vp_content?.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }
}
