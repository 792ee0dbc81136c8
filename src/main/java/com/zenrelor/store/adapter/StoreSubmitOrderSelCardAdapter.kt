/*
 * Lists SIM card devices so the user can choose which ones an order covers. A row starts checked
 * when its iccid is in the iccid set given to the constructor, and checked rows are gathered in
 * selectedItems, which getSelectedMogos returns. Rows with status 0 or 1 whose iccid is not in the
 * unavailable list are active and can be checked. Any other row is dimmed, disabled and taken out
 * of the selection. Because pre-checked cards join the set only when their row binds,
 * getSelectedMogos reflects only rows that have been bound.
 */
package com.zenrelor.store.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.store.R
import glide.GlideImageRequest
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getString

class StoreSubmitOrderSelCardAdapter(private val iccid: Set<String>, private val unAvailableCardList: List<String>) :
    BaseQuickAdapter<DeviceListBean.Mogo, BaseViewHolder>(R.layout.store_item_submit_order_select_card) {

    /**
     * A set, so binding a checked row again adds nothing new under the item's equality. It may
     * hold null, which getSelectedMogos drops.
     */
    private val selectedItems = mutableSetOf<DeviceListBean.Mogo?>()

    /** Initial iccids whose rows have not been bound yet. */
    private val pendingIccid = iccid.toMutableSet()

    fun getSelectedMogos(): List<DeviceListBean.Mogo> = selectedItems.mapNotNull { it }

    override fun convert(helper: BaseViewHolder, item: DeviceListBean.Mogo?) {
        val typeView = helper.getView<TextView>(R.id._tv_card_type)
        val cardLayout = helper.getView<View>(R.id._card_view_layout)
        val layoutParams = cardLayout.layoutParams as LinearLayout.LayoutParams

        // Row 0 is labelled as the primary SIM and row 1 as a sub SIM. Later rows hide the label
        // and have no top margin.
        when (helper.adapterPosition) {
            0 -> {
                typeView.visibility = View.VISIBLE
                typeView.text = R.string.store2_primary_sim.getString()
                layoutParams.topMargin = 8f.dpToPx()
                layoutParams.bottomMargin = 16f.dpToPx()
            }

            1 -> {
                typeView.visibility = View.VISIBLE
                typeView.text = R.string.store2_sub_sim.getString()
                layoutParams.topMargin = 8f.dpToPx()
                layoutParams.bottomMargin = 8f.dpToPx()
            }

            else -> {
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 8f.dpToPx()
                typeView.visibility = View.GONE
            }
        }
        // The changed margins are applied by assigning the params back to the view.
        cardLayout.layoutParams = layoutParams

        val iv_select_item = R.id.iv_select_item
        helper.getView<ImageView>(iv_select_item)?.apply {
            // A card in the constructor's iccid set joins the selection on its first bind. After
            // that, the checked state follows selectedItems.
            if (item?.iccid?.let { pendingIccid.remove(it) } == true)
                selectedItems.add(item)

            isSelected = selectedItems.contains(item)

            clickWithTrigger {
                // The view is toggled first, and isSelected on the next line reads the same
                // ImageView through apply, so it sees the new state.
                it.isSelected = !it.isSelected
                if (isSelected) {
                    selectedItems.add(item)
                    tcEvent("SIM卡流量_选择卡片_勾选", item?.name.toString())
                } else {
                    selectedItems.remove(item)
                    tcEvent("SIM卡流量_选择卡片_取消勾选", item?.name.toString())
                }
            }
        }

        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_logo))
            .forContext(mContext)
            .roundCorners(4f.dpToPx())
            .load(item?.face_small_img)
            .execute()
        helper.setText(R.id._tv_title, "MOGO S")
        // The description is the name plus the last four iccid characters, so an iccid ending in
        // 98765432 shows "<name> 5432". A null iccid adds nothing after the space.
        helper.setText(R.id._tv_desc, "${item?.name} ${item?.iccid?.takeLast(4) ?: ""}")

        val contentView = helper.getView<View>(R.id._cly_card_content)
        // Status 0 is active. The about-to-expire remark shows only when is_remind() returns 1.
        if (item?.status == 0 && !unAvailableCardList.contains(item.iccid)) {
            contentView.alpha = 1f
            contentView.background = android.R.drawable.list_selector_background.drawable()
            if (item.is_remind == 1) {
                helper.setGone(R.id._tv_remark, true)
                    .setText(R.id._tv_remark, R.string.store2_card_about_to_expired.getString())
            } else
                helper.setGone(R.id._tv_remark, false)

            helper.setEnabled(iv_select_item, true)
        } else if (item?.status == 1 && !unAvailableCardList.contains(item.iccid)) {
            contentView.alpha = 1f
            contentView.background = android.R.drawable.list_selector_background.drawable()
            helper.setGone(R.id._tv_remark, true).setText(
                R.id._tv_remark, R.string.store2_card_has_expired.getString()
            )

            helper.setEnabled(iv_select_item, true)
        } else {
            // Cards on the unavailable list, or with any other status, are dimmed to half opacity
            // and lose the press selector. The remark tells which of the two cases applies.
            contentView.alpha = 0.5f
            contentView.background = null
            helper.setGone(R.id._tv_remark, true)

            if (unAvailableCardList.contains(item?.iccid))
                helper.setText(R.id._tv_remark, R.string.store2_orderdetails_device_notice1.getString())
            else
                helper.setText(R.id._tv_remark, R.string.store2_invalid_card.getString())

            // Removing the card here means a disabled card is never returned, even if the lines
            // above pre-checked it.
            selectedItems.remove(item)
            helper.setEnabled(iv_select_item, false)
        }
    }
}
