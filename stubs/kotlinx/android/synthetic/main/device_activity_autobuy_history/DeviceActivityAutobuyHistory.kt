// Stands in for the Kotlin Android Extensions' generated accessors of layout device_activity_autobuy_history (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.device_activity_autobuy_history

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._rcv_history get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_history)
val androidx.fragment.app.Fragment._rcv_history get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_history)
val android.app.Dialog._rcv_history get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_history)
