// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_friend_msg_forward (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_friend_msg_forward

import kotlinx.android.synthetic.SyntheticViews

/**
 * Seven views of this layout, each exposed on Activity, Fragment and Dialog; every getter looks up
 * its typed view by passing the receiver and R.id to SyntheticViews.find.
 */
val android.app.Activity._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val androidx.fragment.app.Fragment._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Dialog._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Activity._ipv_select_contact get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ipv_select_contact)
val androidx.fragment.app.Fragment._ipv_select_contact get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ipv_select_contact)
val android.app.Dialog._ipv_select_contact get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ipv_select_contact)
val android.app.Activity._ipv_select_group get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ipv_select_group)
val androidx.fragment.app.Fragment._ipv_select_group get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ipv_select_group)
val android.app.Dialog._ipv_select_group get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._ipv_select_group)
val android.app.Activity._letterSideBar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._letterSideBar)
val androidx.fragment.app.Fragment._letterSideBar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._letterSideBar)
val android.app.Dialog._letterSideBar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._letterSideBar)
val android.app.Activity._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val androidx.fragment.app.Fragment._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Dialog._loading_view get() = SyntheticViews.find<com.zenrelor.common.widget.loadingview.CommonLoadingView>(this, com.zenrelor.iapp.R.id._loading_view)
val android.app.Activity._rv_contacts get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_contacts)
val androidx.fragment.app.Fragment._rv_contacts get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_contacts)
val android.app.Dialog._rv_contacts get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rv_contacts)
val android.app.Activity._tv_recent_contact get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_recent_contact)
val androidx.fragment.app.Fragment._tv_recent_contact get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_recent_contact)
val android.app.Dialog._tv_recent_contact get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_recent_contact)
