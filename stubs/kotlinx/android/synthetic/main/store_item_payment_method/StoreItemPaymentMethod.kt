// Stands in for the Kotlin Android Extensions' generated accessors of layout store_item_payment_method (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_item_payment_method

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._iv_arrow get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_arrow)
val androidx.fragment.app.Fragment._iv_arrow get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_arrow)
val android.app.Dialog._iv_arrow get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_arrow)
val android.app.Activity._iv_status get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_status)
val androidx.fragment.app.Fragment._iv_status get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_status)
val android.app.Dialog._iv_status get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_status)
val android.app.Activity.iv_logo get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.iv_logo)
val androidx.fragment.app.Fragment.iv_logo get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.iv_logo)
val android.app.Dialog.iv_logo get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.iv_logo)
val android.app.Activity.tv_save_card_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_save_card_code)
val androidx.fragment.app.Fragment.tv_save_card_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_save_card_code)
val android.app.Dialog.tv_save_card_code get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_save_card_code)
