/*
 * Shows a grid of iPoint top-up packages, lets the user pick one and starts payment for it.
 * initData reads the show argument, wires the views in initView, then observeViewModel subscribes
 * to the view model's top-up data and calls loadData. A successful load fills the adapter and the
 * notice and refund texts, then selects the initial package through selectIPoint, which refreshes
 * the offer texts and the button price. selectedIndex is the shared state read by the top-up
 * button and its tracking, while the show-more links read detail text from the latest LiveData
 * value.
 */
package com.zenrelor.store.view.topup.online

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.TopUpIPointListAdapter
import com.zenrelor.store.view.widget.PurchaseNotesBottomDialog
import app.appsettings.EncodeUtils
import androidx.recyclerview.widget.GridLayoutManager
import java.math.BigDecimal
import kotlinx.android.synthetic.main.store_fragment_online_top_up.*
import udesk.core.utils.UdeskUtils
import com.zenrelor.common.ext.tcClick
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.makeBold
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.setHtml

@Route(path = "/topup/frg_online")
class OnlineTopUpFragment : BaseFragment<OnlineTopUpViewModel>() {

    private val adapter = TopUpIPointListAdapter()
    /**
     * Position selected after each successful load; nothing in this class changes it, so the first
     * package is preselected.
     */
    private var initialPosition = 0
    /**
     * -1 means no package is selected; selectIPoint keeps it in step with the adapter's selected
     * item.
     */
    private var selectedIndex = -1
    /**
     * Created on first use in showPurchaseNotes and reused for both the notice and the refund
     * policy details.
     */
    private var notesDialog: PurchaseNotesBottomDialog? = null
    /**
     * Read from the show argument in initData; a value of 1 drops the bottom padding of the scroll
     * content.
     */
    private var showType = 0


    private fun initView() {

        if (showType == 1) {
            _nsv_content.setPadding(_nsv_content.paddingLeft, _nsv_content.paddingTop, _nsv_content.paddingRight, 0)
        }
        val layoutManager = GridLayoutManager(context, 3)
        _rv_ipoint_list.layoutManager = layoutManager

        adapter.bindToRecyclerView(_rv_ipoint_list)

        // Only taps on the iPoint number change the selection, but every child click is tracked
        // with that item's iPoint amount.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view!!.id) {
                R.id.tv_ipoint_num -> {
                    selectIPoint(position)
                }
            }

