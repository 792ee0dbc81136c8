/*
 * Binds S2 order packages into rows that can be collapsed to a short prefix or shown in full, and
 * that can switch into a reorder mode. originalData keeps the full list from setNewData and the
 * addData overloads, while expand swaps the adapter's live mData between that full list and a
 * shortened one. When sortable is on, rows after the first show a go-top button that hands their
 * bean to callback, and row taps no longer open the order page.
 */
package com.zenrelor.device.adapter

import android.view.View
import android.widget.ImageView
import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2OrderBean
import com.zenrelor.mogosdk.ext.getString
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.limitTo

class MogoS2UnUsedOrderAdapter(private var shrinkSize: Int) :
    BaseQuickAdapter<MogoS2OrderBean, BaseViewHolder>(R.layout.device_item_mogos2_order) {

    /**
     * Full list kept apart from the displayed mData so a collapse can be undone; it stays null
     * until setNewData runs, and the addData overloads leave it null until then.
     */
    var originalData: List<MogoS2OrderBean>? = null
        private set

    var expanded = false
        private set

    var callback: ((bean: MogoS2OrderBean?) -> Unit)? = null

    /**
     * Setting it rebinds every row, because convert reads it to choose the icons and to block row
     * taps.
     */
    var sortable: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun setNewData(data: MutableList<MogoS2OrderBean>?) {
        super.setNewData(data)
        // A null argument still yields an empty list here, so later addData calls have something
        // to copy and append to.
        originalData = data?.toMutableList() ?: ArrayList()
    }

    override fun addData(data: MogoS2OrderBean) {
        super.addData(data)
        originalData = originalData?.toMutableList()?.apply {
            add(data)
        }
    }

    override fun addData(newData: Collection<MogoS2OrderBean>) {
        super.addData(newData)
        originalData = originalData?.toMutableList()?.apply {
            addAll(newData)
        }
    }

    fun expand(isExpand: Boolean) {
        // Replaces the displayed list directly; the collapsed form is
        // originalData?.takeFirst(shrinkSize), so it is null whenever originalData is.
        mData = if (isExpand) {
            originalData?.toMutableList()
        } else {
            originalData?.limitTo(shrinkSize)
        }
        expanded = isExpand
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MogoS2OrderBean?) {
        val pos = helper.adapterPosition

        // In reorder mode the first row already sits on top, so it keeps the detail arrow and only
        // the other rows get the go-top button.
        if (sortable) {
            if (pos == 0) {
                helper.getView<View>(R.id._iv_go_top).visibility = View.GONE
                helper.getView<View>(R.id._iv_detail).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id._iv_go_top).visibility = View.VISIBLE
                helper.getView<View>(R.id._iv_detail).visibility = View.GONE
            }
        } else {
            helper.getView<View>(R.id._iv_go_top).visibility = View.GONE
            helper.getView<View>(R.id._iv_detail).visibility = View.VISIBLE
        }

        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_cover)).forContext(mContext).load(item?.goods_small_logo).execute()

        helper.setText(R.id._tv_package_name, item?.goods_name ?: "")
        helper.setText(
            R.id._tv_package_day,
            "${item?.order_days ?: 0}${DayFormatter.format(item?.order_days ?: 0)}  ${item?.capacity}MB/${R.string.i_day.getString()}"
        )

        // Only a positive expire_time shows the last activation date as yyyy/MM/dd; zero, a
        // negative value or a null clears the label and hides it, since setGone shows the view
        // only when its flag is true.
        item?.expire_time?.run {
            if (this > 0) {
                helper.setText(
                    R.id._tv_pay_usd,
                    "${R.string.device_mogo_s2_order_last_activate_time.getString()} ${
                        TimeUtils.formatTime(
                            this,
                            "yyyy/MM/dd"
                        )
                    }"
                )
                helper.setGone(R.id._tv_pay_usd, true)
            } else {
                helper.setText(R.id._tv_pay_usd, "")
                helper.setGone(R.id._tv_pay_usd, false)
            }
        } ?: let {
            helper.setText(R.id._tv_pay_usd, "")
            helper.setGone(R.id._tv_pay_usd, false)
        }

        helper.itemView.clickWithTrigger {
            // Taps on the row are ignored while sorting, leaving the go-top button as the row's
            // only action.
            if (sortable) {
                return@clickWithTrigger
            }
            ActionUtil.openOrderDetail(item?.order_sn ?: "", 4, item?.sub_method ?: 1)
            trackEvent("个人中心_我的订单详情页_访问") {
                it.put("上一级页面", "MOGO S2套餐详情页")
            }
        }

        helper.getView<View>(R.id._iv_go_top).clickWithTrigger {
            trackEvent("S2_套餐记录_详情页_调整激活顺序_置顶")
            callback?.invoke(item)
        }
    }
}
