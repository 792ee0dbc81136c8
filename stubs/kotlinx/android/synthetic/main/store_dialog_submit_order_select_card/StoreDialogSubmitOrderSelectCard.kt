// Stands in for the Kotlin Android Extensions' generated accessors of layout store_dialog_submit_order_select_card (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_dialog_submit_order_select_card

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._cl_bottom_sheet get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._cl_bottom_sheet)
val androidx.fragment.app.Fragment._cl_bottom_sheet get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._cl_bottom_sheet)
val android.app.Dialog._cl_bottom_sheet get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._cl_bottom_sheet)
val android.app.Activity._rcv_sim get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_sim)
val androidx.fragment.app.Fragment._rcv_sim get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_sim)
val android.app.Dialog._rcv_sim get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_sim)
val android.app.Activity._tv_plan_for get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_plan_for)
val androidx.fragment.app.Fragment._tv_plan_for get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_plan_for)
val android.app.Dialog._tv_plan_for get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_plan_for)
val android.app.Activity._tv_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_save)
val androidx.fragment.app.Fragment._tv_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_save)
val android.app.Dialog._tv_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_save)
val android.app.Activity.view_line get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_line)
val androidx.fragment.app.Fragment.view_line get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_line)
val android.app.Dialog.view_line get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_line)
