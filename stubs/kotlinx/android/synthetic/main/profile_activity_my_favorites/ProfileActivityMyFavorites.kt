// Stands in for the Kotlin Android Extensions' generated accessors of layout profile_activity_my_favorites (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.profile_activity_my_favorites

import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity._indicator get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id._indicator)
val androidx.fragment.app.Fragment._indicator get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id._indicator)
val android.app.Dialog._indicator get() = SyntheticViews.find<net.lucode.hackware.magicindicator.MagicIndicator>(this, com.zenrelor.iapp.R.id._indicator)
val android.app.Activity._viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id._viewpager)
val androidx.fragment.app.Fragment._viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id._viewpager)
val android.app.Dialog._viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, com.zenrelor.iapp.R.id._viewpager)
val android.app.Activity.lly_toolbar_common get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.lly_toolbar_common)
val androidx.fragment.app.Fragment.lly_toolbar_common get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.lly_toolbar_common)
val android.app.Dialog.lly_toolbar_common get() = SyntheticViews.find<android.widget.LinearLayout>(this, com.zenrelor.iapp.R.id.lly_toolbar_common)
val android.app.Activity.toolbar_custom get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, com.zenrelor.iapp.R.id.toolbar_custom)
val androidx.fragment.app.Fragment.toolbar_custom get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, com.zenrelor.iapp.R.id.toolbar_custom)
val android.app.Dialog.toolbar_custom get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, com.zenrelor.iapp.R.id.toolbar_custom)
val android.app.Activity.tv_toolbar_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_toolbar_title)
val androidx.fragment.app.Fragment.tv_toolbar_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_toolbar_title)
val android.app.Dialog.tv_toolbar_title get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_toolbar_title)
