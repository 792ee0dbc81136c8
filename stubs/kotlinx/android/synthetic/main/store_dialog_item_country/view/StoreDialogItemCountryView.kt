// Stands in for the Kotlin Android Extensions' generated accessors of layout store_dialog_item_country (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_dialog_item_country.view

import kotlinx.android.synthetic.SyntheticViews

val android.view.View._country_select_item_text get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._country_select_item_text)
