/*
 * Shows an iGlobal card's current package and its order history, driven by the view model's
 * LiveData of a Pair of using and used beans. initView leaves early when no card content was
 * injected. Otherwise it wires the clicks, observes the LiveData, binds the history adapter and
 * starts loadData. Each SUCCESS goes through showUsing, which toggles the empty and using panels
 * and then calls showUsedRecords to rebuild the tab bar. The tabs switch between the history list
 * and a store fragment that is added only once, and an order-update event reloads everything along
 * the same path.
 */
package com.zenrelor.device.ui.detail.iglobal

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.UpdateIGlobalOrderEvent
import com.zenrelor.device.R
import com.zenrelor.device.bean.IGlobalUsedBean
import com.zenrelor.device.bean.IGlobalUsingBean
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.device_activity_iglobal_status.*
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model.Resource
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/device/iglobal/card_statue")
class IGlobalDetailActivity : BaseActivity<IGlobalDetailModel>() {

    /**
     * Set on the first showUsedRecords call, so the store fragment is added and the indicator
     * attached once, even though every reload rebuilds the navigator.
     */
    private var storeLoaded = false

    /**
     * Injected from the intent extra "IGlobalContent". initView finishes the activity when it is
     * still null, and the card info screen receives it as "cardContent".
     */
    @JvmField
    @Autowired(name = "IGlobalContent")
    var iGlobalContent: DeviceListBean.Iglobal? = null

    /**
     * Keeps the indicator's selected position; tab clicks report their index to it through
     * handlePageSelected.
     */
    private val fragmentContainerHelper = FragmentContainerHelper()
    /**
     * Receives at most the first three used records; the full list is reached through the "show
     * all" link.
     */
    private val usedAdapter = IGlobalDetailUsedAdapter()

    override fun getLayoutId() = R.layout.device_activity_iglobal_status

    /**
     * Null resources are ignored. SUCCESS assumes non-null data. ERROR offers a retry that calls
     * loadData, and the result comes back here through the same observer.
     */
    private fun handleState(resource: Resource<Pair<IGlobalUsingBean?, IGlobalUsedBean?>>?) {
        resource ?: return
        when (resource.status) {
            Status.LOADING -> {
                _loading_view.showLoading()
            }
            Status.SUCCESS -> {
                _loading_view.hideWithAnimation()
                showUsing(resource.data!!)
            }
            Status.ERROR -> {
                _loading_view.showError { viewModel.loadAllUseData() }
            }
            else -> {}
        }
    }

    override fun initStatusBar() {
        BarUtil.setStatusBarDarkIcons(this)
    }

    private fun initClicks() {
        // Pads the top bar by the status bar height so it sits below the light status bar set in
        // initStatusBar.
        BarUtil.addStatusBarPadding(this, _rl_top_bar)
        _iv_close.clickWithTrigger { onBackPressed() }
        _tv_card_info.clickWithTrigger {
            navigateToActivity("/device/iglobal/card_info") { withParcelable("cardContent", iGlobalContent) }
        }
    }

