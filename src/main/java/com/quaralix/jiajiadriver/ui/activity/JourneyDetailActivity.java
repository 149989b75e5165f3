/*
 * Shows one intercity journey to the driver: a map with the driver's position and a marker per
 * passenger order, plus a list of those orders with call, navigate and status buttons. initData
 * starts a location request, and a successful fix in initLocation stores the driver's position,
 * turns on the map's location layer and then loads the journey from the server. The server reply
 * fills the header text, the list adapter and the markers. Status buttons send the next order
 * state and reload the journey, so the list and markers are redrawn from fresh data. Each marker
 * carries its order id in the snippet, which links marker taps and info-window navigation back to
 * list items.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.adapter.InfoWinDetailAdapter;
import com.quaralix.jiajiadriver.adapter.JourneyDetailAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.EventMessage;
import com.quaralix.jiajiadriver.model.JourneyDetailBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.GPSSettingsUtil;
import com.quaralix.jiajiadriver.util.MapPathPlanningUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.widget.MaxHeightRecyclerView;
import com.quaralix.jiajiadriver.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing INaviInfoCallback lets this activity be passed as the listener to the route page
 * opened from a marker.
 */
public class JourneyDetailActivity extends BaseActivity implements INaviInfoCallback {
    @BindView(R.id.journey_detail_title_bar)
    TitleBar                   journeyDetailTitleBar;
    @BindView(R.id.journey_detail_map_view)
    MapView                    journeyDetailMapView;
    @BindView(R.id.journey_detail_bottom_view)
    LinearLayout               journeyDetailBottomView;
    @BindView(R.id.journey_detail_recycler_view)
    MaxHeightRecyclerView      journeyDetailRecyclerView;
    @BindView(R.id.journey_detail_start_time)
    TextView                   journeyDetailStartTime;
    @BindView(R.id.journey_detail_start_address)
    TextView                   journeyDetailStartAddress;
    @BindView(R.id.journey_detail_end_address)
    TextView                   journeyDetailEndAddress;
    @BindView(R.id.journey_detail_start_join_time)
    TextView                   journeyDetailStartJoinTime;
    @BindView(R.id.journey_detail_start_join_time_lin)
    LinearLayout               journeyDetailStartJoinTimeLin;
    /**
     * Obtained once from the MapView in initView; every later map call assumes it is already set.
     */
    private AMap                aMap;
    private JourneyDetailAdapter journeyDetailAdapter;
    private MyLocationStyle     myLocationStyle;
    private InfoWinDetailAdapter infoWinDetailAdapter;
    private AlbumOrientationEventListener albumOrientationEventListener;
    private RelativeLayout.LayoutParams   layoutParams;
    /**
     * Passenger markers, in the order they were created; each snippet holds the orderId, which
     * showMarkers uses to match reloaded orders to existing markers.
     */
    private List<Marker>        markers = new ArrayList<>();
    /**
     * AOI name from the first successful fix in initLocation; startNavigation passes it to
     * CityNavigationActivity as "start_city_pio".
     */
    private String              driverLocation;
    /**
     * Driver's latest position, set by initLocation and refreshed by the my-location listener when
     * a fix reports errorCode 0; showMarkers uses it as the first point when fitting the camera.
     */
    private LatLng              latLng;
    /**
     * Last parsed journey; orderStatusAlter reads its id, so status changes rely on a journey
     * having loaded.
     */
    private JourneyDetailBean   journeyDetailBean;

    @Override
    protected void initView() {
        // The MapView must receive the saved state in onCreate before getMap is used, and its
        // lifecycle is forwarded in onResume, onPause and onDestroy below.
        journeyDetailMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = journeyDetailMapView.getMap();
        }
        // 获取控件的布局
        layoutParams = (RelativeLayout.LayoutParams) journeyDetailMapView.getLayoutParams();
        // Leaves a bottom margin of the dp_60 dimension under the map.
        setMapViewSize(R.dimen.dp_60);

        infoWinDetailAdapter = new InfoWinDetailAdapter(this);
        // Renders the popup shown when a passenger marker is tapped; initListener later attaches
        // its navigation callback.
        aMap.setInfoWindowAdapter(infoWinDetailAdapter);

