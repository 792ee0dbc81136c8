// Stands in for the Kotlin Android Extensions' generated accessors of layout store_new_fragment_mogos_list_data (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.store_new_fragment_mogos_list_data

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._rcv_data get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_data)
val androidx.fragment.app.Fragment._rcv_data get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_data)
val android.app.Dialog._rcv_data get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_data)
val android.app.Activity._v_margin get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_margin)
val androidx.fragment.app.Fragment._v_margin get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_margin)
val android.app.Dialog._v_margin get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_margin)
