/*
 * Shows a horizontal list of iGo recommendations for one product, opened through its router path
 * with the product id and page flag as arguments. initView sets up the list and what a tap does.
 * initData then asks the view model for data and passes each Resource state to handleResult.
 * handleResult switches the loading view between spinner, error and hidden, and fills in the title
 * and items.
 */
package com.zenrelor.store.view.recommend

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import app.model.Resource
import com.zenrelor.store.bean.ShelvesRelatedBean
import com.zenrelor.store.databinding.StoreFragmentIgoShippingRecommendBinding
import kotlin.jvm.JvmField
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.ext.tcSelectItemEvent
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/store/recommend/igo")
class StoreIGoShippingRecommendFragment :
    BaseViewBindingFragment<StoreIGoShippingRecommendViewModel, StoreFragmentIgoShippingRecommendBinding>() {

    /**
     * Read from the "data" argument key; it keeps 0 when that key is absent.
     */
    @Autowired(name = "data", desc = "商品ID")
    @JvmField
    var productId: Int = 0

    @Autowired(name = "data1", desc = "页面标志")
    @JvmField
    var pageFlag: String = ""


    override fun initView() {
        // A pageFlag of "shelves_detail_igo" picks the detail-page name. Any other value,
        // including the empty default, picks the other name, and click tracking below makes the
        // same choice.
        screenView(if (pageFlag == "shelves_detail_igo") "详情页推荐_iGO" else "购买完成页推荐_iGO")
        binding.igoShippingRecommendList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = StoreIGoShippingRecommendAdapter()
        adapter.setOnItemClickListener { data ->
            tcSelectItemEvent("${data.shelvesId}",
                "${data.shelvesName}",
                itemListName = if (pageFlag == "shelves_detail_igo") "详情页推荐_iGO" else "购买完成页推荐_iGO")
            navigateToActivity("/store_new/detail/igo") {
                // A null shelvesId is sent as 0.
                withInt("shelveId", data.shelvesId ?: 0)
            }
        }
        binding.igoShippingRecommendList.adapter = adapter
    }

    override fun initData() {
        viewModel.loadRecommend(productId, pageFlag)
            .observe(viewLifecycleOwner, ::handleResult)
    }

    /**
     * pair.first holds the section title and pair.second the items. On success, if the list is
     * empty, the whole fragment root is hidden instead of showing an empty section.
     */
    private fun handleResult(data: Resource<Pair<String, List<ShelvesRelatedBean.Igo.Item>>>) {
        if (data.status == Status.SUCCESS) {
            val pair = data.data
            val message = data.message
            if (pair!!.second.isNullOrEmptyList()) {
                binding.root.visibility = View.GONE
            } else {
                binding.igoShippingRecommendLoading.hideWithAnimation()
                (binding.igoShippingRecommendList.adapter as StoreIGoShippingRecommendAdapter).setData(
                    pair.second ?: emptyList()
                )
                binding.igoShippingRecommendTitle.text = pair.first
            }
        }
        if (data.status == Status.ERROR) {
            val message = data.message
            val code = data.code
            val pair = data.data
            requireContext().showToast(message)
            // Retry calls initData again, which starts a new loadRecommend request with its own
            // observer.
            binding.igoShippingRecommendLoading.showError { initData() }
        }
        if (data.status == Status.LOADING) {
            binding.igoShippingRecommendLoading.showLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
