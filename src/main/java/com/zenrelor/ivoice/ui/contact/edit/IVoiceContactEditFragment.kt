/*
 * Screen for editing an existing contact's name and phone numbers before saving them through the
 * view model. initArgs fills the name field from the passed ContactsBean and asks viewModel.setContact
 * for its phones. Rows live in viewModel.contactItems and are shown by IVoiceAddPhoneAdapter,
 * which contactsLiveData drives by either replacing all data or announcing one appended row. On
 * save, each row's country label and number are read back from the row views, joined into
 * contactItems[i].phone and submitted. A true saveLiveData closes the page and signals the contact
 * list with request code 201, while country picks return through onActivityResult code 200.
 */
package com.zenrelor.ivoice.ui.contact.edit

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.KeyboardUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.input.AutoClearContentEditText
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.contact.IVoiceContactFragment
import com.zenrelor.ivoice.ui.contact.add.IVoiceAddPhoneAdapter
import com.zenrelor.ivoice.widget.dialog.SelectPhoneLabelDialog
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/ivoice/contact/edit")
class IVoiceContactEditFragment : IVoiceBaseFragment<IVoiceContactEditModel>() {

    /**
     * initRecyclerView must run before initEvent, because the contactsLiveData observer casts the
     * RecyclerView's adapter to IVoiceAddPhoneAdapter and would throw if no adapter had been
     * attached yet.
     */
    override fun initView() {
        initToolbar()
        initRecyclerView()
        initEvent()
    }

    private fun initToolbar() {
        // The navigation arrow opens the leave-confirmation dialog instead of leaving the page
        // directly.
        setupToolbar(
            title = R.string.ivoice_sms_list_edit.getString(),
            menuResId = R.menu.ivoice_menu_contact_save,
            onNavigationClick = { showBackDialog() },
            { item ->
                when (item.itemId) {
                    // Only the save item is handled, and any other menu id falls through the when
                    // and does nothing.
                    R.id.action_ivoice_contact_save -> saveContact()
                }
            }
        )
    }

