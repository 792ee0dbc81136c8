/*
 * Receives the activity result the hosting page forwards to a web payment bridge, so the bridge
 * can hand a payment SDK's answer back to the page.
 */
package com.fenvetix.unionpay

import android.content.Intent

interface ActivityEventCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
