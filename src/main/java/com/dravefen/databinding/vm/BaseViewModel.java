package com.dravefen.databinding.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;

import com.dravefen.databinding.IBaseView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the view models: the page's binding, the page itself, and the subscriptions to dispose
 * of when the view model is cleared.
 */
public class BaseViewModel<B extends ViewDataBinding, M> extends AndroidViewModel {
    public B dataBinding;
    public IBaseView mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        mDisposables.clear();
    }
}
