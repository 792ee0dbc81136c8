// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_multi_pic_list (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_multi_pic_list

import kotlinx.android.synthetic.SyntheticViews

/**
 * Two views per receiver, each getter calling SyntheticViews.find with its R.id.
 */
val android.app.Activity._rcv_pic_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_pic_list)
val androidx.fragment.app.Fragment._rcv_pic_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_pic_list)
val android.app.Dialog._rcv_pic_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.zenrelor.iapp.R.id._rcv_pic_list)
val android.app.Activity.iv_pic get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.iv_pic)
val androidx.fragment.app.Fragment.iv_pic get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.iv_pic)
val android.app.Dialog.iv_pic get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id.iv_pic)
