// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_share_distribution (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_share_distribution

import kotlinx.android.synthetic.SyntheticViews

/**
 * No view cache here: every access calls findViewById, where the plugin caches views looked up on
 * Activities and Fragments.
 */
val android.app.Activity._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val androidx.fragment.app.Fragment._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val android.app.Dialog._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val android.app.Activity.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_cancel)
val androidx.fragment.app.Fragment.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_cancel)
val android.app.Dialog.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_cancel)
val android.app.Activity.tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_confirm)
val androidx.fragment.app.Fragment.tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_confirm)
val android.app.Dialog.tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_confirm)
