/*
 * Route-registered screen at "/device/esim/install" that draws under a transparent, light-styled
 * status bar. Its close control finishes the hosting activity. It loads no data.
 */
package com.zenrelor.device.ui.main.esim

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.device.databinding.DeviceFragmentInstallTipBinding
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.ext.clickWithTrigger

@Route(path = "/device/esim/install")
class DevicesESimInstallTipFragment :
    BaseViewBindingFragment<BaseViewModel, DeviceFragmentInstallTipBinding>() {

    override fun initView() {
        // 沉浸式状态栏
        BarUtil.setTransparentStatusBar(requireActivity())
        BarUtil.setStatusBarDarkIcons(requireActivity())

        binding.storeEsimInstallClose.clickWithTrigger {
            // Finishes the whole activity, not just this fragment.
            requireActivity().finish()
        }
    }

    override fun initData() {

    }
}
