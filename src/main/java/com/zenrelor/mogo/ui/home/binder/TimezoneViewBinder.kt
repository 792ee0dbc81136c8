/*
 * Binds a card that compares two time zones in a multitype RecyclerView list. Each slot shows a
 * region name, clock time and date for its Timezone, or a select-country prompt when that slot is
 * empty. onBindViewHolder computes an offset in seconds for each slot, renders the time and date
 * from it, and then derives the hour gap between the slots. Taps on either slot are reported
 * through timezoneClickAction, and finished swipes are reported through swipeAction, so the owner
 * must set both callbacks for these events to reach anything.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.db.table.Timezone
import com.zenrelor.common.widget.SwipeMenuLayout
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.TimezoneEvent

import app.appsettings.TimeUtils

import java.util.Calendar
import java.util.TimeZone

import kotlin.math.abs
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.toPlainDigits

class TimezoneViewBinder : ItemViewBinder<TimezoneEvent, TimezoneViewBinder.ViewHolder>() {

    /**
     * Every view is typed as nullable, so a layout without one of these ids leaves that part
     * unbound instead of throwing.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llTimezone1: LinearLayout? = itemView.findViewById(R.id.ll_timezone1)
        val tvRegion1: TextView? = itemView.findViewById(R.id.tv_region1)
        val tvTime1: TextView? = itemView.findViewById(R.id.tv_time1)
        val tvDate1: TextView? = itemView.findViewById(R.id.tv_date1)

        val llTimezone2: LinearLayout? = itemView.findViewById(R.id.ll_timezone2)
        val tvRegion2: TextView? = itemView.findViewById(R.id.tv_region2)
        val tvTime2: TextView? = itemView.findViewById(R.id.tv_time2)
        val tvDate2: TextView? = itemView.findViewById(R.id.tv_date2)

        val llSelectCountry1: LinearLayout? = itemView.findViewById(R.id.ll_select_country1)
        val llSelectCountry2: LinearLayout? = itemView.findViewById(R.id.ll_select_country2)

        val tvTimeDifference: TextView? = itemView.findViewById(R.id.tv_time_difference)

        val swipeLayout: SwipeMenuLayout? = itemView.findViewById(R.id._swipeLayout)

    }

    /**
     * Receives 1 or 2 for the tapped slot, plus that slot's Timezone, which is null when nothing
     * has been chosen there yet.
     */
    var timezoneClickAction: ((Int, Timezone?) -> Unit)? = null

    var swipeAction: ((ViewHolder, TimezoneEvent) -> Unit)? = null

    private var swipeListener: SwipeMenuLayout.OnSwipeListener? = null


    override fun onBindViewHolder(holder: ViewHolder, item: TimezoneEvent) {
        val referenceOffset = TimeUtils.currentTimezoneOffset()
        val current = TimeUtils.nowSeconds()

        var firstOffset = 0

        //第一个时区
        item.firstTimezone?.apply {
            holder.tvRegion1?.text = this.country_name
            // The zone's current UTC offset in milliseconds is divided by 1000 and then shifted by
            // current minus referenceOffset. For a time_difference of "+8" the ID is GMT+8, which
            // gives 28800 before the shift. An ID that Java cannot parse falls back to GMT and
            // gives 0.
            val offset = TimeZone.getTimeZone("GMT${time_difference}").getOffset(Calendar.getInstance().timeInMillis)/1000 + current - referenceOffset
            firstOffset = offset
            holder.tvTime1?.text = TimeUtils.formatTime(offset, "HH:mm")
            holder.tvDate1?.text = TimeUtils.formatTime(offset, "yyyy/MM/dd")
        }

        //第二个时区
        var secondOffset = 0
        item.secondTimezone?.apply {
            holder.tvRegion2?.text = this.country_name
            val offset = TimeZone.getTimeZone("GMT${time_difference}").getOffset(Calendar.getInstance().timeInMillis)/1000 + current - referenceOffset
            secondOffset = offset
            holder.tvTime2?.text = TimeUtils.formatTime(offset, "HH:mm")
            holder.tvDate2?.text = TimeUtils.formatTime(offset, "yyyy/MM/dd")
        }

        //时差
        if (item.firstTimezone != null && item.secondTimezone != null) {
            // Both offsets carry the same current-minus-reference shift, so it cancels out here.
            // Seconds become hours and the sign is dropped: for example, 28800 and -18000 give
            // 46800 / 3600 = 13.
            holder.tvTimeDifference?.text = (abs((firstOffset - secondOffset)/60.0/60.0)).toPlainDigits()+"h"
        } else {
            // This text is shown when either slot is empty, because a gap needs both offsets.
            holder.tvTimeDifference?.text = R.string.homepage_dyc_jetlag_unknown.getString()
        }

        // Both branches set both views because holders are recycled and may still show an earlier
        // item's state.
        if (item.firstTimezone == null) {
            holder.llSelectCountry1?.visibility = View.VISIBLE
            holder.llTimezone1?.visibility = View.GONE
        } else {
            holder.llSelectCountry1?.visibility = View.GONE
            holder.llTimezone1?.visibility = View.VISIBLE
        }

        if (item.secondTimezone == null) {
            holder.llSelectCountry2?.visibility = View.VISIBLE
            holder.llTimezone2?.visibility = View.GONE
        } else {
            holder.llSelectCountry2?.visibility = View.GONE
            holder.llTimezone2?.visibility = View.VISIBLE
        }

        // Click listeners are set again on every bind, so their lambdas capture this item rather
        // than an earlier one.
        holder.bindClicks(item)
    }

    private fun ViewHolder.bindClicks(item: TimezoneEvent) {
        // The prompt and the filled slot send the same callback, so a caller tells picking apart
        // from changing by whether the Timezone is null.
        llSelectCountry1?.clickWithTrigger {
            timezoneClickAction?.invoke(1, item.firstTimezone)
        }

        llTimezone1?.clickWithTrigger {
            timezoneClickAction?.invoke(1, item.firstTimezone)
        }

        llSelectCountry2?.clickWithTrigger {
            timezoneClickAction?.invoke(2, item.secondTimezone)
        }

        llTimezone2?.clickWithTrigger {
            timezoneClickAction?.invoke(2, item.secondTimezone)
        }

        // The swipe listener is built anew on every bind, so it reports this holder and item.
        swipeListener = object : SwipeMenuLayout.OnSwipeListener {
            override fun onSwipeStart(layout: SwipeMenuLayout) {

            }

            override fun onSwipeEnd(layout: SwipeMenuLayout) {
                swipeAction?.invoke(this@bindClicks, item)
            }

        }

        swipeLayout?.setOnSwipeListener(swipeListener!!)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_card_timezone, parent, false)
        return ViewHolder(root)
    }
}