    private fun initRecyclerView() {
        val addPhoneAdapter = IVoiceAddPhoneAdapter()

        addPhoneAdapter.setOnAddPhoneItemClickListener(object : IVoiceAddPhoneAdapter.OnAddPhoneItemClickListener {

            override fun onCountryCodeClick(labelView: TextView) {
                // Remembers the label view of the row that opened the picker so onActivityResult
                // knows where to write the code, and a later pick from another row replaces it.
                countryLabelView = labelView
                // 200: country code picker, answered in onActivityResult
                navigateToActivity("/common/select_country_code", activity, 200)
            }

            override fun onDeleteClick(adapter: IVoiceAddPhoneAdapter, view: View, position: Int) {
                // The model is updated before the adapter is notified at the same position, so
                // rows stay aligned with contactItems, which saveContact indexes by position.
                viewModel.removeItem(position)
                adapter.notifyItemRemoved(position)
            }

            override fun onLabelChanged(labelView: TextView, adapterPosition: Int, item: ContactItem) {
                SelectPhoneLabelDialog(activity!!).also {
                    // The chosen label is written straight into the ContactItem, and only that row
                    // is rebound.
                    it.onSelected = { label ->
                        item.label = label
                        addPhoneAdapter.notifyItemChanged(adapterPosition)
                    }
                    it.show()
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id._rv_edit_contact_phone).apply {
            layoutManager = LinearLayoutManager(this@IVoiceContactEditFragment.context)
            // The adapter is attached here, and later code reads it back from the RecyclerView's
            // adapter property rather than keeping a reference.
            addPhoneAdapter.bindToRecyclerView(this)
        }
    }

    override fun getPageTitle(): String {
        return "iVoice通讯录_名片编辑"
    }

    /**
     * Only the back key opens the dialog, and returning true consumes it, while other keys pass through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        showBackDialog()
        return true
    }

    private fun saveContact() {
        val view = requireView()
        // The name is trimmed, so an input of only spaces counts as empty and stops the save
        // before any phone is touched.
        val newName = view.findViewById<AutoClearContentEditText>(R.id._et_edit_contact_name_input).text.toString().trim()
        if (newName.isEmpty()) {
            requireContext().showToast(R.string.ivoice_contact_new_input_name_tip)
            return
        }
        val addPhoneAdapter = view.findViewById<RecyclerView>(R.id._rv_edit_contact_phone).adapter as IVoiceAddPhoneAdapter
        // Row i of the list is treated as contactItems[i], and its two inputs are read from the
        // row view at that position.
        for (i in viewModel.contactItems.indices) {
            val rv = view.findViewById<RecyclerView>(R.id._rv_edit_contact_phone)
            val newPhone = addPhoneAdapter.getViewByPosition(rv, i, R.id._et_new_contact_phone_input) as EditText
            val tvLabel = addPhoneAdapter.getViewByPosition(rv, i, R.id._et_new_contact_phone_label_input) as TextView
            // The label holds the country code, so a label of "+86" and a number of "13800000000"
            // produce the phone "+8613800000000".
            val iddCode = tvLabel.text.toString().trim()
            // A row with an empty code or number stops the save with a tip, but earlier rows have
            // already had their phone overwritten in the model.
            if (iddCode.isEmpty()) {
                requireContext().showToast(R.string.ivoice_contact_new_input_country_tip)
                return
            }
            val newNumber = newPhone.text.toString().trim()
            if (newNumber.isEmpty()) {
                requireContext().showToast(R.string.ivoice_contact_edit_info_tip)
                return
            }
            viewModel.contactItems[i].phone = "$iddCode$newNumber"
        }
        // Submission happens only after every row passes, and its outcome comes back through
        // saveLiveData.
        viewModel.save(requireContext(), newName)
    }

    private fun closePage(change: Boolean) {
        if (change) {
            // Let the contact list know that it has to refresh
            val fragment = activity?.supportFragmentManager?.findFragmentByTag(IVoiceContactFragment.TAG)
            // The list fragment's onActivityResult is called directly with 201 and RESULT_OK as a
            // refresh signal, and nothing is sent if no fragment carries that tag.
            fragment?.onActivityResult(
                201,
                Activity.RESULT_OK,
                null
            )
        }
        // The page is popped whether or not a change was reported.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_fragment_contact_edit
    }

    override fun initArgs() {
        // Without arguments, the name stays blank and viewModel.setContact is never called.
        val arguments = arguments ?: return
        // The safe cast yields null for anything other than a ContactsBean, which gives an empty
        // name and setContact(null).
        val data = arguments.getParcelable<Parcelable>("data") as? ContactsBean
        val view = requireView()
        val nameInput = view.findViewById<AutoClearContentEditText>(R.id._et_edit_contact_name_input)
        nameInput.setText(data?.name ?: "")
        nameInput.requestFocus()
        KeyboardUtils.showKeyboard(nameInput, true)
        viewModel.setContact(data)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarDarkIcons(activity)
    }

    /**
     * Set by onCountryCodeClick and read by onActivityResult, so at most one pending label is tracked at
     * a time.
     */
    private var countryLabelView: TextView? = null

    private fun initEvent() {
        val view = requireView()

        view.findViewById<TextView>(R.id._tv_edit_contact_add_text).clickWithTrigger {
            viewModel.addContactItem()
        }

        view.findViewById<ImageView>(R.id._iv_edit_contact_add).clickWithTrigger {
            viewModel.addContactItem()
        }

        // The pair holds an update mode first and the phone list second, and the add controls hide
        // at five or more phones, so four phones keep them visible and five hide them.
        viewModel.contactsLiveData.observe(viewLifecycleOwner) { result ->
            if ((result?.second?.size ?: 0) >= 5) {
                requireView().findViewById<Group>(R.id._group_edit_contact_add).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id._group_edit_contact_add).visibility = View.VISIBLE
            }
            val addPhoneAdapter = view.findViewById<RecyclerView>(R.id._rv_edit_contact_phone).adapter as IVoiceAddPhoneAdapter
            // Mode 1 replaces all adapter data, and mode 2 reports one item appended at the end,
            // so a list now holding 3 items inserts at position 2 with count 1, while other modes
            // only change visibility.
            when (result?.first) {
                1 -> {
                    addPhoneAdapter.setNewData(result?.second)
                }
                2 -> {
                    addPhoneAdapter.notifyItemRangeInserted(result?.second!!.size - 1, 1)
                }
            }
        }

        // Only true counts as success, so false or null shows the failure tip and leaves the page
        // open.
        viewModel.saveLiveData.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                requireContext().showToast(R.string.ivoice_contact_edit_update_success)
                closePage(true)
            } else {
                requireContext().showToast(R.string.ivoice_contact_edit_update_fail)
            }
        }

        // The underline turns blue while the name field has focus and grey when focus leaves it.
        view.findViewById<AutoClearContentEditText>(R.id._et_edit_contact_name_input).setOnFocusChangeListener { _, hasFocus ->
            val line = view.findViewById<View>(R.id._et_edit_contact_name_input_line)
            if (hasFocus) {
                line?.setBackgroundColor(R.color.blue_456EFF.getColor())
            } else {
                line?.setBackgroundColor(R.color.grey_EBF0F5.getColor())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 200 that carries data updates the remembered label,
        // writing "+" followed by bean.code.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val bean = data.getSerializableExtra("country") as SelectCountryItemBean
            countryLabelView?.text = ("+" + bean.code)
        }
    }

    /**
     * Confirming leaves without the refresh signal, and the negative action has no code of its own
     * here.
     */
    private fun showBackDialog() {
        AppAlertDialog.Builder(requireActivity())
            .setTitle(R.string.ivoice_number_detail_remove_dialog_title.getString())
            .setMessage(R.string.ivoice_contact_edit_back_tip.getString())
            .setPositiveListener {
                closePage(false)
            }.setNegativeListener {
            }.create().show()
    }
}
