/*
 * Hosts the Flutter home page inside this fragment's container and keeps it in step with app
 * state. initData registers for EventBus events, starts voice calling and queues update and
 * ad-refresh tasks, and onDestroy unregisters. Resume and pause are passed to Flutter as events.
 * Binding, membership, login and renewal events each rebuild the Flutter fragment through
 * initFragment.
 */
package com.zenrelor.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.zenrelor.common.event.BindDeviceSuccessEvent
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.event.MemberBuySuccessEvent
import com.zenrelor.common.event.MogosRenewalSuccessEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.router.service.IVoiceCallService
import com.zenrelor.common.task.TaskQueueManager
import com.zenrelor.common.task.UpdateServiceTask
import com.zenrelor.common.task.ad.AdRefreshTask
import com.zenrelor.home.databinding.HomeMainBinding
import com.zenrelor.home.flutter.FlutterHomeFragment
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.navigateToService

@Route(path = "/dynamic/home/main")
class HomeFragment :
    BaseViewBindingFragment<BaseViewModel, HomeMainBinding>() {

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        BarUtil.setTransparentStatusBar(requireActivity())
        // The safe call sends nothing when no bridge instance is returned.
        MogoFlutterBridge.instance?.sendEvent("onPageResume")
    }

    override fun onPause() {
        super.onPause()
        MogoFlutterBridge.instance?.sendEvent("onPagePause")
    }

    override fun initData() {
        EventBusHelper.register(this)
        // If the service lookup yields null, no voice call is started.
        navigateToService<IVoiceCallService>("/ivoice/call/service")?.startVoiceCall(requireContext())
        // add returns the queue so the tasks chain, and start runs once both are queued.
        TaskQueueManager.instance.addTask(UpdateServiceTask())
            .addTask(AdRefreshTask())
            .start()
    }

    override fun initView() = initFragment()

    fun initFragment() {
        val builder = FlutterBoostFragment.CachedEngineFragmentBuilder(
            FlutterHomeFragment::class.java
        ).apply {
            url("dynamic_home")
        }
        // Each call builds a new fragment from the cached-engine builder. It then hands that
        // fragment to replaceFragment for the binding's container, using this class's name as the
        // tag.
        val flFragment = builder.build<FlutterHomeFragment>()
        replaceFragment(
            flFragment,
            binding.homeFragmentContainer.id,
            HomeFragment::class.java.name
        )
    }

    /**
     * The handler runs a fragment transaction, so it is delivered on the main thread. The other
     * three events trigger the same rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindNewCardEvent(event: BindDeviceSuccessEvent) {
        initFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyMemberSuccess(event: MemberBuySuccessEvent) {
        initFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(e: LoginEvent) {
        initFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenewCardSuccess(event: MogosRenewalSuccessEvent) {
        initFragment()
    }
}
