/*
 * Hosts the store's address screens as child fragments in one container, switching between an
 * address list and an edit form. At start it reads its arguments and places either the edit form,
 * for an existing or new address, or the list. Later calls add or show the edit form over a hidden
 * list, or remove it and show the list again. Both screens are found by their TAG in the child
 * fragment manager.
 */
package com.zenrelor.store.view.address.view

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.hideFragment
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.ext.showFragment
import com.zenrelor.mogosdk.ext.commitFragmentTransaction
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreUserAddress
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/store/address/main")
class StoreAddressMainFragment : BaseFragment<BaseViewModel>() {
    /**
     * Does nothing unless both list and edit fragments exist. The edit fragment is removed rather
     * than hidden, so the next edit call routes a fresh one with new arguments.
     */
    fun backToList() {
        val listFragment = childFragmentManager.findFragmentByTag(StoreAddressListFragment.TAG)
        if (listFragment != null) {
            val editFragment =
                childFragmentManager.findFragmentByTag(StoreAddressEditFragment.TAG)
            if (editFragment != null) {
                commitFragmentTransaction(childFragmentManager, {
                    remove(editFragment)
                    show(listFragment)
                })
            }
        }
    }

    /**
     * An edit fragment that already exists is only shown, so address and existAddressId reach it
     * only when it is first created.
     */
    fun changeFragmentToEditFragment(address: StoreUserAddress?, existAddressId: Int) {
        val editFragment = childFragmentManager.findFragmentByTag(StoreAddressEditFragment.TAG)
        if (editFragment == null) {
            addFragment(
                navigateToFragment("/store/address/edit") {
                    withParcelable("data", address)
                    withInt("data1", existAddressId)
                },
                R.id._address_main_fragment_container,
                StoreAddressEditFragment.TAG
            )
        } else {
            showFragment(editFragment)
        }
        val listFragment = childFragmentManager.findFragmentByTag(StoreAddressListFragment.TAG)
        if (listFragment != null) {
            hideFragment(listFragment)
        }
    }

    /**
     * Returns false when no edit form is visible or it is not a BaseFragment, leaving the key
     * unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val editFragment = childFragmentManager.findFragmentByTag(StoreAddressEditFragment.TAG)
        if (editFragment != null && !editFragment.isHidden) {
            return (editFragment as? BaseFragment<*>)?.onKeyDown(keyCode, event) ?: false
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_address_main
    }

    override fun initViewAndEvent() {
        val toEdit = arguments?.getParcelable<StoreUserAddress>("data")
        val showNewAddress = arguments?.getBoolean("data1") ?: false
        // Falls back to 0 when arguments are null or hold no "data" entry.
        val existAddressId = arguments?.getInt("data", 0) ?: 0
        var tag: String
        // A non-null address takes priority over showNewAddress. Both edit cases set "data2" true,
        // while the list gets only the id.
        val fragment: Fragment = if (toEdit != null) {
            tag = StoreAddressEditFragment.TAG
            navigateToFragment("/store/address/edit") {
                withParcelable("data", toEdit)
                withInt("data1", existAddressId)
                withBoolean("data2", true)
            }
        } else if (showNewAddress) {
            tag = StoreAddressEditFragment.TAG
            navigateToFragment("/store/address/edit") {
                withBoolean("data2", true)
            }
        } else {
            tag = StoreAddressListFragment.TAG
            navigateToFragment("/store/address/list") {
                withInt("data1", existAddressId)
            }
        }
        replaceFragment(
            fragment, R.id._address_main_fragment_container, tag
        )
    }
}
