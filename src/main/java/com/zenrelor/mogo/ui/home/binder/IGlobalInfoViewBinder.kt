/*
 * Binds the home-screen card that shows the current device's IGlobal data package. On each bind it
 * sets the title and "more" link, then uses the item's status to show either the empty-package
 * group with a buy button or the in-use group with data, balance, call and SMS figures. It
 * finishes by switching between the bind card and a placeholder according to the home display
 * mode. Every view reference is nullable, so a view missing from the inflated layout is skipped
 * rather than failing. Taps either open the IGlobal detail screen for the current device or
 * navigate to the store or device binding.
 */
package com.zenrelor.mogo.ui.home.binder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.common.widget.TrafficBar
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.CardIGlobalDataBean
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import home.cards.HomeCardManager
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.toPlainDigits

class IGlobalInfoViewBinder : ItemViewBinder<CardIGlobalDataBean, IGlobalInfoViewBinder.ViewHolder>() {

    /**
     * Built anew on every bind so it reports that bind's holder and item; it forwards the end of a
     * swipe to swipeCallback.
     */
    private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null
    /**
     * Receives the holder and item when a swipe gesture on the card ends; if it is left null,
     * swipes have no effect beyond the layout's own.
     */
    var swipeCallback: ((holder: ViewHolder, item: CardIGlobalDataBean) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: CardIGlobalDataBean) {
        swipeListener = object : SwipeMenuLayout.OnSwipeListener {
            override fun onSwipeStart(layout: SwipeMenuLayout) {}

            override fun onSwipeEnd(layout: SwipeMenuLayout) {
                swipeCallback?.invoke(holder, item)
            }

        }
        holder.swipeLayout?.setOnSwipeListener(swipeListener!!)

        holder.titleView?.text = manageTitle()
        holder.moreView?.clickWithTrigger {
            openIGlobalDetail()
        }

        // 1: no package yet, 2: package in use
        when (item.status) {
            // Status values other than 1 and 2 change neither group, so the group visibility stays
            // as it was on the holder's previous bind.
            1 -> {
                holder.emptyPackageGroup?.visibility = View.VISIBLE
                holder.usingPackageGroup?.visibility = View.GONE
                holder.buyPackageButton?.clickWithTrigger {
                    navigateToFragmentWithActivity("/store/display", "/store/iglobal/list")
                }
                holder.emptyLogoView?.clickWithTrigger {
                    openIGlobalDetail()
                }
            }

            2 -> {
                holder.emptyPackageGroup?.visibility = View.GONE
                holder.usingPackageGroup?.visibility = View.VISIBLE
                holder.usingLogoView?.clickWithTrigger {
                    openIGlobalDetail()
                }

                // When order is null, the usage views keep whatever text and values they held from
                // a previous bind.
                val order = item.order

                if (order != null) {
                    // amount.flow is treated as the remaining data in MB, so zero remaining shows
                    // the run-out message in red instead of usage figures.
                    if (order.amount.flow == 0) {
                        holder.dataBalanceView?.setTextColor(R.color.red_FF4B55.getColor())
                        holder.dataBalanceView?.setText(R.string.omepage_dyc_device_iglobal_data_runout)
                    } else {
                        holder.dataBalanceView?.setTextColor(R.color.grey_8791AA.getColor())
                        // Used data is total minus remaining; for example, total_data 1024 and
                        // flow 300 gives the string "...724MB / 1024MB".
                        val str = R.string.device_flux_has_used.getString() + ((order.total_data - order.amount.flow)).toString() + "MB / " + order.total_data.toString() + "MB"
                        var spannableString = SpannableString(str)
                        val useFlow = ((order.total_data - order.amount.flow)).toString() + "MB"
                        // indexOf returns the first match, so with the example above the
                        // theme-colour span covers "724MB" and nothing else.
                        val index = str.indexOf(useFlow)
                        spannableString.setSpan(ForegroundColorSpan(R.color.theme_color.getColor()), index, index + useFlow.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        holder.dataBalanceView?.text = spannableString
                    }
                    // The bar runs from zero to total_data and is filled to the remaining amount,
                    // not the used amount.
                    holder.trafficBar?.currentValue = order.amount.flow.toLong()
                    holder.trafficBar?.maxValue = order.total_data.toLong()
                    holder.balanceValueView?.text = item.balance.toPlainDigits()
                    holder.callValueView?.text = order.amount.call_minutes.toString()
                    holder.smsValueView?.text = order.amount.sms_sum.toString()
                }
            }
        }
        // Runs for every status, after the package views are set.
        updateCardVisibility(holder)
    }

    private fun manageTitle(): String {
        return R.string.main_iglobal_manage.getString()
    }

    private fun updateCardVisibility(holder: ViewHolder) {
        // display mode 2 hides the bind card and shows the placeholder instead
        if (HomeCardManager.getBindDeviceType() == 2) {
            holder.bindCard?.visibility = View.GONE
            holder.placeholderView?.visibility = View.VISIBLE
        } else {
            holder.bindCard?.visibility = View.VISIBLE
            holder.placeholderView?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_card_my_device_iglobal, parent, false)
        return ViewHolder(root)
    }

    /**
     * Does nothing when there is no current device or it carries no IGlobal info; otherwise passes
     * that info as a Parcelable under the key "IGlobalContent".
     */
    private fun openIGlobalDetail() {
        val dev = UserDeviceManager.getCurrentDeviceList()
        dev?.iglobal?.let { info ->
            navigateToActivity("/device/iglobal/card_statue") {
                withParcelable("IGlobalContent", info)
            }
        }
    }

    /**
     * Looks up all views once, when the holder is created; binds then only update their contents.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView? = itemView.findViewById(R.id.tv_title)
        val moreView: TextView? = itemView.findViewById(R.id.tv_more)
        val emptyLogoView: ImageView? = itemView.findViewById(R.id.iv_logo_empty)
        val buyPackageButton: Button? = itemView.findViewById(R.id.btn_buy_package)

        val emptyPackageGroup: Group? = itemView.findViewById(R.id.group_empty_package)

        val usingPackageGroup: Group? = itemView.findViewById(R.id.group_using_package)
        val trafficBar: TrafficBar? = itemView.findViewById(R.id.traffic_bar)
        val dataBalanceView: TextView? = itemView.findViewById(R.id.tv_data_balance)
        val balanceValueView: TextView? = itemView.findViewById(R.id._tv_balance_value)
        val callValueView: TextView? = itemView.findViewById(R.id._tv_call_value)
        val smsValueView: TextView? = itemView.findViewById(R.id._tv_sms_value)
        val usingLogoView: ImageView? = itemView.findViewById(R.id.iv_logo_using)

        val bindCard: CardView? = itemView.findViewById(R.id.cv_bind)
        val placeholderView: View? = itemView.findViewById(R.id.view_placeholder)

        val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)

        /**
         * The bind-card click is set here rather than in onBindViewHolder because its target does
         * not depend on the item.
         */
        init {
            bindCard?.clickWithTrigger {
                navigateToActivity("/device/bind")
            }
        }
    }
}
