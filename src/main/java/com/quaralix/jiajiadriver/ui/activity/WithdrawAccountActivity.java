/*
 * Lists the driver's withdrawal accounts in a paged, pull-to-refresh list and lets the user pick,
 * edit, add or delete one. page holds the next page to request. Refresh and a successful return
 * from the add/edit screen reset it to 1, and each parsed reply either advances it or marks
 * loading as finished. Tapping an item hands that account back to the caller; add and edit open
 * WithdrawAccountAddActivity and reload when it answers CODE_1010. Delete asks for confirmation,
 * calls the server, then removes the row locally.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.WithdrawAccountAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.model.WithdrawAccountBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class WithdrawAccountActivity extends BaseActivity {


    @BindView(R.id.withdraw_account_recycler_view)
    RecyclerView withdrawAccountRecyclerView;
    @BindView(R.id.withdraw_account_smart)
    SmartRefreshLayout withdrawAccountSmart;

    @BindView(R.id.withdraw_account_null)
    TextView withdrawAccountNull;

    /**
     * This is the next page number to fetch. It starts at 1 and is advanced only in the reply for
     * a page that is not the last.
     */
    private int page = 1;

    private WithdrawAccountAdapter withdrawAccountAdapter;


    @Override
    protected void initView() {

        //生成对象
        withdrawAccountAdapter = new WithdrawAccountAdapter(WithdrawAccountActivity.this);

        // initListener sets the item listener on this adapter, so the adapter must exist by then.
        withdrawAccountRecyclerView.setAdapter(withdrawAccountAdapter);

    }

    @Override
    protected void initData() {

        // Only this first load and the reload after an add or edit open the dialog; pull gestures
        // rely on the refresh layout's own indicator.
        showLoadDialog();
        setDriverWithdrawAccount();
    }

    @Override
    protected void initListener() {

        withdrawAccountSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // page is not changed here, because the previous reply already advanced it to the next
            // page.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //刷新控件
                PublicVariate.onLoading(withdrawAccountSmart);
                //获取数据
                setDriverWithdrawAccount();
            }

            // Resetting page to 1 makes the reply replace the list instead of appending to it.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新控件
                PublicVariate.onRefresh(withdrawAccountSmart);
                //重置page
                page = 1;
                //获取数据
                setDriverWithdrawAccount();
            }
        });

        withdrawAccountAdapter.setOnItemClickListener(new WithdrawAccountAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, WithdrawAccountBean.getList data) {

                // The chosen account goes back to the caller as the "data" extra with result code
                // CODE_1000, and this screen closes.
                Intent intent = new Intent();
                intent.putExtra("data", data);
                setResult(MyCode.CODE_1000, intent);
                finish();

            }

            @Override
            public void setOnItemAmendClickListener(int position, WithdrawAccountBean.getList data) {

                // The account opens for editing with "type" true; the outcome returns through
                // onActivityResult under CODE_1000.
                startActivityForResult(new Intent(WithdrawAccountActivity.this, WithdrawAccountAddActivity.class)
                        .putExtra("data", data)
                        .putExtra("type", true), MyCode.CODE_1000);

            }

            @Override
            public void setOnItemDeleteClickListener(int position, WithdrawAccountBean.getList data) {

                // The confirm message shows the card-number tail from StringUtil.formatIdCardTail;
                // only the confirm button leads to deletion.
                showDialogs("温馨提示", String.format("您确定要删除尾号%s银行卡吗？", StringUtil.formatIdCardTail(data.getCardNumber())), true)
                        .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                            @Override
                            public void setOnCancelClickListener(AlertDialog mAlertDialog) {
                                mAlertDialog.dismiss();
                            }

                            @Override
                            public void setOnConfirmClickListener(AlertDialog mAlertDialog) {
                                mAlertDialog.dismiss();
                                setDriverWithdrawAccountDelete(data.getId(), position);
                            }

                            @Override
                            public void setOnCancelListener() {

                            }
                        });
            }
        });

    }

    @OnClick(R.id.withdraw_account_add_lin)
    public void onViewClicked() {

        startActivityForResult(new Intent(WithdrawAccountActivity.this, WithdrawAccountAddActivity.class), MyCode.CODE_1000);
    }


    //-------------------------------------------------------------创建添加修改页面------------------------------------------------------


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only CODE_1010 from the add/edit screen triggers a reload from page 1; any other result
        // leaves the list as it is.
        if (requestCode == MyCode.CODE_1000 && resultCode == MyCode.CODE_1010) {
            showLoadDialog();
            page = 1;
            setDriverWithdrawAccount();
        }

    }

    //-------------------------------------------------------------获取提现账号------------------------------------------------------

    private void setDriverWithdrawAccount() {

        MyRequest.setDriverWithdrawAccount(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String message) {

                //刷新控件关闭
                PublicVariate.smartStop(withdrawAccountSmart);
                //loading
                hideLoading();

                try {

                    WithdrawAccountBean withdrawAccountBean = JSON.parseObject(message, WithdrawAccountBean.class);

                    // Page 1 replaces the whole list and toggles the empty hint and load-more;
                    // later pages are appended.
                    if (page == 1) {
                        withdrawAccountAdapter.setNewData(withdrawAccountBean.getList());
                        if (withdrawAccountBean.getList().size() == 0) {
                            withdrawAccountNull.setVisibility(View.VISIBLE);
                            withdrawAccountSmart.setEnableLoadMore(false);
                        } else {
                            withdrawAccountNull.setVisibility(View.GONE);
                            withdrawAccountSmart.setEnableLoadMore(true);
                        }
                    } else {
                        withdrawAccountAdapter.setAddData(withdrawAccountBean.getList());
                    }
                    //数据是否加载完毕
                    if (page == withdrawAccountBean.getLastPage() || withdrawAccountBean.getLastPage() == 0) {
                        withdrawAccountSmart.finishLoadMoreWithNoMoreData();
                    } else {
                        withdrawAccountSmart.setNoMoreData(false);
                        page = page + 1;
                    }

                } catch (Exception e) {
                    // On a parse failure or a missing list, page is unchanged, so the next
                    // load-more asks for the same page again.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }

            }

            @Override
            public void error(int code, String message) {
                // page stays as it was, so a retry requests the same page.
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

    //-------------------------------------------------------------删除提现账号------------------------------------------------------

    private void setDriverWithdrawAccountDelete(String id, int position) {
        showLoadDialog();
        MyRequest.setDriverWithdrawAccountDelete(this, id, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                hideLoading();
                //删除列表数据
                withdrawAccountAdapter.setDeleteData(position);
                //列表为空时显示空提示
                if (withdrawAccountAdapter.getItemCount() == 0) {
                    withdrawAccountNull.setVisibility(View.VISIBLE);
                }

                showToast("已删除");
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_account;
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
}
