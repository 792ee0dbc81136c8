/*
 * Sets account to notification and isOfficialHotLine to false on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal object NotificationAccountExtras : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("account", "notification").withBoolean("isOfficialHotLine", false)
    }
}