    private fun showUsedRecords(iGlobalUsedBean: IGlobalUsedBean?) {
        val tabList = mutableListOf<String>()
        val usedList = iGlobalUsedBean?.list
        // True only when the bean exists and its list has at least one entry; this decides whether
        // a history tab is created at all.
        val hasUsed =  (iGlobalUsedBean?: null) != null && !(usedList?: null).isNullOrEmpty()
        if (hasUsed) {
            tabList.add(R.string.device_mogo_s2_order_history.getString())
            _list_item_used.setVisibility(View.VISIBLE)
            // For example, 5 records give subList(0, 3) and reveal the link, while 2 records give
            // subList(0, 2) and hide it.
            usedAdapter.setNewData(usedList!!.subList(0, if (usedList.size > 3) 3 else usedList.size))
            if (usedList.size > 3){
                _tv_show_all.setVisibility(View.VISIBLE)
                _tv_show_all.clickWithTrigger {
                    navigateToActivity("/device/iglobal/used_record", this@IGlobalDetailActivity)
                }
            }else{
                _tv_show_all.setVisibility(View.GONE)
            }
            // With history present, the first tab (history) starts visible and the store container
            // is hidden.
            _fl_store.setVisibility(View.GONE)
            _list_item_used.setVisibility(View.VISIBLE)

        } else {
            _fl_store.setVisibility(View.VISIBLE)
            _list_item_used.setVisibility(View.GONE)
        }
        // The store tab is always last: index 1 when a history tab exists, index 0 when it does
        // not.
        tabList.add(R.string.homepage_dyc_device_mogos_buypackage.getString())

        val commonNavigator = CommonNavigator(this)
        // Tabs keep their own widths instead of splitting the bar evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Draws the underline at the fixed 56dp lineWidth rather than matching each
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = 3f.dpToPxF()
                indicator.lineWidth = 56f.dpToPxF()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(R.color.theme_color.getColor())
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ColorTransitionPagerTitleView(context)
                pagerTitleView.text = tabList[index]
                pagerTitleView.textSize = 14f
                pagerTitleView.setLineSpacing(2f.dpToPxF(), 1f)
                pagerTitleView.makeBold()
                pagerTitleView.normalColor = R.color.grey_8791AA.getColor()
                pagerTitleView.selectedColor = R.color.theme_color.getColor()
                pagerTitleView.clickWithTrigger {
                    fragmentContainerHelper.handlePageSelected(index)
                    // Re-evaluates the same condition on the captured bean. Index 1 therefore
                    // means the store only when a history tab exists; with a single tab, any click
                    // shows the store.
                    val hasUsed = (iGlobalUsedBean ?: null) != null && !(iGlobalUsedBean?.list ?: null).isNullOrEmpty()

                    if (hasUsed) {
                        if (index == 1) {
                            _fl_store.setVisibility(View.VISIBLE)
                            _list_item_used.setVisibility(View.GONE)
                        } else {
                            _fl_store.setVisibility(View.GONE)
                            _list_item_used.setVisibility(View.VISIBLE)
                        }
                    }else{
                        _fl_store.setVisibility(View.VISIBLE)
                        _list_item_used.setVisibility(View.GONE)
                    }
                }
                return pagerTitleView
            }
        }
        // Replaced on every call, so the tab count follows the latest loaded data.
        _tab_layout.navigator = commonNavigator
        if (!storeLoaded) {
            storeLoaded = true
            // Runs only on the first load; later reloads only swap the navigator.
            addFragment(navigateToFragment("/store/iglobal/list"), R.id._fl_store)
            fragmentContainerHelper.attachMagicIndicator(_tab_layout)
        }
    }

    private fun showUsing(it: Pair<IGlobalUsingBean?, IGlobalUsedBean?>) {
        // The using panel appears only when the first element is non-null and its own isEmpty
        // check is false.
        if (it.first == null || it.first!!.isEmpty) {
            _layout_package_empty.setVisibility(View.VISIBLE)
            _layout_package_using.setVisibility(View.GONE)
        } else {
            _layout_package_empty.setVisibility(View.GONE)
            _layout_package_using.setVisibility(View.VISIBLE)
            bindUsing(it.first!!)
        }
        showUsedRecords(it.second)
    }

    private fun bindUsing(it: IGlobalUsingBean) {
        _tv_using_content.text = it.name

        _tv_using_call_duration_use.text = buildCallText(it)
        _tv_using_call_duration_use_bar.apply {
            // A missing call allowance leaves this bar at 0 of 0.
            maxValue = (it.callOut?.initial ?: 0).toLong()
            currentValue = (it.callOut?.remaining  ?: 0).toLong()
        }

        _tv_using_flow_duration_use.text = buildFlowText(it)
        _tv_using_flow_duration_use_bar.apply {
            // The data allowance must be present here, as must remainingDays and smsOut below.
            maxValue = (it.data!!.initial).toLong()
            currentValue = (it.data!!.remaining).toLong()
        }
        _tv_using_day_duration.text = R.string.profile_device_day_format.getString(it.remainingDays!!)

        _tv_using_sms_duration.text = R.string.profile_device_sms_format.getString(it.smsOut!!.initial)

    }

    private fun buildCallText(it: IGlobalUsingBean): SpannableStringBuilder {
        val callOut = it.callOut
        // The format receives the remaining amount first and the initial amount second. If the
        // text reads "30/100", the span covers indices 0 to 2, which is "30".
        val text = R.string.profile_device_time_format.getString((callOut?.remaining ?: 0).toString(), (callOut?.initial ?: 0).toString())
        val builder = SpannableStringBuilder(text)
        // colour the remaining amount, the part before the slash
        builder.setSpan(ForegroundColorSpan(R.color.blue_300.getColor()), 0, text.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun buildFlowText(it: IGlobalUsingBean): SpannableStringBuilder {
        val data = it.data!!
        // Same layout as the call text, using the data allowance's remaining and initial values.
        val text = R.string.profile_device_data_format.getString(data.remaining.toString(), data.initial.toString())
        val builder = SpannableStringBuilder(text)
        // colour the remaining amount, the part before the slash
        builder.setSpan(ForegroundColorSpan(R.color.blue_300.getColor()), 0, text.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun initViewAndEvent() {
        // Checked before any view wiring or network call, so a screen without card content never
        // loads.
        if (iGlobalContent == null) {
            finish()
            return
        }
        initClicks()
        // Observation starts before loadData below, so the LOADING state reaches handleState.
        observeViewModel()
        _rv_using_record_list.layoutManager = LinearLayoutManager(this)
        // Attaches the adapter that showUsedRecords later fills with setNewData.
        usedAdapter.bindToRecyclerView(_rv_using_record_list)
        viewModel.loadAllUseData()
    }

    private fun observeViewModel() {
        viewModel.liveData.observe(this, Observer { handleState(it) })
    }

    /**
     * Delivered on the main thread. Each order update reruns loadData, which rebuilds the panels
     * and tabs without adding the store fragment again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateIGlobalOrderEvent(event: UpdateIGlobalOrderEvent) {
        viewModel.loadAllUseData()
    }
}
