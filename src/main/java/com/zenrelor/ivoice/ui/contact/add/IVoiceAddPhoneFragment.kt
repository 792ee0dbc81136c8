/*
 * Builds a new-contact screen where the user enters a name and up to five phone rows, each with a
 * label and a country code, then hands them to IVoiceAddPhoneModel to store. The rows live in
 * contactItems; the adapter is given this list, and adding or deleting a row changes the list
 * first and then notifies the adapter of just that position. Country codes come back from a
 * separate picker through onActivityResult with request code 200 and are written into the row view
 * that was last tapped. After a successful save, either the contact list or the fragment tagged by
 * targetTag gets request 201, and the back stack is popped.
 */
package com.zenrelor.ivoice.ui.contact.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.contact.IVoiceContactFragment
import com.zenrelor.ivoice.widget.dialog.SelectPhoneLabelDialog
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.ivoice_fragment_new_contact.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/ivoice/contact/new")
class IVoiceAddPhoneFragment : IVoiceBaseFragment<IVoiceAddPhoneModel>() {

    // Country-code view of the row whose code was last tapped, so the picker result can be written
    // into it; it stays null until a row is tapped.
    private var countryCodeView: TextView? = null
    // 保存联系人，默认包含一条空数据
    private var contactItems = arrayListOf(ContactItem("", ""))
    // Tag of the fragment to notify after saving; when it is empty, the contact list fragment is
    // notified instead.
    private var targetTag: String? = null

    override fun getPageName(): String = "iVoice通讯录_新建"

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_new_contact

    override fun initData() {
        // An optional prefilled number goes into the first row, e.g. a "data" argument of "12345"
        // makes row 0's phone "12345".
        val data = arguments?.getString("data", "") ?: ""
        if (data.isNotEmpty()) {
            contactItems[0].phone = data
            _rv_new_contact_phone.adapter?.notifyDataSetChanged()
        }
        targetTag = arguments?.getString("data1", "") ?: ""
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarDarkIcons(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        setupToolbar(
            R.string.ivoice_contacts_create.getString(), R.menu.ivoice_menu_contact_new_save,
            onNavigationClick = {
                activity?.supportFragmentManager?.popBackStack()
            },
            onMenuItemClick = { menuItem ->
                if (menuItem.itemId == R.id.action_ivoice_contact_new_save) {
                    saveContact()
                }
            }
        )
        initEvent()
        initRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code passed to navigateTo in onCountryCodeClick, so only picker
        // results are handled here.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val country = data.getSerializableExtra("country") as SelectCountryItemBean
            // A picked code of 86 shows "+86"; saveContact later joins this text with the typed
            // number.
            countryCodeView?.text = "+${country.code}"
        }
    }

    private fun initRecyclerView() {
        val adapter = IVoiceAddPhoneAdapter().apply {
            setOnAddPhoneItemClickListener(object : IVoiceAddPhoneAdapter.OnAddPhoneItemClickListener {
                override fun onLabelChanged(labelView: TextView, adapterPosition: Int, item: ContactItem) {
                    SelectPhoneLabelDialog(activity!!).apply {
                            onSelected = { result ->
                                item.label = result
                                // The label is set on the item itself, so only this row needs a
                                // refresh.
                                notifyItemChanged(adapterPosition)
                            }
                        }.show()
                }
                override fun onCountryCodeClick(labelView: TextView) {
                    countryCodeView = labelView
                    navigateToActivity("/common/select_country_code", activity, 200)
                }

                override fun onDeleteClick(adapter: IVoiceAddPhoneAdapter, view: View, position: Int) {
                    // The item is removed before notifying so the adapter's count agrees with the
                    // list; dropping below five rows shows the add controls again.
                    contactItems.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    if (contactItems.size < 5) {
                        _group_new_contact_add.visibility = View.VISIBLE
                    }
                }
            })
        }
        _rv_new_contact_phone.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(_rv_new_contact_phone)
        // From here on, addPhoneRow and onDeleteClick change contactItems and then only notify the
        // adapter.
        adapter.setNewData(contactItems)
    }

