/*
 * Shows eSIM packages in a two-column grid and fills a tag adapter that it receives instead of
 * creating itself. initData clears the tags, shows a loader and observes the view model. Each
 * emission supplies both the tag list and the packages. selectTag swaps the grid to one tag's
 * packages and refreshes the banner. Purchase and currency events come through EventBus while the
 * fragment is registered. onResume restores the tags and the selection the view model holds. The
 * parent fragment must be a StoreMogosFragment, or the casts throw.
 */
package com.zenrelor.store.view.storenew.main.mogos.esim

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrelor.common.event.StoreBuyESIMDoneEvent
import com.zenrelor.common.event.UpdateCurrencyEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreNewDataTagAdapter
import com.zenrelor.store.bean.StoreESimListData
import com.zenrelor.store.databinding.StoreFragmentListEsimBinding
import com.zenrelor.store.view.storenew.main.mogos.StoreMogosFragment
import app.appsettings.EventBusHelper
import glide.GlideImageRequest
import router.UrlRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreESimListFragment(private val dataTagAdapter: StoreNewDataTagAdapter) : BaseViewBindingFragment<StoreESimListViewModel, StoreFragmentListEsimBinding>() {
    private val mAdapter by lazy { StoreESimListAdapter() }

    /**
     * The placeholder and the error image are the same drawable, so a null or failing URL still
     * shows an image. Tying the load to this fragment's lifecycle limits the request to the
     * fragment's life.
     */
    private fun loadBanner(url: String?) {
        GlideImageRequest.of(binding.storeEsimGetNewCardLayout).forFragment(this@StoreESimListFragment).placeholder(R.drawable.ic_asia_pacific)
                .error(R.drawable.ic_asia_pacific).roundCorners(10f.dpToPx()).load(url).execute()
    }

    override fun initView() {
        // Paired with unregister in onDestroy, so the subscription lasts across view recreation.
        EventBusHelper.register(this)
        binding.storeEsimDataList.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mAdapter
        }
        binding.storeEsimGetNewCardLayout.clickWithTrigger {
            // Guests are sent to the login route. Logged-in users open the introduction page
            // through UrlRouter.
            if (!LoginManager.isLoggedIn()) navigateToActivity("/auth/login")
            else UrlRouter.openFlutter(requireActivity(), "esim_introduction_page")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyESIMDoneEvent(event: StoreBuyESIMDoneEvent) {
        // A finished purchase triggers a full reload, which clears the tags and shows the loader
        // again.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrencyChange(event: UpdateCurrencyEvent) {
        // Rebinding every cell makes each price run through CurrencyManager.formatPrice again with
        // the new currency.
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        (parentFragment as StoreMogosFragment).setLoadingState(false)
        dataTagAdapter.setNewData(null)
        // The loader stays visible until the first emission arrives.
        binding.storeEsimLoading.isVisible = true
        binding.storeEsimDataLoading.isVisible = false
        viewModel.packagesLiveData().observe(viewLifecycleOwner) {
            binding.storeEsimLoading.isVisible = false
            // Only the second element of the emitted pair is read. Its first part holds the tags
            // and its second part holds the packages, which may be null.
            val tagList: List<String> = it.second.first
            val data: List<StoreESimListData.Package>? = it.second.second
            (parentFragment as StoreMogosFragment).setLoadingState(false)
            dataTagAdapter.setNewData(tagList)

            binding.storeEsimEmptyGroup.isVisible = data.isNullOrEmpty()
            mAdapter.setData(data ?: emptyList())
            binding.storeEsimDataList.isVisible = true
        }
    }

    /**
     * For example, selectTag(2) shows the packages the view model groups under tag 2. The banner
     * comes from the first of those packages. An empty list, or a hidden banner, leaves the
     * previous banner in place.
     */
    fun selectTag(tagIndex: Int) {
        val list = viewModel.packagesByTag(tagIndex)
        mAdapter.setData(list)
        if (list.isNotEmpty() && !viewModel.hasUserEsim) {
            loadBanner(list[0].esim?.bannerImage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Tags already held by the view model are pushed again on return. selectedPosition is
        // written directly, so notifyDataSetChanged is needed to redraw the highlight.
        val tagList: List<String> = viewModel.tagList()
        if(tagList.isNotEmpty()){
            (parentFragment as StoreMogosFragment).setLoadingState(false)
            dataTagAdapter.setNewData(tagList)
            dataTagAdapter.selectedPosition = viewModel.selectedIndex
            dataTagAdapter.notifyDataSetChanged()
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }
}
