/*
 * Verification-code login screen: the user requests an SMS code for a phone number, then logs in
 * with that code, the phone and the uuid returned by the send request. sendMessage stores uuid and
 * starts a 60-second countdown on the get-code button. loginCode sends the uuid, clears it, stores
 * the returned user info and routes on checkState, isSetPassWord and isAuthentication. On first
 * launch initView also shows a privacy dialog, and initSDK runs only if the user accepts it.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import com.quaralix.jiajiadriver.util.CountDownTool;
import com.quaralix.jiajiadriver.util.MyTextUtil;
import com.quaralix.jiajiadriver.util.PrivacyDialogUtil;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 验证码登录页面
 */
public class LoginVerificationActivity extends BaseActivity {

    @BindView(R.id.login_verification_phone)
    EditText loginVerificationPhone;
    @BindView(R.id.login_verification_code)
    EditText loginVerificationCode;
    @BindView(R.id.login_verification_code_get)
    TextView loginVerificationCodeGet;
    @BindView(R.id.login_verification_protocol_check_box)
    CheckBox loginVerificationProtocolCheckBox;
    /**
     * Created with the activity and finished in onDestroy; sendMessage attaches it to
     * loginVerificationCodeGet after each successful send.
     */
    private CountDownTool countDownTool = new CountDownTool();
    /**
     * Token from the last successful send request, required by loginCode. It is null until a code
     * is sent and is set to "" on every login response, so each attempt that reaches a response
     * needs a fresh code.
     */
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_verification;
    }

    @Override
    protected void initView() {
        loginVerificationProtocolCheckBox.setText(MyTextUtil.matcherSearchOnclickLink(loginVerificationProtocolCheckBox, this, R.color.colorPrimary, getResources().getString(R.string.all_privacy_text),
                getResources().getString(R.string.privacy_protocol), getResources().getString(R.string.privacy_protect)));
        // The privacy dialog appears only while the first-permission flag is set. Declining
        // finishes the screen and ends the process with System.exit(0). Accepting starts the SDKs
        // through MyApp and clears the flag, so the dialog is skipped on later launches.
        if (SpHelper.getIsFirstPermission()) {
            new PrivacyDialogUtil(this)
                    .setOnTextViewClickListener(new PrivacyDialogUtil.onListener() {
                        @Override
                        public void setOnCancelClickListener(AlertDialog dialog) {
                            finish();
                            System.exit(0);
                        }

                        @Override
                        public void setOnConfirmClickListener(AlertDialog dialog) {
                            dialog.dismiss();
                            MyApp.getInstance().initSDK();
                            SpHelper.setIsFirstPermission(false);
                        }
                    });
        }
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

    @OnClick({R.id.login_verification_code_get, R.id.login_verification_login, R.id.login_verification_password_login, R.id.login_verification_password_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_verification_code_get:
                // Requesting a code needs only a valid phone number; the agreement box is checked
                // only at login.
                if (loginVerificationPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(loginVerificationPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendMessage(loginVerificationPhone.getText().toString());
                break;
            case R.id.login_verification_login:
                if (loginVerificationPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(loginVerificationPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (loginVerificationCode.getText().toString().isEmpty()) {
                    showToast("请输入验证码");
                    return;
                }
                // An empty uuid means no code has been sent since the screen opened or since the
                // last login response. For example, a second attempt after a response that
                // returned a review dialog stops here until a new code is requested.
                if (StringUtil.isEmpty(uuid)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                if (!loginVerificationProtocolCheckBox.isChecked()) {
                    loginVerificationProtocolCheckBox.startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.transla_checkbox));
                    showToast("请勾选，并仔细阅读《用户服务协议》和《隐私政策》");
                    return;
                }
                // Arguments go code first, then phone, matching loginCode's parameter order.
                loginCode(loginVerificationCode.getText().toString(), loginVerificationPhone.getText().toString());
                break;
            case R.id.login_verification_password_login:
                // The password screen opens on top of this one and closes this screen itself on
                // any route that calls finishActivity.
                startActivity(new Intent(this, LoginPasswordActivity.class));
                break;
            case R.id.login_verification_password_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown, which sendMessage bound to loginVerificationCodeGet, when the screen
        // is destroyed.
        if (countDownTool != null) {
            countDownTool.finish();
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void sendMessage(String phone) {
        showLoadDialog();
        MyRequest.sendMessage(this, phone, new RequestCallBack() {
            @Override
            public void response(int resultCode, String result) {
                hideLoading();
                // The success toast comes before parsing, so it shows even if the body is not JSON
                // or has no uuid. In that case JSONException skips the countdown and uuid keeps
                // its previous value.
                showToast("发送成功");
                try {
                    JSONObject uuidObject = new JSONObject(result);
                    uuid = uuidObject.getString("uuid");
                    // The button is handed to the countdown before it is started with 60, and this
                    // only runs once uuid has been read.
                    countDownTool.send(loginVerificationCodeGet);
                    countDownTool.start(60);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int resultCode, String result) {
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
     * 登录
     *
     * @param code
     * @param phone
     */
    private void loginCode(String code, String phone) {
        showLoadDialog();
        MyRequest.loginCode(this, code, phone, uuid, new RequestCallBack() {
            @Override
            public void response(int resultCode, String result) {
                hideLoading();
                // uuid is cleared on every response, even one that ends in a lock or review
                // dialog; the error and noNetwork callbacks leave it set.
                uuid = "";
                UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
                // Lock states 5 and 4 return before setUserInfo. Both show the reason from the
                // response.
                if (infoBean.getCheckState() == 5) {
                    showBannedDialog(StringUtil.getString(infoBean.getLockingReason()), 0);
                    return;
                } else if (infoBean.getCheckState() == 4) {
                    showBannedDialog(StringUtil.getString(infoBean.getLockingReason()), 0);
                    return;
                }
                // Only states other than 4 and 5 reach this point and are saved.
                SpHelper.setUserInfo(infoBean);
                // checkState 2 wins over the later checks: with isSetPassWord 0 and
                // isAuthentication 5, the user still gets the check-reason dialog with resubmit.
                if (infoBean.getCheckState() == 2) {
                    showStatus(StringUtil.getString(infoBean.getCheckReason()), true);
                    return;
                }
                // A user with no password is sent to SettingPasswordActivity before any
                // attestation routing, so isAuthentication is not read on this path.
                if (infoBean.getIsSetPassWord() == 0) {
                    startActivity(new Intent(LoginVerificationActivity.this, SettingPasswordActivity.class));
                    finish();
                    return;
                }
                // Same mapping as the password login: 0, 1 and 2 open attestation steps one to
                // three, the last two with isDriverType as "type". 3 and 4 show the review dialog,
                // 5 opens MainActivity, 6 shows the check reason, and 7 shows the lock reason with
                // 1. Values outside 0 to 7 leave the user on this screen.
                switch (infoBean.getIsAuthentication()) {
                    case 0:
                        startActivity(new Intent(LoginVerificationActivity.this,
                                DriverAttestationFirstActivity.class).putExtra("url", true));
                        finish();
                        break;
                    case 1:
                        startActivity(new Intent(LoginVerificationActivity.this,
                                DriverAttestationSecondActivity.class).putExtra("url", true)
                                .putExtra("type", StringUtil.getString(infoBean.getIsDriverType())));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(LoginVerificationActivity.this,
                                DriverAttestationThirdActivity.class).putExtra("url", true)
                                .putExtra("type", StringUtil.getString(infoBean.getIsDriverType())));
                        finish();
                        break;
                    case 3:
                    case 4:
                        showStatus("您的资料正在审核中，请耐心等待~", false);
                        break;
                    case 5:
                        showToast("登录成功");
                        startActivity(new Intent(LoginVerificationActivity.this, MainActivity.class));
                        finish();
                        break;
                    case 6:
                        showStatus(StringUtil.getString(infoBean.getCheckReason()), true);
                        break;
                    case 7:
                        showBannedDialog(StringUtil.getString(infoBean.getLockingReason()), 1);
                        break;
                }
            }

            @Override
            public void error(int resultCode, String result) {
                // Failures show the message passed by MyRequest and keep uuid, so the same code
                // can be submitted again without a new request.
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
        // Confirm opens the first attestation step when isResubmit is true, otherwise MainActivity, then
        // closes this screen. Cancel leaves the user here.
        showDialogs("温馨提示", message, true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        // Cancel only closes the dialog; the user info saved before showStatus
                        // stays stored.
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        // The dialog is dismissed, then the target screen starts and this screen
                        // finishes, in that order, for both outcomes.
                        dialog.dismiss();
                        if (isResubmit) {
                            startActivity(new Intent(LoginVerificationActivity.this,
                                    DriverAttestationFirstActivity.class)
                                    .putExtra("url", true));
                        } else {
                            startActivity(new Intent(LoginVerificationActivity.this, MainActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }
}
