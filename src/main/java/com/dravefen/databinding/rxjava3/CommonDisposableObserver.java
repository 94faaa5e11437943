/*
 * Base RxJava observer whose error path dismisses the page's loading dialog, when a view was
 * given, and shows a toast chosen by the error type. onComplete does nothing, and subclasses
 * supply onNext. The static toastError is shared with CommonSubscriber.
 */
package com.dravefen.databinding.rxjava3;

import com.dravefen.databinding.IBaseView;
import com.dravefen.databinding.R;
import com.dravefen.utils.AppUtils;
import com.dravefen.utils.ToastUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Toasts a failure; with a view it also dismisses the view's loading dialog.
 */
public abstract class CommonDisposableObserver<T> extends DisposableObserver<T> {
    /**
     * Null after the no-arg constructor, in which case errors touch no dialog.
     */
    private IBaseView mView;

    public CommonDisposableObserver() {
    }

    public CommonDisposableObserver(IBaseView view) {
        mView = view;
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.dismissLoadingDialog();
        }
        toastError(e);
    }

    @Override
    public void onComplete() {
    }

    static void toastError(Throwable e) {
        // SocketTimeoutException is tested first because it is itself an IOException. A timeout
        // gives the timed-out text, any other IOException the network-error text, and anything
        // else the try-later text.
        int message = e instanceof SocketTimeoutException ? R.string.network_connect_timed_out
                : e instanceof IOException ? R.string.network_error
                : R.string.problem_with_request_try_again_later;
        ToastUtils.showShort(AppUtils.getAppContext().getString(message));
    }
}
