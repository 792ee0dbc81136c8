/*
 * A no-argument action that sets the activity's result to RESULT_OK when invoked.
 */
package com.zenrelor.store.view.mogos1.detail

import android.app.Activity

class SetResultOkAction(val activity: Mogos1DetailActivity) :
    () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
    }

}
