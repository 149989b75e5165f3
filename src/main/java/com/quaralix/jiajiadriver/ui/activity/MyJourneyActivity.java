/*
 * Lists the driver's orders page by page and sends a tapped order to the screen that fits its type
 * and state. Replies to driverMyOrderList replace the list on page 1 and append on later pages,
 * and page is advanced only when a non-empty page arrives. A tap first needs location to be
 * enabled, then GPS. itemOnClick then chooses navigation, journey detail or order detail, and
 * launches the first two for a result with MyCode.CODE_1040.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.MyJourneyAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.model.OrderListBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.GPSSettingsUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyJourneyActivity extends BaseActivity {

    @BindView(R.id.my_journey_recycler_view)
    RecyclerView myJourneyRecyclerView;
    @BindView(R.id.my_journey_smart)
    SmartRefreshLayout myJourneySmart;
    @BindView(R.id.my_journey_null)
    TextView myJourneyNull;
    private MyJourneyAdapter myJourneyAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh and increased only after a non-empty
     * reply, since the reply carries no last-page marker.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_journey;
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

    @Override
    protected void initView() {
        // The adapter is created here because initListener attaches the item listener to it.
        myJourneyAdapter = new MyJourneyAdapter(this);
        myJourneyRecyclerView.setAdapter(myJourneyAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        driverMyOrderList();
    }

    @Override
    protected void initListener() {
        myJourneyAdapter.setOnItemClickListener(new MyJourneyAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(OrderListBean data, int position) {
                // If location is off, nothing more happens here. If location is on but GPS is off,
                // the GPS alert dialog is shown instead of opening the order.
                if (GPSSettingsUtil.checkLocationIsOpen(MyJourneyActivity.this)) {
                    if (GPSSettingsUtil.checkGPSIsOpen(MyJourneyActivity.this)) {
                        itemOnClick(MyJourneyActivity.this, data);
                    } else {
                        GPSSettingsUtil.ShowAlertDialog(MyJourneyActivity.this);
                    }
                }
            }
        });
        myJourneySmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                PublicVariate.onLoading(myJourneySmart);
                driverMyOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PublicVariate.onRefresh(myJourneySmart);
                page = 1;
                driverMyOrderList();
            }
        });
    }

    /**
     * Routes an order by orderType: type 2 is decided by orderStateInside, type 1 by orderState,
     * and any other type opens nothing. It checks GPS again itself, so it does not depend on the
     * caller having done so. Example: type 1 with orderState 5 opens OrderDetailActivity with
     * "type" true; type 2 with orderStateInside 4 opens NavigationActivity if GPS is on.
     */
    static void itemOnClick(Activity act, OrderListBean data) {
        if (data.getOrderType() == 2) {
            switch (data.getOrderStateInside()) {
                // Inside states 3 to 8 need GPS and go to navigation for a result; every other
                // inside state opens the order detail with "type" false.
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    if (GPSSettingsUtil.checkGPSIsOpen(act)) {
                        act.startActivityForResult(new Intent(act, NavigationActivity.class)
                                .putExtra("id", data.getId()), MyCode.CODE_1040);
                    } else {
                        GPSSettingsUtil.ShowAlertDialog(act);
                    }
                    break;
                default:
                    act.startActivity(new Intent(act, OrderDetailActivity.class)
                            .putExtra("id", data.getId())
                            .putExtra("type", false));
                    break;
            }
        } else if (data.getOrderType() == 1) {
            switch (data.getOrderState()) {
                // States 2 to 4 need GPS and go to the journey detail for a result; every other
                // state opens the order detail with "type" true.
                case 2:
                case 3:
                case 4:
                    if (GPSSettingsUtil.checkGPSIsOpen(act)) {
                        act.startActivityForResult(new Intent(act, JourneyDetailActivity.class)
                                .putExtra("id", data.getId()), MyCode.CODE_1040);
                    } else {
                        GPSSettingsUtil.ShowAlertDialog(act);
                    }
                    break;
                default:
                    act.startActivity(new Intent(act, OrderDetailActivity.class)
                            .putExtra("id", data.getId())
                            .putExtra("type", true));
                    break;
            }
        }
    }

    private void driverMyOrderList() {
        MyRequest.driverMyOrderList(this, page, new RequestCallBack() {
            @Override
            public void response(int what, String result) {
                // The dialog and refresh indicators are stopped before parsing, so a reply that
                // cannot be parsed still ends the spinner.
                hideLoading();
                PublicVariate.smartStop(myJourneySmart);
                try {
                    List<OrderListBean> orderListBeans = JSON.parseArray(result, OrderListBean.class);
                    // Page 1 replaces the list. An empty page 1 empties it and shows the empty-state
                    // text.
                    if (page == 1) {
                        if (orderListBeans != null && orderListBeans.size() > 0) {
                            myJourneyNull.setVisibility(View.GONE);
                            myJourneyAdapter.setNewData(orderListBeans);
                        } else {
                            myJourneyNull.setVisibility(View.VISIBLE);
                            myJourneyAdapter.setNewData(orderListBeans);
                        }
                    } else {
                        // A later page is appended as it was received.
                        myJourneyAdapter.setAddData(orderListBeans);
                    }
                    // Paging ends only when a page comes back empty or missing. Example: if page 3
                    // returns an empty array, load-more is closed and page stays 3. A refresh
                    // resets page to 1, and the next non-empty reply re-enables loading through
                    // setNoMoreData(false).
                    if (orderListBeans == null || orderListBeans.size() == 0) {
                        myJourneySmart.finishLoadMoreWithNoMoreData();
                    } else {
                        myJourneySmart.setNoMoreData(false);
                        page++;
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the adapter keeps its contents and page is
                    // not advanced.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int what, String result) {
                hideLoading();
                PublicVariate.smartStop(myJourneySmart);
                showToast(result);
            }

            @Override
            public void noNetwork(int what, String result) {
                hideLoading();
                PublicVariate.smartStop(myJourneySmart);
                showToast(result);
            }
        });
    }
}
