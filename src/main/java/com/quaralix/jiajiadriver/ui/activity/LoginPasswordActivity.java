/*
 * Password login screen: it checks the phone, password and agreement box on the device, sends
 * phone and password through MyRequest.loginPassword, and picks the next screen from the returned
 * UserInfoBean. onViewClicked handles all three buttons and calls loginPassword only after every
 * check passes. The response callback runs the lock checks, stores the user info, then routes on
 * checkState and isAuthentication. showStatus covers the outcomes that need a confirm dialog
 * first.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.UserInfoBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.MyTextUtil;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;

/**
 * @描述: 密码登录页面
 */
public class LoginPasswordActivity extends BaseActivity {

    @BindView(R.id.login_password_phone)
    EditText loginPasswordPhone;
    @BindView(R.id.login_password_password)
    EditText loginPasswordPassword;
    @BindView(R.id.login_password_protocol_check_box)
    CheckBox loginPasswordProtocolCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password;
    }

    @Override
    protected void initView() {
        // Sets the agreement checkbox label from all_privacy_text, passing the checkbox,
        // colorPrimary and the two agreement titles to MyTextUtil.
        loginPasswordProtocolCheckBox.setText(MyTextUtil.matcherSearchOnclickLink(loginPasswordProtocolCheckBox, this, R.color.colorPrimary, getResources().getString(R.string.all_privacy_text),
                getResources().getString(R.string.privacy_protocol), getResources().getString(R.string.privacy_protect)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLocation(AMapLocation mapLocation) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    /**
     * One handler for the three buttons, chosen by view id. Only the login button leads to a
     * request, and only after the checks below pass in order; each failed check shows its own
     * toast and returns before any network call.
     */
    @OnClick({R.id.login_password_verification_login, R.id.login_password_login, R.id.login_password_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_password_verification_login:

                // Going back to code login just closes this screen, which shows
                // LoginVerificationActivity again when that screen opened this one.
                finish();
                break;
            case R.id.login_password_login:
                if (loginPasswordPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(loginPasswordPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (loginPasswordPassword.getText().toString().isEmpty()) {
                    showToast("请输入密码");
                    return;
                }
                // Length is the only rule for the password content: a 5-character entry such as
                // "12345" stops here, while any 6 or more characters pass.
                if (loginPasswordPassword.getText().toString().length() < 6) {
                    showToast("请输入完整的密码");
                    return;
                }
                if (!loginPasswordProtocolCheckBox.isChecked()) {
                    // An unchecked agreement box blocks login; the box plays transla_checkbox and
                    // the toast names both agreements.
                    loginPasswordProtocolCheckBox.startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.transla_checkbox));
                    showToast("请勾选，并仔细阅读《用户服务协议》和《隐私政策》");
                    return;
                }
                loginPassword();
                break;
            case R.id.login_password_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * @描述: 登录
     */
    private void loginPassword() {
        // The loading dialog shown here is hidden first in each of the three callbacks, so it
        // clears whatever the outcome.
        showLoadDialog();
        MyRequest.loginPassword(this, loginPasswordPhone.getText().toString(),
                loginPasswordPassword.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int resultCode, String result) {
                        hideLoading();
                        UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
                        // States 5 and 4 return before setUserInfo, so a locked response never
                        // replaces the stored user info. Both show the reason from the response.
                        if (infoBean.getCheckState() == 5) {
                            showBannedDialog(StringUtil.getString(infoBean.getLockingReason()),0);
                            return;
                        } else if (infoBean.getCheckState() == 4) {
                            showBannedDialog(StringUtil.getString(infoBean.getLockingReason()),0);
                            return;
                        }
                        // Every response that gets past the two lock checks is saved, including
                        // state 2 and the review and banned outcomes below.
                        SpHelper.setUserInfo(infoBean);
                        // checkState 2 wins over isAuthentication: a response with checkState 2
                        // and isAuthentication 5 shows the check reason with resubmit rather than
                        // opening MainActivity.
                        if (infoBean.getCheckState() == 2) {
                            showStatus(StringUtil.getString(infoBean.getCheckReason()),true);
                            return;
                        }
                        // isAuthentication picks the next step. 0, 1 and 2 open the first, second
                        // or third attestation screen, the last two carrying isDriverType as
                        // "type". A value outside 0 to 7 leaves the user on this screen with only
                        // the loader hidden.
                        switch (infoBean.getIsAuthentication()) {
                            case 0:
                                // Closing LoginVerificationActivity as well keeps the screen that
                                // opened this one from reappearing when the user presses back from
                                // the next screen.
                                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                                startActivity(new Intent(LoginPasswordActivity.this,
                                        DriverAttestationFirstActivity.class).putExtra("url",true));
                                finish();
                                break;
                            case 1:
                                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                                startActivity(new Intent(LoginPasswordActivity.this,
                                        DriverAttestationSecondActivity.class).putExtra("url",true)
                                        .putExtra("type", StringUtil.getString(infoBean.getIsDriverType())));
                                finish();
                                break;
                            case 2:
                                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                                startActivity(new Intent(LoginPasswordActivity.this,
                                        DriverAttestationThirdActivity.class).putExtra("url",true)
                                        .putExtra("type", StringUtil.getString(infoBean.getIsDriverType())));
                                finish();
                                break;
                            case 3:
                            // States 3 and 4 share the under-review dialog; passing false makes
                            // its confirm open MainActivity instead of restarting attestation.
                            case 4:
                                showStatus("您的资料正在审核中，请耐心等待~",false);
                                break;
                            case 5:
                                showToast("登录成功");
                                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                                startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
                                finish();
                                break;
                            case 6:
                                showStatus(StringUtil.getString(infoBean.getCheckReason()),true);
                                break;
                            case 7:
                                // State 7 shows the lock reason like checkState 4 and 5, but
                                // passes 1 instead of 0 as the second argument.
                                showBannedDialog(StringUtil.getString(infoBean.getLockingReason()),1);
                                break;
                        }
                    }

                    @Override
                    public void error(int resultCode, String result) {
                        // Both failure callbacks show the message passed in by MyRequest and leave
                        // the entered phone and password in place for another try.
                        hideLoading();
                        showToast(result);
                    }

                    @Override
                    public void noNetwork(int resultCode, String result) {
                        hideLoading();
                        showToast(result);
                    }
                });
    }

    /**
     * @描述: 提示状态
     */
    private void showStatus(String message, final boolean isResubmit) {
        // When isResubmit is true, confirm restarts attestation at the first step; when false, it opens
        // MainActivity. Cancel only dismisses the dialog and keeps this screen open.
        showDialogs("温馨提示", message, true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        // LoginVerificationActivity is closed before either target opens, matching
                        // the direct routes in the response callback.
                        MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                        if (isResubmit){
                            startActivity(new Intent(LoginPasswordActivity.this,
                                    DriverAttestationFirstActivity.class)
                                    .putExtra("url",true));
                        }else {
                            startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }
}
