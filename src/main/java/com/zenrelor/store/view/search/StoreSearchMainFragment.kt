/*
 * Runs the store search page, switching which panel is visible from what is in the search box.
 * Typing shows a recommendation panel. An empty box brings back the history and popular groups.
 * Submitting a search shows a result container. The recommendation and result child fragments are
 * each created on first use and only updated after that. History, popular keywords and the input
 * hint arrive from the view model's LiveData. The result height is measured once after the first
 * layout and handed to the result fragment when it is first created.
 */
package com.zenrelor.store.view.search

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.store.R
import kotlinx.android.synthetic.main.store_fragment_search_main.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

@Route(path = "/store/search/main")
class StoreSearchMainFragment : BaseFragment<StoreSearchModel>() {

    // Main-looper handler used only for the delayed focus; its callbacks are dropped in onDestroy
    // so that focus never runs after destruction.
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Created on the first search and reused, so later searches only call update on it.
    private var searchResultFragment: StoreSearchResultFragment? = null
    private var recommendFragment: StoreSearchRecommendFragment? = null
    // Stays 0 until the global layout listener below has run, so a search made before the first
    // layout passes 0.
    private var resultHeight: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_search_main
    }

    override fun getPageName(): String {
        return "商城_搜索页"
    }

    override fun initViewAndEvent() {
        // A non-empty text hides every other panel behind the recommendations; an empty text hides
        // the panels and restores history or popular only if their flows already hold children.
        searchInput?.setOnAfterTextChangedListener { input ->
            if (input.isNotEmpty()) {
                showRecommend(input)
                searchHistoryGroup?.visibility = View.GONE
                searchPopularGroup?.visibility = View.GONE
                searchResultContainer?.visibility = View.GONE
                searchEmptyResult?.visibility = View.GONE
            } else {
                searchEmptyResult?.visibility = View.GONE
                searchActionContainer?.visibility = View.GONE
                searchResultContainer?.visibility = View.GONE
                showPopularGroupIfNotEmpty()
                showHistoryGroupIfNotEmpty()
            }
        }
        // A keyboard search uses the hint when the text is blank, and runs only when that keyword
        // differs from the default hint string. For example, a blank box still showing the default
        // hint does nothing.
        searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                trackEvent("搜索页_键盘搜索")
                trackEvent("search_click") {
                    it.put("key_word", searchInput.text)
                }
                val input = searchInput.text
                val keyword = if (input.isBlank()) searchInput.hint else input
                val hint = R.string.store_search_hint.getString()
                if (keyword != hint) {
                    showSearchResult(1)
                }
            }
        }
        searchHistoryDelete?.clickWithTrigger {
            viewModel.cleanAllLocalHistoryRecord()
            trackEvent("搜索页_历史记录_删除")
        }
        searchBack?.clickWithTrigger {
            searchInput?.let { input -> hideKeyboard(input.editText) }
            // Back closes the recommendation panel first, then the results, clearing the input in
            // both cases; only when neither is visible does it finish the activity.
            if (searchActionContainer.visibility == View.VISIBLE) {
                searchActionContainer.visibility = View.GONE
                searchInput?.setText("")
            } else if (searchResultContainer.visibility == View.VISIBLE) {
                searchResultContainer.visibility = View.GONE
                searchInput?.setText("")
            } else {
                requireActivity().supportFinishAfterTransition()
            }
        }
        searchHistoryFlow?.setOnItemClickListener {
            onHistoryItemClick(it)
        }
        searchPopularFlow?.setOnItemClickListener {
            onPopularItemClick(it)
        }
        // Focus and keyboard are requested 500 ms later rather than at once.
        mHandler.postDelayed({
            focusSearchInput()
        }, 500L)
        viewModel.deleteExpireHistoryRecord()
        viewModel.requestCachePopularTopSetting(requireContext())
        viewModel.getHistorySearchRecord()
        viewModel.historyPairs.observe(viewLifecycleOwner) {
            // When first is true the history group stays hidden even with a non-empty list, but
            // the list is still loaded into the flow so showHistoryGroupIfNotEmpty can reveal it
            // later.
            val needClear = it?.first == true
            val list = it?.second ?: arrayListOf()
            if (list.isEmpty()) {
                searchHistoryGroup?.visibility = View.GONE
            } else {
                if (needClear) {
                    searchHistoryGroup?.visibility = View.GONE
                } else {
                    searchHistoryGroup?.visibility = View.VISIBLE
                }
                searchHistoryFlow?.setDataList(list)
            }
        }
        viewModel.requestPopularSearchRecord(requireContext())
        viewModel.historyList.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmptyList()) {
                searchPopularFlow?.setDataList(it!!)
                // While results are visible, the popular group stays hidden even when new data
                // arrives.
                if ((searchResultContainer?.visibility ?: View.GONE) == View.VISIBLE) {
                    searchPopularGroup?.visibility = View.GONE
                } else {
                    searchPopularGroup?.visibility = View.VISIBLE
                }
            } else {
                searchPopularGroup?.visibility = View.GONE
            }
        })

        viewModel.topSetting.observe(viewLifecycleOwner,{
            if (!it.isNullOrBlank()){
                searchInput?.setHint(it)
            }
        })

        // Sets resultHeight to the root's measured height minus dp(44f), floored at 0, then
        // removes itself so this happens only once. For example, a root of 800 with dp(44f) at 88
        // gives 712, while a root of 60 gives 0.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = rootView?.measuredHeight?:0
                resultHeight = height - 44f.dpToPx()
                if (resultHeight < 0) {
                    resultHeight = 0
                }
                rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // Type codes passed to showSearchResult mark the source: 1 keyboard, 2 history, 3 popular, 4
    // recommendation.
    private fun onRecommendItemClick(keyword: String) {
        searchInput?.setText(keyword)
        showSearchResult(4)
    }

    private fun onPopularItemClick(keyword: String) {
        searchInput?.setText(keyword)
        showSearchResult(3)
        tcEvent("搜索页_热门关键字", keyword)
    }

    // Every search saves the keyword through the view model. The visibility changes come after
    // currentKeyword so they are the final state, even after it writes the hint into the input.
    private fun showSearchResult(type: Int) {
        val keyword = currentKeyword()
        if (searchResultFragment == null) {
            searchResultFragment = StoreSearchResultFragment.newInstance(keyword,type,resultHeight)
            addFragment(searchResultFragment!!, R.id.searchResultContainer, StoreSearchResultFragment::class.java.name)
        } else {
            searchResultFragment?.update(keyword,type)
        }
        searchActionContainer?.visibility = View.GONE
        searchEmptyResult?.visibility = View.GONE
        viewModel.updateSearchHistory(keyword)
        searchPopularGroup?.visibility = View.GONE
        searchResultContainer?.visibility = View.VISIBLE
    }

    // Clears focus and hides the keyboard as a side effect. When the text is blank it copies the
    // hint into the input and returns the hint, so the saved keyword is never the blank text.
    private fun currentKeyword(): String {
        var searchKeyword = searchInput.text
        searchInput?.clearFocus()
        hideKeyboard(searchInput?.editText)
        if (searchKeyword.isBlank()) {
            searchKeyword = searchInput.hint
            searchInput?.setText(searchKeyword)
        }
        return searchKeyword
    }

    // The item click listener is attached only once, at creation; each call then pushes the new
    // keyword and shows the panel.
    private fun showRecommend(keyword: String) {
        if (recommendFragment == null) {
            recommendFragment = StoreSearchRecommendFragment()
            recommendFragment?.setOnItemClickListener {
                onRecommendItemClick(it)
            }
            addFragment(recommendFragment!!, R.id.searchActionContainer, StoreSearchRecommendFragment::class.java.name)
        }
        recommendFragment?.search(keyword)
        searchActionContainer?.visibility = View.VISIBLE
    }

    private fun focusSearchInput() {
        searchInput?.let {
            it.requestFocus()
            showKeyboard(it.editText)
        }
    }

    private fun onHistoryItemClick(keyword: String) {
        searchInput?.setText(keyword)
        showSearchResult(2)
        tcEvent("搜索页_历史记录", keyword)
    }

    // Public entry that swaps the results for the empty-result view, hides history, and shows
    // popular only if that flow is already filled.
    fun showEmptyResult() {
        searchEmptyResult?.visibility = View.VISIBLE
        searchHistoryGroup?.visibility = View.GONE
        searchResultContainer?.visibility = View.GONE
        showPopularGroupIfNotEmpty()
    }

    // Uses the flow's child count, not the view model data, to decide whether there is anything to
    // show.
    private fun showHistoryGroupIfNotEmpty() {
        val flow = searchHistoryFlow
        val count = flow?.childCount ?: 0
        if (count > 0) {
            searchHistoryGroup?.visibility = View.VISIBLE
        }
    }

    private fun showPopularGroupIfNotEmpty() {
        val flow = searchPopularFlow
        val count = flow?.childCount ?: 0
        if (count > 0) {
            searchPopularGroup?.visibility = View.VISIBLE
        }
    }

    // Only the ACTION_DOWN of the back key is consumed and routed through the same handler as the
    // on-screen back button.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN){
            searchBack?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    // Same handling as tapping the back button in the search bar
    fun performBackClick() {
        searchBack?.performClick()
    }
}
