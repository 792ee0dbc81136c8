// Stands in for the Kotlin Android Extensions' generated accessors of layout ivoice_dialog_choose_phone_number_to_default (that compiler plugin has no Maven form).
@file:Suppress("unused")
package kotlinx.android.synthetic.main.ivoice_dialog_choose_phone_number_to_default

import kotlinx.android.synthetic.SyntheticViews

