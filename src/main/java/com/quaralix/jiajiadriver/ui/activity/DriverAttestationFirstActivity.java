/*
 * Runs the first step of driver verification: the user picks a city, an operator in that city and
 * a driver type, ticks the agreement box, and the choice is submitted. driverGetCompany fetches a
 * DriverGetCompany object holding the city list, the operators and the driver types, and stores it
 * in a field that every picker reads. Each pick records the display name plus the matching id or
 * code, taken from that object by list position. Choosing a city fetches the object again for that
 * city and blanks the operator and type, so those pickers must be used again in order. The next
 * button checks the three text views and the checkbox, then submits the operator id and type id,
 * and on success moves on to DriverAttestationSecondActivity.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.DriverGetCompany;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.BottomDialogUtil;
import com.quaralix.jiajiadriver.util.MyTextUtil;
import com.quaralix.jiajiadriver.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DriverAttestationFirstActivity extends BaseActivity {
    @BindView(R.id.driver_attestation_first_city)
    TextView driverAttestationFirstCity;
    @BindView(R.id.driver_attestation_first_company)
    TextView driverAttestationFirstCompany;
    @BindView(R.id.driver_attestation_first_type)
    TextView driverAttestationFirstType;
    @BindView(R.id.driver_attestation_first_check)
    CheckBox driverAttestationFirstCheck;
    @BindView(R.id.title_bar_close)
    ImageView titleBarClose;
    /**
     * True when the screen was opened with the "url" extra set; it changes back navigation and is
     * passed on to the next step.
     */
    private boolean isLoginStart;
    private String joinCityName;
    /**
     * Code of the chosen city; it is sent with each operator request.
     */
    private String joinCityCode;
    private String mJoinCompany;
    /**
     * Ids captured alongside the displayed names; only mJoinCompanyId and mJoinTypeId are
     * submitted.
     */
    private String mJoinCompanyId;
    private String mJoinTypeName;
    private String mJoinTypeId;
    /**
     * Last parsed response; it stays null until the first request succeeds, and keeps the previous
     * city's data if a later request fails.
     */
    private DriverGetCompany driverGetCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_attestation_first;
    }

    @Override
    protected void initView() {
        isLoginStart = getIntent().getBooleanExtra("url", false);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        // The checkbox label is built from the two privacy strings by
        // MyTextUtil.matcherSearchOnclickLink.
        driverAttestationFirstCheck.setText(MyTextUtil.matcherSearchOnclickLink(
                driverAttestationFirstCheck
                , this, R.color.colorPrimary, getResources().getString(R.string.all_privacy_text_one)
                , getResources().getString(R.string.privacy_protocol)));
        // joinCityCode is still unset here, so the first request carries no chosen city; its reply
        // supplies the city list that the city picker needs.
        driverGetCompany(joinCityCode);
    }

    @Override
    protected void initListener() {
        titleBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Location updates are not used by this screen.
     */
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

    @Override
    public void onBackPressed() {
        // When reached from the login flow, back calls MyApp's finishAllActivity and opens
        // MainActivity instead of returning to the previous screen.
        if (isLoginStart) {
            MyApp.getInstance().finishAllActivity(this);
            startActivity(new Intent(DriverAttestationFirstActivity.this, MainActivity.class));
            finish();
        } else super.onBackPressed();
    }

    @OnClick({R.id.driver_attestation_first_city_lin, R.id.driver_attestation_first_company_lin
            , R.id.driver_attestation_first_type_lin, R.id.driver_attestation_first_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.driver_attestation_first_city_lin:
                // With no response yet there is no city list to show, so a fresh request is sent
                // with an empty city code and the user has to tap again once it returns.
                if (driverGetCompany == null) {
                    showToast("暂未获取到城市信息，请重试~");
                    driverGetCompany("");
                    return;
                }
                // Names are added in list order, so the position the dialog reports indexes the
                // same element of getCityListROList; picking the second name gives position 1 and
                // the code of element 1.
                List<String> joinCityData = new ArrayList<>();
                for (int i = 0; i < driverGetCompany.getCityListROList().size(); i++) {
                    joinCityData.add(driverGetCompany.getCityListROList().get(i).getCityName());
                }
                new BottomDialogUtil(DriverAttestationFirstActivity.this, BottomDialogUtil.DIALOG_SHOW_JOIN_COMPANY)
                        .setJoinCompanyData(joinCityData, "选择城市")
                        .setOnJoinCompanyViewClickListener(new BottomDialogUtil.OnJoinCompanyViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String str, int position) {
                                joinCityName = str;
                                joinCityCode = driverGetCompany.getCityListROList().get(position).getCityCode();
                                driverAttestationFirstCity.setText(joinCityName);
                                // Operator and type depend on the city, so their labels are
                                // cleared. The checks below read these labels, not the stored ids,
                                // so the user must pick both again, unless the reply fills in a
                                // single operator.
                                driverAttestationFirstCompany.setText("");
                                driverAttestationFirstType.setText("");
                                showLoadDialog();
                                driverGetCompany(joinCityCode);
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }
                        });

                break;
            case R.id.driver_attestation_first_company_lin:
                // The operator and type pickers need the city label to have text, and that label
                // is set only after a city is chosen from a loaded list.
                if (driverAttestationFirstCity.getText().toString().isEmpty()) {
                    showToast("请先选择您要加入的城市");
                    return;
                }
                // An empty operator list stops here with a message instead of opening an empty
                // picker.
                if (driverGetCompany.getCompanyListInfo().size() == 0) {
                    showToast("该地区暂无运营商信息，敬请期待~");
                    return;
                }
                List<String> joinCompanyList = new ArrayList<>();
                for (int i = 0; i < driverGetCompany.getCompanyListInfo().size(); i++) {
                    joinCompanyList.add(driverGetCompany.getCompanyListInfo().get(i).getCompanyName());
                }
                new BottomDialogUtil(DriverAttestationFirstActivity.this, BottomDialogUtil.DIALOG_SHOW_JOIN_COMPANY).setJoinCompanyData(joinCompanyList, "选择运营商")
                        .setOnJoinCompanyViewClickListener(new BottomDialogUtil.OnJoinCompanyViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String str, int position) {
                                mJoinCompany = str;
                                mJoinCompanyId = driverGetCompany.getCompanyListInfo().get(position).getCompanyId();
                                driverAttestationFirstCompany.setText(mJoinCompany);
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }
                        });
                break;
            case R.id.driver_attestation_first_type_lin:
                if (driverAttestationFirstCity.getText().toString().isEmpty()) {
                    showToast("请先选择您要加入的城市");
                    return;
                }
                // Types are offered only after an operator is shown, which keeps the city,
                // operator, type order.
                if (driverAttestationFirstCompany.getText().toString().isEmpty()) {
                    showToast("请选择加入城市的运营商");
                    return;
                }
                if (driverGetCompany.getDriverTypeROList().size() == 0) {
                    showToast("该地区暂无开放，敬请期待~");
                    return;
                }
                List<String> joinTypeList = new ArrayList<>();
                for (int i = 0; i < driverGetCompany.getDriverTypeROList().size(); i++) {
                    joinTypeList.add(driverGetCompany.getDriverTypeROList().get(i).getName());
                }
                new BottomDialogUtil(DriverAttestationFirstActivity.this, BottomDialogUtil.DIALOG_SHOW_JOIN_COMPANY).setJoinCompanyData(joinTypeList, "选择运营类型")
                        .setOnJoinCompanyViewClickListener(new BottomDialogUtil.OnJoinCompanyViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String string, int position) {
                                mJoinTypeName = string;
                                mJoinTypeId = driverGetCompany.getDriverTypeROList().get(position).getId();
                                driverAttestationFirstType.setText(mJoinTypeName);
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }
                        });
                break;
            case R.id.driver_attestation_first_next:
                // Validation goes in screen order and stops at the first gap, so only one toast
                // appears per tap.
                if (driverAttestationFirstCity.getText().toString().isEmpty()) {
                    showToast("请选择您要加入的城市");
                    return;
                }
                if (driverAttestationFirstCompany.getText().toString().isEmpty()) {
                    showToast("请选择加入城市的运营商");
                    return;
                }
                if (driverAttestationFirstType.getText().toString().isEmpty()) {
                    showToast("请选择加入类型");
                    return;
                }
                if (!driverAttestationFirstCheck.isChecked()) {
                    // The unchecked box is animated with transla_checkbox to draw the user's eye
                    // to it.
                    driverAttestationFirstCheck.startAnimation(AnimationUtils.loadAnimation(this
                            , R.anim.transla_checkbox));
                    showToast("请勾选，并仔细阅读《用户服务协议》");
                    return;
                }
                // Submits the ids stored by the pickers, or by the single-operator auto-fill in
                // driverGetCompany.
                driverAttestationSubmit(mJoinCompanyId, mJoinTypeId);
                break;
        }
    }

    /**
     * 获取运营商
     */
    private void driverGetCompany(String cityCode) {
        // All three callbacks hide the loading dialog, whichever caller showed it.
        MyRequest.driverGetCompany(this, cityCode, new RequestCallBack() {
            @Override
            public void response(int request, String response) {
                hideLoading();
                try {
                    // If parsing throws, the assignment never happens, the previous object stays
                    // in use and the exception message is shown as a toast.
                    driverGetCompany = JSON.parseObject(response, DriverGetCompany.class);
                    // Auto-selection applies only when a city code was given. With exactly one
                    // operator in the reply, its name and id are filled in as if picked, so the
                    // operator picker can be skipped; with two or more, the label stays blank.
                    if (!StringUtil.getString(cityCode).isEmpty()) {
                        if (driverGetCompany.getCompanyListInfo().size() == 1) {
                            mJoinCompany = driverGetCompany.getCompanyListInfo().get(0).getCompanyName();
                            mJoinCompanyId = driverGetCompany.getCompanyListInfo().get(0).getCompanyId();
                            driverAttestationFirstCompany.setText(mJoinCompany);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int request, String errorMsg) {
                hideLoading();
                // The operators still loaded are the last city's, so no city counts as chosen.
                driverAttestationFirstCity.setText("");
                showToast(errorMsg);
            }

            @Override
            public void noNetwork(int request, String msg) {
                hideLoading();
                // Same reset as the error path, for the no-network case.
                driverAttestationFirstCity.setText("");
                showToast(msg);
            }
        });
    }

    /**
     * 提交认证信息1
     */
    private void driverAttestationSubmit(String companyId, String driverType) {
        // Submitting shows its own loading dialog; the screen is left only on success.
        showLoadDialog();
        MyRequest.driverAttestationSubmit(this, companyId, driverType, new RequestCallBack() {
            @Override
            public void response(int request, String response) {
                hideLoading();
                // The type id travels on as "type" and the login-flow flag as "url"; finishing
                // this screen keeps it out of the back stack.
                startActivity(new Intent(DriverAttestationFirstActivity.this
                        , DriverAttestationSecondActivity.class)
                        .putExtra("type", driverType)
                        .putExtra("url", isLoginStart));
                finish();
            }

            @Override
            public void error(int request, String errorMsg) {
                // On failure the screen stays open with all selections intact, so the user can
                // retry.
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void noNetwork(int request, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
