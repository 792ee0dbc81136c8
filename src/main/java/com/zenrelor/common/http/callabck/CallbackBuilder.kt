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
    var onSuccessFunc: ((T?) -> Unit) = {}
        private set

    fun onCompleted(lambda: () -> Unit) = apply {
        onCompletedFunc = lambda
    }

    fun onFailure(lambda: (ApiException) -> Unit) = apply {
        onFailureFunc = lambda
    }

    fun onStart(lambda: () -> Unit) = apply {
        onStartFunc = lambda
    }

    fun onSuccess(lambda: (T) -> Unit) = apply {
        // The HTTP layer may deliver a null result; it reaches the lambda as given.
        @Suppress("UNCHECKED_CAST")
        onSuccessFunc = { lambda(it as T) }
    }
}
