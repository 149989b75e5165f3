/*
 * Shows a paged list of nearby orders that the driver can claim, with a popup for choosing the
 * order type filter and the sort. initView calls the base class's getPermissions, and location
 * fixes then reach initLocation. initLocation stores the position, city name and area code, then
 * calls siteOrLocation, which gets a city code from the server. Only the first successful lookup
 * loads the list through setCityOrder. setCityOrder reads the shared page, cityCode, latLng, type
 * and sort fields, and it advances page after each page that is not the last. Tapping an order
 * claims it through robCityOrder. A successful claim notifies the order socket service and
 * EventBus, opens navigation and closes this screen.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.LootOrderAdapter;
import com.quaralix.jiajiadriver.adapter.LootOrderPopupAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.model.EventMessage;
import com.quaralix.jiajiadriver.model.LootOrderBean;
import com.quaralix.jiajiadriver.model.WebSocketBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.AppUtils;
import com.quaralix.jiajiadriver.util.GPSSettingsUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LootOrderActivity extends BaseActivity {

    @BindView(R.id.loot_order_title_screen_src)
    ImageView lootOrderTitleScreenSrc;
    @BindView(R.id.loot_order_title_screen_text)
    TextView lootOrderTitleScreenText;
    @BindView(R.id.loot_order_title_sort_src)
    ImageView lootOrderTitleSortSrc;
    @BindView(R.id.loot_order_title_sort_text)
    TextView lootOrderTitleSortText;
    @BindView(R.id.loot_order_title_lin)
    LinearLayout lootOrderTitleLin;
    @BindView(R.id.loot_order_title_order_number)
    TextView lootOrderTitleOrderNumber;
    @BindView(R.id.loot_order_recycler)
    RecyclerView lootOrderRecycler;
    @BindView(R.id.loot_order_smart)
    SmartRefreshLayout lootOrderSmart;
    @BindView(R.id.loot_order_null)
    TextView lootOrderNull;

    private LootOrderAdapter lootOrderAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Next page to request. It starts at 1 and goes back to 1 on refresh or on a filter or sort
     * choice; setCityOrder raises it only after a page that is not the last.
     */
    private int page = 1;
    /**
     * Filled from the server's "adcode" in siteOrLocation and empty until then. It is sent with
     * both the list request and the claim request.
     */
    private String cityCode = "";
    private String cityName = "";
    /**
     * Comes from the location fix's area code and is sent only with claim requests.
     */
    private String cityAreaCode = "";
    private LatLng latLng;
    /**
     * Null until a filter is picked. It is then "" for the first popup entry and "0" or "1" for
     * the second and third.
     */
    private String type;
    /**
     * Null until the single sort entry is picked, then "".
     */
    private String sort;
    /**
     * Makes only the first successful city lookup load the list; later lookups just update
     * cityCode.
     */
    private boolean isFirst = true;
    private LootOrderPopupAdapter lootOrderPopupAdapter;
    /**
     * 60 * 1000 = 60000 ms, passed to getPermissions here and again after each unlock.
     */
    private int locationTime = 60 * 1000;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Registered in initView and unregistered in onDestroy. Turning the screen off stops location
     * updates, and unlocking calls getPermissions again. Turning the screen on only logs.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // TextUtils.isEmpty is true for null too, so this guard keeps a null action out of the
            // string switch, which would throw.
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case Intent.ACTION_SCREEN_OFF:// 锁屏
                    mLocationClient.stopLocation();
                    Log.e("onReceive", "屏幕关闭，变黑");
                    break;
                case Intent.ACTION_SCREEN_ON:// 开屏
                    Log.e("onReceive", "屏幕开启，变亮");
                    break;
                case Intent.ACTION_USER_PRESENT:// 解锁
                    getPermissions(false, locationTime);
                    Log.e("onReceive", "解锁成功");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loot_order;
    }

    @Override
    protected void initView() {
        // The loading dialog stays up until a list response, a failed lookup or a location error
        // hides it.
        showLoadDialog();
        // Built before any title click, because showPopupWindow and the item listener both use
        // mPopupWindow and lootOrderPopupAdapter.
        initPopupWindowView();
        lootOrderAdapter = new LootOrderAdapter(this);
        lootOrderRecycler.setAdapter(lootOrderAdapter);

        // If no PowerManager is returned, mWakeLock stays null and onResume and onPause skip the
        // lock.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }

        getPermissions(false, locationTime);
        // 注册广播接收器
        IntentFilter filterOFF = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // One receiver serves all three actions, and the switch in onReceive tells them apart.
        registerReceiver(mBroadcastReceiver, filterOFF);
        IntentFilter filterON = new IntentFilter(Intent.ACTION_SCREEN_ON);
        registerReceiver(mBroadcastReceiver, filterON);
        IntentFilter filterUN = new IntentFilter(Intent.ACTION_USER_PRESENT);
        registerReceiver(mBroadcastReceiver, filterUN);
    }

    /**
     * Builds a single popup that both title buttons share; showPopupWindow swaps in the entries
     * for filter or sort each time it is shown.
     */
    private void initPopupWindowView() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_loot_order, null);

        RecyclerView recyclerView = view.findViewById(R.id.layout_loot_order_recycler_view);
        View clickView = view.findViewById(R.id.layout_loot_order_view);

        lootOrderPopupAdapter = new LootOrderPopupAdapter(this);
        recyclerView.setAdapter(lootOrderPopupAdapter);

        // The popup is as wide as the screen, and its height fits its content.
        mPopupWindow = new PopupWindow(view, AppUtils.getScreenWidth(this), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A popup that cannot take focus leaves key events to the activity, which is why
        // onBackPressed has to close it itself.
        mPopupWindow.setFocusable(false);
        //透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setTouchable(true);
        //设置点击外部可消失
        mPopupWindow.setOutsideTouchable(true);
        //触摸时恢复箭头
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                initArrows();
                // Returning false leaves the touch to the popup's own handling, so touches outside
                // it still close it.
                return false;
            }
        });
        //刷新状态
        mPopupWindow.update();
        //点击空白处关闭
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initArrows();
                mPopupWindow.dismiss();
            }
        });
        lootOrderPopupAdapter.setOnItemClickListener(new LootOrderPopupAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(String text, int position, boolean screen, boolean isSelect) {
                initArrows();
                mPopupWindow.dismiss();
                // When isSelect is false the popup only closes and nothing reloads.
                if (isSelect) {
                    if (screen) {
                        switch (position) {
                            case 0:
                                type = "";
                                // Clearing the filter also puts the title back to its default
                                // label instead of showing the chosen entry's text.
                                lootOrderTitleScreenText.setText("筛选");
                                break;
                            case 1:
                                type = "0";
                                lootOrderTitleScreenText.setText(text);
                                break;
                            case 2:
                                type = "1";
                                lootOrderTitleScreenText.setText(text);
                                break;
                        }
                    } else {
                        switch (position) {
                            case 0:
                                sort = "";
                                lootOrderTitleSortText.setText(text);
                                break;
                        }
                    }
                    // Restarting at page 1 makes setCityOrder replace the list instead of
                    // appending to it.
                    page = 1;
                    showLoadDialog();
                    setCityOrder();
                }
            }
        });

    }

    @Override
    protected void initListener() {
        lootOrderSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more sends the current page, which the last successful response has already
                // advanced.
                PublicVariate.onLoading(lootOrderSmart);
                setCityOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(lootOrderSmart);
                page = 1;
                setCityOrder();
            }
        });
        lootOrderAdapter.setOnItemClickListener(new LootOrderAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, LootOrderBean.getList list) {
                // A tap claims the order at once; there is no confirmation step.
                robCityOrder(position, list);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first and resets the arrows, and only otherwise leaves the
        // screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            initArrows();
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {
        // An AMap error code of 0 means a valid fix.
        if (aMapLocation.getErrorCode() == 0) {
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            cityName = aMapLocation.getCity();
            cityAreaCode = aMapLocation.getAdCode();
            // Every successful fix looks up the city code again, but isFirst keeps later lookups
            // from reloading the list.
            siteOrLocation(cityName);
        } else {
            hideLoading();
            mLocationClient.stopLocation();
            // Error code 12 gets the dialog variant without a message, and every other failure
            // gets the retry message. Location is stopped in both cases.
            if (aMapLocation.getErrorCode() == 12) {
                GPSSettingsUtil.ShowAlertDialogFinish(this);
            } else {
                GPSSettingsUtil.ShowAlertDialogFinish(this, "定位失败，请重试");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWakeLock != null) {
            // The timeout is 6000000 ms = 100 minutes, so the system releases the lock even if
            // onPause never runs; onPause then has nothing to release.
            mWakeLock.acquire(6000000L);//设置超时时间
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            // Paired with the acquire in onResume. The lock is held only while the activity is in
            // the foreground, and not at all once its timeout has released it.
            mWakeLock.release();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mBroadcastReceiver); // 注销广播接收器
        super.onDestroy();
    }

    /**
     * Flips the pressed button's arrow icon, then fills the shared popup with three filter entries
     * or one sort entry. The flag passed along tells the item listener which list was chosen. The
     * popup drops down under the title bar.
     */
    public void showPopupWindow(boolean isScreen) {
        if (isScreen) {
            lootOrderTitleScreenSrc.setImageResource(R.mipmap.zsj);
            lootOrderPopupAdapter.setList(Arrays.asList("全部", "即时单", "预约单"), true);
        } else {
            lootOrderTitleSortSrc.setImageResource(R.mipmap.zsj);
            lootOrderPopupAdapter.setList(Collections.singletonList("综合排序"), false);
        }
        mPopupWindow.showAsDropDown(findViewById(R.id.loot_order_title_lin), 0, 0);
    }

    /**
     * Puts both title arrows back to their resting icon whenever the popup closes or is touched.
     */
    private void initArrows() {
        lootOrderTitleScreenSrc.setImageResource(R.mipmap.dsj);
        lootOrderTitleSortSrc.setImageResource(R.mipmap.dsj);
    }

    @OnClick({R.id.loot_order_title_screen, R.id.loot_order_title_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loot_order_title_screen:
                showPopupWindow(true);
                break;
            case R.id.loot_order_title_sort:
                showPopupWindow(false);
                break;
        }
    }

    private void siteOrLocation(String cityName) {
        MyRequest.siteOrLocation(this, cityName, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                // A response with no "adcode" key throws JSONException here. That is caught below:
                // loading is hidden and the message is shown.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    cityCode = jsonObject.getString("adcode");
                    if (isFirst) {
                        setCityOrder();
                        // Sets isFirst to false after the first load.
                        isFirst = !isFirst;
                    }
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void setCityOrder() {
        MyRequest.setCityOrder(this, page, cityCode, latLng, type, sort, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                // Loading and the refresh or load-more animation stop before parsing, so a parse
                // failure cannot leave a spinner running.
                hideLoading();
                PublicVariate.smartStop(lootOrderSmart);
                try {
                    LootOrderBean lootOrderBean = JSON.parseObject(result, LootOrderBean.class);
                    if (lootOrderBean != null) {
                        // Sets the header to the nearby order count, with the total larger, bold
                        // and in the accent color between two plain parts.
                        SpanUtils.with(lootOrderTitleOrderNumber)
                                .append("附近 ").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_17))
                                .append(StringUtil.getString(lootOrderBean.getTotal())).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_25)).setBold()
                                .append(" 单").setForegroundColor(getResources().getColor(R.color.color_333333)).setFontSize((int) getResources().getDimension(R.dimen.sp_17))
                                .create();
                        // Page 1 replaces the list and scrolls to the top. An empty first page
                        // shows the empty view and turns load more off.
                        if (page == 1) {
                            lootOrderAdapter.setNewData(lootOrderBean.getList());
                            lootOrderRecycler.scrollToPosition(0);
                            if (lootOrderBean.getList().size() > 0) {
                                lootOrderNull.setVisibility(View.GONE);
                                lootOrderSmart.setEnableLoadMore(true);
                            } else {
                                lootOrderNull.setVisibility(View.VISIBLE);
                                lootOrderSmart.setEnableLoadMore(false);
                            }
                        } else {
                            lootOrderAdapter.setAddData(lootOrderBean.getList());
                        }
                        // Example: with lastPage 3, pages 1 and 2 each move page on by one, and
                        // page 3 ends loading. A lastPage of 0 also counts as the end, so page
                        // stays at 1.
                        if (page == lootOrderBean.getLastPage() || lootOrderBean.getLastPage() == 0) {
                            lootOrderSmart.finishLoadMoreWithNoMoreData();
                        } else {
                            lootOrderSmart.setNoMoreData(false);
                            page++;
                        }
                    } else {
                        showToast("加载数据异常，请重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("加载数据异常，请重试");
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(lootOrderSmart);
                // Both dialog buttons close the dialog and then the whole screen, so a server
                // error on the list leaves this activity.
                showDialogs("温馨提示", msg, true, false)
                        .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                            @Override
                            public void setOnCancelListener() {

                            }

                            @Override
                            public void setOnCancelClickListener(AlertDialog mDialog) {
                                mDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void setOnConfirmClickListener(AlertDialog mDialog) {
                                mDialog.dismiss();
                                finish();
                            }
                        });
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(lootOrderSmart);
                showToast(msg);
            }
        });
    }

    private void robCityOrder(int position, LootOrderBean.getList list) {
        showLoadDialog();
        // The claim sends the listed order's id together with the current city code, area code and
        // position.
        MyRequest.robCityOrder(this, list.getOrderId(), cityCode, cityAreaCode, latLng, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                // The row is removed as soon as any successful response arrives, before the body
                // is parsed, so it stays removed even if parsing fails below.
                lootOrderAdapter.setDeleteData(position);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    showToast("抢单成功");
                    // Sends the socket service a message with the order type, the order id from
                    // the server and the id of the listed order.
                    MyApp.getInstance().getBaseOrderService().sendMsg(new Gson().toJson(new WebSocketBean(WebSocketBean.WebSocket_Order, jsonObject.getString("orderId"), list.getOrderId())));
                    EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "抢单成功"));
                    // Navigation opens with the order id from the server, not the listed one, and
                    // this screen then closes.
                    startActivity(new Intent(LootOrderActivity.this, NavigationActivity.class).putExtra("id", jsonObject.getString("orderId")));
                    finish();
                } catch (JSONException e) {
                    // On a parse failure the error is only logged: no toast is shown and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the GPS settings screen started with this request code starts location
        // again through initGPSLocations.
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_FINISH_CODE) {
            initGPSLocations();
        }
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }
}
