// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_im_main_bubble_menu (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_im_main_bubble_menu

import kotlinx.android.synthetic.SyntheticViews

