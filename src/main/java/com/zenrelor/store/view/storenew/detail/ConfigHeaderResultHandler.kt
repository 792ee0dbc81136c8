/*
 * Handles the result of picking a configuration shelf. On error it alerts with the error message,
 * or with a generic request-error string when the message is null. On success it reloads the
 * detail.
 */
package com.zenrelor.store.view.storenew.detail

import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.common.utils.ext.showTopNormalAlert

internal class ConfigHeaderResultHandler(
    private val activity: StoreIGoPkgDetailActivity
) : Function2<Long, Throwable?, Unit> {
    override fun invoke(shelfId: Long, error: Throwable?) {
        if (error != null) {
            val message = error.message ?: R.string.request_error.getString()
            showTopNormalAlert(activity, message)
            return
        }
        // Reloads only when the shelf id changed, so picking the current shelf again does nothing.
        if (activity.shelveId.toLong() != shelfId) {
            activity.shelveId = shelfId.toInt()
            activity.loadDetail()
        }
    }
}
