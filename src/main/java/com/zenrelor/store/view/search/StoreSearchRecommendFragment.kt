/*
 * Hosts the suggestion list for search input. search forwards a keyword to the view model's
 * loadRecommend, and each non-null list published by recommendList replaces the adapter's
 * contents. A keyword that arrives before initViewAndEvent is stored and replayed once the view is
 * set up, so callers may call search before the fragment is shown. Taps go to the listener given
 * through setOnItemClickListener and are also tracked.
 */
package com.zenrelor.store.view.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.store.R
import com.zenrelor.mogosdk.ext.observeResult

class StoreSearchRecommendFragment : BaseFragment<StoreSearchModel>() {
    private var onItemClickListener: OnTextItemClickListener?=null

    private var viewReady = false
    // Keyword received before the view was set up, searched once it is ready
    private var pendingKeyword = ""

    fun search(keyword:String){
        // Before the view is ready only the latest keyword is kept, overwriting any earlier
        // pending one.
        if (!viewReady) {
            pendingKeyword = keyword
            return
        }
        viewModel.findMatchHistoryPopularItems(requireContext(),keyword)
    }

    override fun initViewAndEvent() {
        viewReady = true
        view?.findViewById<RecyclerView>(R.id.searchRecommendList)?.let { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = StoreSearchRecommendAdapter().apply{
                setOnItemClickListener(object :OnTextItemClickListener{
                    override fun onItemClick(item: String) {
                        this@StoreSearchRecommendFragment.onItemClickListener?.onItemClick(item)
                        tcEvent("搜索页_输入中列表", item)
                    }
                })
            }
        }
        // A blank pending keyword is dropped rather than searched; viewReady is already true here,
        // so search goes straight to the view model.
        if (pendingKeyword.isNotBlank()) {
            search(pendingKeyword)
            pendingKeyword = ""
        }

        viewModel.popularWords.observeResult(viewLifecycleOwner){
            it?.let{ list ->
                view?.findViewById<RecyclerView>(R.id.searchRecommendList)?.adapter.let {
                    if(it is StoreSearchRecommendAdapter){
                        it.updateList(list)
                    }
                }
            }
        }

    }

    fun setOnItemClickListener(clickListener: OnTextItemClickListener) {
        onItemClickListener = clickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_search_recommend
    }


}
