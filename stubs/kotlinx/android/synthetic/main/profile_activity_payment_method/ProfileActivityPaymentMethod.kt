// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_payment_method (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_payment_method

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._rcv_bank_card get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_bank_card)
val androidx.fragment.app.Fragment._rcv_bank_card get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_bank_card)
val android.app.Dialog._rcv_bank_card get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_bank_card)
val android.app.Activity._rv_payment_method get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_payment_method)
val androidx.fragment.app.Fragment._rv_payment_method get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_payment_method)
val android.app.Dialog._rv_payment_method get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_payment_method)
val android.app.Activity._tv_my_bank_card get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_my_bank_card)
val androidx.fragment.app.Fragment._tv_my_bank_card get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_my_bank_card)
val android.app.Dialog._tv_my_bank_card get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_my_bank_card)
val android.app.Activity.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
val androidx.fragment.app.Fragment.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
val android.app.Dialog.include_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.include_toolbar)
val android.app.Activity.tv_select_type get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_select_type)
val androidx.fragment.app.Fragment.tv_select_type get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_select_type)
val android.app.Dialog.tv_select_type get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_select_type)
