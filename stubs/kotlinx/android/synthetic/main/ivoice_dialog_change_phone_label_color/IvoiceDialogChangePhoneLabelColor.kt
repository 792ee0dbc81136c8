// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_change_phone_label_color (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_change_phone_label_color

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._rv_dialog_change_label_color_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_dialog_change_label_color_list)
val androidx.fragment.app.Fragment._rv_dialog_change_label_color_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_dialog_change_label_color_list)
val android.app.Dialog._rv_dialog_change_label_color_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_dialog_change_label_color_list)
val android.app.Activity._tv_dialog_change_label_color_select get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_change_label_color_select)
val androidx.fragment.app.Fragment._tv_dialog_change_label_color_select get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_change_label_color_select)
val android.app.Dialog._tv_dialog_change_label_color_select get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_change_label_color_select)
