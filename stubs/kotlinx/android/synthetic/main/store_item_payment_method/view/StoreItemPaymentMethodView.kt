// Stands in for the Kotlin Android Extensions' generated accessors of layout store_item_payment_method (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_item_payment_method.view

import kotlinx.android.synthetic.SyntheticViews

val android.view.View._iv_arrow get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_arrow)
val android.view.View._iv_status get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_status)
val android.view.View.iv_logo get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.iv_logo)
val android.view.View.tv_save_card_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_save_card_code)