    private fun initEvent() {
        _tv_new_contact_add_text.clickWithTrigger { addPhoneRow() }
        _iv_new_contact_add.clickWithTrigger { addPhoneRow() }
        // Reacts to the stored outcome; true means the insert reported success.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                requireContext().showToast(R.string.ivoice_contact_new_contact_success.getString())
                if (targetTag.isNullOrEmpty()) {
                    // With no target tag, the contact list fragment gets request 201 with no data.
                    val contactFragment = activity?.supportFragmentManager?.findFragmentByTag(IVoiceContactFragment.TAG)
                    contactFragment?.onActivityResult(201, Activity.RESULT_OK, null)
                } else {
                    val intent = Intent()
                    // The targeted fragment receives the trimmed name under "intentContact".
                    intent.putExtra("intentContact", _et_new_contact_name_input.text.toString().trim())
                    val findFragment = activity?.supportFragmentManager?.findFragmentByTag(targetTag)
                    findFragment?.onActivityResult(201, Activity.RESULT_OK, intent)
                }
                activity?.supportFragmentManager?.popBackStack()
            } else {
                requireContext().showToast(R.string.ivoice_contact_new_contact_fail)
            }
        })
        // 名称输入框获得或失去焦点时切换下划线颜色
        _et_new_contact_name_input.setOnFocusChangeListener { v, hasFocus -> handleNameFocus(v, hasFocus) }

    }

    private fun handleNameFocus(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            _et_new_contact_name_input_line?.setBackgroundColor(R.color.blue_456EFF.getColor())
        } else {
            _et_new_contact_name_input_line?.setBackgroundColor(R.color.grey_EBF0F5.getColor())
        }
    }

    /**
     * 添加一行联系人
     */
    private fun addPhoneRow() {
        // Five rows is the cap: at four rows a tap adds the fifth and hides the add controls, and
        // later taps return here.
        if (contactItems.size >= 5) return
        contactItems.add(ContactItem("", ""))
        if (contactItems.size >= 5) {
            _group_new_contact_add.visibility = View.GONE
        }
        (_rv_new_contact_phone.adapter as IVoiceAddPhoneAdapter).notifyItemRangeInserted(contactItems.size - 1, 1)
    }

    /**
     * 保存联系人
     */
    private fun saveContact() {
        val name: String = _et_new_contact_name_input.text.toString().trim()
        val adapter = _rv_new_contact_phone.adapter as IVoiceAddPhoneAdapter
        var inputCorrect = true
        for (index in 0 until contactItems.size) {
            // Values are read from each row's views, because the typed number and the chosen
            // country code are shown there.
            val phoneNumberView: EditText = adapter.getViewByPosition(_rv_new_contact_phone, index, R.id._et_new_contact_phone_input) as EditText
            val countryCodeView: TextView = adapter.getViewByPosition(_rv_new_contact_phone, index, R.id._et_new_contact_phone_label_input) as TextView
            val countryCodeString = countryCodeView.text.toString().trim()
            // The first row without a country code shows a toast, stops the loop and blocks the
            // save.
            if (countryCodeString.isEmpty()) {
                requireContext().showToast(R.string.ivoice_contact_new_input_country_tip)
                inputCorrect = false
                break
            } else {
                // Country code "+86" and number " 1380 " become the phone "+861380", since only
                // the ends are trimmed.
                val phoneNumber = phoneNumberView.text.toString().trim()
                contactItems[index].phone = if (phoneNumber.isEmpty()) "" else "$countryCodeString$phoneNumber"
            }
        }
        // The checks for an empty name and empty numbers happen inside the model.
        if (inputCorrect) viewModel.saveContact(requireContext(), name, contactItems)
    }

}
