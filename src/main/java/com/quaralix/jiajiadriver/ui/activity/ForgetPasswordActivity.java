/*
 * Lets a user reset a forgotten login password by phone. A get-code tap validates the phone
 * number, requests an SMS code, stores the uuid from the reply and starts the countdown. A submit
 * tap validates every field and sends the phone, code, uuid and new password. Because uuid is
 * shared between the two requests, submission is refused until a code request has succeeded. A
 * third button toggles the new-password field between hidden and plain text.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.CountDownTool;
import com.quaralix.jiajiadriver.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：找回密码
 * @packname com.quaralix.jiajiadriver.ui.activity
 */
public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.forget_password_phone)
    EditText forgetPasswordPhone;

    @BindView(R.id.forget_password_code)
    EditText forgetPasswordCode;

    @BindView(R.id.forget_password_code_get)
    TextView forgetPasswordCodeGet;

    @BindView(R.id.forget_password_new)
    EditText forgetPasswordNew;

    @BindView(R.id.forget_password_visible)
    ImageView forgetPasswordVisible;

    /**
     * Created with the activity, started only after a code request succeeds, and finished in
     * onDestroy.
     */
    private CountDownTool countDownTool = new CountDownTool();

    /**
     * Set only from the uuid key of a successful sendMessage reply and sent back with the reset
     * request. Null or empty means no code has been obtained yet.
     */
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    /**
     * Single handler for the three bound click targets. It branches on the view id, and any other
     * id falls to default and does nothing.
     */
    @OnClick({R.id.forget_password_code_get,R.id.forget_password_login,R.id.forget_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_login:
                // Checks run in order and stop at the first failure with a toast, so an empty
                // phone never reaches isPhoneNo.
                if (forgetPasswordPhone.getText().toString().isEmpty()){
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(forgetPasswordPhone.getText().toString())){
                    showToast("请输入正确的手机号");
                    return;
                }

                if (forgetPasswordCode.getText().toString().isEmpty()){
                    showToast("请输入验证码");
                    return;
                }

                // A typed code with no stored uuid means sendMessage never parsed a reply, so the
                // user is told the code is wrong. The code text itself is not compared here.
                if (StringUtil.isEmpty(uuid)){
                    showToast("请输入正确的验证码");
                    return;
                }

                if (forgetPasswordNew.getText().toString().isEmpty()){
                    showToast("请输入新密码");
                    return;
                }

                forgetLoginPassword();

                break;
            case R.id.forget_password_code_get:

                // Same phone checks as submit, but the code and password fields are not needed to
                // request a code.
                if (forgetPasswordPhone.getText().toString().isEmpty()){
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isPhoneNo(forgetPasswordPhone.getText().toString())){
                    showToast("请输入正确的手机号");
                    return;
                }

                sendMessage(forgetPasswordPhone.getText().toString());

                break;

            case R.id.forget_password_visible:
                // Compares against the shared HideReturnsTransformationMethod instance. Any other
                // method, including whatever the layout set, counts as hidden, so the first tap
                // reveals the text.
                if (forgetPasswordNew.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
                    //切换成密文显示
                    forgetPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //图标改为闭眼
                    forgetPasswordVisible.setImageResource(R.mipmap.bxs);
                }else{
                    //切换成明文显示
                    forgetPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //图标改为睁眼
                    forgetPasswordVisible.setImageResource(R.mipmap.xs);
                }
                //切换后将光标置于最右边
                forgetPasswordNew.setSelection(forgetPasswordNew.getText().toString().length());
                break;
            default:
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTool is assigned at construction, so the null check only matters if it is
        // reassigned. Finishing it here ties the countdown's end to the activity's.
        if (countDownTool != null) { countDownTool.finish();}
    }

    /* 发送验证码 */
    private void sendMessage(String phone){
        // Each of the three callbacks hides this loading dialog before anything else.
        showLoadDialog();
        MyRequest.sendMessage(ForgetPasswordActivity.this, phone, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                // The success toast comes before the reply is parsed. If the reply lacks a uuid,
                // the JSONException is only printed, uuid keeps its previous value and the
                // countdown does not start.
                showToast("发送成功");

                try {
                    JSONObject object = new JSONObject(result);
                    uuid = object.getString("uuid");
                    // Reached only after uuid is stored. Hands the get-code view to countDownTool
                    // and starts it with 60.
                    countDownTool.send(forgetPasswordCodeGet);
                    countDownTool.start(60);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /* 忘记密码 */
    private void forgetLoginPassword(){
        showLoadDialog();
        // The new-password text is passed twice, filling both password arguments of the request,
        // while uuid comes from the last successful sendMessage.
        MyRequest.forgetLoginPassword(ForgetPasswordActivity.this,
                forgetPasswordPhone.getText().toString(),
                forgetPasswordCode.getText().toString(), uuid,
                forgetPasswordNew.getText().toString(),
                forgetPasswordNew.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        hideLoading();
                        showToast("已找回，请您重新登录");
                        // Asks MyApp to finish other activities, passing this class and
                        // LoginVerificationActivity, then finishes this one.
                        MyApp.getInstance().finishOtherActivity(ForgetPasswordActivity.class, LoginVerificationActivity.class);
                        finish();
                    }

                    @Override
                    public void error(int code, String message) {
                        // On failure every field keeps its text and uuid is unchanged, so the user
                        // can resubmit without requesting a new code.
                        hideLoading();
                        showToast(message);
                    }

                    @Override
                    public void noNetwork(int code, String message) {
                        hideLoading();
                        showToast(message);
                    }
                });
    }


}
