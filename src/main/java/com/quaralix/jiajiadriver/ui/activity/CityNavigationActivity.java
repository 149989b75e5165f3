/*
 * Runs turn-by-turn driving guidance for one ride order received through the intent, either to the
 * boarding point or from boarding to drop-off. initView sets up the map view, configures the
 * navigation singleton and registers this activity as its listener, then getCityOrderDetail picks
 * start and end points and asks for a drive route. A successful route callback draws the route
 * overlay, shows the whole-trip summary, fits the camera and starts GPS guidance. Later navigation
 * callbacks refresh the turn icon, road name, traffic bar, lane and crossing views and the
 * remaining-trip text. Arrival finishes the activity, and onDestroy stops guidance and releases
 * the navigation singleton.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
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
import com.quaralix.jiajiadriver.model.JourneyDetailBean;
import com.quaralix.jiajiadriver.util.DensityUtils;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.system.StatusBarUtil;
import com.quaralix.jiajiadriver.widget.SlideRightViewDragHelper;
import com.quaralix.jiajiadriver.widget.TitleBar;
import com.quaralix.jiajiadriver.widget.navigation.util.NaviUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CityNavigationActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Passenger order passed as the "data" extra; it may be null, and then no route is planned and
     * the call button does nothing.
     */
    private JourneyDetailBean.getPassengerOrderList orderData;
    /**
     * Created in onCalculateRouteSuccess; drawArrow draws the turn arrows on it.
     */
    public RouteOverLay routeOverLay;
    private String driverLocation;
    /**
     * Tracks whether the map is in overview mode; onViewClicked flips it and onNaviViewShowMode
     * clears it.
     */
    private boolean showOverview;
    private AMapNaviView navigationNaviView;
    @BindView(R.id.navigation_text_next_road_distance)
    TextView navigationTextNextRoadDistance;
    @BindView(R.id.navigation_slide_right_view)
    SlideRightViewDragHelper navigationSlideRightView;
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
    @BindView(R.id.navigation_quanlan_lin)
    LinearLayout navigationQuanlanLin;
    @BindView(R.id.navigation_icon_next_turn_tip)
    NextTurnTipView navigationIconNextTurnTip;
    @BindView(R.id.text_next_road_name)
    TextView textNextRoadName;
    @BindView(R.id.navigation_bottom_lin)
    LinearLayout navigationBottomLin;
    @BindView(R.id.navigation_cancel)
    TextView navigationCancel;
    @BindView(R.id.navigation_view_on_back)
    TextView navigationViewOnBack;
    @BindView(R.id.navigation_view_on_text)
    TextView navigationViewOnText;
    @BindView(R.id.navigation_subscribe_time)
    TextView navigationSubscribeText;
    @BindView(R.id.navigation_quanlan_text)
    TextView navigationQuanlanText;
    @BindView(R.id.navigation_top_message_lin)
    LinearLayout navigationTopMessageLin;
    @BindView(R.id.navigation_time_or_distance)
    TextView navigationTimeOrDistance;
    @BindView(R.id.myZoomInIntersectionView)
    ZoomInIntersectionView myZoomInIntersectionView;
    @BindView(R.id.myTrafficBar)
    TrafficProgressBar myTrafficBar;
    @BindView(R.id.myDriveWayView)
    DriveWayView myDriveWayView;
    private AMapNavi mAMapNavi;
    /**
     * Start list, reused for each route request; initNavigationPath clears it before adding the
     * single start point.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    /**
     * Never filled here, so every route request goes out with no waypoints.
     */
    protected List<NaviLatLng> mWayPointList = new ArrayList<NaviLatLng>();
    protected NaviLatLng mEndLatlng;
    protected NaviLatLng mStartLatlng;
    /**
     * Index of the route step whose arrow was last drawn; -1 differs from any step index, so the
     * first update always draws.
     */
    private int roadIndex = -1;
    /**
     * Overlay for 3D crossing models, placed in a band set in initView.
     */
    private AMapModeCrossOverlay mModeCrossView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Label for the driver's starting place; after StringUtil.getString an empty value makes
        // the start label read "当前位置".
        driverLocation = getIntent().getStringExtra("start_city_pio");
        driverLocation = StringUtil.getString(driverLocation);
        navigationViewOnBack.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        navigationViewOnText.setText("> > 退出导航");
        navigationCancel.setVisibility(View.GONE);
        orderData = (JourneyDetailBean.getPassengerOrderList) getIntent().getSerializableExtra("data");
        navigationTitleBar.getTitle().setText("导航");
        // The navigation view must receive onCreate before its map is used for the crossing
        // overlay and before any route is drawn.
        navigationNaviView = findViewById(R.id.navigation_navi_view);
        navigationNaviView.onCreate(savedInstanceState);
        mModeCrossView = new AMapModeCrossOverlay(this,
                navigationNaviView.getMap());
        // The crossing model spans the full screen width, from 115dp to 300dp down from the top.
        mModeCrossView.setCrossOverlayLocation(new Rect(0, DensityUtils.dp2px(getApplicationContext(), 115), DensityUtils.getScreenWidth(getApplicationContext()), DensityUtils.dp2px(getApplicationContext(), 300)));
        setAmapNaviViewOptions();
        // initAMapNavi must run before getCityOrderDetail, which sets the hailing type and
        // requests the route on mAMapNavi.
        initAMapNavi();
        getCityOrderDetail();
    }

    /**
     * 设置导航界面的显示选项
     */
    private void setAmapNaviViewOptions() {
        // Returns quietly when the view is missing, leaving the SDK default options.
        if (navigationNaviView == null) {
            return;
        }
        AMapNaviViewOptions viewOptions = navigationNaviView.getViewOptions();
        viewOptions.setSettingMenuEnabled(false);//设置菜单按钮是否在导航界面显示。
        viewOptions.setCompassEnabled(false);//设置是否显示指南针，默认显示。
        viewOptions.setTrafficLayerEnabled(false);//设置是否显示路况图层.
        viewOptions.setRouteListButtonShow(false);//设置导航界面的路线全览按钮是否显示。
        viewOptions.setAutoLockCar(true);//设置自动锁车，如果不设置改值，默认为true。
        viewOptions.setAutoNaviViewNightMode(true);//设置自动黑夜模式，不设置默认为true。
        viewOptions.setLayoutVisible(false);//设置导航界面顶部的黑色导航布局View是否显示。默认显示
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.a_a_hc_s));//设置小车图标。
        viewOptions.setAfterRouteAutoGray(true);//设置导航结束之后，规划路线是否需要变灰。
        viewOptions.setLeaderLineEnabled(getResources().getColor(R.color.colorAccent));//设置导航引导线的颜色
        viewOptions.setAutoChangeZoom(true);//设置是否开启动态比例尺功能，不设置默认是开启。
        viewOptions.setTilt(0);//设置地图倾斜角度
        // Fixed zoom 16 with zero tilt gives a flat, top-down start view; auto zoom can still
        // change the scale while driving.
        viewOptions.setZoom(16);
        navigationNaviView.setAMapNaviViewListener(this);//设置AmapNaviViewListener接口的实现，可以监听导航页面的实现。

    }

    /**
     * 初始化AMapNavi和地图View主要的设定
     */
    private void initAMapNavi() {
        // Stops and destroys any earlier instance first, so only one set of listeners stays
        // attached to the shared navigator.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
        try {
            mAMapNavi = AMapNavi.getInstance(this);//初始化AMapNavi对象。
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mAMapNavi.addAMapNaviListener(this);//设置AMapNaviListener接口的实现，可以以监听导航过程中的回调。
        mAMapNavi.setUseInnerVoice(true);//这个方法是启用设备自带的语音合成引擎，如果不需要语音播报功能，不需要设置这个。
    }

    @Override
    protected void initListener() {
        // Releasing the slide control at the bottom leaves navigation by closing the screen.
        navigationSlideRightView.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                finish();
            }
        });
        navigationTitleBar.getTitleBarImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callServicePhone();
            }
        });
    }

    @Override
    protected void initLocation(AMapLocation aMapLocation) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation view follows the activity lifecycle; each of onResume, onPause and
        // onDestroy forwards to it.
        navigationNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        navigationNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        navigationNaviView.onDestroy();
        // Stops guidance and destroys the navigation singleton after the view is destroyed, which
        // pairs with getInstance in initAMapNavi.
        mAMapNavi.stopNavi();
        AMapNavi.destroy();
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
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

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

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        // Keeps only the latest fix from the navigator.
        aMapNaviLocation = location;
    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // The traffic bar compares total route length with remaining distance to place the car,
        // colouring it with the traffic statuses for the whole path.
        int allLength = mAMapNavi.getNaviPath().getAllLength();
        List<AMapTrafficStatus> trafficStatuses = mAMapNavi.getTrafficStatuses(0, 0);
        myTrafficBar.update(allLength, naviInfo.getPathRetainDistance(), trafficStatuses);
        myTrafficBar.setVisibility(View.VISIBLE);
        // A bitmap from the SDK takes precedence; otherwise the turn view draws its built-in icon
        // for the icon type.
        if (naviInfo.getIconBitmap() != null) {//显示方向箭头
            navigationIconNextTurnTip.setImageBitmap(naviInfo.getIconBitmap());
        } else {
            navigationIconNextTurnTip.setIconType(naviInfo.getIconType());
        }
        textNextRoadName.setText(naviInfo.getNextRoadName());//显示下一条道路名称
        navigationTextNextRoadDistance.setText(NaviUtil.formatKM(naviInfo.getCurStepRetainDistance()));
        // Refreshes the lane arrow only when the current step changes.
        drawArrow(naviInfo);
        //剩余时间
        pathRetainTime = naviInfo.getPathRetainTime();
        pathRetainDistance = naviInfo.getPathRetainDistance();
        //剩余距离
        String distanceText = "";
        // Under 1000 m the distance is shown in whole meters, e.g. 850 gives "850米"; otherwise
        // kilometres with one decimal, e.g. 12340 gives "12.3公里".
        if (pathRetainDistance < 1000) {
            distanceText = pathRetainDistance + "米";
        } else {
            distanceText = new DecimalFormat("######0.0").format(pathRetainDistance / 1000.0F) + "公里";
        }
        //剩余时间
        String timeText = "";
        // An hour or more shows hours, plus minutes only when nonzero: 3900 s -> "1小时5分钟", 7200 s ->
        // "2小时". Shorter times show minutes, and anything under a minute shows "1分钟" rather than
        // zero.
        if (pathRetainTime >= 60 * 60) {
            if (pathRetainTime % 3600 / 60 > 0) {
                timeText = (pathRetainTime / 3600) + "小时" + (pathRetainTime % 3600 / 60) + "分钟";
            } else {
                timeText = (pathRetainTime / 3600) + "小时";
            }
        } else {
            timeText = (pathRetainTime % 3600 / 60 == 0 ? 1 : pathRetainTime % 3600 / 60) + "分钟";
        }
        // Grey 13sp labels alternate with accent-coloured 18sp values, replacing the whole-trip
        // text from onCalculateRouteSuccess once guidance updates arrive.
        SpanUtils.with(navigationTimeOrDistance).append("剩余 ").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_13))
                .append(distanceText).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_18))
                .append(" 大约需要 ").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_13))
                .append(timeText).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_18)).create();
        navigationTopMessageLin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Route planning reports here on success; the overlay built next is what drawArrow later
        // draws on.
        AMapNaviPath naviPath = mAMapNavi.getNaviPath();
        routeOverLay = new RouteOverLay(navigationNaviView.getMap(), naviPath, this);
        // Whole-trip length and time use the same formatting as onNaviInfoUpdate, e.g. 1500 s
        // gives "25分钟" and 45 s gives "1分钟".
        if (orderData != null) {
            int allLength = mAMapNavi.getNaviPath().getAllLength();
            int allTime = mAMapNavi.getNaviPath().getAllTime();
            String distanceText = "";
            if (allLength < 1000) {
                distanceText = allLength + "米";
            } else {
                distanceText = new DecimalFormat("######0.0").format(allLength / 1000.0F) + "公里";
            }
            String timeText = "";
            if (allTime >= 60 * 60) {
                if (allTime % 3600 / 60 > 0) {
                    timeText = (allTime / 3600) + "小时" + (allTime % 3600 / 60) + "分钟";
                } else {
                    timeText = (allTime / 3600) + "小时";
                }
            } else {
                timeText = (allTime % 3600 / 60 == 0 ? 1 : allTime % 3600 / 60) + "分钟";
            }
            SpanUtils.with(navigationTimeOrDistance).append("全程 ").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_13))
                    .append(distanceText).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_18))
                    .append(" 大约需要 ").setForegroundColor(getResources().getColor(R.color.color_000000)).setFontSize((int) getResources().getDimension(R.dimen.sp_13))
                    .append(timeText).setForegroundColor(getResources().getColor(R.color.colorAccent)).setFontSize((int) getResources().getDimension(R.dimen.sp_18)).create();
            // Fits the camera to every point of the planned path before guidance starts.
            showLineCenter(naviPath.getCoordList(), navigationNaviView.getMap());
        }
        // Guidance starts after every successful route, even with no order; the navigator's
        // updates then arrive in onNaviInfoUpdate.
        mAMapNavi.startNavi(NaviType.GPS);//GPS实时导航
    }


    @Override
    public void onEndEmulatorNavi() {
        showToast("已到达目的地附近，导航结束");
        finish();
    }

    @Override
    public void onArriveDestination() {
        // Arrival, whether simulated or real, shows the same toast and closes the screen.
        showToast("已到达目的地附近，导航结束");
        finish();
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        LogUtils.e("======路线计算失败=====");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    //AMapNaviView 点击返回键事件回调。
    @Override
    public boolean onNaviBackClick() {
        // Returning false leaves back handling to the SDK view.
        return false;
    }

    @Override
    public void onNaviCancel() {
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

    //AMapNaviView 点击设置按钮的回调。
    @Override
    public void onNaviSetting() {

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

    //导航页面加载完成的回调。
    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
    }

    //地图模式发生变化的回调。
    @Override
    public void onMapTypeChanged(int type) {

        // The night palette and day palette switch the status bar, title bar, back icon and the
        // three rounded panels together.
        if (type == 3) {//夜间模式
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
        // Whichever branch runs, the overview button, title bar and bottom panel are shown again
        // on each map-type change.
        navigationQuanlanLin.setVisibility(View.VISIBLE);
        navigationTitleBar.setVisibility(View.VISIBLE);
        navigationBottomLin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    //导航界面显示模式变化的回调，非全览模式时恢复全览按钮文字。
    @Override
    public void onNaviViewShowMode(int i) {
        // When the view leaves mode 2 on its own, the flag is reset so the next tap of the
        // overview button enters overview again.
        if (i != 2) {
            showOverview = false;
            navigationQuanlanText.setText("全览");
        }
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    //展示路口扩大图。
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        myZoomInIntersectionView.setVisibility(View.VISIBLE);
        // The crossing view is shown before its bitmap is set, and hideCross only hides it again.
        myZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
    }

    //关闭路口扩大图。
    @Override
    public void hideCross() {
        myZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    //隐藏车道信息。
    @Override
    public void hideLaneInfo() {
        myDriveWayView.setVisibility(View.GONE);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    //通知语音播报状态的回调。
    @Override
    public void onPlayRing(int i) {

    }

    //展示车道信息。
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        myDriveWayView.setVisibility(View.VISIBLE);
        // Lane info from the single-argument callback is drawn; the three-argument variant leaves
        // the lane view untouched.
        myDriveWayView.loadDriveWayBitmap(aMapLaneInfo);
    }


    //展示服务区信息
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    //展示模式放大图。
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        try {
            // Any error from drawing the crossing model is caught and printed so guidance keeps
            // running.
            mModeCrossView.showCrossOverlay(aMapModelCross.getPicBuf1());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //关闭模式放大图。
    @Override
    public void hideModeCross() {
        mModeCrossView.hideCrossOverlay();
    }


    /**
     * The order state picks the leg. States 2 and 3 drive from the current position to the
     * boarding point. State 4 drives from the boarding point to the drop-off point. Any other
     * state, or no order passed, calculates no route, so no guidance starts.
     */
    private void getCityOrderDetail() {//获取订单详情
        if (orderData == null) {
            return;
        }
        // Shows the passenger photo and the tail of the phone number before the state check, so
        // they appear for every order state.
        MyGlide.loadCircleImages(this, StringUtil.getString(orderData.getPhoto()), navigationPhoto);
        navigationPhone.setText(String.format("尾号:%s", StringUtil.formatIdCardTail(orderData.getTelephone())));
        if (orderData.getOrderState() == 2 || orderData.getOrderState() == 3) {/*接单*/
            // The hailing type tells the navigator this leg is a pickup; with only an end point,
            // the route starts from the device position.
            mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.PICKUP);
            mEndLatlng = new NaviLatLng(orderData.getGetOnLat(), orderData.getGetOnLon());
            navigationStart.setText(driverLocation.isEmpty() ? "当前位置" : driverLocation);
            navigationEnd.setText(orderData.getGetOnPoint());
            initNavigationPath(null, mEndLatlng);
        } else if (orderData.getOrderState() == 4) {/*等到开始行程*/
            // Transport leg: both ends come from the order, so the route runs from boarding point
            // to drop-off rather than from the car's position.
            mAMapNavi.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.TRANSPORT);
            mStartLatlng = new NaviLatLng(orderData.getGetOnLat(), orderData.getGetOnLon());
            mEndLatlng = new NaviLatLng(orderData.getGetOffLat(), orderData.getGetOffLon());
            navigationStart.setText(orderData.getGetOnPoint());
            navigationEnd.setText(orderData.getGetOffPoint());
            initNavigationPath(mStartLatlng, mEndLatlng);
        }
    }

    //convertStrategy 设置路线规划的偏好；起点为空时从当前位置出发
    private void initNavigationPath(NaviLatLng startNavi, NaviLatLng endNavi) {//初始化路线信息
        // If strategyConvert throws, strategy 0 is used; only its first flag is set, the other
        // four are off.
        int convertStrategy = 0;
        sList.clear();
        eList.clear();
        // A null start is still added to sList, but that list goes unused when the start is null.
        sList.add(startNavi);
        eList.add(endNavi);
        Log.e("++", "getOrderInfo: ");
        try {
            convertStrategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null start selects the end-only overload, so the navigator plans from the current
        // location; otherwise sList supplies the start.
        if (startNavi == null) {
            mAMapNavi.calculateDriveRoute(eList, mWayPointList, convertStrategy);
        } else {
            mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, convertStrategy);
        }
    }

    /**
     * 将地图视野移动到包含整条路线的范围
     */
    public static void showLineCenter(List<NaviLatLng> coordList, AMap aMap) {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        // Every route coordinate is added to the bounds, which then fit the camera with 300 px
        // padding.
        for (int i = 0; i < coordList.size(); i++) {
            b.include(new LatLng(coordList.get(i).getLatitude(), coordList.get(i).getLongitude()));
        }
        LatLngBounds bounds = b.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
    }

    /**
     * 绘制方向箭头
     *
     * @param naviInfo
     */
    public void drawArrow(NaviInfo naviInfo) {
        try {
            // Compares the step index so the arrow is redrawn once per step, not on every update.
            if (roadIndex != naviInfo.getCurStep()) {
                List<NaviLatLng> arrowPoints = routeOverLay.getArrowPoints(naviInfo.getCurStep());
                // roadIndex advances only after an arrow is drawn, so a step with no arrow points
                // is retried on the next update; any error is caught and printed.
                if (routeOverLay != null && arrowPoints != null && arrowPoints.size() > 0) {
                    routeOverLay.drawArrow(arrowPoints);
                    roadIndex = naviInfo.getCurStep();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.navigation_quanlan_lin, R.id.transfer_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transfer_call://电话
                // The call button dials the passenger only when an order was supplied.
                if (orderData!=null){
                    callPhone(orderData.getTelephone());
                }
                break;
            case R.id.navigation_quanlan_lin:
                // One button toggles between full-route overview and the locked car-following
                // mode, with its label showing the opposite action.
                if(!showOverview){
                    navigationNaviView.displayOverview();// 地图全览
                    navigationQuanlanText.setText("退出全览");
                }else {
                    navigationNaviView.recoverLockMode();// 恢复地图模式
                    navigationQuanlanText.setText("全览");
                }
                // Flipped after either branch, keeping the flag in step with the label just set.
                showOverview=!showOverview;
                break;
        }
    }
}
