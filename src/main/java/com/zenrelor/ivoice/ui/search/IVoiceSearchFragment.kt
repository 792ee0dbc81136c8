/*
 * Contact search page (route /ivoice/search). It loads the device contacts once through
 * IVoiceSearchModel and filters them as the user types, by name or by number; an empty field
 * clears the list. Tapping a match opens the contact detail page, and cancel leaves the page.
 */
package com.zenrelor.ivoice.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.adapter.IVoiceContactAdapter
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.contact.detail.IVoicePhoneDetailFragment

@Route(path = "/ivoice/search")
class IVoiceSearchFragment : IVoiceBaseFragment<IVoiceSearchModel>() {

    private val adapter = IVoiceContactAdapter()

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_search

    override fun getPageName(): String = "iVoice通讯录_搜索"

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id._rv_search_result)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val contact = adapter.getItem(position) ?: return@setOnItemClickListener
            navigateToTargetFragment(R.id.ivoice_container, "/ivoice/contact/detail", this,
                withAction = { it.addToBackStack(IVoicePhoneDetailFragment.TAG) },
                withBundle = { it.putParcelable("data", contact) })
        }
        requireView().findViewById<View>(R.id._tv_search_cancel).setOnClickListener { finishPage() }
        requireView().findViewById<EditText>(R.id._et_search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input is trimmed to an empty string, so it is treated like a
                // cleared field.
                viewModel.filterContacts(s?.toString()?.trim())
            }
        })
        viewModel.pages.observe(viewLifecycleOwner) { matches ->
            adapter.setNewData(matches ?: emptyList())
            // The published list does not carry its keyword, so the field is read again to tell
            // "no matches" from "nothing typed".
            val keyword = requireView().findViewById<EditText>(R.id._et_search_input).text.toString().trim()
            // The empty message shows only for a non-blank keyword with no results: typing "zz"
            // with no match shows it, while clearing the field hides it even though the list is
            // empty too.
            requireView().findViewById<View>(R.id._tv_search_empty).visibility =
                if (keyword.isNotEmpty() && matches.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        // The base class runs initData after initView, so the pages observer is already registered
        // when the contacts load.
        viewModel.loadContacts(requireContext())
    }
}
