// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_select_phone_number_to_call (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_select_phone_number_to_call

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._iv_dialog_select_number_call_close get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_dialog_select_number_call_close)
val androidx.fragment.app.Fragment._iv_dialog_select_number_call_close get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_dialog_select_number_call_close)
val android.app.Dialog._iv_dialog_select_number_call_close get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_dialog_select_number_call_close)
val android.app.Activity._rv_dialog_select_number_call_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_dialog_select_number_call_list)
val androidx.fragment.app.Fragment._rv_dialog_select_number_call_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_dialog_select_number_call_list)
val android.app.Dialog._rv_dialog_select_number_call_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_dialog_select_number_call_list)
val android.app.Activity._tv_dialog_select_number_call_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_select_number_call_cancel)
val androidx.fragment.app.Fragment._tv_dialog_select_number_call_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_select_number_call_cancel)
val android.app.Dialog._tv_dialog_select_number_call_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_select_number_call_cancel)
