/*
 * Lets the user set a login password and then sends them onward according to their authentication
 * status. Typing enables the confirm view at six characters; confirming sends the password, stores
 * the returned user info and calls loginFlow. The title bar's right action calls loginFlow
 * directly, which skips the request and routes on the stored user info. The userInfoBean field is
 * shared: settingPassword fills it from the reply, and loginFlow falls back to SpHelper when it is
 * still null.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;
import com.quaralix.jiajiadriver.widget.TitleBar;

public class SettingPasswordActivity extends BaseActivity {
    @BindView(R.id.setting_password_edit)
    EditText settingPasswordEdit;
    @BindView(R.id.setting_password_title_bar)
    TitleBar settingPasswordTitleBar;
    @BindView(R.id.setting_password_affirm)
    TextView settingPasswordAffirm;
    private UserInfoBean userInfoBean;//用户信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        settingPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length is counted in chars with no trimming: "abcde" (5) turns the view gray and
                // unclickable, while "abcdef" (6) turns it green and clickable. Until the first
                // edit this rule has not run, so onViewClicked keeps its own empty check.
                if (editable.toString().length() < 6) {
                    settingPasswordAffirm.setClickable(false);
                    settingPasswordAffirm.setBackgroundResource(R.drawable.shape_radius_all_gray_60);
                } else {
                    settingPasswordAffirm.setClickable(true);
                    settingPasswordAffirm.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
                }
            }
        });
        settingPasswordTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Skips setting a password; loginFlow then routes on whatever userInfoBean holds,
                // which is normally the stored user info.
                loginFlow();
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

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


    @OnClick(R.id.setting_password_affirm)
    public void onViewClicked() {
        // Only emptiness is checked here; the six-character minimum is enforced only by the
        // watcher making this view unclickable.
        if (settingPasswordEdit.getText().toString().isEmpty()) {
            showToast("请输入密码");
            return;
        }
        settingPassword(settingPasswordEdit.getText().toString());
    }

    //设置密码
    private void settingPassword(String pwd) {
        showLoadDialog();
        // The same string is passed as both password arguments, because this screen binds a single
        // input field.
        MyRequest.settingLoginPassword(this, pwd, pwd, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                // The reply is parsed and stored, so both this field and later SpHelper reads see
                // the updated status before loginFlow branches on it.
                userInfoBean = JSON.parseObject(response, UserInfoBean.class);
                SpHelper.setUserInfo(userInfoBean);
                Log.e("response: ",SpHelper.getUserInfo().toString() );
                loginFlow();
            }

            @Override
            public void error(int code, String error) {
                // On failure the server's message is shown, and the user stays on this screen to
                // try again.
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    //登录流程，按认证状态跳转
    private void loginFlow() {
        // Fallback for the title-bar path, where no request has filled the field.
        if (userInfoBean == null) {
            userInfoBean = SpHelper.getUserInfo();
        }
        // Values 0, 1 and 2 open the first, second or third attestation screen and close this one,
        // and the latter two also pass the driver type as a string. 3 and 4 share one fixed
        // notice, 5 goes to MainActivity, and 6 shows the check reason with a resubmit option. Any
        // other value does nothing and leaves the user here.
        switch (userInfoBean.getIsAuthentication()) {
            case 0:
                startActivity(new Intent(this, DriverAttestationFirstActivity.class).putExtra("url", true));
                finish();
                break;
            case 1:
                startActivity(new Intent(this, DriverAttestationSecondActivity.class)
                        .putExtra("url", true)
                        .putExtra("type", StringUtil.getString(userInfoBean.getIsDriverType())));
                finish();
                break;
            case 2:
                startActivity(new Intent(this, DriverAttestationThirdActivity.class)
                        .putExtra("url", true)
                        .putExtra("type", StringUtil.getString(userInfoBean.getIsDriverType())));
                finish();
                break;
            case 3:
            case 4:
                showStatus("您的资料正在审核中，请耐心等待~", false);
                break;
            case 5:
                showToast("登录成功");
                startActivity(new Intent(this, MainActivity.class));
                MyApp.getInstance().finishActivity(LoginVerificationActivity.class);
                finish();
                break;
            case 6:
                showStatus(StringUtil.getString(userInfoBean.getCheckReason()), true);
                break;
            default:
                break;
        }
    }

    //dialog弹窗
    private void showStatus(String content, boolean isResubmit) {
        // Cancel only dismisses, so this screen stays open; confirm dismisses, opens either the
        // first attestation screen (when isResubmit) or MainActivity, and then finishes this
        // screen.
        showDialogs("温馨提示", content, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelClickListener(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog alertDialog) {
                alertDialog.dismiss();
                if (isResubmit) {
                    startActivity(new Intent(SettingPasswordActivity.this, DriverAttestationFirstActivity.class)
                            .putExtra("url", true));
                } else {
                    startActivity(new Intent(SettingPasswordActivity.this, MainActivity.class));
                }
                finish();
            }

            @Override
            public void setOnCancelListener() {

            }
        });
    }
}
