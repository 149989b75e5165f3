/*
 * Shows the driver's income and expense records between a start date and an end date, page by
 * page, using a SmartRefreshLayout for refresh and load-more. Both date labels start at today's
 * date. Their text is read back and sent as the date range on every request, so the label format
 * is part of the request. driverRunningWaterDetail sends the shared page field. A page-1 response
 * replaces the list and today's totals, while later pages are added to the list. Refreshing or
 * picking new dates resets page to 1 before the next request.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.AccountDetailAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.model.AccountDetailBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.BottomDialogUtil;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 账户信息明细
 */
public class AccountDetailActivity extends BaseActivity {

    /**
     * The text of this label and of the end label is the date range sent by
     * driverRunningWaterDetail.
     */
    @BindView(R.id.account_detail_star_date)
    TextView accountDetailStarDate;
    @BindView(R.id.account_detail_end_date)
    TextView accountDetailEndDate;
    @BindView(R.id.account_detail_today_money)
    TextView accountDetailTodayMoney;
    @BindView(R.id.account_detail_today_order)
    TextView accountDetailTodayOrder;
    @BindView(R.id.account_detail_smart)
    SmartRefreshLayout accountDetailSmart;
    @BindView(R.id.account_detail_recycler_view)
    RecyclerView accountDetailRecyclerView;
    @BindView(R.id.account_detail_null)
    TextView accountDetailNull;

    private AccountDetailAdapter accountDetailAdapter;

    /**
     * The next page to request, starting at 1. It only goes up after a response that reports more
     * pages, so a failed request retries the same page.
     */
    private int page = 1;
    /**
     * The start date as zero-padded strings, used to limit the end-date picker. The end date is
     * kept only in its label's text.
     */
    private String startYear, startMonth, startDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    protected void initView() {
        accountDetailSmart.setRefreshHeader(new ClassicsHeader(this));
        accountDetailSmart.setPrimaryColorsId(R.color.color_FFFFFF, R.color.color_666666);
        startYear = StringUtil.getString(TimeUtil.getYear());
        // Months and days below 10 get a leading zero, so month 3 becomes "03" while 11 stays
        // "11", keeping both labels in yyyy-MM-dd form.
        startMonth = TimeUtil.getMonth() < 10 ? ("0" + TimeUtil.getMonth()) : StringUtil.getString(TimeUtil.getMonth());
        startDay = TimeUtil.getDay() < 10 ? ("0" + TimeUtil.getDay()) : StringUtil.getString(TimeUtil.getDay());
        accountDetailStarDate.setText(String.format("%s-%s-%s", startYear, startMonth, startDay));
        accountDetailEndDate.setText(String.format("%s-%s-%s", startYear, startMonth, startDay));

        accountDetailAdapter = new AccountDetailAdapter(this);
        accountDetailRecyclerView.setAdapter(accountDetailAdapter);
    }

    @Override
    protected void initData() {
        // Only the first load and the date changes show the loading dialog; refresh and load-more
        // use the layout's own indicators.
        showLoadDialog();
        driverRunningWaterDetail();
    }

