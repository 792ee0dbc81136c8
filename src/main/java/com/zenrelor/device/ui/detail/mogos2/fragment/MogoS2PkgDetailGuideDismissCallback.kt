/*
 * Closes the guide when its text view is tapped. It calls HighLight.remove, then the hosting
 * activity's back handling.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import zhy.com.highlight.HighLight

class MogoS2PkgDetailGuideDismissCallback(
    private val highLight: HighLight,
    private val owner: MogoS2PkgDetailFragment,
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        highLight.remove()
        // Back handling is skipped when the fragment has no activity.
        owner.activity?.onBackPressed()
    }
}
