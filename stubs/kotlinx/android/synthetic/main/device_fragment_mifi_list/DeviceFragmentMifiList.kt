// Stands in for the Kotlin Android Extensions' generated accessors of layout device_fragment_mifi_list (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.device_fragment_mifi_list

import kotlinx.android.synthetic.SyntheticViews

/**
 * Four views, each given Activity, Fragment and Dialog properties; every getter passes its
 * receiver and R.id to SyntheticViews.find.
 */
val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._ly_bind_card get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._ly_bind_card)
val androidx.fragment.app.Fragment._ly_bind_card get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._ly_bind_card)
val android.app.Dialog._ly_bind_card get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id._ly_bind_card)
val android.app.Activity._rcv_device_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_device_list)
val androidx.fragment.app.Fragment._rcv_device_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_device_list)
val android.app.Dialog._rcv_device_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_device_list)
val android.app.Activity._tv_bind_card get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_bind_card)
val androidx.fragment.app.Fragment._tv_bind_card get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_bind_card)
val android.app.Dialog._tv_bind_card get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_bind_card)
