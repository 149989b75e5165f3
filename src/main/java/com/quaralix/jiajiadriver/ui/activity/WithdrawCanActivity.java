/*
 * Shows the driver's withdrawable amount, balance and amount already withdrawn, above a paged list
 * of withdrawal records. initData fetches the balance, and a successful balance reply chains the
 * request for the current page of the list. The shared page field holds the next page to fetch:
 * pull-to-refresh resets it to 1, load-more uses it as it is, and every successful list reply with
 * more pages increments it. The withdraw button opens WithdrawImmediatelyActivity with the
 * available amount. A CODE_1010 result from that screen reloads the balance and the first page.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.WithdrawCanAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.model.WithdrawCanBean;
import com.quaralix.jiajiadriver.model.WithdrawCanListBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.MyCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 功能：提现相关
 */
public class WithdrawCanActivity extends BaseActivity {
    /**
     * 控件
     **/
    @BindView(R.id.withdraw_can_money_can)
    TextView withdrawCanMoneyCan;
    @BindView(R.id.withdraw_can_money_balance)
    TextView withdrawCanMoneyBalance;
    @BindView(R.id.withdraw_can_money_already)
    TextView withdrawCanMoneyAlready;
    @BindView(R.id.withdraw_can_recycler_view)
    RecyclerView withdrawCanRecyclerView;
    @BindView(R.id.withdraw_can_smart)
    SmartRefreshLayout withdrawCanSmart;
    @BindView(R.id.withdraw_can_null)
    TextView withdrawCanNull;
    /**
     * 变量
     **/
    private WithdrawCanAdapter withdrawCanAdapter;
    /**
     * Stays null until a balance reply parses; the withdraw button uses this to decide whether it
     * can open the withdrawal screen.
     */
    private WithdrawCanBean withdrawCanBean;
    /**
     * One-based number of the next page to request; a value of 1 tells the list reply to replace
     * the list instead of appending to it.
     */
    private int page = 1;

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
        return R.layout.activity_withdraw_can;
    }

    @Override
    protected void initView() {
        withdrawCanSmart.setRefreshHeader(new ClassicsHeader(WithdrawCanActivity.this));
        withdrawCanAdapter = new WithdrawCanAdapter(this);
        withdrawCanRecyclerView.setAdapter(withdrawCanAdapter);
    }

    @Override
    protected void initData() {
        setDriverWithdrawBalance();
    }

    @Override
    protected void initListener() {
        withdrawCanSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(withdrawCanSmart);
                setDriverWithdrawBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(withdrawCanSmart);
                // Reset before the request so that the reply replaces the list instead of
                // appending to it.
                page = 1;
                setDriverWithdrawBalanceList();
            }

        });
    }

    @OnClick(R.id.withdraw_can_withdraw)
    public void onViewClicked() {
        // Without a parsed balance there is no amount to pass on, so the balance request is sent
        // again and the user is asked to retry.
        if (withdrawCanBean != null) {
            startActivityForResult(
                    new Intent(this, WithdrawImmediatelyActivity.class).
                            putExtra("money", withdrawCanBean.getAvailableBalance()), MyCode.CODE_1000);
        } else {
            setDriverWithdrawBalance();
            showToast("暂未获取到提现金额信息，请重试");
        }
    }

    /**
     * 功能：获取可提现账户信息
     **/
    private void setDriverWithdrawBalance() {
        showLoadDialog();
        MyRequest.setDriverWithdrawBalance(this, new RequestCallBack() {
            @Override
            public void response(int resultCode, String response) {
                // The loading dialog shown above stays open on success, because the chained list
                // request hides it; only the failure paths of this callback hide it here.
                try {
                    withdrawCanBean = JSON.parseObject(response, WithdrawCanBean.class);
                    withdrawCanMoneyCan.setText(withdrawCanBean.getAvailableBalance());
                    withdrawCanMoneyBalance.setText(withdrawCanBean.getBalance());
                    withdrawCanMoneyAlready.setText(withdrawCanBean.getOutBalance());
                    // The list request runs only after the balance has parsed, so a balance
                    // failure leaves the list unloaded until the user pulls to refresh.
                    setDriverWithdrawBalanceList();
                } catch (Exception e) {
                    hideLoading();
                    showToast(e.getMessage());
                    e.printStackTrace();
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
     * 功能：分页获取提现明细列表
     **/
    private void setDriverWithdrawBalanceList() {
        MyRequest.setDriverWithdrawBalanceList(this, page, new RequestCallBack() {
            @Override
            public void response(int resultCode, String response) {
                // The refresh or load-more state is stopped on every reply, success or failure,
                // before anything else, so a failed parse does not leave the spinner running.
                PublicVariate.smartStop(withdrawCanSmart);
                hideLoading();
                try {
                    WithdrawCanListBean bean = JSON.parseObject(response, WithdrawCanListBean.class);
                    // Page 1 replaces the adapter data; an empty first page shows the empty-state
                    // text, switches the refresh colours and turns off load-more.
                    if (page == 1) {
                        withdrawCanAdapter.setNewData(bean.getList());
                        if (bean.getList().size() == 0) {
                            withdrawCanSmart.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_666666);
                            withdrawCanNull.setVisibility(View.VISIBLE);
                            withdrawCanSmart.setEnableLoadMore(false);
                        } else {
                            withdrawCanSmart.setPrimaryColorsId(R.color.color_FFFFFF, R.color.color_666666);
                            withdrawCanNull.setVisibility(View.GONE);
                            withdrawCanSmart.setEnableLoadMore(true);
                        }
                    } else {
                        withdrawCanAdapter.setAddData(bean.getList());
                    }
                    // Example: page 1 with lastPage 3 moves page to 2; page 3 with lastPage 3
                    // reports no more data and leaves page at 3; a lastPage of 0 is treated as
                    // having no further pages.
                    if (page != bean.getLastPage() && bean.getLastPage() != 0) {
                        withdrawCanSmart.setNoMoreData(false);
                        page++;
                    } else {
                        withdrawCanSmart.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                PublicVariate.smartStop(withdrawCanSmart);
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void noNetwork(int code, String noNetwork) {
                PublicVariate.smartStop(withdrawCanSmart);
                hideLoading();
                showToast(noNetwork);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful withdrawal, the balance is reloaded; its reply chains the first page.
        if (requestCode==MyCode.CODE_1000&&resultCode==MyCode.CODE_1010){
            showLoadDialog();
            // Page 1 makes the chained list reply replace the old records with fresh ones.
            page = 1;
            setDriverWithdrawBalance();
        }
    }

    /**
     * Location updates are not used on this screen.
     */
    @Override
    protected void initLocation(AMapLocation aMapLocation) {

    }
}
