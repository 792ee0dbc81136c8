/*
 * Binds a mixed list of SMS messages and local tip rows into four row layouts. The type delegate
 * picks a layout from each item's class and, for messages, from its recipient number. `convert`
 * then hands the view holder to a matching bind method that casts the item back. Items must be
 * `IVoiceSmsContentBean` or `SmsLocalItem`; any other class fails the cast in `getItemType`.
 */
package com.zenrelor.ivoice.ui.sms.content

import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.IVoiceSmsContentBean
import com.zenrelor.mogosdk.ext.getString

class IVoiceSmsContentAdapter(outPhoneNumber: String) :
    BaseQuickAdapter<Any, BaseViewHolder>(null) {

    /**
     * These four codes link the type delegate, the layout registration in init and the dispatch in
     * `convert`, so they must stay distinct and consistent across all three.
     */
    private val inType = 1
    private val outType = 2
    private val tipType = 3
    private val tip2Type = 4

    /**
     * A non-message row: a `type` of "change" selects the tip2 layout, and any other string
     * selects the plain tip layout.
     */
    data class SmsLocalItem(
        val default: BindPhoneNumberBean?, val type: String,
        val contentBean: IVoiceSmsContentBean? = null,
    )

    init {
        multiTypeDelegate = object : MultiTypeDelegate<Any>() {
            override fun getItemType(t: Any): Int {
                return if (t is IVoiceSmsContentBean) {
                    // A message addressed to the given number is shown as outgoing
                    if (PhoneNumberUtils.toCountryCodeAndNumber(t.smsTo.orEmpty()) == outPhoneNumber)
                        outType
                    else
                        inType
                } else {
                    if ("change" == (t as SmsLocalItem).type) tip2Type else tipType
                }
            }
        }
        multiTypeDelegate.registerItemType(inType, R.layout.ivoice_fragment_sms_content_item_in)
            .registerItemType(outType, R.layout.ivoice_fragment_sms_content_item_out)
            .registerItemType(tipType, R.layout.ivoice_fragment_sms_content_item_tip)
            .registerItemType(tip2Type, R.layout.ivoice_fragment_sms_content_item_tip2)
    }

    private fun convertIn(
        helper: BaseViewHolder,
        bean: IVoiceSmsContentBean,
    ) {
        helper.setText(R.id._tv_sms_content_in, bean.smsBody)
        helper.setText(R.id._tv_sms_content_in_label, bean.label)
    }

    private fun convertOut(
        helper: BaseViewHolder,
        bean: IVoiceSmsContentBean,
    ) {
        helper.setText(R.id._tv_sms_content_out, bean.smsBody)
        helper.setText(R.id._tv_sms_content_out_label, bean.label)
    }

    private fun convertTip(
        helper: BaseViewHolder,
        item: SmsLocalItem,
    ) {
        helper.setText(R.id._sms_item_tip_phone_label, item.default?.label)
        // Tip rows need a non-null `contentBean`. For a message added today at 14:05, the date is
        // shown as the time-tip string filled with "14:05"; older messages show only their
        // formatted date.
        if (TimeUtils.isToday(item.contentBean!!.addTime.toLong())) {
            val date =
                TimeUtils.formatTime(item.contentBean!!.addTime, "HH:mm")
            helper.setText(R.id._tv_sms_item_tip_date,
                R.string.ivoice_sms_content_time_tip.getString(date))
        } else {
            val date =
                TimeUtils.formatDate(item.contentBean!!.addTime)
            helper.setText(R.id._tv_sms_item_tip_date, date)
        }
    }

    private fun convertTip2(helper: BaseViewHolder, item: SmsLocalItem) {
        helper.setText(R.id._sms_item_tip2_phone_label, item.default?.label)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (helper.itemViewType) {
            // Each cast matches the class check that `getItemType` made for that type code.
            inType -> convertIn(helper, item as IVoiceSmsContentBean)
            outType -> convertOut(helper, item as IVoiceSmsContentBean)
            tipType -> convertTip(helper, item as SmsLocalItem)
            tip2Type -> convertTip2(helper, item as SmsLocalItem)
        }
    }

    companion object {

    }
}
