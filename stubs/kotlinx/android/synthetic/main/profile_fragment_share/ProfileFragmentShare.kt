// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_fragment_share (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_fragment_share

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._iv_i_reward_fragment_convert get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_convert)
val androidx.fragment.app.Fragment._iv_i_reward_fragment_convert get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_convert)
val android.app.Dialog._iv_i_reward_fragment_convert get() = SyntheticViews.find<com.coorchice.library.SuperTextView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_convert)
val android.app.Activity._iv_i_reward_fragment_icon get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_icon)
val androidx.fragment.app.Fragment._iv_i_reward_fragment_icon get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_icon)
val android.app.Dialog._iv_i_reward_fragment_icon get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_icon)
val android.app.Activity._iv_i_reward_fragment_image get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_image)
val androidx.fragment.app.Fragment._iv_i_reward_fragment_image get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_image)
val android.app.Dialog._iv_i_reward_fragment_image get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_i_reward_fragment_image)
val android.app.Activity._tv_i_reward_fragment_tip get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_tip)
val androidx.fragment.app.Fragment._tv_i_reward_fragment_tip get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_tip)
val android.app.Dialog._tv_i_reward_fragment_tip get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_tip)
val android.app.Activity._tv_i_reward_fragment_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_title)
val androidx.fragment.app.Fragment._tv_i_reward_fragment_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_title)
val android.app.Dialog._tv_i_reward_fragment_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_title)
val android.app.Activity._tv_i_reward_fragment_to_share get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_to_share)
val androidx.fragment.app.Fragment._tv_i_reward_fragment_to_share get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_to_share)
val android.app.Dialog._tv_i_reward_fragment_to_share get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_i_reward_fragment_to_share)
