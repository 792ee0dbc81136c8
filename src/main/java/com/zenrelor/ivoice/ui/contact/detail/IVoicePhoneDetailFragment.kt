/*
 * Contact detail page (route /ivoice/contact/detail). It receives the contact as the "data"
 * parcelable and shows its name and phone numbers; IVoicePhoneDetailModel reloads the contact from
 * the device on every resume, so edits made on the edit page show up on return. Tapping a number
 * asks call or SMS and opens the dial page or the new-message page with that number; the edit
 * button opens the edit page for the same contact.
 */
package com.zenrelor.ivoice.ui.contact.detail

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.widget.dialog.ChooseFunctionDialog
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

@Route(path = "/ivoice/contact/detail")
class IVoicePhoneDetailFragment : IVoiceBaseFragment<BaseViewModel>() {

    companion object {
        /** Back-stack name under which the contact list pushes this page. */
        val TAG: String = IVoicePhoneDetailFragment::class.java.simpleName
    }

    /**
     * Built with this page as its lifecycle owner, which drives the reload on resume; a page
     * recreated with the kept model registers itself in initView.
     */
    private val detailModel: IVoicePhoneDetailModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                IVoicePhoneDetailModel(this@IVoicePhoneDetailFragment) as T
        })[IVoicePhoneDetailModel::class.java]
    }

    private val adapter = IVoicePhoneDetailAdapter()

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_phone_detail

    override fun getPageName(): String = "iVoice通讯录_详情"

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id._rv_phone_detail_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.onItemClick = { chooseFunction(it) }   // the rows' own click (clickWithTrigger) reports here
        requireView().findViewById<View>(R.id._tv_phone_detail_back).setOnClickListener { finishPage() }
        requireView().findViewById<View>(R.id._tv_phone_detail_edit).setOnClickListener {
            val contact = detailModel.contact ?: return@setOnClickListener
            navigateToTargetFragment(R.id.ivoice_container, "/ivoice/contact/edit", this,
                withAction = { it.addToBackStack(null) },
                withBundle = { it.putParcelable("data", contact) })
        }
        detailModel.contactLiveData.observe(viewLifecycleOwner) { showContact(it) }
        lifecycle.addObserver(detailModel)
    }

    override fun initData() {
        @Suppress("DEPRECATION")
        val contact = arguments?.getParcelable<ContactsBean>("data")
        detailModel.bind(requireContext().applicationContext, contact)
    }

    private fun showContact(contact: ContactsBean?) {
        requireView().findViewById<TextView>(R.id._tv_phone_detail_name).text = contact?.name ?: ""
        adapter.setNewData(contact?.phone ?: arrayListOf())
    }

    /** Call opens the dial page with the number filled in, SMS the new-message page. */
    private fun chooseFunction(item: ContactItem) {
        val name = detailModel.contact?.name ?: ""
        ChooseFunctionDialog(requireActivity()).apply {
            callback = { isCall ->
                if (isCall) {
                    navigateToTargetFragment(R.id.ivoice_container, "/ivoice/call", this@IVoicePhoneDetailFragment,
                        withAction = { it.addToBackStack(null) },
                        withBundle = {
                            it.putString("intentPhoneNumber", item.phone)
                            it.putString("intentContact", name)
                        })
                } else {
                    navigateToTargetFragment(R.id.ivoice_container, "/ivoice/sms/new", this@IVoicePhoneDetailFragment,
                        withAction = { it.addToBackStack(null) },
                        withBundle = { it.putString("intentContact", item.phone) })
                }
            }
        }.show()
    }
}