    @Override
    protected void initListener() {
        accountDetailSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset here, so the next request uses the page value that the last
                // successful response advanced to.
                PublicVariate.onLoading(accountDetailSmart);
                driverRunningWaterDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(accountDetailSmart);
                // Setting page back to 1 makes the response replace the list and update today's
                // totals instead of appending.
                page = 1;
                driverRunningWaterDetail();
            }
        });
    }

    @OnClick({R.id.account_detail_star_date, R.id.account_detail_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_detail_star_date:
                selectData(true);
                break;
            case R.id.account_detail_end_date:
                selectData(false);
                break;
            default:
                break;
        }
    }

    /**
     * 选择日期
     *
     * @param isStart true 开始  false 结束
     */
    private void selectData(boolean isStart) {
        // Choosing a start date opens a second picker for the end date, limited by the chosen
        // start. Nothing changes unless that second picker is also confirmed.
        if (isStart) {
            BottomDialogUtil bottomDialogUtil = new BottomDialogUtil(this, BottomDialogUtil.DIALOG_SHOW_MONEY_DETAIL);
            bottomDialogUtil.setMoneyDetailStartData().setOnMoneyDetailViewClickListener(new BottomDialogUtil.OnMoneyDetailViewClickListener() {
                @Override
                public void setOnConfirmClickListener(Dialog bottomDialog, final String years, final String months, final String days) {
                    BottomDialogUtil bottomDialogUtil = new BottomDialogUtil(AccountDetailActivity.this, BottomDialogUtil.DIALOG_SHOW_MONEY_DETAIL);
                    // The picker's strings are parsed as integers to set the end picker's range;
                    // text that is not a number would throw NumberFormatException here.
                    bottomDialogUtil.setMoneyDetailEndData(Integer.parseInt(years),
                            Integer.parseInt(months), Integer.parseInt(days)).setOnMoneyDetailViewClickListener(new
                            BottomDialogUtil.OnMoneyDetailViewClickListener() {
                        @Override
                        public void setOnConfirmClickListener(Dialog bottomDialog, String endYears, String endMonths, String endDays) {
                            // The start fields are only written once the end date is confirmed, so
                            // cancelling the end picker keeps the previous start date.
                            startYear = years;
                            startMonth = months;
                            startDay = days;
                            accountDetailStarDate.setText(String.format("%s-%s-%s", startYear, startMonth, startDay));
                            accountDetailEndDate.setText(String.format("%s-%s-%s", endYears, endMonths, endDays));
                            showLoadDialog();
                            page = 1;
                            driverRunningWaterDetail();
                        }

                        @Override
                        public void setOnCancelClickListener(Dialog bottomDialog) {

                        }
                    });
                }

                @Override
                public void setOnCancelClickListener(Dialog bottomDialog) {

                }
            });
        } else {
            BottomDialogUtil bottomDialogUtil = new BottomDialogUtil(this, BottomDialogUtil.DIALOG_SHOW_MONEY_DETAIL);
            // Only the end date changes on this path. Its picker is limited by the start date
            // already stored in the three string fields.
            bottomDialogUtil.setMoneyDetailEndData(Integer.parseInt(startYear),
                    Integer.parseInt(startMonth), Integer.parseInt(startDay)).setOnMoneyDetailViewClickListener(new
                    BottomDialogUtil.OnMoneyDetailViewClickListener() {
                @Override
                public void setOnConfirmClickListener(Dialog bottomDialog, String years, String months, String days) {
                    accountDetailEndDate.setText(String.format("%s-%s-%s", years, months, days));
                    showLoadDialog();
                    page = 1;
                    driverRunningWaterDetail();
                }

                @Override
                public void setOnCancelClickListener(Dialog bottomDialog) {

                }
            });
        }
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
     * 司机收支明细
     */
    private void driverRunningWaterDetail() {
        // The dates come straight from the two labels' text, so both must be set before any
        // request.
        MyRequest.driverRunningWaterDetail(this, page, accountDetailStarDate.getText().toString(),
                accountDetailEndDate.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int i, String s) {
                        // The loading dialog and refresh indicators are stopped before parsing,
                        // whether or not the parse succeeds.
                        hideLoading();
                        PublicVariate.smartStop(accountDetailSmart);
                        AccountDetailBean accountDetailBean;
                        try {
                            accountDetailBean = JSON.parseObject(s, AccountDetailBean.class);
                            if (page == 1) {
                                accountDetailTodayMoney.setText(accountDetailBean.getDayBill());
                                accountDetailTodayOrder.setText(StringUtil.getString(accountDetailBean.getDayTotalOrder()));

                                // An empty or missing list on the first page clears the adapter
                                // and shows the empty-state text instead of the list.
                                if (accountDetailBean.getDriverBillInfoList().getList() == null || accountDetailBean.getDriverBillInfoList().getList().size() <= 0) {
                                    accountDetailAdapter.clearData();
                                    accountDetailNull.setVisibility(View.VISIBLE);
                                } else {
                                    accountDetailAdapter.setNewData(accountDetailBean.getDriverBillInfoList().getList());
                                    accountDetailNull.setVisibility(View.GONE);
                                }
                            } else {
                                // Later pages are appended to the rows already shown.
                                accountDetailAdapter.setAddData(accountDetailBean.getDriverBillInfoList().getList());
                            }
                            // Load-more stops when there is no list, the list is empty, or this
                            // was the last page. For example, with lastPage 3, page goes 1→2→3,
                            // and the response for page 3 ends loading without advancing.
                            if (accountDetailBean.getDriverBillInfoList() == null ||
                                    accountDetailBean.getDriverBillInfoList().getList() == null ||
                                    accountDetailBean.getDriverBillInfoList().getList().size() == 0 ||
                                    accountDetailBean.getDriverBillInfoList().getLastPage() == page) {
                                accountDetailSmart.finishLoadMoreWithNoMoreData();
                            } else {
                                accountDetailSmart.setNoMoreData(false);
                                page++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(int i, String message) {
                        // Both failure callbacks stop the indicators and leave page as it was, so
                        // the next pull asks for the same page again.
                        hideLoading();
                        PublicVariate.smartStop(accountDetailSmart);
                        showToast(message);
                    }

                    @Override
                    public void noNetwork(int i, String s) {
                        hideLoading();
                        PublicVariate.smartStop(accountDetailSmart);
                        showToast(s);
                    }
                });
    }

}
