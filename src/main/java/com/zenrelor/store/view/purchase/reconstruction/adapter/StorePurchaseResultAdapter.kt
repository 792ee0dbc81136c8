/*
 * Fills a RecyclerView with purchase-result order items and makes each row open an order target
 * when tapped. `submitItems` replaces the whole backing list and forces a full rebind.
 * `onBindViewHolder` hands rendering to the holder's `bind`, which picks a display variant from
 * `clickType` and `subMethod`. It then attaches a click listener whose `ActionUtil` arguments
 * depend on the same two fields. Every click also records one analytics event through `tcEvent`,
 * and all variants fill the same row layout with different images, texts, sizes and colors.
 */
package com.zenrelor.store.view.purchase.reconstruction.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.store.R
import com.zenrelor.store.bean.StorePurchaseHadBindOrderBean
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class StorePurchaseResultAdapter : RecyclerView.Adapter<StorePurchaseResultAdapter.StorePurchaseResultHolder>() {
    /**
     * The adapter owns this list. Submitted elements are copied into it, so later changes to the
     * caller's list only show after another `submitItems` call.
     */
    private val items: MutableList<StorePurchaseHadBindOrderBean.Item> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePurchaseResultHolder {
        return StorePurchaseResultHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_purchase_result_items, parent, false))
    }

    /**
     * Clearing first means nothing from the previous submission survives. An empty list leaves
     * zero rows. With no diffing, `notifyDataSetChanged` rebinds every visible row.
     */
    fun updateData(list: List<StorePurchaseHadBindOrderBean.Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StorePurchaseResultHolder, position: Int) {
        // The item is read by the holder's current adapter position, not the `position` parameter.
        val item = items[holder.adapterPosition]
        val context = holder.itemView.context

        holder.bind(context, item)
        // A null `orderSn` is turned into an empty string and still passed to every `startAction`
        // call below.
        val orderSn = item.orderSn.orEmpty()
        // Only `clickType` values 1 to 6 get a click listener, and any other value sets none. For
        // example, `clickType` 2 with `subMethod` 2 calls `startAction(orderSn, 1, 2)`, while
        // `clickType` 2 with `subMethod` 5 calls `startAction(orderSn, 1, 8)`.
        when (item.clickType) {
            1 -> holder.itemView.clickWithTrigger {
                ActionUtil.openOrderDetail(
                    orderSn,
                    1,
                    7
                )
                trackOrderDetailEvent()
            }

            // Types 2 and 3 share this split, so only `subMethod` decides between the two argument
            // sets.
            2, 3 -> when (item.subMethod) {
                2 ->
                    holder.itemView.clickWithTrigger {
                        ActionUtil.openOrderDetail(
                            orderSn,
                            1,
                            2
                        )
                        trackOrderDetailEvent()
                    }

                else ->
                    holder.itemView.clickWithTrigger {
                        ActionUtil.openOrderDetail(
                            orderSn,
                            1,
                            8
                        )
                        trackOrderDetailEvent()
                    }
            }

            4 ->
                holder.itemView.clickWithTrigger {
                    ActionUtil.openOrderDetail(
                        orderSn,
                        2,
                        3
                    )
                    trackOrderDetailEvent()
                }

            // Types 5 and 6 share one argument set, even though `bind` draws a type 6 row with
            // `subMethod` 0 differently.
            5, 6 ->
                holder.itemView.clickWithTrigger {
                    ActionUtil.openOrderDetail(
                        orderSn,
                        4,
                        3
                    )
                    trackOrderDetailEvent()
                }
        }
    }

    /**
     * Called after `startAction` in every click branch, so each tap logs the same event with the
     * same fixed previous-page attribute.
     */
    private fun trackOrderDetailEvent() {
        tcEvent("个人中心_我的订单详情页_访问") {
            it.put("上一级页面", "支付完成页")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * `containerView` is kept so `bind` can look up child views by id on each call.
     */
    class StorePurchaseResultHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Branches are tested top to bottom and the first match wins. A row with `clickType` 1 and
         * `subMethod` 0 takes the first branch. One with `clickType` 1 and `subMethod` 3 falls
         * through to the generic 1–6 branch. One with `clickType` 7 reaches the empty `else` and
         * sets nothing.
         */
        fun bind(context: Context, data: StorePurchaseHadBindOrderBean.Item) {
            when {
                // Card variant: shelves image and name, a fixed quantity line in 12sp grey, and a
                // validity tip.
                data.clickType == 1 && data.subMethod == 0 -> {
                    GlideImageRequest
                        .of(containerView.findViewById<ImageView>(R.id._purchase_result_item_icon))
                        .forContext(context)
                        .roundCorners(4f.dpToPx())
                        .load(data.shelvesImgs)
                        .execute()
                    containerView.findViewById<TextView>(R.id._purchase_result_item_title)
                        ?.apply {
                            text = data.shelvesName
                        }
                    containerView.findViewById<TextView>(R.id._purchase_result_item_desc)
                        ?.apply {
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            setTextColor(R.color.grey_8791AA.getColor())
                            text = R.string.purchase_order_card_quantity.getString()
                        }
                    // A null `validDays` shows as 1 in the validity text.
                    val day = data.validDays ?: 1
                    val available = R.string.purchase_order_card_vail.getString(day)
                    containerView.findViewById<TextView>(R.id._purchase_result_item_tip)?.text =
                        available
                }

                (data.clickType == 3 || data.clickType == 2) && data.subMethod == 2 -> {
                    GlideImageRequest
                        .of(containerView.findViewById<ImageView>(R.id._purchase_result_item_icon))
                        .forContext(context)
                        .roundCorners(4f.dpToPx())
                        .load(data.goodsLogoLink)
                        .execute()
                    containerView.findViewById<TextView>(R.id._purchase_result_item_desc)
                        ?.apply {
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setTextColor(R.color.black_001E32.getColor())
                            text = data.goodsName
                        }
                    containerView.findViewById<TextView>(R.id._purchase_result_item_title)
                        ?.apply {
                            text = data.tips
                        }

                    // `endTime` is formatted as `yyyy/MM/dd` and inserted into the will-expire
                    // string.
                    val expireDate = TimeUtils.formatTime(data.endTime, "yyyy/MM/dd")
                    val available = R.string.purchase_order_card_will_expire.getString(expireDate)
                    containerView.findViewById<TextView>(R.id._purchase_result_item_tip)?.text =
                        available
                }

                // This variant uses a bundled drawable and fixed strings, and hides the
                // description view entirely.
                data.clickType == 6 && data.subMethod == 0 -> {
                    GlideImageRequest
                        .of(containerView.findViewById<ImageView>(R.id._purchase_result_item_icon))
                        .forContext(context)
                        .roundCorners(4f.dpToPx())
                        .load(R.drawable.store_ic_purchase_autoboost)
                        .execute()
                    containerView.findViewById<TextView>(R.id._purchase_result_item_title)
                        ?.apply {
                            text = R.string.store_success_auto_add_on_title.getString()
                        }
                    containerView.findViewById<TextView>(R.id._purchase_result_item_desc)
                        ?.apply {
                            visibility = View.GONE
                        }
                    containerView.findViewById<TextView>(R.id._purchase_result_item_tip)?.text =
                        R.string.store_success_auto_add_on_desc.getString()
                }

                // This catches any `clickType` from 1 to 6 not already taken by a more specific
                // branch above.
                when (data.clickType) {
                    1 -> true
                    2 -> true
                    3 -> true
                    4 -> true
                    5 -> true
                    6 -> true
                    else -> false
                } -> {
                    GlideImageRequest
                        .of(containerView.findViewById<ImageView>(R.id._purchase_result_item_icon))
                        .forContext(context)
                        .roundCorners(4f.dpToPx())
                        .load(data.shelvesImgs)
                        .execute()
                    containerView.findViewById<TextView>(R.id._purchase_result_item_title)
                        ?.apply {
                            text = data.shelvesName
                        }
                    containerView.findViewById<TextView>(R.id._purchase_result_item_desc)
                        ?.apply {
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            setTextColor(R.color.grey_8791AA.getColor())
                            // A null `days` shows as 1 in the package validity text.
                            text = R.string.purchase_order_package_vail.getString(data.days ?: 1)
                        }
                    // A null `capacity` becomes an empty string before `SizeFormatter.format` is
                    // applied.
                    val flowRate = data.capacity?.toString().orEmpty().let { SizeFormatter.format(it) }
                    val traffic: String


                    // `flowType` is matched by its string form. With value 1, a formatted rate X
                    // becomes "X/" plus the per-day string before going into the high-speed text.
                    // Any other value, including null, passes X unchanged.
                    if (data.flowType?.toString() == "1") {
                        val day = "$flowRate/${R.string.i_day.getString()}"
                        traffic = R.string.purchase_order_package_high_speed.getString(day)
                    } else if (data.flowType?.toString() == "2") {
                        traffic = R.string.purchase_order_package_high_speed.getString(flowRate)
                    } else {
                        traffic = R.string.purchase_order_package_high_speed.getString(flowRate)
                    }
                    containerView.findViewById<TextView>(R.id._purchase_result_item_tip)
                        ?.apply {
                            text = traffic
                        }
                }
                else -> {}
            }

        }
    }
}
