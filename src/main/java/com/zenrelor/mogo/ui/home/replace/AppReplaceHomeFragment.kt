/*
 * Shows a loading view until AppHomeReplaceViewModel's module-config LiveData emits, then fills
 * the container.
 */
package com.zenrelor.mogo.ui.home.replace

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogo.databinding.HomeFragmentReplaceBinding
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/home/replace/main")
class AppReplaceHomeFragment : BaseViewBindingFragment<AppHomeReplaceViewModel, HomeFragmentReplaceBinding>() {
    override fun initView() {

    }

    override fun initData() {
        // Bound to viewLifecycleOwner. Each emitted value hides the loading view and puts the
        // fragment routed at /dynamic/home/main into the container.
        viewModel.getAppModuleConfig().observe(viewLifecycleOwner) {
            binding.homeFragmentReplaceLoading.hideWithAnimation()
            if (it) {
                replaceFragment(navigateToFragment("/dynamic/home/main"), binding.homeFragmentReplaceContainer.id)
            } else {
                replaceFragment(navigateToFragment("/dynamic/home/main"), binding.homeFragmentReplaceContainer.id)
            }
        }
        // Runs apart from the observer and only refreshes stored rates.
        viewModel.getExchangeRateData()
    }
}
