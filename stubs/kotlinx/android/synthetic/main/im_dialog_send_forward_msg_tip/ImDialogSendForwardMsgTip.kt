// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_send_forward_msg_tip (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_send_forward_msg_tip

import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read here runs findViewById again, whereas the plugin's Activity and Fragment accessors
 * keep found views in a per-instance cache; a Fragment without a view gives null in both.
 */
val android.app.Activity._et_remark get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_remark)
val androidx.fragment.app.Fragment._et_remark get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_remark)
val android.app.Dialog._et_remark get() = SyntheticViews.find<android.widget.EditText>(this, com.zenrelor.iapp.R.id._et_remark)
val android.app.Activity._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val androidx.fragment.app.Fragment._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val android.app.Dialog._rcv_friends get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_friends)
val android.app.Activity._tv_name1 get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_name1)
val androidx.fragment.app.Fragment._tv_name1 get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_name1)
val android.app.Dialog._tv_name1 get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_name1)
val android.app.Activity.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_cancel)
val androidx.fragment.app.Fragment.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_cancel)
val android.app.Dialog.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_cancel)
val android.app.Activity.tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_confirm)
val androidx.fragment.app.Fragment.tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_confirm)
val android.app.Dialog.tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_confirm)
