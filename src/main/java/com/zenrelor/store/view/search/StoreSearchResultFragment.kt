/*
 * The result panel of the store search (v4/store/search), created by StoreSearchMainFragment on
 * the first search and refreshed through update after that. Results are listed by category (SIM
 * plans, MiFi plans, iVoice numbers, eSIM plans, iGO goods), each under a title row, with the
 * bind-device prompt under the SIM plans when the user has no device; a tab per non-empty category
 * scrolls to its title. No result at all hands over to the parent's empty view.
 */
package com.zenrelor.store.view.search

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.bean.StoreSearchResult
import com.zenrelor.store.databinding.StoreFragmentSearchResultBinding
import com.zenrelor.store.view.search.adapter.StoreSearchResultBindDeviceBinder
import com.zenrelor.store.view.search.adapter.StoreSearchResultESimBinder
import com.zenrelor.store.view.search.adapter.StoreSearchResultIGoBinder
import com.zenrelor.store.view.search.adapter.StoreSearchResultIVoiceBinder
import com.zenrelor.store.view.search.adapter.StoreSearchResultMarginBinder
import com.zenrelor.store.view.search.adapter.StoreSearchResultMiFiBinder
import com.zenrelor.store.view.search.adapter.StoreSearchResultMogosBinder
import com.zenrelor.store.view.search.adapter.StoreSearchResultTitleBinder

class StoreSearchResultFragment :
    BaseViewBindingFragment<StoreSearchModel, StoreFragmentSearchResultBinding>() {

    companion object {
        /**
         * [type] tells the backend how the search started (1 keyboard, 2 history, 3 popular, 4
         * suggestion); [height] is the panel height measured by the parent, 0 when not yet known.
         */
        fun newInstance(keyword: String, type: Int, height: Int): StoreSearchResultFragment {
            return StoreSearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString("keyword", keyword)
                    putInt("type", type)
                    putInt("height", height)
                }
            }
        }
    }

    private var keyword: String = ""
    private var type: Int = 1

    /** Adapter position of each category title, in tab order. */
    private val sectionPositions = ArrayList<Int>()

    /** Set while the tabs are rebuilt, so that selecting the first tab does not scroll. */
    private var rebuildingTabs = false

    override fun initView() {
        keyword = arguments?.getString("keyword").orEmpty()
        type = arguments?.getInt("type") ?: 1
        val height = arguments?.getInt("height") ?: 0
        if (height > 0) binding.searchResultCardView.minimumHeight = height
        binding.searchResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResultTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = scrollToSection(tab.position)
            override fun onTabReselected(tab: TabLayout.Tab) = scrollToSection(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        binding.searchResultLoading.setOnReloadListener { search() }
        viewModel.searchResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { showResult(it) }
            result.onFailure { binding.searchResultLoading.showErrorView { search() } }
        }
    }

    override fun initData() {
        search()
    }

    /** A new search from the parent's search box, history or suggestions. */
    fun update(keyword: String, type: Int) {
        this.keyword = keyword
        this.type = type
        if (isAdded && view != null) search()
    }

    private fun search() {
        binding.searchResultLoading.showLoading()
        viewModel.requestSearchResult(keyword, type)
    }

    private fun scrollToSection(index: Int) {
        if (rebuildingTabs) return
        val position = sectionPositions.getOrNull(index) ?: return
        (binding.searchResultList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    private fun showResult(data: StoreSearchResult) {
        binding.searchResultLoading.hideWithAnimation()
        val result = data.searchResult
        val items = ArrayList<Any>()
        val titles = ArrayList<String>()
        sectionPositions.clear()
        fun section(title: String, list: List<Any>?, extra: Any? = null) {
            if (list.isNullOrEmpty()) return
            if (items.isNotEmpty()) items.add(12)
            sectionPositions.add(items.size)
            titles.add(title)
            items.add(title)
            items.addAll(list)
            if (extra != null) items.add(extra)
        }
        // deviceStatus 0: no bound device, so a SIM plan can't be used yet.
        section("SIM", result?.mogos, if (data.deviceStatus == 0 && result != null) result else null)
        section("MiFi", result?.mifi)
        section("iVoice", result?.ivoice)
        section("eSIM", result?.esim)
        section("iGO", result?.iGo)

        if (items.isEmpty()) {
            (parentFragment as? StoreSearchMainFragment)?.showEmptyResult()
            return
        }

        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, StoreSearchResultTitleBinder())
        adapter.register(Number::class.java, StoreSearchResultMarginBinder())
        adapter.register(StoreSearchResult.SearchResult::class.java, StoreSearchResultBindDeviceBinder(requireActivity()))
        adapter.register(StoreSearchResult.SearchResult.Mogos::class.java, StoreSearchResultMogosBinder(keyword))
        adapter.register(StoreSearchResult.SearchResult.Mifi::class.java, StoreSearchResultMiFiBinder(keyword))
        adapter.register(StoreSearchResult.SearchResult.Ivoice::class.java, StoreSearchResultIVoiceBinder(keyword))
        adapter.register(StoreSearchResult.SearchResult.Esim::class.java, StoreSearchResultESimBinder())
        adapter.register(StoreSearchResult.SearchResult.IGo::class.java, StoreSearchResultIGoBinder(keyword))
        adapter.items = items
        binding.searchResultList.adapter = adapter

        rebuildingTabs = true
        binding.searchResultTab.removeAllTabs()
        titles.forEach { binding.searchResultTab.addTab(binding.searchResultTab.newTab().setText(it)) }
        rebuildingTabs = false
        binding.searchResultList.scrollToPosition(0)
    }
}
