/*
 * Dialog whose body shows HTML text with clickable links. One listener, given at construction,
 * receives both button clicks, so the caller tells them apart by view id.
 */
package com.ixlabex.cloud.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixlabex.cloud.R;
import com.ixlabex.cloud.databinding.DialogAgreementPrivacyPolicyBinding;

/**
 * The privacy policy shown at first start; the listener gets tv_cancel and tv_confirm.
 */
public class AgreementPrivacyPolicyDialog extends Dialog {
    private final DialogAgreementPrivacyPolicyBinding binding;

    public AgreementPrivacyPolicyDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_agreement_privacy_policy, null, false);
        setContentView(binding.getRoot());
        // Back presses and outside touches cannot close it, so the user has to answer with one of
        // the buttons.
        setCancelable(false);
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCancel.setOnClickListener(listener);
        binding.tvConfirm.setOnClickListener(listener);
    }

    public void setViewData(String hypertext) {
        // A null text is shown as empty rather than passed to Html.fromHtml.
        binding.tvContent.setText(Html.fromHtml(hypertext == null ? "" : hypertext, Html.FROM_HTML_MODE_LEGACY));
    }
}
