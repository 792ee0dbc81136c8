// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_chatting_setting_p2p (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_chatting_setting_p2p

import kotlinx.android.synthetic.SyntheticViews

/**
 * Six views of this layout, each exposed on Activity, Fragment and Dialog; every getter looks up
 * its typed view by passing the receiver and R.id to SyntheticViews.find.
 */
val android.app.Activity._ifv_alias get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_alias)
val androidx.fragment.app.Fragment._ifv_alias get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_alias)
val android.app.Dialog._ifv_alias get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_alias)
val android.app.Activity._ifv_chat_history get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_chat_history)
val androidx.fragment.app.Fragment._ifv_chat_history get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_chat_history)
val android.app.Dialog._ifv_chat_history get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_chat_history)
val android.app.Activity._ifv_clear_history get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_clear_history)
val androidx.fragment.app.Fragment._ifv_clear_history get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_clear_history)
val android.app.Dialog._ifv_clear_history get() = SyntheticViews.find<com.zenrelor.im.widget.ItemFunctionView>(this, com.zenrelor.iapp.R.id._ifv_clear_history)
val android.app.Activity._lly_add_balck_list get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._lly_add_balck_list)
val androidx.fragment.app.Fragment._lly_add_balck_list get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._lly_add_balck_list)
val android.app.Dialog._lly_add_balck_list get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id._lly_add_balck_list)
val android.app.Activity._sw_add_black_list get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_add_black_list)
val androidx.fragment.app.Fragment._sw_add_black_list get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_add_black_list)
val android.app.Dialog._sw_add_black_list get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_add_black_list)
val android.app.Activity._sw_no_disturb get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_no_disturb)
val androidx.fragment.app.Fragment._sw_no_disturb get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_no_disturb)
val android.app.Dialog._sw_no_disturb get() = SyntheticViews.find<com.zenrelor.common.widget.ISwitchButton>(this, com.zenrelor.iapp.R.id._sw_no_disturb)
