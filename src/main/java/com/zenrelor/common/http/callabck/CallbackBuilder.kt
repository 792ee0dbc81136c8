/*
 * Collects lambdas for a request's start, success, failure and completion. Each setter replaces
 * any earlier lambda, and an unset hook stays a no-op. The properties can be read outside but set
 * only through these methods.
 */
package com.zenrelor.common.http.callabck

import com.zenrelor.http.exception.ApiException

class CallbackBuilder<T> {
    var onStartFunc: (() -> Unit) = {}
        private set
    var onCompletedFunc: (() -> Unit) = {}
        private set
    var onFailureFunc: ((ApiException) -> Unit) = {}
        private set
    var onSuccessFunc: ((T) -> Unit) = {}
        private set

    fun onCompleted(lambda: () -> Unit) {
        onCompletedFunc = lambda
    }

    fun onFailure(lambda: (ApiException) -> Unit) {
        onFailureFunc = lambda
    }

    fun onStart(lambda: () -> Unit) {
        onStartFunc = lambda
    }

    fun onSuccess(lambda: (T) -> Unit) {
        onSuccessFunc = lambda
    }
}
