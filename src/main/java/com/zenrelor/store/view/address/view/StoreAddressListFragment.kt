/*
 * The saved delivery addresses, shown inside StoreAddressMainFragment. Tapping an address picks it
 * for the order (StoreUpdateAddressEvent) and closes the screen; the edit button opens the edit
 * form in the host. The list follows the edit form's add, update and delete events.
 */
package com.zenrelor.store.view.address.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.EventBusHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreUserAddress
import com.zenrelor.store.databinding.StoreDialogAddressExistListBinding
import com.zenrelor.store.event.StoreAddressEvent
import com.zenrelor.store.event.StoreDeleteAddressEvent
import com.zenrelor.store.event.StoreUpdateAddressEvent
import com.zenrelor.store.view.address.StoreAddressListAdapter
import com.zenrelor.store.view.address.viewmodel.StoreAddressListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/store/address/list")
class StoreAddressListFragment : BaseFragment<StoreAddressListViewModel>() {

    /**
     * There is one adapter per fragment instance, created at construction rather than with the
     * view; initViewAndEvent attaches it to the list each time it runs.
     */
    private val adapter = StoreAddressListAdapter()

    private lateinit var binding: StoreDialogAddressExistListBinding

    override fun getLayoutId(): Int = R.layout.store_dialog_address_exist_list

    override fun getPageName(): String = "商城_收货地址列表"

    override fun initViewAndEvent() {
        // Registration here pairs with the unregister in onDestroyView, so the two event
        // subscribers are active only while the view exists.
        EventBusHelper.register(this)
        // The "data1" int is 0 when there are no arguments or no such key. It is passed unchanged
        // to the edit form.
        val existAddressId = arguments?.getInt("data1", 0) ?: 0
        // Binds to requireView(), so this must run after the fragment's view has been created.
        binding = StoreDialogAddressExistListBinding.bind(requireView())
        binding.AddressExistList.layoutManager = LinearLayoutManager(requireContext())
        binding.AddressExistList.adapter = adapter
        adapter.setOnItemClickListener(object : StoreAddressListAdapter.OnAddressClickListener {
            override fun onItemClick(address: StoreUserAddress) {
                // Posts the chosen address first, then finishes the whole host activity, not just
                // this fragment.
                EventBusHelper.post(StoreUpdateAddressEvent(address))
                requireActivity().finish()
            }
        })
        adapter.setOnEditClickListener(object : StoreAddressListAdapter.OnEditClickListener {
            // The parent is cast safely, so if the host is not a StoreAddressMainFragment, tapping
            // edit does nothing.
            override fun onEditClick(address: StoreUserAddress, position: Int) {
                (parentFragment as? StoreAddressMainFragment)?.changeFragmentToEditFragment(address, existAddressId)
            }
        })
        // The shimmer is shown only while loading is exactly true; null or false hides it.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.AddressListLoadingShimmer.root.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        viewModel.addressList.observe(viewLifecycleOwner) { list ->
            binding.AddressListLoading.visibility = View.GONE
            // Any list result hides the error view, and a null list is shown as empty.
            adapter.setAddresses(list ?: emptyList())
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error == true) {
                binding.AddressListLoading.visibility = View.VISIBLE
                binding.AddressListLoading.showErrorView { viewModel.loadUserAddressList() }
            }
        }
        viewModel.loadUserAddressList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressChanged(event: StoreAddressEvent) {
        // isUpdate chooses between replacing an existing row and adding a new one, both with the
        // address carried by the event.
        if (event.isUpdate) adapter.updateAddress(event.address) else adapter.addAddress(event.address)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressDeleted(event: StoreDeleteAddressEvent) {
        // Rows are removed by address id, not by position.
        adapter.removeAddress(event.addressId)
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView so no event reaches the adapter after the view is
        // gone.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "StoreAddressListFragment"
    }
}
