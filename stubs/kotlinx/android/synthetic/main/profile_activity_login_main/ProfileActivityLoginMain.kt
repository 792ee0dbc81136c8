// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_login_main (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_login_main

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._cbox_terms get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatCheckBox>(this, com.zenrelor.iapp.R.id._cbox_terms)
val androidx.fragment.app.Fragment._cbox_terms get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatCheckBox>(this, com.zenrelor.iapp.R.id._cbox_terms)
val android.app.Dialog._cbox_terms get() = SyntheticViews.find<androidx.appcompat.widget.AppCompatCheckBox>(this, com.zenrelor.iapp.R.id._cbox_terms)
val android.app.Activity._iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_back)
val androidx.fragment.app.Fragment._iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_back)
val android.app.Dialog._iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_back)
val android.app.Activity._iv_facebook get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_facebook)
val androidx.fragment.app.Fragment._iv_facebook get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_facebook)
val android.app.Dialog._iv_facebook get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_facebook)
val android.app.Activity._iv_google get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_google)
val androidx.fragment.app.Fragment._iv_google get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_google)
val android.app.Dialog._iv_google get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_google)
val android.app.Activity._iv_line get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_line)
val androidx.fragment.app.Fragment._iv_line get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_line)
val android.app.Dialog._iv_line get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_line)
val android.app.Activity._iv_wechat get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_wechat)
val androidx.fragment.app.Fragment._iv_wechat get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_wechat)
val android.app.Dialog._iv_wechat get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_wechat)
