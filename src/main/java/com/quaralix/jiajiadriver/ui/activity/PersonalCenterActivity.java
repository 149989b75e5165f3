/*
 * Shows the driver's personal center: name, avatar, phone, plate number, balance and
 * finished-order count, plus entries for withdrawal, identity, journeys, customer service and
 * settings. Each onResume requests the profile from the server and reloads stored user info from
 * SpHelper, and for check state 0 or 2 also asks the server to refresh that stored info. The
 * profile response fills the views and shows the balance only when check state is 0 or 1 and
 * authentication is 5; otherwise it shows "***". Withdrawal, identity and journey clicks pass
 * through userAuthentication, which shows a dialog for each blocked state, and confirming that
 * dialog in showStatus opens the matching attestation step.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.model.PersonalCenterBean;
import com.quaralix.jiajiadriver.model.UserInfoBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.MyImageUtil;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.personal_center_head)
    ImageView personalCenterHead;
    @BindView(R.id.personal_center_name)
    TextView personalCenterName;
    @BindView(R.id.personal_center_phone)
    TextView personalCenterPhone;
    @BindView(R.id.personal_center_car)
    TextView personalCenterCar;
    @BindView(R.id.personal_center_money)
    TextView personalCenterMoney;
    @BindView(R.id.personal_center_finish)
    TextView personalCenterFinish;

    /**
     * Reloaded from SpHelper on every onResume and, for some check states, replaced by the server
     * copy; both the balance check and userAuthentication read it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Starts as an empty bean so the click handlers can call its getters before the first profile
     * response arrives; each successful parse replaces it.
     */
    private PersonalCenterBean personalCenterBean = new PersonalCenterBean();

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
        // Each of the three callbacks in setPersonalCenterInfo, which onResume starts, hides this
        // dialog.
        showLoadDialog();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 每次切换回来都刷新一下数据;
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The profile request is started before userInfoBean is reloaded on the next line, and its
        // response reads userInfoBean for the balance decision.
        setPersonalCenterInfo();
        userInfoBean = SpHelper.getUserInfo();
        // Only check states 0 and 2 trigger a server refresh; for any other state the stored copy
        // is used unchanged.
        if (userInfoBean.getCheckState() == 0 || userInfoBean.getCheckState() == 2)
            userTokenInfo();
    }

    @OnClick({R.id.personal_center_head, R.id.personal_center_withdraw, R.id.personal_center_my_identity, R.id.personal_center_my_journey, R.id.personal_center_service, R.id.personal_center_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_center_head://查看大头像
                // A missing or empty photo makes the click do nothing rather than open an empty
                // viewer.
                if (!StringUtil.getString(personalCenterBean.getPhoto()).isEmpty())
                    MyImageUtil.lookBigPhoto(this, personalCenterBean.getPhoto());
                break;
            case R.id.personal_center_withdraw://提现界面
                // userAuthentication shows its own dialog when it returns false, so no message is
                // needed here.
                if (userAuthentication())
                    startActivity(new Intent(this, WithdrawCanActivity.class));
                break;
            case R.id.personal_center_my_identity://我的认证
                if (userAuthentication())
                    startActivity(new Intent(this, IdentitySwitchActivity.class));
                break;
            case R.id.personal_center_my_journey://我的行程
                if (userAuthentication())
                    startActivity(new Intent(this, MyJourneyActivity.class));
                break;
            case R.id.personal_center_service://客服信息
                // With no service number yet, because the profile request failed or has not
                // answered, this shows a toast and requests the profile again so that a later tap
                // can place the call.
                if (StringUtil.isEmpty(personalCenterBean.getServiceTel())) {
                    showToast("暂未获取到客服电话，请稍后再试~");
                    setPersonalCenterInfo();
                } else {
                    callServicePhone(personalCenterBean.getServiceTel());
                }
                break;
            case R.id.personal_center_setting: //设置
                // Settings is the one entry that is not gated on authentication.
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    //获取个人信息
    private void setPersonalCenterInfo() {
        // Each outcome (response, error, no network) hides the loading dialog; the two failure
        // paths show the server or network message as a toast.
        MyRequest.setPersonalCenterInfo(this, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                try {
                    // If parsing throws, the assignment is skipped and the previous bean stays in
                    // place, so the click handlers keep the last good values.
                    personalCenterBean = JSON.parseObject(data, PersonalCenterBean.class);
                    // That exact name is shown as is; any other name goes through
                    // formatDriverName.
                    if (StringUtil.getString(personalCenterBean.getName()).equals("六时司机"))
                        personalCenterName.setText("六时司机");
                    else
                        personalCenterName.setText(StringUtil.formatDriverName(personalCenterBean.getName()));
                    MyGlide.loadCircleImage(PersonalCenterActivity.this, StringUtil.getString(personalCenterBean.getPhoto()), personalCenterHead);
                    personalCenterPhone.setText(StringUtil.formatPhoneNo(personalCenterBean.getTelephone()));
                    // An empty plate hides the car line entirely instead of leaving a blank row.
                    if (!StringUtil.isEmpty(personalCenterBean.getPlateNo())) {
                        personalCenterCar.setVisibility(View.VISIBLE);
                        personalCenterCar.setText(StringUtil.getString(personalCenterBean.getPlateNo()));
                    } else {
                        personalCenterCar.setVisibility(View.GONE);
                    }
                    // Example: check state 1 with authentication 5 and overOrderSum 12 shows the
                    // balance and "已完成12单"; check state 1 with authentication 3, or check state 2
                    // with any authentication, shows "***" and a blank count.
                    if (userInfoBean.getCheckState() == 0 || userInfoBean.getCheckState() == 1) {
                        if (userInfoBean.getIsAuthentication() == 5) {
                            personalCenterMoney.setText(personalCenterBean.getAvailableBalance());
                            personalCenterFinish.setText(String.format("已完成%s单", personalCenterBean.getOverOrderSum()));
                        } else {
                            personalCenterMoney.setText("***");
                            personalCenterFinish.setText("");
                        }
                    } else {
                        personalCenterMoney.setText("***");
                        personalCenterFinish.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void noNetwork(int code, String noNetwork) {
                hideLoading();
                showToast(noNetwork);
            }
        });
    }

    /**
     * Fetches the current user info and writes it both to the field and to SpHelper so the next
     * onResume reads the fresh copy; errors and a missing network are ignored, which keeps the old
     * stored data.
     */
    private void userTokenInfo() {
        MyRequest.userTokenInfo(this, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                    LogUtils.e(userInfoBean);
                    SpHelper.setUserInfo(userInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String error) {

            }

            @Override
            public void noNetwork(int code, String noNetwork) {

            }
        });
    }

    /**
     * 检查司机状态与认证进度，未通过时弹出对应提示；仅认证完成时返回 true
     */
    private boolean userAuthentication() {
        // The check-state tests run first, so a disabled, locked or rejected driver is blocked
        // even when authentication is 5.
        if (userInfoBean.getCheckState() == 5) {//停用
            showBannedDialog(StringUtil.getString(userInfoBean.getLockingReason()), 2);
            return false;
        }

        if (userInfoBean.getCheckState() == 4) { //锁定/禁用
            showBannedDialog(StringUtil.getString(userInfoBean.getLockingReason()), 2);
            return false;
        }

        if (userInfoBean.getCheckState() == 2) { //审核失败
            showStatus("审核失败", StringUtil.getString(userInfoBean.getCheckReason()), 5);
            return false;
        }
        // Authentication 0, 1 and 2 map to dialog types 1, 2 and 3, whose confirm opens
        // attestation step one, two or three. Value 6 maps to type 5, which reopens step one, and
        // 7 shows the banned dialog. Any value not listed falls through to false with no dialog.
        if (userInfoBean.getIsAuthentication() == 0) {
            showStatus(null, "您还未进行司机认证，是否去认证？", 1);
        } else if (userInfoBean.getIsAuthentication() == 1) {
            showStatus(null, "您还未完成司机认证，是否去认证？", 2);
        } else if (userInfoBean.getIsAuthentication() == 2) {
            showStatus(null, "您还未完成司机认证，是否去认证？", 3);
        } else if (userInfoBean.getIsAuthentication() == 3 || userInfoBean.getIsAuthentication() == 4) {
            // Under review: the dialog only informs, since type 4 does nothing on confirm.
            showStatus(null, "您的资料正在审核中，请耐心等待~", 4);
            return false;
        } else if (userInfoBean.getIsAuthentication() == 5) {
            return true;
        } else if (userInfoBean.getIsAuthentication() == 6) {
            showStatus("审核失败", StringUtil.getString(userInfoBean.getCheckReason()), 5);
        } else if (userInfoBean.getIsAuthentication() == 7) {
            showBannedDialog(StringUtil.getString(userInfoBean.getLockingReason()), 0);
        }
        return false;
    }

    private void showStatus(String title, String message, final int type) {
        // A null title falls back to "温馨提示"; cancel only dismisses, and the plain cancel callback
        // does nothing.
        showDialogs(title == null ? "温馨提示" : title, message, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void setOnCancelListener() {

            }

            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                // Types 1 and 5 share the first-step screen, so a failed review restarts
                // attestation from the beginning.
                switch (type) {
                    case 1:
                    case 5: //审核失败
                        startActivity(new Intent(PersonalCenterActivity.this, DriverAttestationFirstActivity.class));
                        break;
                    case 2: //走第二步
                        startActivity(new Intent(PersonalCenterActivity.this, DriverAttestationSecondActivity.class));
                        break;
                    case 3://第三步
                        startActivity(new Intent(PersonalCenterActivity.this, DriverAttestationThirdActivity.class));
                        break;
                    case 4:
                        break;
                }
            }
        });
    }
}
