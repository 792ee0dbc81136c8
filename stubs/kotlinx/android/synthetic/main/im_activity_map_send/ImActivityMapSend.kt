// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_map_send (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_map_send

import kotlinx.android.synthetic.SyntheticViews

/**
 * Six views of this layout, each exposed on Activity, Fragment and Dialog; every getter looks up
 * its typed view by passing the receiver and R.id to SyntheticViews.find.
 */
val android.app.Activity._et_search_location get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_search_location)
val androidx.fragment.app.Fragment._et_search_location get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_search_location)
val android.app.Dialog._et_search_location get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_search_location)
val android.app.Activity._iv_location get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_location)
val androidx.fragment.app.Fragment._iv_location get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_location)
val android.app.Dialog._iv_location get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_location)
val android.app.Activity._iv_location_send2 get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_location_send2)
val androidx.fragment.app.Fragment._iv_location_send2 get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_location_send2)
val android.app.Dialog._iv_location_send2 get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_location_send2)
val android.app.Activity._rcv_search_result get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_search_result)
val androidx.fragment.app.Fragment._rcv_search_result get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_search_result)
val android.app.Dialog._rcv_search_result get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_search_result)
val android.app.Activity._tv_current_addr get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_current_addr)
val androidx.fragment.app.Fragment._tv_current_addr get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_current_addr)
val android.app.Dialog._tv_current_addr get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_current_addr)
val android.app.Activity.fly_map_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.fly_map_container)
val androidx.fragment.app.Fragment.fly_map_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.fly_map_container)
val android.app.Dialog.fly_map_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, com.zenrelor.iapp.R.id.fly_map_container)
