package com.dravefen.databinding.rxjava3;

import com.dravefen.databinding.IBaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Work on io, results on the main thread; with showLoading the view's loading dialog shows from
 * subscription (made on the main thread) until the stream ends or is disposed.
 */
public class ComposeUtil {

    public static <T> ObservableTransformer<T, T> compose(IBaseView view) {
        return compose(view, false);
    }

    public static <T> ObservableTransformer<T, T> compose(IBaseView view, boolean showLoading) {
        return upstream -> {
            Observable<T> o = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return showLoading ? o.doOnSubscribe(d -> view.showLoadingDialog()).doFinally(view::dismissLoadingDialog) : o;
        };
    }

    public static <T> FlowableTransformer<T, T> composeFlowable(IBaseView view, boolean showLoading) {
        return upstream -> {
            Flowable<T> f = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return showLoading ? f.doOnSubscribe(s -> view.showLoadingDialog()).doFinally(view::dismissLoadingDialog) : f;
        };
    }
}
