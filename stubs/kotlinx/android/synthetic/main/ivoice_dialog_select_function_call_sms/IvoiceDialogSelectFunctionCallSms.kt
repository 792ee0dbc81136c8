// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_select_function_call_sms (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_select_function_call_sms

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._tv_select_fun_call get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_call)
val androidx.fragment.app.Fragment._tv_select_fun_call get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_call)
val android.app.Dialog._tv_select_fun_call get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_call)
val android.app.Activity._tv_select_fun_call_sms_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_call_sms_cancel)
val androidx.fragment.app.Fragment._tv_select_fun_call_sms_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_call_sms_cancel)
val android.app.Dialog._tv_select_fun_call_sms_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_call_sms_cancel)
val android.app.Activity._tv_select_fun_sms get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_sms)
val androidx.fragment.app.Fragment._tv_select_fun_sms get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_sms)
val android.app.Dialog._tv_select_fun_sms get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_select_fun_sms)
