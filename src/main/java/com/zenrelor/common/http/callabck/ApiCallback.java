/*
 * Receives the events of one request: onStart when it is sent, then onSuccess with the payload (null
 * when the server sent none) followed by onCompleted, or onFailure alone. T is read from the
 * subclass's declaration (object : ApiCallback<Bean?>(builder) {}, SimpleApiCallback<List<X>>...) and
 * tells the request what to parse the payload as; CacheResult<X> and WithHeaders<X> wrap X.
 * Built with a CallbackBuilder, each event runs the builder's matching lambda, so an empty
 * anonymous subclass is a complete callback; without one, every event does nothing until
 * overridden.
 */
package com.zenrelor.common.http.callabck;

import com.zenrelor.http.exception.ApiException;

public abstract class ApiCallback<T> {
    private final CallbackBuilder<T> builder;

    public ApiCallback() {
        this(null);
    }

    public ApiCallback(CallbackBuilder<T> builder) {
        this.builder = builder;
    }

    public void onStart() {
        if (builder != null) {
            builder.getOnStartFunc().invoke();
        }
    }

    public void onCompleted() {
        if (builder != null) {
            builder.getOnCompletedFunc().invoke();
        }
    }

    public void onFailure(ApiException e) {
        if (builder != null) {
            builder.getOnFailureFunc().invoke(e);
        }
    }

    public void onSuccess(T t) {
        if (builder != null) {
            builder.getOnSuccessFunc().invoke(t);
        }
    }
}
