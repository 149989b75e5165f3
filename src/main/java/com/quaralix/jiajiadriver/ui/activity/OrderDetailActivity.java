/*
 * Shows the details of one driver order, loaded from the server by the "id" extra. The boolean
 * "type" extra chooses between two request paths, intercity and in-city. Each path shows a loading
 * dialog, parses the JSON response into its own bean type, makes the matching layout sections
 * visible and fills their text. Only the intercity path passes a passenger list to the
 * RecyclerView adapter. That adapter is created in initView and must exist before that response
 * arrives. Failed or offline requests hide the dialog and toast the server's message. The title
 * bar's right image calls the service phone.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.OrderDetailAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.model.CityOrderDetailBean;
import com.quaralix.jiajiadriver.model.JourneyDetailBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.widget.TitleBar;

import java.text.DecimalFormat;

/**
 * Fields are injected by ButterKnife from activity_order_detail; they are null until binding runs
 * and must not be touched before then.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_detail_title_bar)
    TitleBar orderDetailTitleBar;
    @BindView(R.id.order_detail_order_number)
    TextView orderDetailOrderNumber;
    @BindView(R.id.order_detail_status)
    TextView orderDetailStatus;
    @BindView(R.id.order_detail_create_time)
    TextView orderDetailCreateTime;
    @BindView(R.id.order_detail_other_time)
    TextView orderDetailOtherTime;
    @BindView(R.id.order_detail_city_lin)
    LinearLayout orderDetailCityLin;
    @BindView(R.id.order_detail_start)
    TextView orderDetailStart;
    @BindView(R.id.order_detail_end)
    TextView orderDetailEnd;
    @BindView(R.id.order_detail_all_lin)
    LinearLayout orderDetailAllLin;
    @BindView(R.id.order_detail_intercity_order_lin)
    LinearLayout orderDetailIntercityOrderLin;
    @BindView(R.id.order_detail_head)
    ImageView orderDetailHead;
    @BindView(R.id.order_detail_passenger_all_number)
    TextView orderDetailPassengerAllNumber;
    @BindView(R.id.order_detail_passenger_lin)
    LinearLayout orderDetailPassengerLin;
    @BindView(R.id.order_detail_order_start)
    TextView orderDetailOrderStart;
    @BindView(R.id.order_detail_order_end)
    TextView orderDetailOrderEnd;
    @BindView(R.id.order_detail_total_all_prices)
    TextView orderDetailTotalAllPrices;
    @BindView(R.id.order_detail_city_finish_lin)
    LinearLayout orderDetailCityFinishLin;
    @BindView(R.id.order_detail_total_time)
    TextView orderDetailTotalTime;
    @BindView(R.id.order_detail_total_distance)
    TextView orderDetailTotalDistance;
    @BindView(R.id.order_detail_total_prices)
    TextView orderDetailTotalPrices;
    @BindView(R.id.order_detail_bottom_cancel_orders_lin)
    LinearLayout orderDetailBottomCancelOrdersLin;
    @BindView(R.id.order_detail_refund)
    TextView orderDetailRefund;
    @BindView(R.id.order_detail_recycler_view)
    RecyclerView orderDetailRecyclerView;
    @BindView(R.id.order_detail_call)
    ImageView orderDetailCall;


    /**
     * Created in initView; only the intercity response feeds it, through setIntercityData.
     */
    private OrderDetailAdapter orderDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return R.color.colorAccent;
    }

    @Override
    public boolean topBarTextColor() {
        return false;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        orderDetailAdapter = new OrderDetailAdapter(this);
        orderDetailRecyclerView.setAdapter(orderDetailAdapter);
    }

    @Override
    protected void initData() {
        // A missing "type" extra defaults to false, which selects the in-city request.
        if (getIntent().getBooleanExtra("type", false)) {
            getIntercityOrderDetail();
        } else {
            getCityOrderDetail();
        }
    }

    /**
     * get 跨城订单详情
     */
    private void getIntercityOrderDetail() {
        // Every callback path below calls hideLoading before doing anything else, so the dialog
        // closes whether the request succeeds or fails.
        showLoadDialog();
        // The id extra is passed through as is; nothing here checks it for null.
        MyRequest.getIntercityOrderDetail(this, getIntent().getStringExtra("id"), new RequestCallBack() {
            @Override
            public void response(int code, String content) {
                hideLoading();
                try {
                    // If parsing throws or yields null, a later line throws, and the catch only
                    // logs, so the sections stay hidden and no toast appears.
                    JourneyDetailBean detailBean = JSON.parseObject(content, JourneyDetailBean.class);
                    orderDetailAllLin.setVisibility(View.VISIBLE);
                    orderDetailIntercityOrderLin.setVisibility(View.VISIBLE);
                    orderDetailPassengerLin.setVisibility(View.VISIBLE);
                    orderDetailOrderNumber.setText(String.format("订单编号：%s", StringUtil.getString(detailBean.getDriverOrderNum())));
                    orderDetailStatus.setText(StringUtil.getString(detailBean.getCurrentStateStr()));
                    orderDetailPassengerAllNumber.setText(String.format("(共%s人)", detailBean.getCarUserCount()));

                    // states 4 and 5 show departure and completion times
                    switch (detailBean.getCurrentState()) {
                        case 4:
                        case 5:
                            // An empty departure date shows a placeholder instead of a blank
                            // after the label.
                            orderDetailCreateTime.setText(String.format("发车时间：%s", StringUtil.getString(detailBean.getStartDate()).isEmpty() ? "未发车" : StringUtil.getString(detailBean.getStartDate())));
                            orderDetailOtherTime.setVisibility(View.VISIBLE);
                            orderDetailOtherTime.setText(String.format("完成时间：%s", StringUtil.getString(detailBean.getEndDate())));
                            break;
                        // Any other state hides the second time line and shows the fixed
                        // not-departed text in place of the departure date.
                        default:
                            orderDetailOtherTime.setVisibility(View.GONE);
                            orderDetailCreateTime.setText("发车时间：暂未发车");
                            break;
                    }
                    orderDetailOrderStart.setText(StringUtil.getString(detailBean.getIntercityLineNameStart()));
                    orderDetailOrderEnd.setText(StringUtil.getString(detailBean.getIntercityLineNameEnd()));
                    // Hands the passenger orders to the adapter that backs the RecyclerView set up
                    // in initView.
                    orderDetailAdapter.setIntercityData(detailBean.getPassengerOrderList());
                    // SpanUtils applies each color, size and bold setting to the text appended
                    // just before it: a grey 15sp label, then the amount plus unit in a bold 25sp
                    // accent color.
                    SpanUtils.with(orderDetailTotalAllPrices)
                            .append("总收入：")
                            .setForegroundColor(getResources().getColor(R.color.color_333333))
                            .setFontSize((int) getResources().getDimension(R.dimen.sp_15))
                            .append(StringUtil.getString(detailBean.getOrderAmount()) + "元")
                            .setForegroundColor(getResources().getColor(R.color.colorAccent))
                            .setFontSize((int) getResources().getDimension(R.dimen.sp_25))
                            .setBold()
                            .create();
                } catch (Exception e) {
                    // Unlike the in-city path, a parse or display failure here is only logged, not
                    // toasted.
                    e.printStackTrace();
                }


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

    /**
     * get 城内订单详情
     */
    private void getCityOrderDetail() {
        showLoadDialog();
        // Same loading and error handling as the intercity request, but with a different bean and
        // different sections.
        MyRequest.getCityOrderDetail(this, getIntent().getStringExtra("id"), new RequestCallBack() {
            @Override
            public void response(int code, String content) {
                hideLoading();
                try {
                    CityOrderDetailBean cityOrderDetailBean = JSON.parseObject(content, CityOrderDetailBean.class);
                    orderDetailAllLin.setVisibility(View.VISIBLE);
                    orderDetailCityLin.setVisibility(View.VISIBLE);
                    //订单编号，订单状态，预约时间（下单时间）
                    orderDetailOrderNumber.setText(String.format("订单编号：%s", StringUtil.getString(cityOrderDetailBean.getOrderNum())));
                    orderDetailStatus.setText(StringUtil.getString(cityOrderDetailBean.getOrderStateInsideText()));
                    // An appointment order (isAppointment == 1) shows its booked departure time;
                    // any other value shows the creation time.
                    orderDetailCreateTime.setText(cityOrderDetailBean.getIsAppointment() == 1 ? String.format("预约时间：%s", StringUtil.getString(cityOrderDetailBean.getDepartDatatime())) : String.format("下单时间：%s", StringUtil.getString(cityOrderDetailBean.getCreateTime())));
                    // States 1 and 2 show a cancel time, taken from the user and the driver fields
                    // respectively. States 9 to 11 also reveal the finished-trip summary. These
                    // cases change the second time line's text but not its visibility.
                    switch (cityOrderDetailBean.getOrderStateInside()) {
                        case 1:
                            orderDetailOtherTime.setText(String.format("取消时间：%s", StringUtil.getString(cityOrderDetailBean.getUserCancelTime())));
                            break;
                        case 2:
                            orderDetailOtherTime.setText(String.format("取消时间：%s", StringUtil.getString(cityOrderDetailBean.getDriverCancelTime())));
                            break;
                        case 9:
                        case 10:
                        case 11:
                            orderDetailCityFinishLin.setVisibility(View.VISIBLE);
                            String totalTime = "";
                            // The order time is treated as minutes. For example, 135 gives
                            // "2小时15分钟" and 120 gives "2小时". Because the test is strictly greater
                            // than 60, a value of 60 stays as "60分钟", and 45 gives "45分钟".
                            if (cityOrderDetailBean.getOrderTime() > 60) {
                                if (cityOrderDetailBean.getOrderTime() % 60 > 0) {
                                    totalTime = cityOrderDetailBean.getOrderTime() / 60 + "小时" + cityOrderDetailBean.getOrderTime() % 60 + "分钟";
                                } else {
                                    totalTime = cityOrderDetailBean.getOrderTime() / 60 + "小时";
                                }

                            } else {
                                totalTime = cityOrderDetailBean.getOrderTime() + "分钟";
                            }
                            orderDetailTotalTime.setText(totalTime);
                            // The pattern keeps one decimal digit and at least one integer digit:
                            // a mileage of 12345 becomes 12.345 and shows "12.3", and 500 shows
                            // "0.5".
                            DecimalFormat df2 = new DecimalFormat("######0.0");
                            orderDetailTotalDistance.setText(String.format("%s公里", df2.format(cityOrderDetailBean.getOrderMileage() / 1000f)));
                            // The amount is inserted as the bean returns it, with no number
                            // formatting.
                            orderDetailTotalPrices.setText(String.format("%s元", cityOrderDetailBean.getOrderAmount()));
                            orderDetailOtherTime.setText(String.format("完成时间：%s", StringUtil.getString(cityOrderDetailBean.getDriverOverTime())));
                            break;
                        default:
                            orderDetailOtherTime.setVisibility(View.GONE);
                            break;
                    }
                    // The call button appears only for state 9. The listener reads the first
                    // passenger's phone at click time, and a missing passenger or blank number
                    // shows a toast instead of dialing.
                    if (cityOrderDetailBean.getOrderStateInside() == 9) {
                        orderDetailCall.setVisibility(View.VISIBLE);
                        // The listener captures the parsed bean, so a click uses this response's
                        // passenger list even after the activity reloads nothing.
                        orderDetailCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cityOrderDetailBean.getPassengerOrderList() == null || cityOrderDetailBean.getPassengerOrderList().isEmpty()
                                        || StringUtil.getString(cityOrderDetailBean.getPassengerOrderList().get(0).getTelephone()).isEmpty()) {
                                    showToast("暂未获取到乘客电话，请稍后再试~");
                                } else {
                                    callPhone(cityOrderDetailBean.getPassengerOrderList().get(0).getTelephone());
                                }
                            }
                        });
                    } else {
                        orderDetailCall.setVisibility(View.GONE);
                    }
                    // For a user-cancelled order the refund view is reused to show the cancel
                    // reason; in any other state its visibility is left as the layout sets it.
                    if (cityOrderDetailBean.getOrderStateInside() == 1) {
                        orderDetailRefund.setVisibility(View.VISIBLE);
                        orderDetailRefund.setText(String.format("取消原因：%s", StringUtil.getString(cityOrderDetailBean.getUserCancelMsg())));
                    }
                    orderDetailStart.setText(StringUtil.getString(cityOrderDetailBean.getGetOnPoint()));
                    orderDetailEnd.setText(StringUtil.getString(cityOrderDetailBean.getGetOffPoint()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Here, in addition to logging, the exception message is shown to the user.
                    showToast(e.getMessage());
                }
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

    /**
     * The right image of the included title bar is bound here by id, so the id must exist in this
     * activity's layout.
     */
    @OnClick({R.id.title_bar_image_right})
    public void onViewClicked(View view) {
        // Only the title bar id is handled; a click from any other view falls through doing
        // nothing.
        switch (view.getId()) {
            case R.id.title_bar_image_right:
                callServicePhone();
                break;
        }
    }
}
