// Stands in for the Kotlin Android Extensions' generated accessors of layout store_purchase_mogos2_auto_boost_item (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_purchase_mogos2_auto_boost_item

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._purchase_mogos2_auto_boost_speed_name get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_name)
val androidx.fragment.app.Fragment._purchase_mogos2_auto_boost_speed_name get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_name)
val android.app.Dialog._purchase_mogos2_auto_boost_speed_name get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_name)
val kotlinx.android.extensions.LayoutContainer._purchase_mogos2_auto_boost_speed_name get() = SyntheticViews.find<android.widget.TextView>(containerView, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_name)
val android.app.Activity._purchase_mogos2_auto_boost_speed_price get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_price)
val androidx.fragment.app.Fragment._purchase_mogos2_auto_boost_speed_price get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_price)
val android.app.Dialog._purchase_mogos2_auto_boost_speed_price get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_price)
val kotlinx.android.extensions.LayoutContainer._purchase_mogos2_auto_boost_speed_price get() = SyntheticViews.find<android.widget.TextView>(containerView, com.zenrelor.iapp.R.id._purchase_mogos2_auto_boost_speed_price)
val android.app.Activity._rl_auto_speed get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id._rl_auto_speed)
val androidx.fragment.app.Fragment._rl_auto_speed get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id._rl_auto_speed)
val android.app.Dialog._rl_auto_speed get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id._rl_auto_speed)
val kotlinx.android.extensions.LayoutContainer._rl_auto_speed get() = SyntheticViews.find<android.widget.RelativeLayout>(containerView, com.zenrelor.iapp.R.id._rl_auto_speed)
