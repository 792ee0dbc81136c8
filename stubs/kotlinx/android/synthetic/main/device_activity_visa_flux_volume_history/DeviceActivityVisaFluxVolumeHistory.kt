// Stands in for the Kotlin Android Extensions' generated accessors of layout device_activity_visa_flux_volume_history (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.device_activity_visa_flux_volume_history

import kotlinx.android.synthetic.SyntheticViews

/**
 * Two RecyclerView and SmartRefreshLayout properties per receiver, each getter calling
 * SyntheticViews.find with its R.id.
 */
val android.app.Activity._rcv_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_list)
val androidx.fragment.app.Fragment._rcv_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_list)
val android.app.Dialog._rcv_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_list)
val android.app.Activity._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val androidx.fragment.app.Fragment._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
val android.app.Dialog._refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.zenrelor.iapp.R.id._refresh_layout)
