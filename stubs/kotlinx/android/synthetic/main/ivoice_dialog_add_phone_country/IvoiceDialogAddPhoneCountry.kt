// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_add_phone_country (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_add_phone_country

import kotlinx.android.synthetic.SyntheticViews

/**
 * Repeated reads search the view tree each time here; the plugin's Activity and Fragment accessors
 * return a cached view after the first lookup.
 */
val android.app.Activity._tv_dialog_phone_country_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_code)
val androidx.fragment.app.Fragment._tv_dialog_phone_country_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_code)
val android.app.Dialog._tv_dialog_phone_country_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_code)
val android.app.Activity._tv_dialog_phone_country_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_phone)
val androidx.fragment.app.Fragment._tv_dialog_phone_country_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_phone)
val android.app.Dialog._tv_dialog_phone_country_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_phone)
val android.app.Activity._tv_dialog_phone_country_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_save)
val androidx.fragment.app.Fragment._tv_dialog_phone_country_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_save)
val android.app.Dialog._tv_dialog_phone_country_save get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_dialog_phone_country_save)
