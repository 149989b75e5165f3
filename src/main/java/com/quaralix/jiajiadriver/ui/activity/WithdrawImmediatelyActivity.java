/*
 * Screen for withdrawing money to a chosen bank account. The available amount comes in as the
 * "money" extra and is shown with a ¥ sign, and a text watcher caps the typed amount at that
 * value. Tapping the account row opens WithdrawAccountActivity for a result, and a returned card
 * is stored in withdrawCard and shown by bank name and card tail. The withdraw button checks the
 * amount and card, asks for confirmation, and only on confirm sends the request through
 * setDriverWithdraw, which reports CODE_1010 to the caller and closes the screen.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.model.WithdrawAccountBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.CashierInputFilter;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;

/**
 * Description : 立即提现页面
 */

public class WithdrawImmediatelyActivity extends BaseActivity {

    @BindView(R.id.withdraw_immediately_money_can)
    TextView withdrawImmediatelyMoneyCan;
    @BindView(R.id.withdraw_immediately_bank)
    TextView withdrawImmediatelyBank;
    @BindView(R.id.withdraw_immediately_bank_card)
    TextView withdrawImmediatelyBankCard;
    @BindView(R.id.withdraw_immediately_money)
    EditText withdrawImmediatelyMoney;
    @BindView(R.id.withdraw_immediately_bank_have)
    LinearLayout withdrawImmediatelyBankHave;
    @BindView(R.id.withdraw_immediately_bank_select)
    TextView withdrawImmediatelyBankSelect;
    /**
     * Available balance kept as text: it is parsed as a double on every edit and also written back
     * into the field as is when clamping, so it must stay a parseable number.
     */
    private String canWithdrawMoney = "0.00";
    /**
     * Stays null until an account comes back from the account list; the withdraw button refuses to
     * continue while it is null.
     */
    private WithdrawAccountBean.getList withdrawCard;

    @Override
    protected void initView() {
        //获取可提现金额
        canWithdrawMoney = getIntent().getStringExtra("money") == null ?
                "0.00" : getIntent().getStringExtra("money");
        // setFilters replaces the field's whole filter array, so this filter is the only one on
        // the amount field.
        InputFilter[] filters = {new CashierInputFilter()};
        withdrawImmediatelyMoney.setFilters(filters);
    }

    @Override
    protected void initData() {
        // For example "128.50" is shown as "¥128.50".
        withdrawImmediatelyMoneyCan.setText(String.format("¥%s", canWithdrawMoney));
    }

    @Override
    protected void initListener() {
        withdrawImmediatelyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (start >= 0) {
                        // Empty text throws here and is only logged, so the field can still be
                        // cleared.
                        double enteredMoney = Double.parseDouble(s.toString());
                        double canMoney = Double.parseDouble(canWithdrawMoney);
                        // With "100.00" available, typing 150 gives 150 > 100, so the field is
                        // reset to "100.00" and a toast names the limit.
                        if (enteredMoney > canMoney) {
                            // setText fires this watcher again, but the new value equals the
                            // limit, so the comparison fails and the clamping does not repeat.
                            withdrawImmediatelyMoney.setText(canWithdrawMoney);
                            // Puts the cursor after the last character, at position 6 for
                            // "100.00".
                            withdrawImmediatelyMoney.setSelection(canWithdrawMoney.length());
                            showToast(String.format("提现金额不能超过%s元", canWithdrawMoney));
                        }
                    }
                } catch (NumberFormatException e) {
                    Log.e("ontextchanged", "==" + e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_immediately;
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.withdraw_immediately_bank_lin, R.id.withdraw_immediately_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_immediately_bank_lin:
                //跳转提现账户列表页面
                startActivityForResult(new Intent(this, WithdrawAccountActivity.class), MyCode.CODE_1010);
                break;
            case R.id.withdraw_immediately_withdraw:
                //立即提现
                if (withdrawImmediatelyMoney.getText().toString().trim().isEmpty()) {
                    showToast("请输入提现的金额");
                    return;
                }
                if (withdrawCard == null) {
                    showToast("请选择提现账户");
                    return;
                }
                // Catches entries such as "0" or "0.00" that pass the empty check.
                if (Double.parseDouble(withdrawImmediatelyMoney.getText().toString().trim()) == 0) {
                    showToast("请输入您的提现金额");
                    return;
                }

                // The prompt shows the trimmed amount and the card's tail, the same amount that is
                // later sent.
                String msg = String.format("您确定要将%s元提现到尾号%s银行卡吗？",
                        withdrawImmediatelyMoney.getText().toString().trim(),
                        StringUtil.formatIdCardTail(withdrawCard.getCardNumber()));
                // The withdrawal is sent only from the confirm button; cancel just closes the
                // dialog.
                showDialogs("温馨提示", msg, true)
                        .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                            @Override
                            public void setOnCancelClickListener(AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void setOnConfirmClickListener(AlertDialog dialog) {
                                dialog.dismiss();
                                setDriverWithdraw();
                            }

                            @Override
                            public void setOnCancelListener() {

                            }
                        });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the list without choosing, keeps the earlier selection
        // and views as they were.
        if (requestCode == MyCode.CODE_1010) {
            if (resultCode == MyCode.CODE_1000) {
                //提现账户选择成功
                withdrawCard = (WithdrawAccountBean.getList) data.getSerializableExtra("data");
                // Swaps the "select account" prompt for the block showing the chosen bank and
                // card.
                withdrawImmediatelyBankSelect.setVisibility(View.GONE);
                withdrawImmediatelyBankHave.setVisibility(View.VISIBLE);
                withdrawImmediatelyBank.setText(StringUtil.
                        getString(withdrawCard.getBankName()));
                withdrawImmediatelyBankCard.setText(String.format("尾号 %s",
                        StringUtil.formatIdCardTail(withdrawCard.getCardNumber())));
            }
        }
    }

    /**
     * 提现申请
     */

    private void setDriverWithdraw() {
        // The loading dialog is hidden again in each of the three callbacks below.
        showLoadDialog();
        // The amount is sent as the trimmed text, the same text that was checked and shown in the
        // confirmation.
        MyRequest.setDriverWithdraw(this,
                withdrawImmediatelyMoney.getText().toString().trim(),
                withdrawCard.getId(), new RequestCallBack() {
                    @Override
                    public void response(int flag, String result) {
                        hideLoading();
                        // Any response is treated as accepted; flag and result are not inspected.
                        showToast("已提交提现申请,1-7个工作日打款到账，请注意查收！");
                        // Tells the screen that opened this one that a withdrawal was submitted,
                        // before closing.
                        setResult(MyCode.CODE_1010);
                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();
                        // The screen stays open with the entered amount and card, so the user can
                        // retry.
                        showToast(msg);
                    }

                    @Override
                    public void noNetwork(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }
}
