/*
 * Shows a placeholder page for a route path that could not be resolved. newInstance stores the
 * path in the fragment arguments under "buildPath", and initView reads it back to build the
 * message text.
 */
package com.zenrelor.mogosdk.ui

import android.os.Bundle
import com.zenrelor.mogosdk.databinding.BaseFragmentNoneBinding
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class NoFoundRouterFragment :
    BaseViewBindingFragment<BaseViewModel, BaseFragmentNoneBinding>() {

    companion object {

        fun newInstance(buildPath: String): NoFoundRouterFragment {
            val fragment = NoFoundRouterFragment()
            val bundle = Bundle()
            bundle.putString("buildPath", buildPath)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // A fragment made without newInstance has no such argument, so the text reads "null was
        // not found."
        val buildPath = arguments?.getString("buildPath")
        binding.TvBuildPath.text = String.format(
            "%s was not found.",
            buildPath
        )
    }

    override fun initData() {

    }


}
