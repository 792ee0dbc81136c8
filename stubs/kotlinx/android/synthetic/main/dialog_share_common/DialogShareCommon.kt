// Stands in for the Kotlin Android Extensions' generated accessors of layout dialog_share_common (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.dialog_share_common

import kotlinx.android.synthetic.SyntheticViews

/**
 * Six views of this layout, each exposed on Activity, Fragment and Dialog; every getter looks up
 * its typed view by passing the receiver and R.id to SyntheticViews.find.
 */
val android.app.Activity._iv_banner get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_banner)
val androidx.fragment.app.Fragment._iv_banner get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_banner)
val android.app.Dialog._iv_banner get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_banner)
val android.app.Activity._loadingview get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loadingview)
val androidx.fragment.app.Fragment._loadingview get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loadingview)
val android.app.Dialog._loadingview get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loadingview)
val android.app.Activity._rcv_channel get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_channel)
val androidx.fragment.app.Fragment._rcv_channel get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_channel)
val android.app.Dialog._rcv_channel get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_channel)
val android.app.Activity._tv_content get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_content)
val androidx.fragment.app.Fragment._tv_content get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_content)
val android.app.Dialog._tv_content get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_content)
val android.app.Activity._tv_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_title)
val androidx.fragment.app.Fragment._tv_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_title)
val android.app.Dialog._tv_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_title)
val android.app.Activity._v_top_bar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_top_bar)
val androidx.fragment.app.Fragment._v_top_bar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_top_bar)
val android.app.Dialog._v_top_bar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._v_top_bar)
val android.app.Activity.ll_content get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.ll_content)
val androidx.fragment.app.Fragment.ll_content get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.ll_content)
val android.app.Dialog.ll_content get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.ll_content)
