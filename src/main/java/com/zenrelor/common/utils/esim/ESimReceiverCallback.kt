/*
 * Lets `ESimBroadcastReceiver` report results and obtain an activity for resolution.
 */
package com.zenrelor.common.utils.esim

import android.app.Activity

interface ESimReceiverCallback {
    fun onSuccess()
    fun onError()

    fun getActivity(): Activity
}
