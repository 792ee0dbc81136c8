/*
 * Supplies empty start and completion hooks, so subclasses need not override them.
 */
package com.zenrelor.common.http.callabck

abstract class SimpleApiCallback<T> : ApiCallback<T>() {
    override fun onStart() {
    }

    override fun onCompleted() {
    }
}
