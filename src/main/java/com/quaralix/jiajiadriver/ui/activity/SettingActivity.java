/*
 * Drives the settings screen. initData fills in the cache size, app version, user name and avatar.
 * onViewClicked sends each tapped row, by view id, to a preview, a dialog, a version check or
 * another activity. The cacheSize field is shared state: initData sets it, the clear-cache dialog
 * puts it in its message, and a confirmed clear recomputes it. Logging out sends a request through
 * outLogin, and then, whatever the reply, clears stored data and returns to the login screen.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.UserInfoBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.network.VersionUpdatingUtil;
import com.quaralix.jiajiadriver.util.AppUtils;
import com.quaralix.jiajiadriver.util.DataCleanManager;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.MyImageUtil;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_cache)
    TextView settingCache;
    @BindView(R.id.setting_update_text)
    TextView settingUpdateText;
    @BindView(R.id.setting_head)
    ImageView settingHead;
    @BindView(R.id.setting_name)
    TextView settingName;
    /**
     * Starts empty, so if the size lookup in initData throws, the clear-cache dialog message
     * contains an empty string where the size would be.
     */
    private String cacheSize = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Cache size and version share one try block, so a failure while computing the size also
        // leaves the version label unset.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            settingCache.setText(cacheSize);
            settingUpdateText.setText(AppUtils.getAppVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read outside the try, so the name and avatar are still shown when the cache lookup
        // fails; both values pass through StringUtil.getString before use.
        UserInfoBean userInfo = SpHelper.getUserInfo();
        settingName.setText(StringUtil.getString(userInfo.getName()));
        MyGlide.loadCircleImage(this, StringUtil.getString(userInfo.getPhoto()), settingHead);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initListener() {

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


    /**
     * One handler serves all ten bound rows; the binding class passes in the clicked view, and the
     * switch below picks the branch by its id.
     */
    @OnClick({R.id.setting_about_us, R.id.setting_out_login,
            R.id.setting_account_cancel, R.id.setting_inventory,
            R.id.setting_user_protocol, R.id.setting_privacy_protocol,
            R.id.setting_rule_law, R.id.setting_update, R.id.setting_clear_cache, R.id.setting_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_head://点击头像预览
                // The photo is read fresh from SpHelper rather than taken from what initData
                // loaded, and a null or empty value ends the click with no preview.
                String photo = SpHelper.getUserInfo().getPhoto();
                if (photo == null || photo.isEmpty()) {
                    return;
                }
                MyImageUtil.lookBigPhoto(this,photo);
                break;
            case R.id.setting_clear_cache:
                // The message uses cacheSize as last computed, so it shows either the size from
                // initData or the size left after the latest clear.
                showDialogs("清除缓存", "确定要清除" + cacheSize + "缓存？", true, true)
                        .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                            @Override
                            public void setOnCancelClickListener(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                            }

                            @Override
                            public void setOnConfirmClickListener(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                                // After clearing, the size is recomputed so both the label and the
                                // next dialog message reflect what remains; if recomputing throws,
                                // the old size stays on screen but the toast is still shown.
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                try {
                                    cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                                    settingCache.setText(cacheSize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showToast("清理完成");
                            }

                            @Override
                            public void setOnCancelListener() {

                            }
                        });
                break;
            case R.id.setting_update:
                // The whole update check is handed to VersionUpdatingUtil; this screen reads no
                // result back from it.
                VersionUpdatingUtil.post(this, true);
                break;
            // Each document row opens WebViewActivity and differs only in the integer "type"
            // extra: 14 here, 2 for the privacy row, then 4, 12 and 6 for the rows below.
            case R.id.setting_rule_law:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 14));
                break;
            case R.id.setting_privacy_protocol://隐私政策
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 2));
                break;
            case R.id.setting_user_protocol:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 4));
                break;
            case R.id.setting_inventory:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 12));
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", 6));
                break;
            case R.id.setting_account_cancel:
                // This screen is not finished here, so backing out of AccountCancelActivity
                // returns to it.
                startActivity(new Intent(this, AccountCancelActivity.class));
                break;
            case R.id.setting_out_login://退出登录
                showDialogs("退出登录", "您确定要退出登录吗？", true,
                        true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        // Cancel only dismisses, so confirming this dialog is the only path into
                        // outLogin from this screen.
                        outLogin();

                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
                break;
        }
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        // The loading dialog stays up until one of the three callbacks runs, and each of them
        // hides it first.
        showLoadDialog();
        // Success, server error and no network all run the same teardown, so the user is signed
        // out locally even when the server call fails.
        MyRequest.outLogin(this, new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                hideLoading();
                showToast("已退出登录");
                // Order matters: stored data is cleared first, then the order service is stopped so
                // the next sign-in starts a new one. The login screen then starts before every
                // other activity and this one are finished.
                SpHelper.clearAll();
                MyApp.getInstance().stopOrderService();
                startActivity(new Intent(SettingActivity.this, LoginVerificationActivity.class));
                MyApp.getInstance().finishOtherActivity(SettingActivity.this);
                finish();
            }

            @Override
            public void error(int code, String error) {
                // Same sequence as the success path, including the same toast, so a failed request
                // looks identical to the user.
                hideLoading();
                showToast("已退出登录");
                SpHelper.clearAll();
                MyApp.getInstance().stopOrderService();
                startActivity(new Intent(SettingActivity.this, LoginVerificationActivity.class));
                MyApp.getInstance().finishOtherActivity(SettingActivity.this);
                finish();
            }

            @Override
            public void noNetwork(int code, String error) {
                // Without a network the request does not complete, but the local sign-out proceeds
                // exactly as above.
                hideLoading();
                showToast("已退出登录");
                SpHelper.clearAll();
                MyApp.getInstance().stopOrderService();
                startActivity(new Intent(SettingActivity.this, LoginVerificationActivity.class));
                MyApp.getInstance().finishOtherActivity(SettingActivity.this);
                finish();
            }
        });
    }
}
