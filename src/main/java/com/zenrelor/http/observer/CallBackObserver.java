/*
 * Drives an ApiCallback from an Observable it is subscribed to: onStart on subscribe, onSuccess for
 * each item, then onCompleted, or onFailure with the error as an ApiException. Being a Disposable,
 * disposing it stops the stream and no further events reach the callback.
 */
package com.zenrelor.http.observer;

import android.content.Context;

import com.zenrelor.common.http.callabck.ApiCallback;
import com.zenrelor.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public class CallBackObserver<T> extends DisposableObserver<T> {
    private final ApiCallback<? super T> callBack;

    /** context is the caller's; the observer keeps no reference to it. */
    public CallBackObserver(Context context, ApiCallback<? super T> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        if (callBack != null) {
            callBack.onStart();
        }
    }

    @Override
    public void onNext(T t) {
        if (callBack != null) {
            callBack.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callBack != null) {
            callBack.onFailure(ApiException.handleException(e));
        }
    }

    @Override
    public void onComplete() {
        if (callBack != null) {
            callBack.onCompleted();
        }
    }
}
