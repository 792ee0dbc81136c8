// Stands in for the Kotlin Android Extensions' generated accessors of layout store_layout_mifi_device_mask (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_layout_mifi_device_mask

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._tv_bind_now get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_bind_now)
val androidx.fragment.app.Fragment._tv_bind_now get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_bind_now)
val android.app.Dialog._tv_bind_now get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_bind_now)
val android.app.Activity._tv_buy_at_store get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_buy_at_store)
val androidx.fragment.app.Fragment._tv_buy_at_store get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_buy_at_store)
val android.app.Dialog._tv_buy_at_store get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_buy_at_store)
val android.app.Activity._tv_no_mifi_yet get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_no_mifi_yet)
val androidx.fragment.app.Fragment._tv_no_mifi_yet get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_no_mifi_yet)
val android.app.Dialog._tv_no_mifi_yet get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_no_mifi_yet)
val android.app.Activity._tv_tip1 get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_tip1)
val androidx.fragment.app.Fragment._tv_tip1 get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_tip1)
val android.app.Dialog._tv_tip1 get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_tip1)