        // 创建OrientationEventListener对象,并对相关方法进行重写
        albumOrientationEventListener = new AlbumOrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL);
        // The listener only logs angles; on a device that cannot report orientation it is never
        // enabled and only a debug line is written.
        if (albumOrientationEventListener.canDetectOrientation()) {
            albumOrientationEventListener.enable();
        } else {
            Log.d("chengcj1", "Can't Detect Orientation");
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        journeyDetailAdapter = new JourneyDetailAdapter(this);
        journeyDetailRecyclerView.setAdapter(journeyDetailAdapter);

    }

    /**
     * Reuses the layoutParams captured in initView, so it must only be called after that
     * assignment.
     */
    private void setMapViewSize(int id) {
        // 改变map的margin; the dimension is already in pixels
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(id);
        journeyDetailMapView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed by hideLoading, either in initLocation's error path or
        // in the detail request callbacks.
        showLoadDialog();
        getPermissions(false, 20000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journey_detail;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        journeyDetailMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        journeyDetailMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops sensor callbacks and the my-location listener, then releases the map. The first
        // two were set up in initView and mapLocation, so this assumes those have run.
        albumOrientationEventListener.disable();
        aMap.removeOnMyLocationChangeListener(onMyLocationChangeListener);
        journeyDetailMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        journeyDetailTitleBar.getTitleBarImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServicePhone();
            }
        });
        // Uses the adapters created in initView, so this method needs initView to have run first.
        journeyDetailAdapter.setOnItemClickListener(new JourneyDetailAdapter.onItemClickListener() {
            @Override
            public void setOnItemCallClickListener(int position, JourneyDetailBean.getPassengerOrderList data) {
                // A missing telephone number shows a retry toast instead of dialing.
                if (data.getTelephone() != null) {
                    callPhone(data.getTelephone());
                } else {
                    showToast("暂未获取到乘客的电话，请重试~");
                }
            }

            @Override
            public void setOnItemNavigationClickListener(int position, JourneyDetailBean.getPassengerOrderList data) {
                startNavigation(data);
            }

            @Override
            public void setOnItemStatusClickListener(int position, JourneyDetailBean.getPassengerOrderList data) {
                // The status sent is one step past the current order state; for example, an order
                // in state 3 sends 4. A tap on an order in any other state does nothing.
                switch (data.getOrderState()) {
                    case 2: // orderState：2，传orderStatus : 3
                        orderStatusAlter(data.getOrderId(), 3);
                        break;
                    case 3: // orderState：3,传orderStatus : 4
                        orderStatusAlter(data.getOrderId(), 4);
                        break;
                    case 4: // orderState：4 ,传orderStatus : 5
                        orderStatusAlter(data.getOrderId(), 5);
                        break;
                    default:
                        break;
                }
            }
        });
        infoWinDetailAdapter.setOnItemClickListener(new InfoWinDetailAdapter.onItemClickListener() {
            @Override
            public void setOnNavigationListener(Marker marker) {
                // The snippet holds the orderId and getIdData maps it back to the list item, so
                // this does the same as tapping navigate in the list.
                startNavigation(journeyDetailAdapter.getIdData(marker.getSnippet()));
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker with an empty snippet returns false, which leaves the map's default
                // click handling in place; passenger markers toggle their info window and return
                // true to consume the click.
                if (marker.getSnippet().isEmpty()) {
                    return false;
                } else {
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    } else {
                        marker.showInfoWindow();
                    }
                    return true;
                }
            }
        });

    }

    @Override
    protected void initLocation(AMapLocation location) {
        // errorCode 0 means a good fix. mapLocation runs before the journey request, and the
        // request is sent only after latLng is set, because showMarkers puts latLng first in the
        // camera points.
        if (location.getErrorCode() == 0) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            driverLocation = location.getAoiName();
            mapLocation();
            getIntercityOrderDetail();
        } else {
            hideLoading();
            // Error code 12 takes the GPS-settings path: it shows the finishing alert and, if a
            // CityNavigationActivity is open, closes it with a toast. Any other error shows a
            // generic location-failed alert.
            if (location.getErrorCode() == 12) {
                GPSSettingsUtil.ShowAlertDialogFinish(this);
                if (MyApp.getInstance().existActivity(CityNavigationActivity.class)) {
                    MyApp.getInstance().finishActivity(CityNavigationActivity.class);
                    showToast("GPS未开启，导航结束~");
                }

            } else {
                GPSSettingsUtil.ShowAlertDialogFinish(this, "定位失败，请重试");
            }
        }
    }

    /**
     * 获取城际行程详情
     */
    private void getIntercityOrderDetail() {
        // The journey id is read from the "id" extra of the intent that opened this screen.
        MyRequest.getIntercityOrderDetail(this, StringUtil.getString(getIntent().getStringExtra("id")), new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                hideLoading();
                // Any exception while parsing the body or filling the views is caught, and its
                // message is shown as a toast.
                try {
                    journeyDetailBean = JSON.parseObject(body, JourneyDetailBean.class);
                    // An empty start date shows the "暂未发车" text in place of a time.
                    journeyDetailStartTime.setText(String.format("发车时间：%s",
                            StringUtil.getString(journeyDetailBean.getStartDate()).isEmpty() ? "暂未发车" : StringUtil.getString(journeyDetailBean.getStartDate())));
                    journeyDetailStartAddress.setText(StringUtil.getString(journeyDetailBean.getIntercityLineNameStart()));
                    journeyDetailEndAddress.setText(StringUtil.getString(journeyDetailBean.getIntercityLineNameEnd()));
                    // The pickup-time row is hidden when there is no start pickup date and shown
                    // with the time otherwise.
                    if (StringUtil.isEmpty(journeyDetailBean.getStartPickupDate())) {
                        journeyDetailStartJoinTimeLin.setVisibility(View.GONE);
                    } else {
                        journeyDetailStartJoinTimeLin.setVisibility(View.VISIBLE);
                        journeyDetailStartJoinTime.setText(String.format("开始接人时间：%s", journeyDetailBean.getStartPickupDate()));
                    }
                    journeyDetailAdapter.setNewData(journeyDetailBean.getPassengerOrderList());
                    // On the first load this creates the markers and fits the camera; reloads
                    // after a status change update the markers that already exist.
                    showMarkers(journeyDetailBean.getPassengerOrderList());
                } catch (Exception e) {
                    e.printStackTrace();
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
     * 出发/到达/开始计费
     */
    private void orderStatusAlter(String orderId, int orderStatus) {
        // On success the dialog stays open; it is closed by the reload's callback in
        // getIntercityOrderDetail.
        showLoadDialog();
        MyRequest.orderStatusAlter(this, journeyDetailBean.getId(), orderStatus, orderId, new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                // Posts CODE_1000 so EventBus subscribers learn that an intercity action
                // succeeded, then reloads this journey so the list shows the new state.
                EventBus.getDefault().post(new EventMessage(MyCode.CODE_1000, "城际操作成功"));
                getIntercityOrderDetail();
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
     * 设置定位样式，动态获取当前位置
     */
    private void mapLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);  // 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        // Location updates arrive every 5000 ms; the transparent colors hide the accuracy circle,
        // and the hc_s image is used as the icon.
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.hc_s)));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); //定位展示
        // The same instance is removed in onDestroy, which is why it is kept in a field rather
        // than created inline.
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);

    }

    private AMap.OnMyLocationChangeListener onMyLocationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            if (location == null) {
                return;
            }
            Bundle bundle = location.getExtras();
            // A fix counts only when its extras carry errorCode 0; missing extras or a missing key
            // (read as -1) leave latLng unchanged.
            if (bundle != null && bundle.getInt("errorCode", -1) == 0) {
                Log.e("onMyLocationChange: ", location.getLatitude() + "=====" + location.getLongitude());
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                Log.e("onMyLocationChange: ", location.toString());
                // 定位错误返回信息
                if (bundle != null) {
                    int errorCode = (Integer) bundle.get("errorCode");
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from the GPS-settings request asks for location again through
            // initGPSLocations; other request codes are ignored here.
            case GPSSettingsUtil.GPS_REQUEST_FINISH_CODE:
                initGPSLocations();
                break;
        }
    }

    /**
     * 目的地导航
     */
    private void startNavigation(JourneyDetailBean.getPassengerOrderList data) {
        // The navigation screen is opened only with GPS on, receiving the order and the driver's
        // AOI name as extras; otherwise the GPS alert is shown.
        if (GPSSettingsUtil.checkGPSIsOpen(this)) {
            startActivity(new Intent(this, CityNavigationActivity.class).putExtra("data", data).putExtra("start_city_pio", driverLocation));
        } else {
            GPSSettingsUtil.ShowAlertDialog(this);
        }
    }

    /**
     * 导航到marker所在位置
     */
    private void startNavigation(Marker marker) {
        // The destination uses the marker's title and position with an empty id; the start and
        // waypoints are null, and this activity is passed as the navigation callback.
        Poi end = new Poi(marker.getTitle(), marker.getPosition(), "");
        AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(null, null, end, AmapNaviType.DRIVER), this);
    }

    /**
     * marker设置布局
     */
    private MarkerOptions markerOptions(LatLng latLng, int id) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        // The icon bitmap is decoded from the resource again each time options are built.
        markerOption.draggable(true);// 设置Marker可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), id)));
        return markerOption;
    }

    /**
     * 根据我们的需求，将marker上到地图
     */
    private void showMarkers(List<JourneyDetailBean.getPassengerOrderList> passengerOrderList) {
        // Camera points: the driver's position first, then one point per order.
        List<LatLng> position = new ArrayList<>();
        position.add(latLng); // 添加司机当前位置

        // An empty marker list means the first load: one marker per order is created, tagged with
        // the orderId as snippet and the order bean as object, and showLineCenter fits the camera
        // to all points. Later calls only update or add markers and do not move the camera.
        if (markers.size() == 0) {
            for (int i = 0; i < passengerOrderList.size(); i++) {
                // Orders in state 2 or 3 are placed at the pickup (getOn) point, and any other
                // state at the drop-off (getOff) point; addMarker and setMarkerPosition follow the
                // same rule.
                if (passengerOrderList.get(i).getOrderState() == 2 || passengerOrderList.get(i).getOrderState() == 3) {
                    position.add(new LatLng(passengerOrderList.get(i).getGetOnLat(), passengerOrderList.get(i).getGetOnLon()));
                } else {
                    position.add(new LatLng(passengerOrderList.get(i).getGetOffLat(), passengerOrderList.get(i).getGetOffLon()));
                }
                Marker passengerMarker = addMarker(passengerOrderList.get(i));
                passengerMarker.setSnippet(passengerOrderList.get(i).getOrderId());
                passengerMarker.setObject(passengerOrderList.get(i));
                markers.add(passengerMarker);
            }

            MapPathPlanningUtil.showLineCenter(position, aMap);
        } else {
            for (int i = 0; i < passengerOrderList.size(); i++) {
                if (passengerOrderList.get(i).getOrderState() == 2 || passengerOrderList.get(i).getOrderState() == 3) {
                    position.add(new LatLng(passengerOrderList.get(i).getGetOnLat(), passengerOrderList.get(i).getGetOnLon()));
                } else {
                    position.add(new LatLng(passengerOrderList.get(i).getGetOffLat(), passengerOrderList.get(i).getGetOffLon()));
                }
                // 对之前的数据，根据orderId进行匹配
                for (int j = 0; j < markers.size(); j++) {
                    if (j == markers.size() - 1) {
                        if (markers.get(j).getSnippet().equals(passengerOrderList.get(i).getOrderId())) {
                            setMarkerPosition(markers.get(j), passengerOrderList.get(i));
                            markers.get(j).setObject(passengerOrderList.get(i));
                        } else {
                            Marker passengerMarker = addMarker(passengerOrderList.get(i));
                            passengerMarker.setSnippet(passengerOrderList.get(i).getOrderId());
                            passengerMarker.setObject(passengerOrderList.get(i));
                            markers.add(passengerMarker);
                        }
                    } else {
                        if (markers.get(j).getSnippet().equals(passengerOrderList.get(i).getOrderId())) {
                            setMarkerPosition(markers.get(j), passengerOrderList.get(i));
                            markers.get(j).setObject(passengerOrderList.get(i));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 对已标记的marker设置位置
     */
    private void setMarkerPosition(Marker marker, JourneyDetailBean.getPassengerOrderList bean) {
        // Applies the same state rule as addMarker but moves the existing marker, so the marker
        // object and its snippet stay the same.
        if (bean.getOrderState() == 2 || bean.getOrderState() == 3) {
            marker.setPosition(new LatLng(bean.getGetOnLat(), bean.getGetOnLon()));
        } else {
            marker.setPosition(new LatLng(bean.getGetOffLat(), bean.getGetOffLon()));
        }
    }

    /**
     * 往地图上添加marker
     */
    private Marker addMarker(JourneyDetailBean.getPassengerOrderList bean) {
        // Both branches use the chengke icon; only the coordinates differ by order state.
        if (bean.getOrderState() == 2 || bean.getOrderState() == 3) {
            return aMap.addMarker(markerOptions(new LatLng(bean.getGetOnLat(), bean.getGetOnLon()), R.mipmap.chengke));
        } else {
            return aMap.addMarker(markerOptions(new LatLng(bean.getGetOffLat(), bean.getGetOffLon()), R.mipmap.chengke));
        }
    }

    /**
     * The INaviInfoCallback methods from here on are empty or return fixed values (null views, 0,
     * true); events from the route page opened by startNavigation(Marker) are not acted on.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean isEmulatorNavi) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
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
     * 监听手机的旋转角度
     */
    private static class AlbumOrientationEventListener extends OrientationEventListener {

        public AlbumOrientationEventListener(Context context) {
            super(context);
        }

        public AlbumOrientationEventListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == ORIENTATION_UNKNOWN) return;
            Log.e("onOrientationChanged: ", "旋转角度:" + orientation);
        }
    }
}
