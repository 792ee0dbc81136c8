// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_new_contact (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_new_contact

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._tv_new_contact get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact)
val androidx.fragment.app.Fragment._tv_new_contact get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact)
val android.app.Dialog._tv_new_contact get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact)
val android.app.Activity._tv_new_contact_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact_cancel)
val androidx.fragment.app.Fragment._tv_new_contact_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact_cancel)
val android.app.Dialog._tv_new_contact_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact_cancel)
val android.app.Activity._tv_new_contact_exist get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact_exist)
val androidx.fragment.app.Fragment._tv_new_contact_exist get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact_exist)
val android.app.Dialog._tv_new_contact_exist get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_new_contact_exist)
