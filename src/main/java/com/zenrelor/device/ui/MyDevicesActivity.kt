/*
 * Shows the device lists as a row of titled tabs over a view pager, with one list fragment per
 * device kind. initEvents observes UserDeviceManager's deviceLiveData and then starts a refresh.
 * Each new DeviceListBean goes to updateDeviceList, which builds the tabs once and then fills the
 * fragment lists on a posted runnable. The tabs and tabKeys lists are kept in step, so a route
 * argument such as "mifi" can be turned into a page index. If a refresh fails before any list has
 * arrived, the cached list is shown, or default empty tabs when there is no cache. Card face and
 * remark events start another refresh.
 */
package com.zenrelor.device.ui

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.UpdateMogosCardFaceEvent
import com.zenrelor.common.event.UpdateMogosRemarkEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.device.R
import com.zenrelor.device.databinding.DeviceActivityMyDevicesBinding
import com.zenrelor.device.ui.main.IGlobalListFragment
import com.zenrelor.device.ui.main.MiFiListFragment
import com.zenrelor.device.ui.main.MogosListFragment
import com.zenrelor.device.ui.main.esim.DevicesESimListFragment
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.screen.DeviceInfo
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.ThreadMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/device/main")
class MyDevicesActivity : BaseViewBindingActivity<BaseViewModel, DeviceActivityMyDevicesBinding>() {

    /**
     * Route argument naming the tab to open. It is matched against the keys in tabKeys ("sim",
     * "mifi", "esim", "global"). A blank value leaves the pager on its current page.
     */
    @Autowired(desc = "打开对应的tab,可选（sim,esim,mifi）", name = "data")
    @JvmField
    var data: String = ""

    /**
     * Each fragment is created once, on first use, so rebuilding tabs or refilling lists always
     * targets the same instances.
     */
    private val mMogosFragment: MogosListFragment by lazy {
        MogosListFragment.newInstance()
    }
    private val mMiFiFragment: MiFiListFragment by lazy {
        MiFiListFragment.newInstance()
    }

    private val mIGlobalFragment: IGlobalListFragment by lazy {
        IGlobalListFragment.newInstance()
    }
    private val mESIMListFragment: DevicesESimListFragment by lazy {
        DevicesESimListFragment()
    }
    /**
     * setupTabs clears this flag, so later data only refills the lists and the tab order chosen
     * from the first data stays.
     */
    private var needsTabSetup = true
    /**
     * Holds the last list shown. A bean equal to it by == is ignored in updateDeviceList, so
     * repeated deliveries of the same list do not refill the fragments.
     */
    private var deviceBean: DeviceListBean? = null

    /**
     * Evaluated once per activity. It decides whether an eSIM tab appears when the list has no
     * eSIM entries, or when there is no list at all.
     */
    private val mDeviceIsSupportESim by lazy {
        DeviceInfo.isSupportESIM(this)
    }

    /**
     * tabKeys[i] names the tab whose title and fragment are tabs[i]. Every branch in setupTabs
     * appends to both lists together, so their indices match.
     */
    private val tabKeys = mutableListOf<String>()
    private val tabs = mutableListOf<Pair<String, Fragment>>()

    override fun initViewAndEvent() {
        trackEvent("个人中心_我的设备_访问")
        setTitle(R.string.homepage_dyc_device)
        initEvents()
    }


    private fun updateDeviceList(deviceListBean: DeviceListBean) {
        if (deviceBean == deviceListBean) return
        deviceBean = deviceListBean
        if (needsTabSetup) setupTabs(deviceListBean)
        // Posting defers filling until after the current message, which is after the pager has
        // received the adapter set in setupTabs.
        binding.deviceViewpager.post {
            fillLists(deviceListBean)
        }

    }

