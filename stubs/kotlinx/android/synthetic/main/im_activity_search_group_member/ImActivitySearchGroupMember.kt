// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_search_group_member (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_search_group_member

import kotlinx.android.synthetic.SyntheticViews

/**
 * Three views, each with Activity, Fragment and Dialog properties whose getters call
 * SyntheticViews.find.
 */
val android.app.Activity._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val androidx.fragment.app.Fragment._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Dialog._et_input get() = SyntheticViews.find<com.zenrelor.common.widget.CommonSearchEditText>(this, com.zenrelor.iapp.R.id._et_input)
val android.app.Activity._letterSideBar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._letterSideBar)
val androidx.fragment.app.Fragment._letterSideBar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._letterSideBar)
val android.app.Dialog._letterSideBar get() = SyntheticViews.find<com.mcxtzhang.indexlib.IndexBar.widget.IndexBar>(this, com.zenrelor.iapp.R.id._letterSideBar)
val android.app.Activity._rcv_team_members get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_team_members)
val androidx.fragment.app.Fragment._rcv_team_members get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_team_members)
val android.app.Dialog._rcv_team_members get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_team_members)
