/*
 * Displays one row per card in mCardInfoList, with an icon, the name plus the last four ICCID
 * characters, styling driven by status, a renew toggle and a two-column grid of renewal plans. The
 * owner sets the adapter's listener properties. onBindViewHolder wraps them in closures and passes
 * them to the holder's bind, so they are read only when invoked. Toggle events also record the
 * reporting holder in holderMap. The renew-item listener is copied onto the holder right after
 * bind, and clicks read it at click time.
 */
package com.zenrelor.store.view.purchase.reconstruction.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosRenewalGoodsBean
import com.zenrelor.store.bean.StoreOrderCheckBean
import glide.GlideImageRequest
import app.appsettings.TimeUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.setDrawableRight

class StorePurchaseCardAdapter :
    RecyclerView.Adapter<StorePurchaseCardAdapter.StorePurchaseCardViewHolder>() {

    /**
     * Invoked from bind whenever a card with status 1 or 2 is bound, so it can fire again each
     * time the row is rebound. It also fires when the toggle of a status 1 card is turned off.
     */
    var expireListener: (() -> Unit)? = null

    /**
     * Fired when the renew title of any row is tapped.
     */
    var clickRenewQuestionMaskListener: (() -> Unit)? = null

    /**
     * Receives the new toggle state and the card's ICCID. This includes the programmatic click
     * that bind performs for status 1 cards.
     */
    var selectRenewButtonClickListener: ((Boolean, String) -> Unit)? = null

    /**
     * Receives the card ICCID, or "" if it is null, and the plan chosen in the nested grid.
     */
    var renewItemClickListener: ((String, MogosRenewalGoodsBean) -> Unit)? = null

    /**
     * Backing rows; getItemCount and the adapter position both index into this list.
     */
    private val mCardInfoList = arrayListOf<StoreOrderCheckBean.MainCardInfo>()

    /**
     * ICCIDs checked during bind; a matching row gets the mask and the device notice.
     */
    private val unAvailableIccIdList = mutableListOf<String>()

    /**
     * Keyed by ICCID and overwritten on every toggle, so each entry holds the holder that last
     * reported for that card.
     */
    private var holderMap = mutableMapOf<String, StorePurchaseCardViewHolder>()

    class StorePurchaseCardViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        // Chooses a rounded-bottom drawable instead of a flat colour for the tip, so the final
        // row's corner stays rounded.
        private var isLastItem = false

        // Read by the plan click handler at click time, so it always reflects the latest bind.
        private var data: StoreOrderCheckBean.MainCardInfo? = null

        // Read inside the plan click handler, so assigning it after bind still takes effect.
        var renewItemClickListener: ((String, MogosRenewalGoodsBean) -> Unit)? = null

        // Runs on every bind. It builds a fresh StorePurchaseRenewAdapter and replaces the list's
        // layout manager and adapter, so plan state from an earlier bind is dropped.
        private fun initRecyclerView() {
            val adapter = StorePurchaseRenewAdapter()

            itemView.findViewById<RecyclerView>(R.id._purchase_many_plan_for_renew_list)?.also {
                it.layoutManager = GridLayoutManager(itemView.context, 2)
                it.adapter = adapter
            }

            // For status 1 the due date is computed from a base of 0; otherwise it is computed
            // from the card's expTime, with 0 used if that is null.
            adapter.onItemClick = { data ->
                val dueTime =
                    if (this@StorePurchaseCardViewHolder.data?.status == 1) TimeUtils.addAndFormat(
                        0,
                        data.day,
                        3,
                        "yyyy/MM/dd"
                    ) else TimeUtils.addAndFormat(
                        this@StorePurchaseCardViewHolder.data?.expTime ?: 0,
                        data.day,
                        3,
                        "yyyy/MM/dd"
                    )
                // Replaces any red expired text with the new due date in blue at 14sp and makes
                // the tip visible.
                itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)?.also {
                    it.text = R.string.purchase_order_card_will_expire.getString(dueTime)
                    it.setTextColor(R.color.blue_456EFF.getColor())
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    it.visibility = View.VISIBLE
                }
                // Repeats the position-based background because the tip may have been restyled
                // since bind.
                if (isLastItem) {
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)
                        ?.setBackgroundResource(R.drawable.store_shape_bottom_round_10_color_f0f6ff)
                } else {
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)
                        ?.setBackgroundColor(R.color.grey_F0F6FF.getColor())
                }
                renewItemClickListener?.invoke(this@StorePurchaseCardViewHolder.data?.iccid ?: "", data)
            }
        }

        // Resets and restyles the row for one card. It wires the toggle first, then applies the
        // status-based visibility, then the tip background, and finally the unavailable mask, so
        // the later steps override the earlier ones.
        fun bind(
            context: Context,
            isLastItem: Boolean,
            unAvailableIccIdList: List<String>,
            data: StoreOrderCheckBean.MainCardInfo,
            expireListener: (() -> Unit)?,
            clickRenewQuestionMaskListener: (() -> Unit)?,
            selectRenewButtonClickListener: ((Boolean, String) -> Unit)?
        ) {
            this.data = data
            this.isLastItem = isLastItem
            initRecyclerView()
            // Flipping the toggle on only reports true. Flipping it off hides the plan list and
            // reports false. For status 1 it then restores the red expired tip and calls
            // expireListener; for other statuses it hides the tip.
            itemView.findViewById<ImageView>(R.id._purchase_many_plan_for_renew_button)?.also {
                it.clickWithTrigger {
                    // Uses the data passed to this bind, captured by the closure, not the holder
                    // field.
                    val iccId = data.iccid ?: ""
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        selectRenewButtonClickListener?.invoke(true, iccId)
                    } else {
                        itemView.findViewById<RecyclerView>(R.id._purchase_many_plan_for_renew_list)?.visibility =
                            View.GONE
                        selectRenewButtonClickListener?.invoke(false, iccId)
                        if (data.status != 1) {
                            itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)?.visibility =
                                View.GONE
                        } else {
                            itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)
                                ?.also {
                                    it.visibility = View.VISIBLE
                                    it.text =
                                        R.string.purchase_order_card_expired.getString()
                                    it.setTextColor(R.color.red_FF4B55.getColor())
                                    it.setTextSize(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        12F
                                    )
                                    if (isLastItem) {
                                        it.setBackgroundResource(R.drawable.store_shape_bottom_round_10_color_f0f6ff)
                                    } else {
                                        it.setBackgroundColor(
                                            R.color.grey_F0F6FF.getColor()
                                        )
                                    }
                                }
                            expireListener?.invoke()
                        }
                    }
                }
                // Starts every bind unselected, so a reused holder never keeps an old state. This
                // also lets the performClick below turn the toggle on, taking it from false to
                // true and reporting (true, iccid).
                it.isSelected = false
            }
            // Hidden by default; only the status 1 branch and later clicks show it.
            itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)
                ?.visibility = View.GONE
            GlideImageRequest.of(itemView.findViewById(R.id._purchase_many_plan_for_icon))
                .forContext(context)
                .roundCorners(4f.dpToPx())
                .load(data.faceSmallImg)
                .execute()

            val name = data.name ?: ""
            val iccId = data.iccid ?: ""

            // The description is the name, a space, then the last four ICCID characters. For
            // example, "8986001234" gives "1234"; an ICCID of four characters or fewer is shown
            // whole, and a null name leaves a leading space.
            itemView.findViewById<TextView>(R.id._purchase_many_plan_for_desc)?.also {
                it.text =
                    name + " " + if (iccId.length > 4) iccId.substring(iccId.length - 4) else iccId
            }

            itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_title)?.also {
                // Adds a 24dp tips icon to the title; tapping the title forwards to the question
                // listener.
                it.setDrawableRight(
                    R.drawable.store_ic_boost_tips,
                    24f.dpToPx(),
                    24f.dpToPx()
                )
                it.clickWithTrigger {
                    clickRenewQuestionMaskListener?.invoke()
                }
            }

            when {
                // The branches are checked in order, so a card with isRemind 1 takes this branch
                // even when its status is 2. This branch shows the renew title, the toggle and the
                // spacer.
                data.status == 1 || data.isRemind == 1 -> {
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_invalid)?.visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_name)?.setTextColor(
                        R.color.black_001E32.getColor()
                    )
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_desc)
                        ?.setTextColor(
                            R.color.grey_8791AA.getColor()
                        )
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_title)?.visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id._purchase_many_plan_for_renew_button)?.visibility =
                        View.VISIBLE
                    itemView.findViewById<View>(R.id._purchase_many_gone_empty)?.visibility =
                        View.VISIBLE

                    // An expired card gets a red 12sp tip and triggers expireListener. It is then
                    // auto-selected through performClick, which reports through the adapter
                    // closure and records holderMap.
                    if (data.status == 1) {
                        itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)
                            ?.also {
                                it.visibility = View.VISIBLE
                                it.text =
                                    R.string.purchase_order_card_expired.getString()
                                it.setTextColor(R.color.red_FF4B55.getColor())
                                it.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    12F
                                )
                            }
                        expireListener?.invoke()
                        itemView.findViewById<ImageView>(R.id._purchase_many_plan_for_renew_button)
                            ?.performClick()
                    }
                }
                // Only the label and text colours change here; the renew controls keep whatever
                // visibility the view already had.
                data.status == 2 -> {
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_invalid)?.visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_invalid)?.text =
                        R.string.purchase_order_card_invalid.getString()
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_name)?.setTextColor(
                        R.color.grey_C8D2E6.getColor()
                    )
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_desc)
                        ?.setTextColor(
                            R.color.grey_C8D2E6.getColor()
                        )
                    expireListener?.invoke()
                }
                else -> {
                    // Any other status hides all renew controls, the plan list and the tip.
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_invalid)?.visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_name)?.setTextColor(
                        R.color.black_001E32.getColor()
                    )
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_desc)
                        ?.setTextColor(
                            R.color.grey_8791AA.getColor()
                        )
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_title)?.visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id._purchase_many_plan_for_renew_button)?.visibility =
                        View.GONE
                    itemView.findViewById<View>(R.id._purchase_many_gone_empty)?.visibility =
                        View.GONE
                    itemView.findViewById<RecyclerView>(R.id._purchase_many_plan_for_renew_list)?.visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)?.visibility =
                        View.GONE
                }
            }

            // Applied after the status branches, so every bind sets the tip background, whether or
            // not the tip is visible.
            if (isLastItem) {
                itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)
                    ?.setBackgroundResource(R.drawable.store_shape_bottom_round_10_color_f0f6ff)
            } else {
                itemView.findViewById<TextView>(R.id._purchase_many_plan_for_renew_tip)
                    ?.setBackgroundColor(R.color.grey_F0F6FF.getColor())
            }

            // Runs last, so its visibility for the invalid label replaces what the status branch
            // set. A match shows the mask and replaces the label text with the device notice.
            if (unAvailableIccIdList.contains(data.iccid)) {
                itemView.findViewById<View>(R.id._purchase_many_mask)?.visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id._purchase_many_plan_for_invalid)?.also {
                    it.visibility = View.VISIBLE
                    it.text = R.string.store2_orderdetails_device_notice1.getString()
                }
            } else {
                itemView.findViewById<View>(R.id._purchase_many_mask)?.visibility =
                    View.GONE
                itemView.findViewById<TextView>(R.id._purchase_many_plan_for_invalid)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Reads the row by adapterPosition, not position. The last-row flag compares it with itemCount
     * - 1, so with 3 cards only index 2 is last.
     */
    override fun onBindViewHolder(holder: StorePurchaseCardViewHolder, position: Int) {
        val data = mCardInfoList[holder.adapterPosition]
        val context = holder.itemView.context
        holder.bind(
            context,
            holder.adapterPosition == this.itemCount - 1,
            unAvailableIccIdList,
            data,
            {
                expireListener?.invoke()
            },
            {
                clickRenewQuestionMaskListener?.invoke()
            },
            { isSelected, iccId ->
                holderMap[iccId] = holder
                // The holder is stored under the ICCID before the outer listener runs, so the
                // listener can already look it up.
                selectRenewButtonClickListener?.invoke(isSelected, iccId)
            }
        )
        // Assigned after bind; this is safe because the plan click handler reads it only when
        // clicked.
        holder.renewItemClickListener = renewItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StorePurchaseCardViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return StorePurchaseCardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.store_purchase_many_item, parent, false)
        )
    }

    /**
     * Follows the backing list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mCardInfoList.size
    }
}
