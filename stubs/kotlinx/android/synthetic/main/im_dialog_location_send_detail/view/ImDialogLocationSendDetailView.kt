// Stands in for the Kotlin Android Extensions' generated accessors of layout im_dialog_location_send_detail (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_dialog_location_send_detail.view

import kotlinx.android.synthetic.SyntheticViews

