/*
 * Caller-facing outcome of `ESimManager.install`: success, failure, or unsupported device.
 */
package com.zenrelor.common.utils.esim

interface ESimCallback {
    fun onInstallSuccess()
    fun onFailure()
    fun onUnsupported()
}