    private fun fillLists(deviceListBean: DeviceListBean) {
        // true marks loaded data. resetDeviceList passes false with null lists instead.
        mMogosFragment.updateData(true, deviceListBean.mogos)
        // The MiFi fragment takes two lists of at most one item each, built from the optional
        // mogos1 and mogos2 entries. A null entry gives an empty list.
        mMiFiFragment.updateList(
            true,
            mutableListOf<DeviceListBean.Mogos1>().apply {
                deviceListBean.mogos1?.let { add(it) }
            },
            mutableListOf<DeviceListBean.Mogos2>().apply {
                deviceListBean.mogos2?.let { add(it) }
            },
        )

        // The iGlobal fragment is filled only when that entry exists, which matches setupTabs
        // adding its tab only in that case.
        if (deviceListBean.iglobal != null)
            mIGlobalFragment.updateList(true, mutableListOf<DeviceListBean.Iglobal>().apply {
                deviceListBean.iglobal?.let { add(it) }
            }
            )

        // Open the tab requested through the route
        if (data.isNotBlank()) {
            // This runs on every fill, so each refresh moves the pager back to the routed tab.
            // tabIndex gives 0 when the key has no tab.
            binding.deviceViewpager.currentItem = tabIndex()
        }

    }

    /**
     * Appends to tabs and tabKeys in display order, then sets up a title navigator and a
     * FragmentPagerAdapter that both read those lists. A null bean gives the fixed order sim,
     * mifi, then esim if supported. With data, kinds that hold devices come first. For example, no
     * SIM cards, one MiFi and no eSIM on a supporting phone gives mifi, sim, esim, with global
     * added last if iglobal exists.
     */
    private fun setupTabs(deviceListBean: DeviceListBean?) {
        // The flag is cleared first, so no later updateDeviceList call builds the tabs again.
        needsTabSetup = false
        val mogosTab = R.string.device_list_title_mogos.getString() to mMogosFragment
        val mifiTab = R.string.device_list_title_mifi.getString() to mMiFiFragment
        if (deviceListBean == null) {
            tabs.add(mogosTab)
            tabKeys.add("sim")
            tabs.add(mifiTab)
            tabKeys.add("mifi")
            if (mDeviceIsSupportESim) {
                tabs.add(R.string.device_list_title_esim.getString() to mESIMListFragment)
                tabKeys.add("esim")
            }
        } else {
            // Tabs that hold devices come first, the empty ones follow
            if (!deviceListBean.mogos.isEmpty()) {
                tabs.add(mogosTab)
                tabKeys.add("sim")
            }
            if (deviceListBean.mogos1 != null || deviceListBean.mogos2 != null) {
                tabs.add(mifiTab)
                tabKeys.add("mifi")
            }
            // A non-empty esim list adds the tab even when the device itself lacks eSIM support.
            if (!deviceListBean.esim.isEmpty()) {
                tabs.add(R.string.device_list_title_esim.getString() to mESIMListFragment)
                tabKeys.add("esim")
            }

            if (deviceListBean.mogos.isEmpty()) {
                tabs.add(mogosTab)
                tabKeys.add("sim")
            }
            if (deviceListBean.mogos1 == null && deviceListBean.mogos2 == null) {
                tabs.add(mifiTab)
                tabKeys.add("mifi")
            }
            if (deviceListBean.esim.isEmpty() && mDeviceIsSupportESim) {
                tabs.add(R.string.device_list_title_esim.getString() to mESIMListFragment)
                tabKeys.add("esim")
            }
            if (deviceListBean.iglobal != null) {
                tabs.add(R.string.device_list_title_iglobal.getString() to mIGlobalFragment)
                tabKeys.add("global")
            }

        }
        val commonNavigator = CommonNavigator(this)
        // Every override reads tabs on each call, so the count and titles follow what was appended
        // above.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Returns a 30dp by 3dp line in the theme colour. It speeds up as it starts to move
            // and slows down as it stops.
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(this@MyDevicesActivity).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = 3F.dpToPx().toFloat()
                    lineWidth = 30F.dpToPx().toFloat()
                    startInterpolator = AccelerateInterpolator().let { it }
                    endInterpolator = DecelerateInterpolator(2.0F)
                    setColors(R.color.theme_color.getColor())
                }
            }

            // Creates one title view per tab, grey when unselected and theme-coloured when
            // selected. Tapping it moves the pager to the same index.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = tabs[index].first
                    normalColor = R.color.grey_1F2D3D.getColor()
                    selectedColor = R.color.theme_color.getColor()
                    textSize = 14f
                    clickWithTrigger {
                        binding.deviceViewpager.currentItem = index
                    }
                }

            }

            override fun getCount(): Int {
                return tabs.size
            }
        }

        // Pages are the fragments stored in tabs. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
        // only the visible page's fragment.
        binding.deviceViewpager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = tabs.size
                override fun getItem(position: Int): Fragment = tabs[position].second
            }
        // The limit equals the tab count, so every page stays within range and keeps its views
        // while the user swipes.
        binding.deviceViewpager.offscreenPageLimit = tabs.size
        // With adjust mode off, titles keep their own widths instead of sharing the bar evenly.
        commonNavigator.isAdjustMode = false
        binding.deviceIndicator.setNavigator(commonNavigator)

        // Called last, once the indicator has its navigator and the pager its adapter, with both
        // passed in.
        ViewPagerHelper.bind(binding.deviceIndicator, binding.deviceViewpager)
    }

    /**
     * Used when neither fresh nor cached data exists. It shows the default tab set, and false with
     * null clears the SIM and MiFi lists.
     */
    private fun resetDeviceList() {
        setupTabs(null)
        mMogosFragment.updateData(false, null)
        mMiFiFragment.updateList(false, null, null)
    }


    private fun initEvents() {

        UserDeviceManager.apply {
            liveData.observe(this@MyDevicesActivity) {
                // Null values are skipped. Only non-null lists reach updateDeviceList.
                it ?: return@observe
                updateDeviceList(it)
            }
            // Only a failure action is set on this builder. The callback below relays each refresh
            // stage to it.
            val callbackBuilder = CallbackBuilder<DeviceListBean>()
            // Without fresh data fall back to the cached list, else show empty tabs
            callbackBuilder.onFailure {
                // The fallback runs only while no list has arrived, so a failed refresh leaves
                // data already on screen in place.
                if (null == liveData.value) {
                    getCachedDeviceList().let {
                        if (it != null) {
                            updateDeviceList(it)
                        } else {
                            resetDeviceList()
                        }
                    }
                }
            }
            // Each stage runs the ViewModelCallback behaviour first, except onSuccess, which only
            // passes the result to the builder.
            requestUserDevices(object : ViewModelCallback<DeviceListBean>(viewModel) {
                override fun onCompleted() {
                    super.onCompleted()
                    callbackBuilder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callbackBuilder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    super.onStart()
                    callbackBuilder.onStartFunc.invoke()
                }

                override fun onSuccess(result: DeviceListBean) {
                    callbackBuilder.onSuccessFunc.invoke(result)
                }
            })

        }
    }

    /**
     * Maps data to a page index through tabKeys, returning 0 for unknown or blank keys. For
     * example, tabKeys [mifi, sim, esim] with data "esim" gives 2.
     */
    private fun tabIndex(): Int {
        val index = tabKeys.indexOf(data)
        if (index < 0) return 0
        return index
    }

    /**
     * Re-requests the device list after a card face change, on the main thread. The local builder
     * gets no actions, so within this class the screen changes only through the deviceLiveData
     * observer set in initEvents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMogosCardFaceEvent(event: UpdateMogosCardFaceEvent) {
        val callbackBuilder = CallbackBuilder<DeviceListBean>()
        UserDeviceManager.requestUserDevices(object : ViewModelCallback<DeviceListBean>(viewModel) {
            override fun onCompleted() {
                super.onCompleted()
                callbackBuilder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callbackBuilder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callbackBuilder.onStartFunc.invoke()
            }

            override fun onSuccess(result: DeviceListBean) {
                callbackBuilder.onSuccessFunc.invoke(result)
            }
        })
    }

    /**
     * Runs the same refresh as the card face handler, started here by a remark change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMogosRemarkEvent(event: UpdateMogosRemarkEvent) {
        val callbackBuilder = CallbackBuilder<DeviceListBean>()
        UserDeviceManager.requestUserDevices(object : ViewModelCallback<DeviceListBean>(viewModel) {
            override fun onCompleted() {
                super.onCompleted()
                callbackBuilder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callbackBuilder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callbackBuilder.onStartFunc.invoke()
            }

            override fun onSuccess(result: DeviceListBean) {
                callbackBuilder.onSuccessFunc.invoke(result)
            }
        })
    }


}
