/*
 * Caller-facing outcome of `ESimManager.download`: success, failure, or unsupported device.
 */
package com.zenrelor.common.utils.esim

interface ESimCallback {
    fun onSuccess()
    fun onFailure()
    fun onUnsupported()
}
