/*
 * Shows favourite iGO items in a two-column grid, loading them lazily on first display and again
 * through the root view's callback. getFavoriteList observes the LiveData returned by
 * getFavoriteIGo and switches the loading view between loading, error, empty and content, then
 * fills the adapter on success. A cancel from the adapter calls cancelFavoriteIGo and removes the
 * row only when the result is true.
 */
package com.zenrelor.profile.ui.favorites.igo

import androidx.recyclerview.widget.GridLayoutManager
import app.AppHolder
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.profile.databinding.ProfileFragmentFavoritesIgoBinding
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.showToast

class IGoFavoritesFragment :
    BaseViewBindingFragment<ProfileFavoriteIGoViewModel, ProfileFragmentFavoritesIgoBinding>() {

    override fun getPageName() = "我的收藏_iGO"

    override fun initView() {
        binding.favoriteCommonRecyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = ProfileFavoriteIGoAdapter().apply {
                // The adapter reports the collect id and the row position, and the position is
                // kept so the same row can be removed later.
                setOnCancelListener { collectId, position ->
                    observeCancel(collectId, position)
                }
            }
        }

        binding.root.run {
            // reloads the list as a refresh
            setOnRefreshListener {
                getFavoriteList(true)
            }
            setEnableLoadMore(false)
        }

    }

    /**
     * Lazy loading makes initData perform the first fetch instead of initView.
     */
    override fun isLazyLoad(): Boolean = true

    override fun initData() {
        getFavoriteList()
    }

    private fun getFavoriteList(isRefresh: Boolean = false) {
        // Every call observes a fresh LiveData tied to viewLifecycleOwner, so its observer ends
        // with the view.
        viewModel.getFavoriteIGo(isRefresh).observe(viewLifecycleOwner) { resp ->
            if (isRefresh) binding.root.finishRefresh()
            resp?.let {
                if (resp.status == Status.LOADING) {
                    binding.favoriteCommonLoading.showLoading()
                }
                if (resp.status == Status.ERROR) {
                    val (_, list, msg) = resp
                    AppHolder.context.showToast(msg)
                    // The retry view appears only on the first load, so a failed refresh shows
                    // just a toast and keeps the current items; retry repeats with the same flag.
                    if (!isRefresh) binding.favoriteCommonLoading.showError { getFavoriteList(isRefresh) }
                }
                if (resp.status == Status.SUCCESS) {
                    val (_, list, msg) = resp
                    // An empty result shows the empty state instead of clearing the adapter, and
                    // any other result replaces all adapter data.
                    if (list.isNullOrEmptyList()) {
                        binding.favoriteCommonLoading.showNon()
                    } else {
                        binding.favoriteCommonLoading.hideWithAnimation()
                        adapter().setNewData(list!!)
                    }
                }
            }
        }

    }

    /**
     * This casts the adapter set in initView, so it can only be used after initView has run.
     */
    private fun adapter() = binding.favoriteCommonRecyclerView.adapter as ProfileFavoriteIGoAdapter

    private fun observeCancel(collectId: Int, position: Int) {
        // A false result leaves the list unchanged, and true removes the row with this collectId
        // where it stands now, as another removal may have moved it since cancel was tapped.
        viewModel.cancelFavoriteIGo(collectId)
            .observe(viewLifecycleOwner) { isSuccess -> if (isSuccess) adapter().indexOf(collectId).let { if (it >= 0) adapter().removeItem(it) } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
