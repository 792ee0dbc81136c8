/*
 * Opens a non-blank link path through UrlRouter with the given type, on the supplied activity or
 * the last one in the stack.
 */
package com.zenrelor.common.pages.scheme

import android.app.Activity
import router.UrlRouter
import com.zenrelor.mogosdk.ext.mActivityList

internal class OpenLinkPathAction(private val activity: Activity?) : (Int, String) -> Unit {
    override fun invoke(type: Int, linkPath: String) {
        // Blank or whitespace-only paths open nothing.
        if (linkPath.isNotBlank()) {
            // Falls back to the top activity on the stack when none was given
            UrlRouter.openUrl(linkPath, activity ?: mActivityList.last, type)
        }
    }
}
