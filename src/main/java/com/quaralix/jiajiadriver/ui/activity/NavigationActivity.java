/*
 * Runs the driver's turn-by-turn screen for one city order, moving the order through its inner
 * states and drawing the route for each stage. initView first sets up the AMap navigation view and
 * the AMapNavi singleton, then fetches the order detail; its response picks the start and end
 * points from the first passenger order and the current state, and asks AMapNavi for a driving
 * route. Route and guidance callbacks fill the bound widgets, show total or remaining distance and
 * time, and start guidance only in states 5 and 8, where the planned path is also uploaded and
 * announced over the order socket. Sliding the confirm bar or cancelling sends a new status, after
 * which the detail is reloaded and the route rebuilt. Location callbacks append to finishLatLng,
 * which is drawn as a grey trail of the road already driven.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.AMapModeCrossOverlay;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.CityOrderDetailBean;
import com.quaralix.jiajiadriver.model.EventMessage;
import com.quaralix.jiajiadriver.model.PolyLineBean;
import com.quaralix.jiajiadriver.model.WebSocketBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.DensityUtils;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;
import com.quaralix.jiajiadriver.util.system.StatusBarUtil;
import com.quaralix.jiajiadriver.widget.SlideRightViewDragHelper;
import com.quaralix.jiajiadriver.widget.TitleBar;
import com.quaralix.jiajiadriver.widget.navigation.util.NaviUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Null until the first detail response parses; replaced on every reload after a status change,
     * so state checks always read the latest server state.
     */
    private CityOrderDetailBean cityOrderDetailBean;
    @BindView(R.id.navigation_title_bar)
    TitleBar navigationTitleBar;
    @BindView(R.id.navigation_photo)
    ImageView navigationPhoto;
    @BindView(R.id.navigation_phone)
    TextView navigationPhone;
    @BindView(R.id.navigation_start)
    TextView navigationStart;
    @BindView(R.id.navigation_end)
    TextView navigationEnd;
    @BindView(R.id.navigation_view_on_back)
    TextView navigationViewOnBack;
    /**
     * Obtained in initAMapNavi before the detail request is sent, because the detail response
     * calls it to set the hailing type and calculate routes.
     */
    private AMapNavi mAMapNavi;
    /**
     * True while the overview button reads "退出全览". It is toggled by the button, set after a route
     * is calculated in states 4 and 7, and cleared when the view reports a show mode other than 2.
     */
    private boolean showOverview;
    /**
     * One-element start list, rebuilt on each initNavigationPath call; the same list object is
     * reused each time.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    /**
     * One-element end list, rebuilt together with sList.
     */
    protected final List<NaviLatLng> eList = new ArrayList<>();
    /**
     * Passed as the waypoint list to every route calculation; this class adds no points to it.
     */
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();
    /**
     * Textured copy of the planned path, created after each route calculation and hidden right
     * away.
     */
    private Polyline polyline;
    /**
     * Grey trail of driven points from finishLatLng; created lazily by setDriverGoPolyline and
     * removed when the order detail is reloaded.
     */
    private Polyline polylineFinish;
    /**
     * Drop-off point of the first passenger order.
     */
    protected NaviLatLng mEndLatlng;
    /**
     * Boarding point of the first passenger order; also the route's end in state 5.
     */
    protected NaviLatLng mStartLatlng;
    private AMapNaviView navigationNaviView;
    @BindView(R.id.navigation_view_on_text)
    TextView navigationViewOnText;
    @BindView(R.id.myZoomInIntersectionView)
    ZoomInIntersectionView myZoomInIntersectionView;
    @BindView(R.id.navigation_icon_next_turn_tip)
    NextTurnTipView navigationIconNextTurnTip;
    @BindView(R.id.text_next_road_name)
    TextView textNextRoadName;
    @BindView(R.id.navigation_text_next_road_distance)
    TextView navigationTextNextRoadDistance;
    @BindView(R.id.myDriveWayView)
    DriveWayView myDriveWayView;
    /**
     * Rebuilt from the current path on each successful calculation; drawArrow uses it for the turn
     * arrow.
     */
    public RouteOverLay routeOverLay;
    /**
     * Step index whose arrow was last drawn. Starting at -1 means the first guidance update always
     * draws.
     */
    private int roadIndex = -1;
    @BindView(R.id.navigation_quanlan_text)
    TextView navigationQuanlanText;
    @BindView(R.id.navigation_quanlan_lin)
    LinearLayout navigationQuanlanLin;
    @BindView(R.id.navigation_bottom_lin)
    LinearLayout navigationBottomLin;
    @BindView(R.id.navigation_cancel)
    TextView navigationCancel;
    @BindView(R.id.navigation_time_or_distance)
    TextView navigationTimeOrDistance;
    @BindView(R.id.myTrafficBar)
    TrafficProgressBar myTrafficBar;
    /**
     * Overlay for the 3D crossing picture, placed in the rectangle set in initView.
     */
    private AMapModeCrossOverlay mModeCrossView;
    @BindView(R.id.navigation_slide_right_view)
    SlideRightViewDragHelper navigationSlideRightView;

    @BindView(R.id.navigation_top_message_lin)
    LinearLayout navigationTopMessageLin;

    @BindView(R.id.navigation_subscribe_time)
    TextView navigationSubscribeText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; onMessageEvent receives the
        // passenger-cancel message.
        EventBus.getDefault().register(this);
        navigationTitleBar.getTitle().setText("行程详情");
        orderDriverDetailId = StringUtil.getString(getIntent().getStringExtra("id"));

        navigationNaviView = findViewById(R.id.navigation_navi_view);
        // The navi view must be told of each lifecycle step: onCreate here, then onResume, onPause
        // and onDestroy in the overrides below.
        navigationNaviView.onCreate(savedInstanceState);
        mModeCrossView = new AMapModeCrossOverlay(this, navigationNaviView.getMap());
        // The crossing picture fills the full screen width between 115dp and 300dp from the top;
        // at density 3 that is 345px to 900px.
        mModeCrossView.setCrossOverlayLocation(new Rect(0, DensityUtils.dp2px(getApplicationContext(), 115.0F), DensityUtils.getScreenWidth(getApplicationContext()), DensityUtils.dp2px(getApplicationContext(), 300.0F)));
        // View options come before the navigator is made, and both come before the detail request,
        // whose response relies on mAMapNavi.
        setAmapNaviViewOptions();
        initAMapNavi();
        /*******加载数据，并显示***********/
        showLoadDialog();
        getCityOrderDetail();
    }

    private void setAmapNaviViewOptions() {
        // The options need the view found in initView; without it nothing is set.
        if (navigationNaviView == null) {
            return;
        }
        // Lights and route markers are hidden. With setLayoutVisible(false) below, the SDK's own
        // panel is hidden and the activity's bound views show turn, lane, cross and traffic data
        // instead.
        navigationNaviView.setTrafficLightsVisible(false);
        navigationNaviView.setRouteMarkerVisible(false, false, false);
        AMapNaviViewOptions viewOptions = navigationNaviView.getViewOptions();
        viewOptions.setSettingMenuEnabled(false);                //设置界面是否显示多操作按钮(路况全览等)按钮
        viewOptions.setCompassEnabled(false);                    //设置指南针图标是否显示
        viewOptions.setTrafficLayerEnabled(false);                //设置路况图层是否显示
        viewOptions.setRouteListButtonShow(false);               //是否显示路线全览的按钮
        viewOptions.setAutoLockCar(true);                        //车标自动锁定
        viewOptions.setAutoNaviViewNightMode(true);             //设置自动切换夜间模式
        viewOptions.setLayoutVisible(false);                    //设置导航界面Show或Hide
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.a_a_hc_s));//设置车标
        viewOptions.setAfterRouteAutoGray(false);             //设置导航结束后路线是否变灰 true 灰色  false 彩色
        viewOptions.setLeaderLineEnabled(getResources().getColor(R.color.colorAccent));  //设置引导线颜色
        viewOptions.setAutoChangeZoom(true);                     //设置是否自动缩放地图
        viewOptions.setTilt(0);                                  //Tilt 表示的是总览视图下地图的俯仰角度 0意味着完全从天空往下看，90度意味着完全水平
        viewOptions.setZoom(16);                                  //设置当前地图的缩放级别，数字越大放大比例越大
        // Routes view events such as onMapTypeChanged and onNaviViewShowMode to this activity.
        navigationNaviView.setAMapNaviViewListener(this);
    }

    private void initAMapNavi() {
        // An earlier navigator is stopped and the singleton destroyed before a new instance is
        // taken.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
        try {
            mAMapNavi = AMapNavi.getInstance(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Every AMapNaviListener callback in this class, such as route results, guidance updates
        // and arrival, comes through this registration.
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true);  //设置内部语音播报

    }

    @Override
    protected void initListener() {
        // Releasing the slide bar moves the order one state forward: 4 to 5, 5 to 6, 6 to 7, 7 to
        // 8 and 8 to 9. In any other state, or before the detail loads, it does nothing. For
        // example, in state 6 a release sends status 7.
        navigationSlideRightView.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                if(cityOrderDetailBean!=null){
                    switch (cityOrderDetailBean.getOrderStateInside()) {
                        case 4:
                            cityOrderStatusAlter(5);
                            break;
                        case 5:
                            cityOrderStatusAlter(6);
                            break;
                        case 6:
                            cityOrderStatusAlter(7);
                            break;
                        case 7:
                            cityOrderStatusAlter(8);
                            break;
                        case 8:
                            cityOrderStatusAlter(9);
                            break;
                    }
                }
            }
        });
        // The right-hand title icon calls the service line.
        navigationTitleBar.getTitleBarImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServicePhone();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view resumes drawing together with the activity.
        navigationNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the map view pauses together with the activity.
        navigationNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed, guidance stopped and the singleton released, so a new screen
        // takes a new instance.
        navigationNaviView.onDestroy();
        mAMapNavi.stopNavi();
        AMapNavi.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {


    }

    @Override
    public void onStartNavi(int i) {


    }

    /**
     * Driven points in arrival order. In states 5 and 8 the detail response replaces it with the
     * server's saved trail, and it is cleared when an old trail is removed on reload.
     */
    private List<LatLng> finishLatLng = new ArrayList<>();

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // The last fix is kept because again_plan_route sends its coordinate with the re-planned
        // route.
        this.aMapNaviLocation = aMapNaviLocation;
        LatLng latLng = new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude());
        // A fix exactly equal to one already in the list neither adds a point nor redraws the
        // trail.
        if (finishLatLng.contains(latLng)) {
            return;
        }
        finishLatLng.add(latLng);
        setDriverGoPolyline();
    }


    @Override
    public void onEndEmulatorNavi() {
        Log.e("onArriveDestination: ", "结束模拟导航");
        // Only in state 5 does arrival replace the summary text and hide the top bar and traffic
        // bar; in other states the screen is left as it was.
        if (cityOrderDetailBean != null && cityOrderDetailBean.getOrderStateInside() == 5) {
            navigationTimeOrDistance.setText("已到达乘客位置附近");
            /*************到达乘客位置，由于没有到终点，所以需要放一些距离导航信息**************/
            navigationTopMessageLin.setVisibility(View.GONE);
            myTrafficBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onArriveDestination() {
        Log.e("onArriveDestination: ", "到达目的地");
        // Same handling as onEndEmulatorNavi: only state 5 changes the text and hides the two
        // bars.
        if (cityOrderDetailBean != null && cityOrderDetailBean.getOrderStateInside() == 5) {
            navigationTimeOrDistance.setText("已到达乘客位置附近");
            /*************到达乘客位置，由于没有到终点，所以需要放一些距离导航信息**************/
            navigationTopMessageLin.setVisibility(View.GONE);
            myTrafficBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Each successful calculation builds a new overlay from the navigator's current path.
        AMapNaviPath path = mAMapNavi.getNaviPath();
        routeOverLay = new RouteOverLay(navigationNaviView.getMap(), path, this);
        List<LatLng> latLngList = new ArrayList<>();
        // The path's NaviLatLng points become map LatLng points for the polyline.
        for (int i = 0; i < path.getCoordList().size(); i++) {
            latLngList.add(new LatLng(path.getCoordList().get(i).getLatitude(), path.getCoordList().get(i).getLongitude()));
        }
        polyline = navigationNaviView.getMap().addPolyline(new PolylineOptions().addAll(latLngList).width(30f).transparency(1.0f).setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_lv)));
        // The textured line is kept on the map but hidden.
        polyline.setVisible(false);
        // Length is formatted below as metres and time as seconds.
        int allLength = mAMapNavi.getNaviPath().getAllLength();
        int allTime = mAMapNavi.getNaviPath().getAllTime();
        if (cityOrderDetailBean != null) {
            // The booked time shows only for an appointment order (flag 1) still in state 4; a
            // booked order in any other state hides it.
            if (cityOrderDetailBean.getIsAppointment() == 1) {
                if (cityOrderDetailBean.getOrderStateInside() == 4) {
                    navigationSubscribeText.setVisibility(View.VISIBLE);
                    navigationSubscribeText.setText(String.format("预约时间：%s", StringUtil.getString(cityOrderDetailBean.getDepartDatatime())));
                } else {
                    navigationSubscribeText.setVisibility(View.GONE);
                }
            }
            // States other than 4 and 7 show the top message bar. States 4 and 7 instead get a
            // whole-route summary and an overview zoom; only state 4 also hides the bar.
            if (cityOrderDetailBean.getOrderStateInside() != 4 && cityOrderDetailBean.getOrderStateInside() != 7) {
                navigationTopMessageLin.setVisibility(View.VISIBLE);
            } else {
                if (cityOrderDetailBean.getOrderStateInside() == 4) {
                    navigationTopMessageLin.setVisibility(View.GONE);
                }
                String meter = "";
                // Under 1000 the length shows in metres, so 850 gives "850米". From 1000 it shows
                // kilometres to one decimal, so 1500 gives "1.5公里" and exactly 1000 gives "1.0公里".
                if (allLength < 1000) {
                    meter = allLength + "米";
                } else {
                    DecimalFormat df = new DecimalFormat("######0.0");
                    meter = df.format(allLength / 1000f) + "公里";
                }
                String time = "";
                // From an hour on, the time shows hours plus any leftover whole minutes: 3725 s →
                // "1小时2分钟", 7200 s → "2小时". Under an hour only whole minutes show, and 0 minutes
                // is shown as 1, so 40 s → "1分钟".
                if (allTime >= 3600) {
                    int minute = allTime % 3600 / 60;
                    if (minute > 0) {
                        time = allTime / 3600 + "小时" + minute + "分钟";
                    } else {
                        time = allTime / 3600 + "小时";
                    }
                } else {
                    int minute = allTime % 3600 / 60;
                    time = (minute == 0 ? 1 : minute) + "分钟";
                }
                // Builds "全程 <length> 大约需要 <time>", with the labels in black at 12sp and the
                // values in the accent colour at 16sp.
                SpanUtils.with(navigationTimeOrDistance)
                        .append("全程").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_12))
                        .append(meter).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                        .append("大约需要").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_12))
                        .append(time).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                        .create();
                // The camera is fitted to the whole path, so the button is switched to offer
                // leaving the overview.
                showLineCenter(path.getCoordList(), navigationNaviView.getMap());
                navigationQuanlanText.setText("退出全览");
                showOverview = true;
            }
            // Guidance starts only in states 5 and 8; in states 4, 6 and 7 the route is only
            // drawn.
            if (cityOrderDetailBean.getOrderStateInside() == 5 || cityOrderDetailBean.getOrderStateInside() == 8) {
                mAMapNavi.startNavi(NaviType.GPS);
            }
        }
        // Called after every successful calculation, whatever the state.
        startUpRealTimeLocation();
        /*************去接乘客或送乘客途中，上传规划的路线**************/
        if (cityOrderDetailBean.getOrderStateInside() == 5 || cityOrderDetailBean.getOrderStateInside() == 8) {
            // One PolyLineBean per path point. The first flag is true for state 5 and false for
            // state 8. This first upload sends no current coordinate and 0 remaining distance,
            // unlike the re-plan upload.
            List<PolyLineBean> list = new ArrayList<>();
            for (int i = 0; i < path.getCoordList().size(); i++) {
                PolyLineBean polyLineJson = new PolyLineBean();
                polyLineJson.setLat(path.getCoordList().get(i).getLatitude());
                polyLineJson.setLon(path.getCoordList().get(i).getLongitude());
                list.add(polyLineJson);
            }
            if (cityOrderDetailBean.getOrderStateInside() == 5) {
                cityOrderUpPolyLineJoin(true, allTime, allLength, orderDriverDetailId, orderPassengerId, list, null, 0);
            } else {
                cityOrderUpPolyLineJoin(false, allTime, allLength, orderDriverDetailId, orderPassengerId, list, null, 0);
            }
        }
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // A failed calculation is only logged; the screen keeps whatever it showed before.
        LogUtils.e("======路线计算失败=====");
    }

    @Override
    public void onReCalculateRouteForYaw() {

        // A re-plan after leaving the route sends the navigator's current path as a new upload.
        again_plan_route();
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        // A re-plan for congestion is handled the same way as leaving the route.
        again_plan_route();
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // The traffic bar gets the full path length, the remaining distance and the path's traffic
        // statuses, and is shown on every update.
        int allLength = mAMapNavi.getNaviPath().getAllLength();
        List<AMapTrafficStatus> list = mAMapNavi.getTrafficStatuses(0, 0);
        myTrafficBar.update(allLength, naviInfo.getPathRetainDistance(), list);
        myTrafficBar.setVisibility(View.VISIBLE);

        // The SDK's turn bitmap is used when one is given; otherwise the view draws from the icon
        // type.
        if (naviInfo.getIconBitmap() != null) {
            navigationIconNextTurnTip.setImageBitmap(naviInfo.getIconBitmap());
        } else {
            navigationIconNextTurnTip.setIconType(naviInfo.getIconType());
        }
        textNextRoadName.setText(naviInfo.getNextRoadName());
        navigationTextNextRoadDistance.setText(NaviUtil.formatKM(naviInfo.getCurStepRetainDistance()));

        // Redraws the turn arrow only when the step index has changed.
        drawArrow(naviInfo);
        // Kept in fields because again_plan_route sends the remaining distance to the server.
        pathRetainTime = naviInfo.getPathRetainTime();
        pathRetainDistance = naviInfo.getPathRetainDistance();
        String meter = "";
        // Same format as the route summary: 999 gives "999米" and 1500 gives "1.5公里".
        if (pathRetainDistance < 1000) {
            meter=pathRetainDistance + "米";
        } else {
            DecimalFormat df = new DecimalFormat("######0.0");
            meter=df.format(pathRetainDistance / 1000f) + "公里";
        }
        String time="";
        // Example: 5400 seconds leaves 30 minutes after the hour, giving "1小时30分钟". 125 seconds
        // gives "2分钟", and 50 seconds rounds down to 0 minutes, which is shown as "1分钟".
        if (pathRetainTime >= 3600) {
            if (pathRetainTime % 3600 / 60 > 0) {
                time=pathRetainTime / 3600 + "小时" + pathRetainTime % 3600 / 60 + "分钟";
            } else {
                time=pathRetainTime / 3600 + "小时";
            }
        } else {
            time=(pathRetainTime % 3600 / 60 == 0 ? 1 : pathRetainTime % 3600 / 60) + "分钟";
        }
        // Builds "剩余 <distance> 大约需要 <time>" with the same colours and sizes as the whole-route
        // summary.
        SpanUtils.with(navigationTimeOrDistance)
                .append("剩余 ").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_12))
                .append(meter).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                .append(" 大约需要 ").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_12))
                .append(time).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                .create();

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // The enlarged junction picture is shown until hideCross is called.
        myZoomInIntersectionView.setVisibility(View.VISIBLE);
        myZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
    }

    @Override
    public void hideCross() {
        myZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        // A failure to draw the 3D crossing is caught and printed, so it cannot stop the
        // navigation callback.
        try {
            mModeCrossView.showCrossOverlay(aMapModelCross.getPicBuf1());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideModeCross() {
        mModeCrossView.hideCrossOverlay();
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        // The lane guide appears when lane data arrives and is hidden again by hideLaneInfo.
        myDriveWayView.setVisibility(View.VISIBLE);
        myDriveWayView.loadDriveWayBitmap(aMapLaneInfo);
    }

    @Override
    public void hideLaneInfo() {
        myDriveWayView.setVisibility(View.GONE);
    }

    /**
     * This overload does nothing; route handling is in the int[] version of
     * onCalculateRouteSuccess.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * This overload does nothing; failures are only logged, in the int[] version.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
    }

    @Override
    public void onMapTypeChanged(int i) {
        // A value of 3 switches the status bar, title bar and panels to the 343949 dark colour
        // with the light back icon; any other value uses white with the dark icon.
        if (i == 3) {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_343949));
            navigationTitleBar.getTitleBarLin().setBackgroundColor(getResources().getColor(R.color.color_343949));
            navigationTitleBar.getTitleBarClose().setImageResource(R.drawable.fanhui);

            navigationBottomLin.setBackgroundResource(R.drawable.shape_radius_top_343949_15);
            navigationQuanlanLin.setBackgroundResource(R.drawable.shape_radius_all_343949_10);
            navigationSubscribeText.setBackgroundResource(R.drawable.shape_radius_right_343949_10);
        } else {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF));
            navigationTitleBar.getTitleBarLin().setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
            navigationTitleBar.getTitleBarClose().setImageResource(R.mipmap.fhjt);

            navigationBottomLin.setBackgroundResource(R.drawable.shape_radius_top_white_15);
            navigationQuanlanLin.setBackgroundResource(R.drawable.shape_radius_all_white_10);
            navigationSubscribeText.setBackgroundResource(R.drawable.shape_radius_right_white_10);
        }
        // Both branches end by showing the panels and title bar.
        navigationQuanlanLin.setVisibility(View.VISIBLE);
        navigationTitleBar.setVisibility(View.VISIBLE);
        navigationBottomLin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewShowMode(int i) {
        // Any show mode other than 2 resets the flag and the label, so the next tap on the button
        // calls displayOverview.
        if (i != 2) {
            showOverview = false;
            navigationQuanlanText.setText("全览");
        }
    }

    @Override
    public void onNaviCancel() {
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {
    }

    @Override
    public void onGetNavigationText(String s) {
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

    public static void showLineCenter(List<NaviLatLng> list, AMap aMap) {
        // The bounds grow to include every path point, and the camera animates to them with 300px
        // padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            builder.include(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300));
    }

    public void drawArrow(NaviInfo navi_info) {
        try {
            // The arrow is redrawn only on a new step. roadIndex changes only after a successful
            // draw, so an empty arrow list is tried again on the next update. Anything thrown here
            // is caught and printed.
            if (roadIndex != navi_info.getCurStep()) {
                List<NaviLatLng> list = routeOverLay.getArrowPoints(navi_info.getCurStep());
                if (null != routeOverLay && null != list && list.size() > 0) {
                    routeOverLay.drawArrow(list);
                    roadIndex = navi_info.getCurStep();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.navigation_cancel, R.id.navigation_quanlan_lin, R.id.transfer_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_cancel:
                // Cancelling the dialog only dismisses it; confirming dismisses it and sends
                // status 2.
                showDialogs("取消订单", "您确定要取消该订单吗？", true, false).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        cityOrderStatusAlter(2);
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
                break;
            case R.id.navigation_quanlan_lin:
                // Toggles between the overview and the locked car view, keeping the label and
                // showOverview in step.
                if (!showOverview) {
                    navigationNaviView.displayOverview();
                    navigationQuanlanText.setText("退出全览");
                    showOverview = true;
                } else {
                    navigationNaviView.recoverLockMode();
                    navigationQuanlanText.setText("全览");
                    showOverview = false;
                }
                break;
            case R.id.transfer_call:
                if (cityOrderDetailBean != null) {
                    // get(0) on an empty passenger list throws; this catch absorbs it, so the tap
                    // does nothing.
                    try {
                        callPhone(cityOrderDetailBean.getPassengerOrderList().get(0).getTelephone());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /****
     * 获取订单详情
     */
    private void getCityOrderDetail() {
        // The response parses the JSON into the bean and fills the screen inside one try block, so
        // a parse or data error ends as a toast with its message. Request errors and no-network
        // cases toast the message they receive.
        MyRequest.getCityOrderDetail(this, orderDriverDetailId, new RequestCallBack() {
            @Override
            public void response(int type, String msg) {
                hideLoading();
                try {
                    cityOrderDetailBean = JSON.parseObject(msg, CityOrderDetailBean.class);
                    navigationStart.setText(StringUtil.getString(cityOrderDetailBean.getGetOnPoint()));
                    navigationEnd.setText(StringUtil.getString(cityOrderDetailBean.getGetOffPoint()));
                    // All later steps need at least one passenger order; only the first one is
                    // used.
                    if (cityOrderDetailBean.getPassengerOrderList().size() != 0) {
                        MyGlide.loadCircleImages(NavigationActivity.this, StringUtil.getString(cityOrderDetailBean.getPassengerOrderList().get(0).getPhoto()), navigationPhoto);
                        navigationPhone.setText(String.format("尾号:%s", StringUtil.formatIdCardTail(cityOrderDetailBean.getPassengerOrderList().get(0).getTelephone())));
                        orderPassengerId = cityOrderDetailBean.getPassengerOrderList().get(0).getOrderId();

                        // The boarding point is the route start and the drop-off point the end;
                        // state 5 instead routes to the boarding point.
                        mStartLatlng = new NaviLatLng(cityOrderDetailBean.getPassengerOrderList().get(0).getGetOnLat(), cityOrderDetailBean.getPassengerOrderList().get(0).getGetOnLon());
                        mEndLatlng = new NaviLatLng(cityOrderDetailBean.getPassengerOrderList().get(0).getGetOffLat(), cityOrderDetailBean.getPassengerOrderList().get(0).getGetOffLon());
                        // On reload the old trail is removed and its points cleared, so one leg's
                        // trail does not carry into the next.
                        if (polylineFinish != null) {
                            finishLatLng.clear();
                            polylineFinish.remove();
                            polylineFinish = null;
                        }
                        // Example: in state 5 the button reads "已到达乘客位置" and the route runs from
                        // the current position to the boarding point. States 4, 6, 7 and 8 route
                        // from the boarding point to the drop-off point. State 1 leaves the
                        // screen. Any other state only refreshes the texts and photo.
                        switch (cityOrderDetailBean.getOrderStateInside()) {
                            case 1://取消成功
                                // Tells other screens the order changed, opens the order detail
                                // with type false, then closes this screen.
                                EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "取消成功"));
                                startActivity(new Intent(NavigationActivity.this, OrderDetailActivity.class).putExtra("id", cityOrderDetailBean.getId()).putExtra("type", false));
                                finish();
                                break;
                            case 4:
                                navigationViewOnBack.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                navigationViewOnText.setText("> > 去接乘客");
                                // States 4 and 5 use the pickup hailing type; states 6 to 8 use
                                // transport.
                                mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.PICKUP);
                                initNavigationPath(mStartLatlng, mEndLatlng);
                                break;
                            case 5:
                                navigationViewOnBack.setBackgroundColor(getResources().getColor(R.color.color_FFAE00));
                                navigationViewOnText.setText("> > 已到达乘客位置");
                                mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.PICKUP);
                                // A null start makes initNavigationPath route from the device's
                                // current position.
                                initNavigationPath(null, mStartLatlng);
                                // The trail already driven is restored from the server, so
                                // reopening the screen continues it.
                                if (cityOrderDetailBean.getPolylineDrivergoOld() != null) {
                                    finishLatLng = new ArrayList<>();
                                    for (int i = 0; i < cityOrderDetailBean.getPolylineDrivergoOld().size(); i++) {
                                        finishLatLng.add(cityOrderDetailBean.getPolylineDrivergoOld().get(i).getLatLng());
                                    }
                                }
                                setDriverGoPolyline();
                                break;
                            case 6:
                                mAMapNavi.stopNavi();
                                // Guidance stops and the map is cleared and re-initialised before
                                // the next route is calculated, removing the pickup route and
                                // overlays.
                                navigationNaviView.getMap().clear();
                                navigationNaviView.reInit(savedInstanceState);
                                navigationTopMessageLin.setVisibility(View.GONE);
                                navigationViewOnBack.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                navigationViewOnText.setText("> > 乘客已上车");
                                navigationTimeOrDistance.setText("等待乘客上车...");
                                mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.TRANSPORT);
                                initNavigationPath(mStartLatlng, mEndLatlng);
                                break;
                            case 7:
                                navigationViewOnBack.setBackgroundColor(getResources().getColor(R.color.color_FFAE00));
                                navigationViewOnText.setText("> > 开始行程");
                                mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.TRANSPORT);
                                initNavigationPath(mStartLatlng, mEndLatlng);
                                break;
                            case 8:
                                navigationViewOnBack.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                navigationViewOnText.setText("> > 乘客已送达");
                                mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.TRANSPORT);
                                initNavigationPath(mStartLatlng, mEndLatlng);
                                // In state 8 the saved trail comes from a different field of the
                                // detail than in state 5.
                                if (cityOrderDetailBean.getDriverOldLine() != null) {
                                    finishLatLng = new ArrayList<>();
                                    for (int i = 0; i < cityOrderDetailBean.getDriverOldLine().size(); i++) {
                                        finishLatLng.add(cityOrderDetailBean.getDriverOldLine().get(i).getLatLng());
                                    }
                                }
                                setDriverGoPolyline();
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }


            }

            @Override
            public void error(int type, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int type, String msg) {
                hideLoading();
                showToast(msg);
            }

        });
    }

    /****
     * 修改订单状态
     */
    private void cityOrderStatusAlter(final int status) {
        // Status 2 (cancel) keeps the button text; every other status shows "操作中..." until the
        // reload sets new text.
        showLoadDialog();
        if (status != 2) {
            navigationViewOnText.setText("操作中...");
        }
        MyRequest.cityOrderStatusAlter(NavigationActivity.this, orderDriverDetailId, status, new RequestCallBack() {
            @Override
            public void response(int type, String msg) {
                hideLoading();
                // Cancel and completion close the screen. Any other status reloads the detail, and
                // the reload calculates the route for the new state.
                switch (status) {
                    case 2://取消订单
                        EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "取消成功"));
                        showToast("取消成功");
                        finish();
                        break;
                    case 9://订单完成
                        EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "订单完成"));
                        finish();
                        break;
                    default:
                        EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "订单状态改变"));
                        getCityOrderDetail();
                        break;
                }
                // Runs after every successful change, even after finish(), and announces the order
                // change over the order socket with both ids.
                MyApp.getInstance().getBaseOrderService().sendMsg(new Gson().toJson(new WebSocketBean(WebSocketBean.WebSocket_Order, orderDriverDetailId, orderPassengerId)));
            }

            @Override
            public void error(int type, String msg) {
                hideLoading();
                // On failure only a toast appears; the order state and the bean are left
                // unchanged.
                showToast(msg);
            }

            @Override
            public void noNetwork(int type, String msg) {
                hideLoading();
                showToast(msg);
            }

        });
    }

    /***
     * 重新规划路线
     */
    private void again_plan_route() {
        // Only states 5 and 8 upload; other states ignore re-plans. The current coordinate comes
        // from the last onLocationChange, and the remaining distance from the last guidance
        // update.
        if (cityOrderDetailBean.getOrderStateInside() == 5 || cityOrderDetailBean.getOrderStateInside() == 8) {
            AMapNaviPath path = mAMapNavi.getNaviPath();
            int allLength = mAMapNavi.getNaviPath().getAllLength();
            int allTime = mAMapNavi.getNaviPath().getAllTime();
            List<PolyLineBean> list = new ArrayList<>();
            for (int i = 0; i < path.getCoordList().size(); i++) {
                PolyLineBean polyLineJson = new PolyLineBean();
                polyLineJson.setLat(path.getCoordList().get(i).getLatitude());
                polyLineJson.setLon(path.getCoordList().get(i).getLongitude());
                list.add(polyLineJson);
            }
            if (cityOrderDetailBean.getOrderStateInside() == 5) {
                cityOrderUpPolyLineJoin(true, allTime, allLength, orderDriverDetailId, orderPassengerId, list, aMapNaviLocation.getCoord(), pathRetainDistance);
            } else {
                cityOrderUpPolyLineJoin(false, allTime, allLength, orderDriverDetailId, orderPassengerId, list, aMapNaviLocation.getCoord(), pathRetainDistance);
            }
        }
    }

    /***
     * 规划路线
     */
    private void initNavigationPath(NaviLatLng start, NaviLatLng end) {
        // Both lists are cleared first, so each call holds exactly one start and one end.
        sList.clear();
        eList.clear();
        sList.add(start);
        eList.add(end);
        Log.e("++", "getOrderInfo: ");
        try {
            Log.e("initNavigationPath: ", 2 + "========");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 没有起点时从当前位置规划
        if (start == null) {
            mAMapNavi.calculateDriveRoute(eList, mWayPointList, 2);
        } else {
            mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, 2);
        }

    }

    /***
     * 上传路线
     */
    private void cityOrderUpPolyLineJoin(boolean is_state5, int allTime, int allLength, String orderDriverDetailId, String orderPassengerId, List<PolyLineBean> list, NaviLatLng coord, int pathRetainDistance) {
        // Success announces the new path over the order socket; failures are silent.
        // orderDriverDetailId here is the parameter, while the passenger id is read from the
        // field. Both callers pass the fields, so the two values agree.
        MyRequest.cityOrderUpPolyLineJoin(this, is_state5, allTime, allLength, orderDriverDetailId, orderPassengerId, list, coord, pathRetainDistance, new RequestCallBack() {
            @Override
            public void response(int type, String msg) {
                MyApp.getInstance().getBaseOrderService().sendMsg(new Gson().toJson(new WebSocketBean(WebSocketBean.WebSocket_Path, orderDriverDetailId, NavigationActivity.this.orderPassengerId)));
            }

            @Override
            public void error(int type, String msg) {
            }

            @Override
            public void noNetwork(int type, String msg) {
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        LogUtils.e(msg);
        // A passenger cancel is passed on to other screens as the usual CODE_1000 change, then
        // this screen opens the order detail and closes.
        if (msg.getType() == MyCode.CODE_1150) {//乘客取消订单
            EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "取消成功"));
            showToast("乘客已取消");
            startActivity(new Intent(NavigationActivity.this, OrderDetailActivity.class).putExtra("id", orderDriverDetailId).putExtra("type", false));
            finish();
        }

    }

    private void setDriverGoPolyline() {
        // An existing trail gets the current list through setPoints; the first call creates it
        // 90px wide with the grey texture. Its zIndex of 1001 draws it above the route.
        if (polylineFinish != null) {
            polylineFinish.setPoints(finishLatLng);
        } else {
            polylineFinish = navigationNaviView.getMap().addPolyline(new PolylineOptions().addAll(finishLatLng).width(90f).transparency(1.0f).zIndex(1001).setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_hui)));
        }
    }
}
