// Stands in for the Kotlin Android Extensions' generated accessors of layout store_dialog_address_exist_list_item (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_dialog_address_exist_list_item.view

import kotlinx.android.synthetic.SyntheticViews

val android.view.View._address_exist_apartment get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._address_exist_apartment)
val android.view.View._address_exist_city_postal_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._address_exist_city_postal_code)
val android.view.View._address_exist_country get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._address_exist_country)
val android.view.View._address_exist_edit get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._address_exist_edit)
val android.view.View._address_exist_email get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._address_exist_email)
val android.view.View._address_exist_is_default get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._address_exist_is_default)
val android.view.View._address_exist_name get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._address_exist_name)
val android.view.View._address_exist_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._address_exist_phone)
val android.view.View._address_exist_street get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._address_exist_street)
