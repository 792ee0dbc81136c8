/*
 * Binds each price row to either a dial-and-SMS entry or an answer entry, using one shared row
 * layout. The item's type decides which price views are shown. Each branch hides the views that
 * belong to the other kind, so a recycled row never keeps a stale price.
 */
package com.zenrelor.ivoice.ui.prices

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoicePricesBean

class IVoicePricesAdapter: BaseQuickAdapter<Any,BaseViewHolder> (R.layout.ivoice_fragment_fee_item){


    override fun convert(helper: BaseViewHolder, item: Any?) {
        if(item is IVoicePricesBean.DialSms){
            helper
                .setText(R.id.tv_region_name,item.areaName)
                .setGone(R.id.tv_region_call_out_dial,true)
                .setText(R.id.tv_region_call_out_dial,item.dialPriceText)
            // The SMS price is only shown when there is one
            if(item.smsPriceText.isNullOrBlank()){
                // The second argument to setGone is visibility, so false hides the view and true
                // shows it.
                helper.setGone(R.id.tv_region_sms_dial,false)
            }else{
                helper
                    .setGone(R.id.tv_region_sms_dial,true)
                    .setText(R.id.tv_region_sms_dial,item.smsPriceText)
            }
            helper.setGone(R.id.tv_region_call_in_dial,false)
        }else{
            // Any item that is not DialSms is cast to Answer, and a different type throws
            // ClassCastException.
            item as IVoicePricesBean.Answer
            helper
                .setText(R.id.tv_region_name,item.areaName)
                .setGone(R.id.tv_region_call_out_dial,false)
                .setGone(R.id.tv_region_call_in_dial,true)
                .setText(R.id.tv_region_call_in_dial,item.answerPriceText)
                .setGone(R.id.tv_region_sms_dial,false)
        }
    }
}
