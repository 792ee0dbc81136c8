/*
 * Shows a bottom sheet that lists phone area codes and reports the one the user picks. The show
 * helper builds the dialog and stores the caller's callback before showing it. When the view is
 * created, the list and index bar are set up sharing one layout manager, and then the view model
 * loads the countries. The loaded items go to both the adapter and the index bar. Tapping a row
 * passes its item to the callback and then closes the sheet.
 */
package com.zenrelor.store.view.address.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCountryBeanItem
import com.zenrelor.store.view.address.SupportPhoneAreaCodeAdapter
import com.zenrelor.store.view.address.viewmodel.StoreAddressSearchViewModel
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.zenrelor.mogosdk.ext.clickWithTrigger

class StoreSelectAreaCodeDialog : BaseFullBottomSheetFragment() {

    companion object DialogLauncher {

        /**
         * This is the fixed fragment tag used by show. Outside code can read it but cannot change
         * it.
         */
        var tag: String = StoreSelectAreaCodeDialog::class.java.name
            private set

        fun show(fragmentManager: FragmentManager, dialogDismissListener: ((StoreCountryBeanItem) -> Unit)?) {
            StoreSelectAreaCodeDialog().apply {
                this.dialogDismissListener = dialogDismissListener
            }.show(fragmentManager, tag)
        }
    }

    /**
     * The callback lives only on this instance and stays null unless set through show.
     */
    private var dialogDismissListener: ((StoreCountryBeanItem) -> Unit)? = null


    /**
     * The view model is scoped to this fragment and created on first use, which is in initData
     * after the view exists.
     */
    private val viewModel: StoreAddressSearchViewModel by lazy {
        ViewModelProvider(this)[StoreAddressSearchViewModel::class.java]
    }

    private fun initCountryCodeList() {
        // The list and the index bar share this one layout manager, which lets the index bar
        // scroll the list.
        val layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView?>(R.id._code_country_list)?.apply {
            this.layoutManager = layoutManager
            adapter = SupportPhoneAreaCodeAdapter().apply {
                setItemClickListener {
                    // The pick is handed to the caller before dismiss, so the caller always
                    // receives it.
                    dialogDismissListener?.invoke(it)
                    dismiss()
                }
            }
        }

        view?.findViewById<ImageView?>(R.id._code_back)?.clickWithTrigger {
            // The back control hides the area-code group and closes the sheet; the
            // select group is not part of this sheet, so the sheet closes.
            view?.findViewById<View?>(R.id._select_area_code_group)?.visibility = View.GONE
            dismiss()
        }

        view?.findViewById<IndexBar?>(R.id._code_country_index_bar)?.setSourceDatasAlreadySorted(false)
            ?.setmLayoutManager(layoutManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting up the list first means the adapter already exists when the loaded data arrives.
        initCountryCodeList()
        initData()
    }

    private fun initData() {
        viewModel.getSupportCountryCacheData(requireContext()) {
            // Sorted before the adapter copies it, so the rows are in the order the index bar
            // looks its letters up in.
            IndexBarDataHelperImpl().sortSourceDatas(it)
            // The callback may arrive after the view is gone, so the view is looked up without requiring it
            view?.findViewById<RecyclerView?>(R.id._code_country_list)?.adapter?.run {
                (this as? SupportPhoneAreaCodeAdapter)?.setData(it)
            }
            // The index bar gets the same items as the list and is then redrawn from its own
            // thread queue.
            view?.findViewById<IndexBar?>(R.id._code_country_index_bar)?.setmSourceDatas(it)?.postInvalidate()
        }
    }

    override fun getLayoutId(): Int = R.layout.store_address_areacode_list


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
