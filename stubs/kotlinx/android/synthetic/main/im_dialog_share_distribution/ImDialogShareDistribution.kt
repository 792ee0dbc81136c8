// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_share_distribution (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_share_distribution

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val androidx.fragment.app.Fragment._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val android.app.Dialog._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
