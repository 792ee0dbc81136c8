// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_im_main_bubble_menu (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_im_main_bubble_menu.view

import kotlinx.android.synthetic.SyntheticViews

val android.view.View.tv_menu_add_friend get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_menu_add_friend)
val android.view.View.tv_menu_create_group get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_menu_create_group)
val android.view.View.tv_menu_scan get() = SyntheticViews.find<android.widget.TextView>(this, com.zenrelor.iapp.R.id.tv_menu_scan)
