// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_ipoint_history (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_ipoint_history

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._rcv_history get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_history)
val androidx.fragment.app.Fragment._rcv_history get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_history)
val android.app.Dialog._rcv_history get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_history)
val android.app.Activity._refresh_view get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_view)
val androidx.fragment.app.Fragment._refresh_view get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_view)
val android.app.Dialog._refresh_view get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_view)
val android.app.Activity._toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._toolbar)
val androidx.fragment.app.Fragment._toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._toolbar)
val android.app.Dialog._toolbar get() = SyntheticViews.find<android.view.View>(this, com.zenrelor.iapp.R.id._toolbar)
