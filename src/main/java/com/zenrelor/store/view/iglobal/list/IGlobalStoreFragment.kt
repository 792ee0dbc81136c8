/*
 * Shows iGlobal store packages in a three-column grid. Data comes from IGlobalStoreViewModel.
 * initView sets up the adapter, the grid spans, a clickable header view and the item click
 * routing. initData observes packageList and turns each success into a flat section list, then
 * starts the first request. The observer writes to the lateinit adapter, so initView must have run
 * before a SUCCESS arrives.
 */
package com.zenrelor.store.view.iglobal.list

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.IGlobalStorePackageListAdapter
import com.zenrelor.store.bean.IGlobalPackageSection
import kotlinx.android.synthetic.main.store_fragment_iglobal.*
import udesk.core.utils.UdeskUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/store/iglobal/list")
class IGlobalStoreFragment : BaseLazyFragment<IGlobalStoreViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.store_fragment_iglobal
    }

    override fun initData() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. A null resource
        // matches no branch and changes nothing.
        viewModel.packageList.observe(viewLifecycleOwner, {
            when (it?.status) {
                Status.LOADING -> _loading_view.showLoading()
                Status.ERROR -> {
                    _loading_view.showError()
                    // The reload listener is set again on every error. requestData then posts
                    // LOADING through its onStart handler, which hides the error view.
                    _loading_view.setOnReloadListener {
                        viewModel.requestData()
                    }
                }
                Status.SUCCESS -> {
                    val data = it.data
                    // A success with null data leaves the loading view in whatever state it
                    // already shows.
                    if (data != null) {
                        // Each group gets a header section followed by its items. For example, 2
                        // promotion and 1 additional package give 5 entries: header, 2 items,
                        // header, 1 item.
                        val data0 = mutableListOf<IGlobalPackageSection>()
                        //促销套餐
                        data0.add(
                            IGlobalPackageSection(
                                true,
                                R.string.i_store_iglobal_promotion_package.getString()
                            )
                        )
                        for (bean in data.promotion_package) data0.add(IGlobalPackageSection(bean))
                        //附加套餐
                        data0.add(
                            IGlobalPackageSection(
                                true,
                                R.string.i_store_iglobal_additional_package.getString()
                            )
                        )
                        for (bean in data.additional_package) data0.add(IGlobalPackageSection(bean))
                        // setNewData replaces the whole list, so a reload does not append
                        // duplicates.
                        iGlobalPackageListAdapter.setNewData(data0)
                        _loading_view.hideWithAnimation()
                    }
                }
                else -> {}
            }
        })
        viewModel.requestData()
    }

    private lateinit var iGlobalPackageListAdapter: IGlobalStorePackageListAdapter

    override fun initView() {
        // Three columns. The span lookup below decides whether an entry fills one column or the
        // whole row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        iGlobalPackageListAdapter = IGlobalStorePackageListAdapter()
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // view type 187 takes one of the three columns, every other type spans the whole row
                return when (iGlobalPackageListAdapter.getItemViewType(position)) {
                    187 -> 1
                    else -> 3
                }
            }
        }
        iGlobalPackageListAdapter.bindToRecyclerView(_rv_package)
        _rv_package.layoutManager = gridLayoutManager
        // Inflated against the list's parent so it gets layout params. attachToRoot is false
        // because the adapter adds the view itself.
        val headView =
            layoutInflater.inflate(R.layout.store_head_iglobal_topup, _rv_package.parent as ViewGroup, false)
        // The header takes an adapter position, and getItemViewType in the span lookup also counts
        // it.
        iGlobalPackageListAdapter.addHeaderView(headView)
        headView.clickWithTrigger {
            // Logged-out users get a toast and go to the auth route instead of top-up.
            if (LoginManager.isLoggedIn()) {
                navigateToActivity("/store/iglobal/topup")
            }else{
                UdeskUtils.showToast(requireContext(),R.string.please_log_in_first.getString())
                navigateToActivity("/auth/main")
            }
        }

        //item点击
        iGlobalPackageListAdapter.setOnItemClickListener { _, _, position ->
            val item = iGlobalPackageListAdapter.getItem(position)
            // Section header rows are skipped. Only package rows open the detail route, with the
            // bean passed as a Parcelable.
            if (item != null && !item.isHeader) {
                navigateToActivity("/store/iglobal/detail") {
                    withParcelable("iGlobalPackageBean", item.t)
                }
                // The click event is recorded after navigation starts and carries a type and the
                // package name.
                trackEvent("商城_套餐_点击"){
                    it.put("类型","iGlobal")
                    it.put("名称",item.t.name)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
