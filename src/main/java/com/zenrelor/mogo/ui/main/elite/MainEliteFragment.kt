/*
 * Shows the membership page as a FlutterBoost cached-engine fragment nested in this fragment's
 * container. showFlutterPage builds the page and adds it under the class name, the same tag every
 * lookup here searches for. Event bus messages drive reloads: logout removes the child, a purchase
 * removes and rebuilds it, and login builds it. Registration goes through initView and is
 * undone in onDestroy.
 */
package com.zenrelor.mogo.ui.main.elite

import com.alibaba.android.arouter.facade.annotation.Route
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.event.MemberBuySuccessEvent
import com.zenrelor.mogo.databinding.FragmentMainEliteBinding
import com.zenrelor.mogo.ui.main.flutter.FlutterEliteFragment
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.removeFragment
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会员页面
 */
@Route(path = "/elite/main")
class MainEliteFragment :
    BaseViewBindingFragment<BaseViewModel, FragmentMainEliteBinding>(){

    override fun initView() {
        EventBusHelper.register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(e: LoginEvent) {
        // 保证登录变更，tab刷新fragment
        val fragment = this.childFragmentManager.findFragmentByTag(MainEliteFragment::class.java.name)
        if (fragment != null) {
            removeFragment(fragment)
        }
        showFlutterPage()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(e: LogoutEvent) {
        // 退出登录
        val fragment = this.childFragmentManager.findFragmentByTag(MainEliteFragment::class.java.name)
        // findFragmentByTag returns null when no page is attached, for example after an earlier
        // logout, so removal is skipped then.
        if (fragment != null) {
            removeFragment(fragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainPageChangeTo(event: MemberBuySuccessEvent) {
        val fragment = this.childFragmentManager.findFragmentByTag(MainEliteFragment::class.java.name)
        if (fragment != null) {
            removeFragment(fragment)
        }
        // Removing first and then building anew means a purchase always ends with a newly built
        // page instead of the old instance.
        showFlutterPage()
    }

    override fun onResume() {
        super.onResume()
        // The page is absent on first display and after logout, and this check restores it
        // whenever the fragment returns to the foreground.
        if(this.childFragmentManager.findFragmentByTag(MainEliteFragment::class.java.name) == null){
            showFlutterPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showFlutterPage() {
       val fragment = FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterEliteFragment::class.java)
            .url("member_page")
            .build<FlutterEliteFragment>();
        addFragment(
            fragment,
            binding.mainEliteFragment.id,
            MainEliteFragment::class.java.name
        )
    }
}
