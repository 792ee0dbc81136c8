// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_fragment_number_main (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_fragment_number_main

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._number_loading get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._number_loading)
val androidx.fragment.app.Fragment._number_loading get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._number_loading)
val android.app.Dialog._number_loading get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._number_loading)
val android.app.Activity._rv_number_main_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_number_main_list)
val androidx.fragment.app.Fragment._rv_number_main_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_number_main_list)
val android.app.Dialog._rv_number_main_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_number_main_list)
val android.app.Activity._tv_number_main_add_new_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_number_main_add_new_phone)
val androidx.fragment.app.Fragment._tv_number_main_add_new_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_number_main_add_new_phone)
val android.app.Dialog._tv_number_main_add_new_phone get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_number_main_add_new_phone)
val android.app.Activity._vs_number_main_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._vs_number_main_list)
val androidx.fragment.app.Fragment._vs_number_main_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._vs_number_main_list)
val android.app.Dialog._vs_number_main_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._vs_number_main_list)
val android.app.Activity._vs_number_main_non get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._vs_number_main_non)
val androidx.fragment.app.Fragment._vs_number_main_non get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._vs_number_main_non)
val android.app.Dialog._vs_number_main_non get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._vs_number_main_non)
val android.app.Activity.ivoice_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.ivoice_container)
val androidx.fragment.app.Fragment.ivoice_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.ivoice_container)
val android.app.Dialog.ivoice_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.ivoice_container)
