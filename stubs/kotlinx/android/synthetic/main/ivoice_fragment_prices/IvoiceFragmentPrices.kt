// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_fragment_prices (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_fragment_prices

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._notify_view_bg get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._notify_view_bg)
val androidx.fragment.app.Fragment._notify_view_bg get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._notify_view_bg)
val android.app.Dialog._notify_view_bg get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._notify_view_bg)
val android.app.Activity._notify_view_button get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._notify_view_button)
val androidx.fragment.app.Fragment._notify_view_button get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._notify_view_button)
val android.app.Dialog._notify_view_button get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._notify_view_button)
val android.app.Activity._notify_view_text get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._notify_view_text)
val androidx.fragment.app.Fragment._notify_view_text get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._notify_view_text)
val android.app.Dialog._notify_view_text get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._notify_view_text)
val android.app.Activity.ivoice_fee_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id.ivoice_fee_loading)
val androidx.fragment.app.Fragment.ivoice_fee_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id.ivoice_fee_loading)
val android.app.Dialog.ivoice_fee_loading get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id.ivoice_fee_loading)
val android.app.Activity.ivoice_fee_magicIndicator get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id.ivoice_fee_magicIndicator)
val androidx.fragment.app.Fragment.ivoice_fee_magicIndicator get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id.ivoice_fee_magicIndicator)
val android.app.Dialog.ivoice_fee_magicIndicator get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id.ivoice_fee_magicIndicator)
val android.app.Activity.ivoice_fee_title_layout get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.ivoice_fee_title_layout)
val androidx.fragment.app.Fragment.ivoice_fee_title_layout get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.ivoice_fee_title_layout)
val android.app.Dialog.ivoice_fee_title_layout get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.ivoice_fee_title_layout)
val android.app.Activity.ivoice_fee_viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id.ivoice_fee_viewpager)
val androidx.fragment.app.Fragment.ivoice_fee_viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id.ivoice_fee_viewpager)
val android.app.Dialog.ivoice_fee_viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id.ivoice_fee_viewpager)
