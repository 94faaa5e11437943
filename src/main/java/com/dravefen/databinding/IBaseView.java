package com.dravefen.databinding;

/**
 * What a view model may ask of its page.
 */
public interface IBaseView {
    void activityFinish();

    void showLoadingDialog();

    void dismissLoadingDialog();
}
