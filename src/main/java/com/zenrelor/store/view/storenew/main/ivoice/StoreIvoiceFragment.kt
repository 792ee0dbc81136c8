/*
 * The iVoice tab of the store home: a two-column grid of virtual-number packages taken from the
 * ivoice section of the shelves that the host's StoreMainViewModel loads. A tap opens the package
 * detail, or the login screen when nobody is logged in.
 */
package com.zenrelor.store.view.storenew.main.ivoice

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.ext.tcListEvent
import com.zenrelor.common.ext.tcSelectItemEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreMainIvoicePkgAdapter
import com.zenrelor.store.databinding.StoreNewLayoutIvoiceBinding
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel

/**
 * Declared with BaseViewModel as its own model, but all shelf data comes from storeMainViewModel
 * below.
 */
class StoreIvoiceFragment : BaseFragment<BaseViewModel>() {

    /**
     * Held for the fragment's whole life, so it outlives a recreated view; initViewAndEvent
     * attaches it to each new RecyclerView.
     */
    private val pkgAdapter = StoreMainIvoicePkgAdapter()

    // Shared with the host, which loads the shelves for all tabs at once.
    private val storeMainViewModel by lazy {
        // Resolved lazily because requireActivity() throws before the fragment is attached; by
        // first use in initViewAndEvent it is attached.
        ViewModelProvider(requireActivity()).get(StoreMainViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.store_new_layout_ivoice

    override fun getPageName(): String = "商城_iVoice"

    override fun initViewAndEvent() {
        // requireView() throws unless the fragment's view already exists, so this method must only
        // run after the view is created.
        val binding = StoreNewLayoutIvoiceBinding.bind(requireView())
        binding.IvAboutIvoice.setOnClickListener {
            WebActivity.open(R.string.ivoice_main_help_url.getString())
        }
        binding.RcvData.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.RcvData.adapter = pkgAdapter
        // The as? cast drops a tap on any item that is not a Shelve, so onItemClick only ever gets
        // a real Shelve.
        pkgAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? StoreShelvesBean.Shelve)?.let { onItemClick(it) }
        }
        // Observed with viewLifecycleOwner, so the observer ends with the view and a recreated
        // view does not add a second one; a new observer is handed the latest value already
        // loaded.
        storeMainViewModel.getShelfBean().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                // Statuses other than SUCCESS leave the grid unchanged. A missing ivoice section
                // or shelves list yields null here.
                val shelves = resource.data?.ivoice?.shelves
                // The list event fires whenever the list exists, even when it is empty.
                if (shelves != null) tcListEvent("iVoice_虚拟号")
                // A null list is passed on as well, so the adapter decides what a missing section
                // shows.
                pkgAdapter.setNewData(shelves)
            }
        }
    }

    /**
     * The click is tracked before the login check, so taps by logged-out users are counted, while
     * the select-item event below is only sent after login.
     */
    private fun onItemClick(item: StoreShelvesBean.Shelve) {
        trackEvent("商城_iVoice_虚拟号购买_选择国家_点击") {
            // The string template always yields a String; a null name becomes the text "null".
            it["国家/地区名称"] = "${item.shelves_name}"
        }
        if (!LoginManager.isLoggedIn()) {
            requireContext().showToast(R.string.please_log_in_first)
            navigateToActivity("/auth/main", requireActivity())
            // Returning here skips both the select-item event and the detail screen.
            return
        }
        tcSelectItemEvent("${item.shelves_id}", "${item.shelves_name}", itemListName = "iVoice_虚拟号")
        // The item_list_name passed here matches the one given to tcListEvent and
        // tcSelectItemEvent.
        navigateToActivity("/store_new/detail/ivoice", requireActivity()) {
            withString("shelve_id", "${item.shelves_id}")
            withString("from_path", "/store/main")
            withString("item_list_name", "iVoice_虚拟号")
        }
    }

    companion object {
        /**
         * Sets an empty Bundle, so arguments is never null for this fragment.
         */
        fun newInstance() = StoreIvoiceFragment().apply { arguments = Bundle() }
    }
}
