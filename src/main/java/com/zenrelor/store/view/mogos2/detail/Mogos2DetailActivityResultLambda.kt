/*
 * Zero-argument callback that sets the activity's result to RESULT_OK when it runs.
 */
package com.zenrelor.store.view.mogos2.detail

import android.app.Activity.RESULT_OK
import kotlin.jvm.internal.Lambda

internal class Mogos2DetailActivityResultLambda(private val activity : Mogos2DetailActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.setResult(RESULT_OK)
    }
}
