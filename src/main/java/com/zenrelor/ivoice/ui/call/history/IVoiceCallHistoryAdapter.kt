/*
 * Binds each call-history record to a list row: the other party's number (the callee for an
 * outgoing call, type 1, the caller otherwise), the number's label in its colour, the call time
 * as year/month/day hour:minute and the call duration. The number is replaced by the device
 * contact's name when one matches (looked up off the main thread); clearAllDisposable stops
 * pending lookups when the page goes away.
 */
package com.zenrelor.ivoice.ui.call.history

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceCallHistoryBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IVoiceCallHistoryAdapter : BaseQuickAdapter<IVoiceCallHistoryBean, BaseViewHolder>(R.layout.ivoice_fragment_call_history_item),
    RxAutoDisposable by RxAutoDisposableImpl() {

    override fun convert(helper: BaseViewHolder, item: IVoiceCallHistoryBean) {
        val number = if (item.type == 1) item.callTo else item.callFrom
        val numberView = helper.getView<TextView>(R.id._tv_call_history_item_number)
        numberView.text = number ?: ""
        numberView.tag = number
        if (!number.isNullOrEmpty()) {
            Observable.fromCallable { ContactsHelper.getContactName(numberView.context, number) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A recycled row may show another record by now; only its own number is replaced.
                .subscribe({ name -> if (name.isNotEmpty() && numberView.tag == number) numberView.text = name }, { })
                .autoDispose()
        }
        val label = helper.getView<TextView>(R.id._tv_call_history_item_label)
        label.text = item.label ?: ""
        val defaultColors = (label.tag as? ColorStateList) ?: label.textColors.also { label.tag = it }
        label.setTextColor(defaultColors)
        // A malformed colour keeps the row's default text colour.
        item.labelColor?.takeIf { it.isNotEmpty() }?.let { color ->
            val value = if (color.startsWith("#")) color else "#$color"
            runCatching { Color.parseColor(value) }.onSuccess { label.setTextColor(it) }
        }
        helper.setText(R.id._tv_call_history_item_time, TimeUtils.formatTime(item.addTime, "yyyy/MM/dd HH:mm"))
        helper.setText(R.id._tv_call_history_item_duration, TimeUtils.formatDuration(item.call_duration))
    }
}
