/*
 * The picker opened for chat: images and videos, several at a time. When visible times are on,
 * the result may carry "visible_times" (how often the receiver may view the media); without it
 * the media stays visible without limit.
 */
package com.zenrelor.imagepicker

import android.content.Context
import android.content.Intent
import com.zhihu.matisse.MimeType

object MatisseActivityForIM {

    const val EXTRA_VISIBLE_TIMES_ENABLED = "visible_times_enabled"

    fun getIntent(context: Context, visibleTimesEnabled: Boolean): Intent {
        return MatisseAccess.pickIntent(MimeType.ofAll(), true)
            .putExtra(EXTRA_VISIBLE_TIMES_ENABLED, visibleTimesEnabled)
    }
}
