/*
 * When invoked, sets the activity's result to RESULT_OK for whoever started it.
 */
package com.zenrelor.store.view.mogos.detail

import android.app.Activity

internal class MogosDetailResultCallback internal constructor(
    private val activity: MogosDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
    }
}
