// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_auth_login (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_auth_login

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._btn_login get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_login)
val androidx.fragment.app.Fragment._btn_login get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_login)
val android.app.Dialog._btn_login get() = SyntheticViews.find<android.widget.Button>(this, com.zenrelor.iapp.R.id._btn_login)
val android.app.Activity._iv_app_logo get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_app_logo)
val androidx.fragment.app.Fragment._iv_app_logo get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_app_logo)
val android.app.Dialog._iv_app_logo get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_app_logo)
val android.app.Activity._iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_back)
val androidx.fragment.app.Fragment._iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_back)
val android.app.Dialog._iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, com.zenrelor.iapp.R.id._iv_back)
val android.app.Activity._tv_app_name get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_app_name)
val androidx.fragment.app.Fragment._tv_app_name get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_app_name)
val android.app.Dialog._tv_app_name get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id._tv_app_name)
