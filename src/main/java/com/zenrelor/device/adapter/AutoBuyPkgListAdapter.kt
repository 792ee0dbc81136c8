/*
 * Shows day-count packages for automatic purchase and keeps at most one of them selected. Taps on
 * a row's content view are handled by the listener set in init. If the available iPoint balance
 * covers the package's open_service_points, the package becomes selectedItem, every row is rebound
 * so convert redraws the highlight, and onSelected fires. Otherwise a dialog offers a route to the
 * top-up page. isMifi only switches the selected background and which tracking event the top-up
 * button sends.
 */
package com.zenrelor.device.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.device.bean.AutoBuyPkgListBean
import com.zenrelor.mogosdk.ext.findActivity
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class AutoBuyPkgListAdapter(private val isMifi: Boolean) :
    BaseQuickAdapter<AutoBuyPkgListBean, BaseViewHolder>(
        R.layout.device_item_selectable_day
    ) {

    /**
     * Set through setOnSelected; while it is null a successful selection still updates the
     * highlight but notifies no one.
     */
    private var onSelected: ((AutoBuyPkgListBean) -> Unit)? = null

    /**
     * convert compares each row with this by equality, so every row equal to it is highlighted;
     * null means nothing is selected yet.
     */
    private var selectedItem: AutoBuyPkgListBean? = null

    init {
        // Fires only for child views registered in convert, and only the content view id is acted
        // on.
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id._lly_content) {
                val item = adapter.getItem(position) as? AutoBuyPkgListBean
                item?.let {
                    // Without user info, the package's own pay points are taken as the available balance
                    val points = UserManager.getUserInfoBean()?.ipoints ?: it.pay_points ?: 0
                    val needPoints = it.open_service_points ?: 0
                    // Example: a balance of 100 against 100 required selects the package, while 99
                    // against 100 opens the top-up dialog; a null requirement counts as 0.
                    if (points >= needPoints) {
                        selectedItem = it
                        // Rebinding every row is what clears the previous highlight, since convert
                        // is the only place backgrounds are set.
                        notifyDataSetChanged()
                        onSelected?.invoke(it)
                    } else {
                        // The message is filled with the package's days and the required points;
                        // days is asserted non-null here.
                        val message =
                            R.string.profile_subscriptionplan_select_popup_text.getString(it.days!!, needPoints)
                        AppAlertDialog.Builder(view.findActivity()).setTitle(R.string.profile_subscriptionplan_select_popup_title.getString())
                            .setMessage(message)
                            .setPositiveText(R.string.profile_subscriptionplan_select_popup_ipoint.getString())
                            .setNegativeText(R.string.profile_subscriptionplan_select_popup_cancel.getString())
                            .setPositiveListener {
                                navigateToFragmentWithActivity("/store/display", "/topup/frg")
                                trackEvent("商城_充值iPoint页_访问") {
                                    it.put("上一级页面","自动订购")
                                }
                                // Only the event name differs between the two device kinds; both
                                // first route to the top-up page and log the page visit.
                                if (isMifi) {
                                    trackEvent("S2自动订购_开通失败_充值iPoint_点击", )
                                } else {
                                    trackEvent("商城_自动订购_iPoint去充值_点击", )
                                }
                            }
                            .setNegativeListener {}.create().show()
                    }
                }
                trackEvent("商城_自动订购_选择天数_点击", )

            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: AutoBuyPkgListBean) {
        val tvTitle = helper.getView<TextView>(R.id._tv_count)
        tvTitle.text = "${item.days} ${R.string.i_days.getString()}"
        // Both branches set the background and the text color, because recycled row views keep
        // whatever an earlier bind left on them.
        if (selectedItem == item) {
            if (isMifi) {
                helper.itemView.setBackgroundResource(R.drawable.device_bg_check_on_selected_s2)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.device_bg_check_on_selected)
            }
            tvTitle.setTextColor(R.color.white.getColor())
        } else {
            helper.itemView.setBackgroundResource(R.drawable.device_bg_check_on_normal)
            tvTitle.setTextColor(R.color.grey_8791AA.getColor())
        }
        // Without this registration the click listener in init never receives taps from this row.
        helper.addOnClickListener(R.id._lly_content)
    }

    fun setOnSelected(action: (item: AutoBuyPkgListBean) -> Unit) {
        this.onSelected = action
    }
}
