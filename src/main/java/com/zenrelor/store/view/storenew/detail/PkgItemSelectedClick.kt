/*
 * Ignores the tapped view and only calls UseGuideNavigator.iVoice(), the same for every tap.
 */
package com.zenrelor.store.view.storenew.detail

import android.widget.ImageView
import com.zenrelor.common.model.UseGuideNavigator

internal object PkgItemSelectedClick : (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        UseGuideNavigator.iVoice()
    }
}
