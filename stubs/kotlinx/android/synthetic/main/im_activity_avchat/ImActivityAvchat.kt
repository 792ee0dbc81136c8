// Stands in for the Kotlin Android Extensions' generated accessors of layout im_activity_avchat (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.im_activity_avchat

import kotlinx.android.synthetic.SyntheticViews

