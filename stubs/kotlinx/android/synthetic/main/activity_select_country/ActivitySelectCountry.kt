// Stands in for the Kotlin Android Extensions' generated accessors of layout activity_select_country (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_select_country

import kotlinx.android.synthetic.SyntheticViews

/**
 * Each access looks the view up again with findViewById. The Kotlin Android Extensions accessors
 * for an Activity or a Fragment cache the views they find, so here every repeated access costs a
 * new lookup.
 */
val android.app.Activity._et_input_search get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_input_search)
val androidx.fragment.app.Fragment._et_input_search get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_input_search)
val android.app.Dialog._et_input_search get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_input_search)
val android.app.Activity._index_bar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._index_bar)
val androidx.fragment.app.Fragment._index_bar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._index_bar)
val android.app.Dialog._index_bar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._index_bar)
val android.app.Activity._rv_country get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_country)
val androidx.fragment.app.Fragment._rv_country get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_country)
val android.app.Dialog._rv_country get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_country)
val android.app.Activity.rl_title get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id.rl_title)
val androidx.fragment.app.Fragment.rl_title get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id.rl_title)
val android.app.Dialog.rl_title get() = SyntheticViews.find<android.widget.RelativeLayout>(this, com.zenrelor.iapp.R.id.rl_title)
val android.app.Activity.view_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_toolbar)
val androidx.fragment.app.Fragment.view_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_toolbar)
val android.app.Dialog.view_toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id.view_toolbar)
