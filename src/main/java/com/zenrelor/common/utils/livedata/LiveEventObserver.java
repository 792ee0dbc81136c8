/*
 * Forwards every LiveData value to an observer while the owner is at least STARTED, and queues
 * values that arrive earlier instead of dropping them. observe builds an instance that registers
 * itself with both the owner's lifecycle and the LiveData. onChanged then forwards or queues each
 * value, ON_START or ON_RESUME flushes the queue in arrival order, and ON_DESTROY unregisters both
 * sides.
 */
package com.zenrelor.common.utils.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class LiveEventObserver<T> implements LifecycleObserver, Observer<T> {
    private LifecycleOwner owner;
    private LiveData<T> liveData;
    private Observer<? super T> observer;
    private final List<T> pendingValues = new ArrayList<>();

    public LiveEventObserver(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        this.liveData = liveData;
        this.owner = owner;
        this.observer = observer;
        owner.getLifecycle().addObserver(this);
        // observeForever makes onChanged fire for each value whatever the owner's state, so
        // isActive does the gating here.
        liveData.observeForever(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        liveData.removeObserver(this);
        liveData = null;
        owner.getLifecycle().removeObserver(this);
        owner = null;
        pendingValues.clear();
        observer = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (owner != this.owner) return;
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            // The state is already STARTED once ON_START is dispatched, so values queued while
            // stopped reach the observer here, in arrival order.
            for (int i = 0; i < pendingValues.size(); i++) {
                this.observer.onChanged(pendingValues.get(i));
            }
            pendingValues.clear();
        }
    }

    private boolean isActive() {
        return this.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public static <T> void observe(@NonNull LiveData<T> liveData, @NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // 宿主已销毁时不再观察
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // Nothing keeps this instance except the two registrations its constructor makes.
        new LiveEventObserver<>(liveData, owner, observer);
    }

    @Override
    public void onChanged(@Nullable T t) {
        if (isActive()) {
            this.observer.onChanged(t);
        } else {
            pendingValues.add(t);
        }
    }
}
