package com.dravefen.databinding.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dravefen.databinding.IBaseView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.ParameterizedType;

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

    /**
     * The page's view model (its class is the page's second type argument), handed the page's
     * binding and the page itself.
     */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding, VM extends BaseViewModel<B, ?>, P extends ViewModelStoreOwner & IBaseView> VM attach(P page, B binding) {
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) page.getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        VM viewModel = new ViewModelProvider(page).get(vmClass);
        viewModel.dataBinding = binding;
        viewModel.mView = page;
        return viewModel;
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        mDisposables.clear();
    }
}
