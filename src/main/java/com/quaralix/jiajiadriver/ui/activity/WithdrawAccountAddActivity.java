/*
 * Runs the screen that adds a new withdrawal bank account or edits an existing one, choosing the
 * mode from the boolean "type" intent extra. In edit mode the form is pre-filled from the
 * serialized "data" extra. initData starts the bank-list request, and the bank-name picker depends
 * on that list. The submit button checks the four inputs, then sends either the add request or the
 * alter request. On success it returns result code MyCode.CODE_1010 to the screen that opened it
 * and finishes.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.model.WithdrawAccountBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.BottomDialogUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：添加提现账户
 */
public class WithdrawAccountAddActivity extends BaseActivity {
    /**
     * 控件
     **/
    @BindView(R.id.withdraw_account_add_title_bar)
    TitleBar withdrawAccountAddTitleBar;
    @BindView(R.id.withdraw_account_add_user_name)
    EditText withdrawAccountAddUserName;
    @BindView(R.id.withdraw_account_add_bank_name)
    TextView withdrawAccountAddBankName;
    @BindView(R.id.withdraw_account_add_bank_number)
    EditText withdrawAccountAddBankNumber;
    @BindView(R.id.withdraw_account_add_bank_sub_branch)
    EditText withdrawAccountAddBankSubBranch;
    @BindView(R.id.withdraw_account_add_bank_add)
    TextView withdrawAccountAddBankAdd;
    /**
     * 变量
     **/
    private List<String> listBank = new ArrayList<>();
    /**
     * False means add mode and true means edit mode; initView sets it and the submit branch reads
     * it to pick the request.
     */
    private boolean openType = false;
    /**
     * Record being edited, set only in edit mode; setDriverWithdrawAccountAlter takes the record
     * id from it, and it stays null in add mode.
     */
    private WithdrawAccountBean.getList data;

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
        return R.layout.activity_withdraw_account_add;
    }

    @Override
    protected void initView() {
        // If the extra is missing, getBooleanExtra returns false, so the screen opens in add mode
        // with empty fields.
        openType = getIntent().getBooleanExtra("type", false);
        if (openType) {
            // The title, button text and all four fields are filled from this record, so the user
            // edits the stored values in place.
            data = (WithdrawAccountBean.getList) getIntent().getSerializableExtra("data");
            withdrawAccountAddTitleBar.getTitle().setText("修改银行卡信息");
            withdrawAccountAddBankAdd.setText("确认修改");
            withdrawAccountAddUserName.setText(StringUtil.getString(data.getName()));
            withdrawAccountAddBankName.setText(StringUtil.getString(data.getBankName()));
            withdrawAccountAddBankNumber.setText(StringUtil.getString(data.getCardNumber()));
            withdrawAccountAddBankSubBranch.setText(StringUtil.getString(data.getOpeningBank()));
        } else {
            withdrawAccountAddTitleBar.getTitle().setText("添加提现账号");
            withdrawAccountAddBankAdd.setText("添加");
        }
    }

    @Override
    protected void initData() {
        // The bank list is fetched once when the screen opens, so the picker has choices by the
        // time the user taps the bank-name field.
        getBankList();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.withdraw_account_add_bank_name, R.id.withdraw_account_add_bank_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_account_add_bank_name:
                // listBank stays empty until the bank-list reply has been parsed, for example
                // while the request is pending or after it failed; the user is asked to retry and
                // no dialog opens.
                if (listBank.size() == 0) {
                    showToast("暂未获取到开户银行，请重试");
                    return;
                }
                // Opens a bottom dialog that lists every entry of listBank under the given
                // heading.
                new BottomDialogUtil(this, BottomDialogUtil.DIALOG_SHOW_JOIN_COMPANY).setJoinCompanyData(listBank, "选择开户银行").
                        setOnJoinCompanyViewClickListener(new BottomDialogUtil.OnJoinCompanyViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String title, int position) {
                                // Only the chosen bank name is kept, in the TextView, and the
                                // submit code later reads it back from there; the position and
                                // dialog arguments are not used.
                                withdrawAccountAddBankName.setText(title);
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }

                        });
                break;
            case R.id.withdraw_account_add_bank_add:
                // Fields are checked in on-screen order (name, bank, card number, sub-branch) on
                // trimmed text; the first empty one shows its toast and stops, so a field of
                // spaces counts as empty and no request is sent.
                if (withdrawAccountAddUserName.getText().toString().trim().isEmpty()) {
                    showToast("请输入绑定银行卡的姓名");
                    return;
                }
                if (withdrawAccountAddBankName.getText().toString().trim().isEmpty()) {
                    showToast("请选择提现银行卡");
                    return;
                }
                if (withdrawAccountAddBankNumber.getText().toString().trim().isEmpty()) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (withdrawAccountAddBankSubBranch.getText().toString().trim().isEmpty()) {
                    showToast("输入您开卡银行所属支行名称");
                    return;
                }
                // The same validated inputs go either to the alter request, which also carries the
                // record id, or to the add request.
                if (openType) {
                    setDriverWithdrawAccountAlter();
                } else {
                    setDriverWithdrawAccountAdd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 功能：获取银行卡列表
     **/
    private void getBankList() {
        showLoadDialog();
        MyRequest.setDriverWithdrawAccountList(this, new RequestCallBack() {
            @Override
            public void response(int resultCode, String response) {
                // The loading dialog is hidden before parsing, so it also closes when the parse
                // fails.
                hideLoading();
                try {
                    // The parsed array replaces the whole list; if parsing throws, the earlier
                    // list (empty at first) stays and the exception message is shown.
                    listBank = JSON.parseArray(response, String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void noNetwork(int code, String noNetwork) {
                hideLoading();
                showToast(noNetwork);
            }
        });
    }

    /**
     * 功能：设置司机提现账号-添加
     **/
    private void setDriverWithdrawAccountAdd() {
        showLoadDialog();
        // Each value is sent trimmed, matching the trimmed checks done before this call.
        MyRequest.setDriverWithdrawAccountAdd(this,
                withdrawAccountAddUserName.getText().toString().trim(),
                withdrawAccountAddBankName.getText().toString().trim(),
                withdrawAccountAddBankNumber.getText().toString().trim(),
                withdrawAccountAddBankSubBranch.getText().toString().trim(),
                new RequestCallBack() {
                    @Override
                    public void response(int resultCode, String response) {
                        hideLoading();
                        showToast("添加银行卡成功");
                        // Result code CODE_1010 tells the launching screen that the account was
                        // saved.
                        setResult(MyCode.CODE_1010);
                        finish();
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                    }

                    @Override
                    public void noNetwork(int code, String noNetwork) {
                        hideLoading();
                        showToast(noNetwork);
                    }
                });
    }

    /**
     * 功能：设置司机提现账号-修改
     **/
    private void setDriverWithdrawAccountAlter() {
        showLoadDialog();
        MyRequest.setDriverWithdrawAccountAlter(this,
                StringUtil.getString(data.getId()),
                withdrawAccountAddUserName.getText().toString().trim(),
                withdrawAccountAddBankName.getText().toString().trim(),
                withdrawAccountAddBankNumber.getText().toString().trim(),
                withdrawAccountAddBankSubBranch.getText().toString().trim(),
                new RequestCallBack() {
                    @Override
                    public void response(int resultCode, String response) {
                        hideLoading();
                        showToast("修改银行卡成功");
                        // Edit mode returns the same success code as add mode, so a caller cannot
                        // tell the two outcomes apart by result code alone.
                        setResult(MyCode.CODE_1010);
                        finish();
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                    }

                    @Override
                    public void noNetwork(int code, String noNetwork) {
                        hideLoading();
                        showToast(noNetwork);
                    }
                });
    }

    /**
     * This screen uses no location updates, so the override is left empty.
     */
    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }
}
