// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_chatting_history (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_chatting_history

import kotlinx.android.synthetic.SyntheticViews

/**
 * Three views per receiver, each getter handing its R.id to SyntheticViews.find.
 */
val android.app.Activity._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val androidx.fragment.app.Fragment._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Dialog._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Activity._mcv_history get() = SyntheticViews.find<com.prolificinteractive.materialcalendarview.MaterialCalendarView>(this, com.zenrelor.iapp.R.id._mcv_history)
val androidx.fragment.app.Fragment._mcv_history get() = SyntheticViews.find<com.prolificinteractive.materialcalendarview.MaterialCalendarView>(this, com.zenrelor.iapp.R.id._mcv_history)
val android.app.Dialog._mcv_history get() = SyntheticViews.find<com.prolificinteractive.materialcalendarview.MaterialCalendarView>(this, com.zenrelor.iapp.R.id._mcv_history)
val android.app.Activity._rcv_search_result get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_search_result)
val androidx.fragment.app.Fragment._rcv_search_result get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_search_result)
val android.app.Dialog._rcv_search_result get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_search_result)
