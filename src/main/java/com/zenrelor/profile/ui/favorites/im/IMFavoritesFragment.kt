/*
 * Shows a paged list of favorited IM messages with a search header, pull-to-refresh, load-more and
 * per-item removal. initViewAndEvent builds the list and refresh layout, starts the first load, and
 * observes three view-model streams: list pages, delete results and search results. The page field
 * is shared between requests and results. Each load asks for the current page, and each successful
 * list result advances it, starting again at 1 when the returned page is 1. Search input is
 * debounced through a Handler that later runs performSearch with only the latest typed text.
 */
package com.zenrelor.profile.ui.favorites.im

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.ProfileFavoritesIMAdapter
import com.zenrelor.profile.bean.ProfileFavoriteIM
import kotlinx.android.synthetic.main.profile_fragment_favorite_im.*
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.model.Resource
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

/**
 * 我的收藏
 */
class IMFavoritesFragment : BaseFragment<IMFavoritesViewModel>() {

    /**
     * Builds the fragment with an empty arguments Bundle, so it depends on no arguments.
     */
    companion object {
        fun newInstance(): IMFavoritesFragment {
            val args = Bundle()
            val fragment = IMFavoritesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in initRecyclerView before initHeaderSearchView runs, because the search header is
     * added to this adapter.
     */
    private lateinit var profileFavoritesIMAdapter: ProfileFavoritesIMAdapter

    private lateinit var etInputSearch:CommonSearchEditText

    private val pageSize = 10

    /**
     * The next page to request: it starts at 1 and goes up by one after each successful list
     * result.
     */
    private var page = 1

    /**
     * Every text change is appended here, and performSearch uses only the last entry and then
     * empties the list.
     */
    private val searchKeys = arrayListOf<String>()

    private val handler = Handler()

    /**
     * Kept as one instance so that removeCallbacks in onDestroy can cancel the pending search.
     */
    private val searchRunnable = Runnable { performSearch() }


    override fun initViewAndEvent() {
        initRecyclerView()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_fragment_favorite_im
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The cast throws if the host activity is not a BaseActivity.
        profileFavoritesIMAdapter = ProfileFavoritesIMAdapter(activity as BaseActivity<*>)
        profileFavoritesIMAdapter.bindToRecyclerView(_rv_im)
        _rv_im.layoutManager = manager

        initHeaderSearchView()

        _refresh_layout.setEnableRefresh(true)
        _refresh_layout.setEnableLoadMore(true)
        _refresh_layout.setOnRefreshListener(this::onRefresh)
        _refresh_layout.setOnLoadMoreListener(this::onLoadMore)

        // Only asks the view model to delete; the row leaves the list when cancelLive reports
        // success.
        profileFavoritesIMAdapter.setOnRemoveListener(object : ProfileFavoritesIMAdapter.RemoveListener{
            override fun remove(collectId: Int) {
                viewModel.cancelFavorite(collectId)
            }
        })
    }

    private fun initHeaderSearchView() {
        // The RecyclerView's parent is passed for layout params without attaching, because the
        // adapter adds the view as a header.
        val headerSearchView = layoutInflater.inflate(R.layout.profile_header_favorite_search, _rv_im.parent as ViewGroup, false)
        etInputSearch = headerSearchView.findViewById(R.id.et_input_search)
        etInputSearch.setOnAfterTextChangedListener {
            searchKeys.add(it)
           // Each change posts another run without cancelling earlier ones. The first run to fire
           // takes the latest key and clears the list, so later runs find it empty and do nothing.
           handler.postDelayed(searchRunnable,2000)
        }
        profileFavoritesIMAdapter.addHeaderView(headerSearchView)

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(searchRunnable)
    }

    /**
     * For example, typing "a" then "ab" within the delay leaves ["a", "ab"], so only "ab" is
     * searched. An empty last key means the text was cleared, so the normal list reloads from page
     * 1.
     */
    private fun performSearch(){
        if (searchKeys.isNotEmpty()) {
            val key = searchKeys.last()
            searchKeys.clear()
            if (key.isEmpty()) {
                page = 1
                viewModel.getIMList(page)
                etInputSearch.editText.text?.clear()
                etInputSearch.clearFocus()
            } else {
                viewModel.searchIM(key)
            }
        }
    }

    private fun initData() {
        _loading_view.showLoading()
        viewModel.getIMList(page, loading = false)

        // LiveData hands an observer its latest value when it becomes active, so a result that
        // arrives before these calls is still delivered.
        viewModel.imListLive.observe(this, this::onListResult)
        viewModel.cancelLive.observe(this, this::onDeleteResult)
        viewModel.searchLive.observe(this, this::onSearchResult)
    }

    /**
     * Search results replace the whole list and turn off load-more, since they are not paged; a
     * refresh turns it back on.
     */
    private fun onSearchResult(result: Resource<List<ProfileFavoriteIM.Message>>?) {

        if (result == null)
            return

        when (result.status) {
            Status.SUCCESS -> {
                if (result.data.isNullOrEmptyList()) {
                    _layout_empty_search.visibility = View.VISIBLE
                    _tv_empty_desc.text = getString(R.string.prifile_favorite_im_search_empty)
                }else{
                    _layout_empty_search.visibility = View.GONE
                }
                profileFavoritesIMAdapter.data.clear()
                profileFavoritesIMAdapter.addData(result.data ?: emptyList())
                _refresh_layout.setEnableLoadMore(false)
            }
            Status.ERROR -> {
                requireContext().showToast(result.message)
            }
            else -> {}
        }

    }

    /**
     * result.data carries the deleted collect id, and only the first row with that id is removed.
     */
    private fun onDeleteResult(result: Resource<Int>?) {
        if (result == null)
            return

        when (result.status) {
            Status.SUCCESS -> {
                val data = profileFavoritesIMAdapter.data
                for (i in data.indices) {
                    if (data[i].collect_id == result.data) {
                        profileFavoritesIMAdapter.remove(i)
                        break
                    }
                }
                if (profileFavoritesIMAdapter.data.isNullOrEmptyList()) {
                    profileFavoritesIMAdapter.setEmptyView(R.layout.profile_layout_favorite_empty)
                }
            }
            Status.ERROR -> {
                requireContext().showToast(result.message)
            }
            else -> {}
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getIMList(page)

        etInputSearch.editText.text?.clear()
        etInputSearch.clearFocus()
    }

    /**
     * No page change is needed, because a successful result has already moved page to the next
     * one.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getIMList(page)
    }

    private fun onListResult(result: Resource<ProfileFavoriteIM>?) {
        if (result == null) {
            return
        }

        when (result.status) {
            // A new request ends any running refresh or load-more animation and hides the
            // empty-search notice.
            Status.LOADING -> {
                _layout_empty_search.visibility = View.GONE
                _refresh_layout.finishRefresh()
                _refresh_layout.finishLoadMore()
            }
            Status.SUCCESS -> {

                if (page == 1) {
                    _loading_view.hideWithAnimation()

                    _refresh_layout.setEnableRefresh(true)
                    _refresh_layout.setEnableLoadMore(true)
                }

                val imData = result.data

                // A returned page of 1 replaces the list, and any other page is appended. For
                // example, after page 1 succeeds, page becomes 2. Load-more then requests 2, its
                // rows are appended, and page becomes 3.
                if (imData?.page == 1) {
                    page = 1
                    profileFavoritesIMAdapter.data.clear()
                    profileFavoritesIMAdapter.addData(imData.list!!)
                    if (imData.hasMoreData()) {
                        _refresh_layout.setEnableLoadMore(true)
                    } else {
                        _refresh_layout.setEnableLoadMore(false)
                    }
                    if (imData.list!!.isEmpty()) {
                        profileFavoritesIMAdapter.setEmptyView(R.layout.profile_layout_favorite_empty)
                    }
                } else {
                    profileFavoritesIMAdapter.addData(imData!!.list!!)
                    _refresh_layout.finishLoadMore()
                    if (!imData.hasMoreData()) {
                        _refresh_layout.setEnableLoadMore(false)
                        _refresh_layout.finishLoadMoreWithNoMoreData()
                    }
                }

                page++
            }
            Status.ERROR -> {
                requireContext().showToast(result.message)

                // Only a failed first page switches to the retry view and disables both gestures.
                // A failed later page keeps the rows already shown and page unchanged, so the next
                // load-more asks for the same page again.
                if (page == 1) {
                    _loading_view.setOnReloadListener {
                        _loading_view.showLoading()
                        viewModel.getIMList(page, loading = false)
                    }

                    _refresh_layout.setEnableRefresh(false)
                    _refresh_layout.setEnableLoadMore(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPageName(): String {
        return "我的收藏_IM"
    }
}
