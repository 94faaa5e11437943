/*
 * Drives the main activity's startup. Unless the user has already accepted, it fetches the privacy
 * policy text and shows an agreement dialog before building a two-page pager (HomeFragment, then
 * BleHomeFragment). Acceptance is stored under the isPermission preference, so later launches go
 * straight to initFragment. The splash screen is removed only once both a provider is set and the
 * pages are built. A failed policy request shows a dialog whose button finishes the activity.
 */
package com.ixlabex.cloud.main.vm;

import android.app.Application;
import android.view.View;

import androidx.core.splashscreen.SplashScreenViewProvider;

import com.dravefen.databinding.DataBindingFragment;
import com.dravefen.databinding.http.ApiRepertory;
import com.dravefen.databinding.http.BaseDataBean;
import com.dravefen.databinding.rxjava3.CommonDisposableObserver;
import com.dravefen.databinding.rxjava3.ComposeUtil;
import com.dravefen.databinding.vm.BaseViewModel;
import com.dravefen.utils.AppUtils;
import com.dravefen.utils.LanguageUtil;
import com.dravefen.utils.SPUtils;
import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.ActivityMainBinding;
import com.ixlabex.cloud.http.ApiService;
import com.ixlabex.cloud.main.adapter.Pager2Adapter;
import com.ixlabex.cloud.main.bean.MapBean;
import com.ixlabex.cloud.main.fragment.BleHomeFragment;
import com.ixlabex.cloud.main.fragment.HomeFragment;
import com.ixlabex.cloud.view.dialog.AgreementPrivacyPolicyDialog;
import com.ixlabex.cloud.view.dialog.ConfirmHintDialog;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

/**
 * Main页面 ViewModel
 */
public class MainViewModel extends BaseViewModel<ActivityMainBinding, Object> {

    private HomeFragment mHomeFragment;

    private AgreementPrivacyPolicyDialog agreementPrivacyPolicyDialog;

    private ConfirmHintDialog netErrorDialog;

    /**
     * Needs both a provider and built pages, so it can be called when the provider arrives and
     * again from initFragment; the flag prevents a second remove.
     */
    public void removeSplashScreenView() {
        if (splashScreenViewProvider != null && isInitFragment && !isRemoveSplashScreenView) {
            splashScreenViewProvider.remove();
            isRemoveSplashScreenView = true;
        }
    }

    public SplashScreenViewProvider splashScreenViewProvider;
    private boolean isRemoveSplashScreenView = false;
    private boolean isInitFragment = false;

    /**
     * ViewPager
     */
    //Fragment列表
    private ArrayList<DataBindingFragment> mFragmentList = new ArrayList<>();
    /**
     * Must be assigned by other code before initFragment runs, because initViewpagerBottomView
     * uses it directly.
     */
    public Pager2Adapter pager2Adapter = null;


    public MainViewModel(Application application) {
        super(application);

    }

    public void initView() {
        // The default is false, so a fresh install always sees the policy dialog first.
        boolean isPermission = SPUtils.getBoolean("isPermission", false);
        if (!isPermission) {
            loadData();
        } else {
            initFragment();
        }
    }

    private void initFragment() {
        isInitFragment = true;

        initViewpagerFragment();
        initTab();
        initViewpagerBottomView();

        removeSplashScreenView();
    }

    /**
     * tabHome selects page 0; any other checked id selects page 1, with no scroll animation.
     */
    private void initTab() {
        dataBinding.tabGroup.setOnCheckedChangeListener((group, checkedId) ->
                dataBinding.viewPager2.setCurrentItem(checkedId == R.id.tabHome ? 0 : 1, false));
    }

    /**
     * List order sets page indexes: HomeFragment is 0 and BleHomeFragment is 1, matching initTab.
     */
    private void initViewpagerFragment() {
        /**
         * 主页
         */
        mHomeFragment = new HomeFragment();
        mFragmentList.add(mHomeFragment);


        mFragmentList.add(new BleHomeFragment());
    }

    private void initViewpagerBottomView() {
        // Swiping is disabled, so only the tabs change pages.
        dataBinding.viewPager2.setUserInputEnabled(false);
        //设置ViewPager最大加载的的数量
        dataBinding.viewPager2.setOffscreenPageLimit(6);

        pager2Adapter.setFragments(mFragmentList);
        dataBinding.viewPager2.setAdapter(pager2Adapter);
    }


    public void loadData() {
        // Unlike HomeViewModel.loadUrl, the language is requested with the flag set to true.
        Observable<BaseDataBean<MapBean>> observable = ApiRepertory.getInstance().getApiService(ApiService.class).getPrivacyPolicy("YOUR_APP_KEY", LanguageUtil.getCurrentLanguage(true), "authorization");
        CommonDisposableObserver<BaseDataBean<MapBean>> observer = new CommonDisposableObserver<BaseDataBean<MapBean>>() {
            @Override
            public void onNext(BaseDataBean<MapBean> baseDataBean) {
                MapBean rel = baseDataBean.getRel();
                // A null rel passes null text to the dialog.
                showAgreementPrivacyPolicyDialog(rel != null ? rel.getValue() : null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetErrorDialog();
            }
        };
        observable.compose(ComposeUtil.compose(mView)).subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 首次用户协议
     */
    private void showAgreementPrivacyPolicyDialog(String hypertext) {
        // Created once and reused; a response that arrives while it is showing does not update its
        // text.
        if (agreementPrivacyPolicyDialog == null) {
            agreementPrivacyPolicyDialog = new AgreementPrivacyPolicyDialog(dataBinding.getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    agreementPrivacyPolicyDialog.dismiss();
                    if (view.getId() == R.id.tv_cancel) {
                        // Declining closes the activity without storing anything, so the policy is
                        // asked for again on the next launch.
                        dataBinding.getActivity().finish();
                    } else if (view.getId() == R.id.tv_confirm) {
                        // 用户同意开启主页
                        SPUtils.putBoolean("isPermission", true);
                        initFragment();
                    }
                }
            });
        }
        if (!agreementPrivacyPolicyDialog.isShowing()) {
            agreementPrivacyPolicyDialog.setViewData(hypertext);
            agreementPrivacyPolicyDialog.show();
        }
    }

    /**
     * 网络异常提示
     */
    private void showNetErrorDialog() {
        if (netErrorDialog == null) {
            netErrorDialog = new ConfirmHintDialog(dataBinding.getRoot().getContext());
            netErrorDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 确认按钮
                    netErrorDialog.dismiss();
                    mView.activityFinish();
                }
            });
        }
        // Each failure shows the same dialog again, filled from the string resource.
        String netErrorDesc = AppUtils.getAppContext().getResources().getString(R.string.problem_with_request_try_again_later);
        netErrorDialog.setViewData(netErrorDesc);
        netErrorDialog.show();
    }
}
