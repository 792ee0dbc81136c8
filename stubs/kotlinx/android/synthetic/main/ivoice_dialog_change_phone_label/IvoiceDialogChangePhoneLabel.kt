// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_change_phone_label (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_change_phone_label

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._et_dialog_change_label_input get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_dialog_change_label_input)
val androidx.fragment.app.Fragment._et_dialog_change_label_input get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_dialog_change_label_input)
val android.app.Dialog._et_dialog_change_label_input get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_dialog_change_label_input)
val android.app.Activity._tv_dialog_change_label_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_change_label_save)
val androidx.fragment.app.Fragment._tv_dialog_change_label_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_change_label_save)
val android.app.Dialog._tv_dialog_change_label_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_change_label_save)
