/*
 * Binds the user's iPoint balance card. It prints the count, shows a low-balance hint at 100 or
 * below, and forwards a finished swipe to swipeAction. The use-record and top-up buttons get fixed
 * routes in the holder's init block because they depend on no item data. Top-up logs analytics
 * events around opening its route.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.UserIPonitEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class UserIPointViewBinder : ItemViewBinder<UserIPonitEvent, UserIPointViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvUseRecord: TextView? = itemView.findViewById(R.id.tv_use_record)

        val tvIpontValue: TextView? = itemView.findViewById(R.id.tv_ipont_value)

        val tvIpointTooLow: SuperTextView? = itemView.findViewById(R.id.tv_ipoint_too_low)

        private val btnTopUp: Button? = itemView.findViewById(R.id.btn_top_up)


        val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)

        /**
         * These listeners are attached once per holder because their targets never change with the
         * bound item.
         */
        init {
            tvUseRecord?.clickWithTrigger {
                navigateToActivity("/profile/ipoint")
            }

            btnTopUp?.clickWithTrigger {
                //首页_充值_点击
                trackEvent("首页_充值_点击")
                // The click event is logged before the routes open, and the page-visit event, with
                // the home page as its source parameter, is logged after.
                navigateToFragmentWithActivity("/store/display", "/topup/frg")
                //商城_充值iPoint页_访问
                trackEvent("商城_充值iPoint页_访问") {
                    it.put("上一级页面", "首页")
                }
            }
        }
    }

    var swipeAction: ((ViewHolder, UserIPonitEvent) -> Unit)? = null

    private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null

    override fun onBindViewHolder(holder: ViewHolder, item: UserIPonitEvent) {
        holder.tvIpontValue?.text = "${item.count} iPoint"
        // The threshold is inclusive: a count of 100 shows the hint and 101 hides it. Both
        // branches set the visibility because holders are recycled.
        holder.tvIpointTooLow?.visibility = if (item.count <= 100) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is created anew on every bind, so it reports this holder and item.
        swipeListener = object : SwipeMenuLayout.OnSwipeListener {
            override fun onSwipeStart(layout: SwipeMenuLayout) {

            }

            override fun onSwipeEnd(layout: SwipeMenuLayout) {
                swipeAction?.invoke(holder, item)
            }

        }

        holder.swipeLayout?.setOnSwipeListener(swipeListener!!)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_card_user_ipoint, parent, false)
        return ViewHolder(root)
    }
}
