/*
 * Flowable counterpart of CommonDisposableObserver: errors show the same type-based toast, but no
 * dialog is dismissed, since it holds no view.
 */
package com.dravefen.databinding.rxjava3;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Toasts a failure, like CommonDisposableObserver.
 */
public abstract class CommonSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onError(Throwable t) {
        CommonDisposableObserver.toastError(t);
    }

    @Override
    public void onComplete() {
    }
}