            trackEvent("\u5145\u503c\u9875_\u91d1\u989d") { it["value"] = "${adapter.getItem(position)?.ipoint} iPoint" }
        }

        _tv_offer_description.makeBold()

        _tv_offer_description.clickWithTrigger{
            tcClick("\u5546\u57ce_\u5145\u503c\u8986\u76d6\u5730")
        }

        _tv_notice.makeBold()

        _tv_first_offer_description.makeBold()

        // 退货政策
        _tv_refund_policy.makeBold()


        _btn_top_up.clickWithTrigger {
            // Payment opens only for logged-in users, with request code 170 and 0 iPoint if
            // nothing is selected; the purchase event below is tracked either way.
            if (LoginManager.isLoggedIn()) {
                navigateToActivity("/topup/pay", requireActivity(), 170) {
                    withInt("iPointAmount", adapter.getItem(selectedIndex)?.ipoint ?: 0)
                }
            }
            trackEvent("iPoint_topup_purchase") {
                it["value"] = "${adapter.getItem(selectedIndex)?.ipoint} iPoint"
                // The Double goes through its string form so BigDecimal keeps the shown digits,
                // and the result drops trailing zeros without exponent notation: 4.90 gives "4.9"
                // and 10.0 gives "10".
                it["currency"] = "USD ${BigDecimal((adapter.getItem(selectedIndex)?.actual_price ?: 0.0).toString()).stripTrailingZeros().toPlainString()}"
            }
        }

        _loading_view.setOnReloadListener {
            viewModel.getIPointList()
        }
        _loading_view.setBackgroundColor(R.color.bg_common_page.getColor())


        _tv_notice_show_more.clickWithTrigger {
            // Reads the detail from the latest loaded value, so a tap before any data arrives, or
            // with blank content, opens no dialog.
            val contentValue = viewModel.ipointList.currentValue()?.data?.notice_fill
            contentValue?.let { content ->
                if (content.isNotBlank()){
                    showPurchaseNotes(R.string.store_ipoint_t_c.getString(), content)
                    tcClick("\u5546\u57ce_\u5145\u503c\u987b\u77e5")
                }
            }
        }

        _tv_refund_policy_show_more.clickWithTrigger {
            val contentValue = viewModel.ipointList.currentValue()?.data?.refund_fill
            contentValue?.let { content ->
                if (content.isNotBlank()){
                    showPurchaseNotes(R.string.store_ipoint_detail_refund_policy.getString(), content)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Registered before loadData below, so the loading state is shown.
        viewModel.ipointList.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        adapter.setNewData(it.data?.ipoint_list)
                        selectedIndex = -1
                        // The notice arrives as HTML; it is flattened to text and then rendered
                        // again through setHtmlText.
                        _tv_notice.setHtml(EncodeUtils.fromHtml(it.data?.notice ?: "").toString())

                        // The show-more link appears only when there is detail text for the dialog
                        // to show.
                        val isNeedShow = it.data?.notice_fill
                        if (isNeedShow.isNullOrBlank()) {
                            _tv_notice_show_more.visibility = View.GONE
                        } else _tv_notice_show_more.visibility = View.VISIBLE
                        val refund = it.data?.refund
                        // Without a refund summary the whole refund section, title and link
                        // included, is hidden.
                        if (refund.isNullOrBlank()){
                            _tv_refund_policy_title.visibility = View.GONE
                            _tv_refund_policy.visibility = View.GONE
                            _tv_refund_policy_show_more.visibility = View.GONE
                        }else {
                            _tv_refund_policy_title.visibility = View.VISIBLE
                            _tv_refund_policy.visibility = View.VISIBLE
                            _tv_refund_policy_show_more.visibility = View.VISIBLE
                            _tv_refund_policy.setHtml(EncodeUtils.fromHtml(refund).toString())
                        }
                        // Runs after setNewData so the position is checked against the new item
                        // count.
                        selectIPoint(initialPosition)
                        _loading_view.hideWithAnimation()
                    } else {
                        // A successful load with no data is shown as empty.
                        _loading_view.showNon()
                    }
                }

                Status.LOADING -> {
                    _loading_view.showLoading()
                }

                Status.ERROR -> {
                    // After the toast the empty view is shown, whose reload listener set in
                    // initView calls loadData again.
                    UdeskUtils.showToast(requireContext(), it.message)
                    _loading_view.showErrorView()
                }

                else -> {}
            }
        }
        viewModel.getIPointList()
    }

    private fun showPurchaseNotes(title: String, content: String) {
        // The dialog is built once and only has its title and content replaced on later calls.
        if (notesDialog == null) {
            notesDialog = PurchaseNotesBottomDialog(requireActivity())
        }

        notesDialog?.let { dialog ->
            dialog.setTitleText(title)
                ?.setContent(content)
                ?.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectIPoint(position: Int) {
        // Out-of-range positions, such as 0 on an empty list, are ignored, and selecting the
        // current item again does nothing.
        if (position < adapter.itemCount && position > -1) {
            if (selectedIndex == position) {
                return
            }

            // The old item is cleared before the new one is marked, so at most one item stays
            // selected.
            if (selectedIndex != -1) {
                adapter.unselectItem(selectedIndex)
            }
            adapter.selectItem(position)
            selectedIndex = position
            val item = adapter.getItem(position)
            item?.let {

                val offerDescription = item.offer_description
                if (!offerDescription.isNullOrEmpty()) {
                    // Each entry is flattened from HTML to text and the entries are joined with
                    // <br>, so setHtmlText shows one line per entry: entries a and b become
                    // a<br>b.
                    val offerDescStr = offerDescription.joinToString(separator = "<br>") {
                        EncodeUtils.fromHtml(it).toString()
                    }
                    _tv_offer_description_title.visibility = View.VISIBLE
                    _tv_offer_description.visibility = View.VISIBLE
                    _tv_offer_description.setHtml(offerDescStr)
                }else {
                    _tv_offer_description_title.visibility = View.GONE
                    _tv_offer_description.visibility = View.GONE
                }

                val firstOffer = item.first_offer
                // A null or empty first-offer list hides both the description and its title.
                if (firstOffer.isNullOrEmpty()) {
                    _tv_first_offer_description.visibility = View.GONE
                    _tv_first_offer_description_title.visibility = View.GONE
                }else {
                    _tv_first_offer_description.visibility = View.VISIBLE
                    _tv_first_offer_description_title.visibility = View.VISIBLE
                    _tv_first_offer_description.setHtml(
                        firstOffer.joinToString("<br>") { str ->
                            EncodeUtils.fromHtml(str).toString()
                        })
                }
                // With an actual price of 9.90 the button reads "USD 9.9" followed by the confirm
                // text; a missing price shows "USD 0".
                _btn_top_up.text =
                    "USD ${BigDecimal((item.actual_price ?: 0.0).toString())
                            .stripTrailingZeros().toPlainString()}  ${R.string.store_ipoint_online_confirm.getString()}"
            }
        }
    }

    override fun initViewAndEvent() {
        // showType must be set before initView reads it, and the views must be wired before the
        // observer updates them.
        showType = arguments?.getInt("show") ?: 0
        initView()
        observeViewModel()
    }
    override fun getLayoutId(): Int
        = R.layout.store_fragment_online_top_up

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
