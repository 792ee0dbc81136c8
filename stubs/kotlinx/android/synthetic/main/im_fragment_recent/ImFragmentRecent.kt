// Stands in for the Kotlin Android Extensions' generated accessors of layout im_fragment_recent (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_fragment_recent

import kotlinx.android.synthetic.SyntheticViews

/**
 * Each access looks the view up again instead of using the plugin's per-Fragment cache, which the
 * plugin clears when the fragment's view is destroyed.
 */
val android.app.Activity._btn_add_friend get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_add_friend)
val androidx.fragment.app.Fragment._btn_add_friend get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_add_friend)
val android.app.Dialog._btn_add_friend get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_add_friend)
val android.app.Activity._rcv_recent get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_recent)
val androidx.fragment.app.Fragment._rcv_recent get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_recent)
val android.app.Dialog._rcv_recent get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_recent)
val android.app.Activity._loadingView get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loadingView)
val androidx.fragment.app.Fragment._loadingView get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loadingView)
val android.app.Dialog._loadingView get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loadingView)
