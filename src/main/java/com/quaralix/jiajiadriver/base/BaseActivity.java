/*
 * Abstract base screen whose subclasses supply the layout, the init hooks and the status-bar
 * choices. onCreate inflates getLayoutId(), binds views and registers the activity with the app.
 * It then calls initView, initData and initListener in that order, and finally styles the status
 * bar. Shared helpers cover loading and universal dialogs held in single fields, permission-gated
 * phone calls, and an AMap location flow that runs from getPermissions through a GPS check to
 * getGPSCity and ends in the subclass's initLocation. A service section starts and binds
 * OrderService, stores it on the app object, and runs a Handler loop that sends the navigation
 * position every two seconds; onDestroy undoes the bindings, requests, location client, dialogs
 * and loop.
 */
package com.quaralix.jiajiadriver.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.AMapNaviLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.model.WebSocketBean;
import com.quaralix.jiajiadriver.service.OrderService;
import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.util.GPSSettingsUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.PermissionManager;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;
import com.quaralix.jiajiadriver.util.system.StatusBarUtil;
import com.quaralix.jiajiadriver.widget.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder bind;
    private LoadingDialog dialog;
    private UniversalDialogUtil universalDialogUtil;

    /**
     * Kept from onCreate so subclasses can read the restore bundle later; it is null on a fresh
     * start.
     */
    public Bundle savedInstanceState;
    /**
     * True asks for a single location reading; false makes getGPSCity request repeated readings
     * every locationTime milliseconds. Only getPermissions(boolean, int) changes it, so the
     * one-argument getPermissions reuses whatever was set last.
     */
    private boolean locationMode = true;
    /**
     * Interval in milliseconds, used only when locationMode is false.
     */
    private int locationTime = 0;

    private String TAG = "TAG";
    //声明AMapLocationClient类对象

    public AMapLocationClient mLocationClient;
    /**
     * Called with every non-null listener result before the error code is checked, so
     * implementations must check getErrorCode() themselves.
     */
    protected abstract void initLocation(AMapLocation location);

    /**
     * Latest navigation position set by subclasses; the heartbeat loop reads its coordinate and
     * bearing and sends nothing while it or either order id is null.
     */
    public AMapNaviLocation aMapNaviLocation;
    public String orderDriverDetailId, orderPassengerId;
    /**
     * Copied unchanged into each location message; the unit is whatever the subclass stores.
     */
    public int pathRetainDistance, pathRetainTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // With a null root, the layout's top-level layout attributes are not resolved against a
        // parent before setContentView places the view.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(view);
        // Must follow setContentView because ButterKnife finds the annotated views in the content
        // already set, and initView relies on those fields.
        bind = ButterKnife.bind(this);
        //将此activity加入到app管理当中
        MyApp.getInstance().addActivity(this);
        // The hooks run after binding in this fixed order, so initData can use views prepared in
        // initView, and listeners are attached last.
        initView();
        initData();
        //绑定常用的值
        registerCommonBtn();
        initListener();
        // Clears the shared refresh and load flags for each new screen, so a flag left set by an
        // earlier screen does not make smartStop finish a layout here.
        PublicVariate.initPublic();
        StatusBarUtil.setTranslucentStatus(this);
        // The boolean from topBarTextColor is passed straight through as the dark-theme flag for
        // the status bar text.
        StatusBarUtil.setStatusBarDarkTheme(this, topBarTextColor());
        if (showTopBar()) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            // topBarColor is coded: -1 keeps the bar translucent, 0 uses the white color resource,
            // and any other value is treated as a color resource id and resolved through
            // getResources().
            if (topBarColor() == -1) {
                StatusBarUtil.setTranslucentStatus(this);
            } else if (topBarColor() == 0) {
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF));
            } else {
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(topBarColor()));
            }
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
        // 设置状态栏半透明
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Applied last, so below Android 6.0 this semi-transparent black (alpha 0x55) replaces
            // whatever color the branches above set.
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 绑定常用的值
     */
    private void registerCommonBtn() {
        //设置关闭当前页面
        View closed = findViewById(R.id.title_bar_close);
        // Only layouts with a view whose id is title_bar_close get the close behaviour; other
        // layouts are left alone.
        if (closed != null) {
            closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 判断是否显示toolBar
     *
     * @return
     */
    public abstract boolean showTopBar();

    /**
     * toolBar的颜色
     *
     * @return
     */
    public abstract int topBarColor();

    /**
     * toolBar 字体的颜色
     *
     * @return
     */
    public abstract boolean topBarTextColor();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            //解绑当前页面
            bind.unbind();
        }
        //将此activity移除app管理中
        MyApp.getInstance().finishActivity(this);
        // Cancels any OkGo requests tagged with this activity so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //关闭Dailog
        if (universalDialogUtil != null && universalDialogUtil.getDialog() != null) {
            // Only the most recent universal dialog can be dismissed here, because each
            // showDialogs call overwrites the field.
            universalDialogUtil.getDialog().dismiss();
        }
        //关闭可能会出现的dialog
        hideLoading();
        if (mHandler != null) {
            // Stops the two-second position loop; otherwise the Handler keeps reposting
            // heartBeatRunnable, which as an inner object holds this activity.
            mHandler.removeCallbacks(heartBeatRunnable);
        }
        // Only startJWebSClientService sets intent, and it binds the order service.
        if (intent != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * show默认的Loading 加载框
     */
    protected void showLoadDialog() {
        // A visible loading dialog is dismissed before the field is replaced, so the one left
        // showing is always the one hideLoading can reach.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
        dialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    /**
     * show定义的Loading 加载框
     */
    protected void showLoadDialog(String load) {
        // Same as the default variant except that the message is the caller's text.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog.Builder(this)
                .setMessage(load)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    /**
     * 当前的Loading 加载框隐藏
     */
    protected void hideLoading() {
        // Does nothing when no dialog was created or it is already hidden, which lets onDestroy
        // and initGPSLocation call it unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * show当前的Toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        // Null messages are dropped instead of being passed to the toast helper.
        if (msg != null) {
            ToastUtil.getInstance()._short(this, msg);
        }
    }

    /**
     * 呼叫电话
     *
     * @param phone
     */
    public void callPhone(String phone) {
        // Requests CALL_PHONE under MyCode.CODE_1030. Both noM and granted place the call straight
        // away with ACTION_CALL, while denied only shows a toast. The answer comes back through
        // onRequestPermissionsResult, which hands it to PermissionManager.
        PermissionManager.getInstance().get(this).requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"允许程序拨打电话"})
                .requestCodes(MyCode.CODE_1030).request(new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void noM() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is appended unchanged to the tel: scheme, for example "123" becomes
                // tel:123.
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);

            }

            @Override
            public void granted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void denied() {
                showToast("请手动开启相关权限");
            }
        });
    }

    /**
     * show 当前的自定义dialog
     * dialog 包含 确认按钮 和 取消按钮
     *
     * @param title
     * @param detail
     * @return 带确认按钮和取消按钮的展示二
     */
    public UniversalDialogUtil showDialogs(String title, String detail, boolean titleVisible) {
        // Every overload stores the built dialog in universalDialogUtil, replacing the previous
        // one, and returns it so the caller can attach listeners.
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setTitleVisible(titleVisible)
                .build();
        return universalDialogUtil;
    }

    /**
     * show 当前的自定义dialog并且设置相应的按钮名字
     * dialog 包含 确认按钮 和 取消按钮
     *
     * @param title
     * @param detail
     * @return 带确认按钮和取消按钮的展示二
     */
    public UniversalDialogUtil showDialogs(String title, String detail, boolean titleVisible, String cancel, String confirm) {
        // Adds custom cancel and confirm button texts.
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setTitleVisible(titleVisible)
                .build();
        return universalDialogUtil;
    }

    /**
     * show 当前的自定义dialog并且设置相应的按钮名字
     * dialog 包含 确认按钮 和 取消按钮
     *
     * @param title
     * @param detail
     * @return 带确认按钮和取消按钮的展示二
     */
    public UniversalDialogUtil showDialogs(String title, String detail, boolean titleVisible, boolean cancelable, String cancel, String confirm) {
        // Like the overload above, but it also passes whether the dialog can be cancelled.
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setCancelable(cancelable)
                .setTitleVisible(titleVisible)
                .build();
        return universalDialogUtil;
    }

    /**
     * show 当前的自定义dialog并且设置相应的按钮名字
     * dialog 包含 确认按钮 和 取消按钮
     *
     * @param title
     * @param detail
     * @return 带确认按钮和取消按钮的展示二
     */
    public UniversalDialogUtil showDialogs(String title, String detail, String confirm, boolean titleVisible, boolean cancelable) {
        // Sets only the confirm text; note that the confirm text comes third, before the two
        // flags.
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setConfirm(confirm)
                .setCancelable(cancelable)
                .setTitleVisible(titleVisible)
                .build();
        return universalDialogUtil;
    }

    /**
     * show 当前的自定义dialog
     * dialog 只有 确认按钮
     *
     * @param title
     * @param detail
     * @return 只有确认按钮的dialog的展示的三
     */
    public UniversalDialogUtil showDialogs(String title, String detail, int cancelVisible, boolean cancelable) {
        // cancelVisible takes a View visibility value; showBannedDialog passes View.GONE so that
        // only the confirm button remains. Title visibility is not set here.
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setCancelable(cancelable)
                .setCancelVisible(cancelVisible)
                .build();
        return universalDialogUtil;
    }

    /**
     * show 当前的自定义dialog
     * 可设置标题是否显示以及是否可取消
     *
     * @param title
     * @param detail
     * @return
     */
    public UniversalDialogUtil showDialogs(String title, String detail, boolean titleVisible, boolean cancelable) {
        // Used by both callServicePhone methods, with both flags true.
        universalDialogUtil = new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setCancelable(cancelable)
                .setTitleVisible(titleVisible)
                .build();
        return universalDialogUtil;
    }

    /*获取权限*/
    public void getPermissions() {
        // Keeps the current locationMode and locationTime. On noM or granted it goes on to
        // initGPSLocation, which starts location when GPS is on and shows the settings alert
        // otherwise.
        PermissionManager.getInstance().get(this).requestCodes(MyCode.CODE_1100)
                .requestPermissions(PermissionManager.locationPermissions, PermissionManager.locationPermissionTips)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initGPSLocation();
                    }

                    @Override
                    public void granted() {
                        initGPSLocation();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启定位权限");
                    }
                });
    }

    /*获取权限*/
    public void getPermissions(boolean locationMode, int locationTime) {
        // The mode and interval are stored before the request, because getGPSCity, reached later
        // through the callback, builds its options from them. A disabled GPS leads to
        // initGPSLocations and its finishing alert.
        this.locationMode = locationMode;
        this.locationTime = locationTime;
        PermissionManager.getInstance().get(this).requestCodes(MyCode.CODE_1100)
                .requestPermissions(PermissionManager.locationPermissions, PermissionManager.locationPermissionTips)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initGPSLocations();
                    }

                    @Override
                    public void granted() {
                        initGPSLocations();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启定位权限");
                    }
                });
    }

    //初始化GPS
    public void initGPSLocation() {
        // With GPS on, location starts at once; otherwise the loading dialog is hidden and an
        // alert is shown. Coming back with GPS_REQUEST_CODE re-enters here through
        // onActivityResult.
        if (GPSSettingsUtil.checkGPSIsOpen(BaseActivity.this)) {
            getGPSCity();
        } else {
            hideLoading();
            GPSSettingsUtil.ShowAlertDialog(BaseActivity.this);
        }
    }

    /*重新初始化定位*/
    public void initGPSLocations() {
        // Differs from initGPSLocation only in the GPS-off branch: it keeps the loading dialog and
        // shows ShowAlertDialogFinish instead.
        if (GPSSettingsUtil.checkGPSIsOpen(BaseActivity.this)) {
            getGPSCity();
        } else {
            GPSSettingsUtil.ShowAlertDialogFinish(BaseActivity.this);
        }
    }

    /*获取高德定位返回的城市和经纬度*/
    public void getGPSCity() {//初始化定位
        // Each call destroys the client held before and replaces it with a new one, so onDestroy
        // destroys the only one left.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(BaseActivity.this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        /*设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。*/
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /*设置是否返回地址信息*/
        mLocationOption.setNeedAddress(true);
        // In single mode no interval is set. In continuous mode, getPermissions(false, 5000) for
        // example asks for a reading about every 5000 ms, and setOnceLocation(false) below keeps
        // updates running.
        if (!locationMode) {
            /*设置定位间隔,单位毫秒*/
            mLocationOption.setInterval(locationTime);
        }
        /*选择是否要单次定位*/
        mLocationOption.setOnceLocation(locationMode);
        /*不允许模拟位置*/
        mLocationOption.setMockEnable(false);
        /*给定位客户端对象设置定位参数*/
        mLocationClient.setLocationOption(mLocationOption);
        /*启动定位*/
        mLocationClient.startLocation();
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Null results are ignored. Results with errors still reach initLocation; only error
            // code 0 is logged field by field.
            if (amapLocation != null) {
                initLocation(amapLocation);
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    Log.i(TAG, "当前定位结果来源-----" + amapLocation.getLocationType());//定位类型
                    Log.i(TAG, "纬度 ----------------" + amapLocation.getLatitude());//获取纬度
                    Log.i(TAG, "经度-----------------" + amapLocation.getLongitude());//获取经度
                    Log.i(TAG, "精度信息-------------" + amapLocation.getAccuracy());//获取精度信息
                    Log.i(TAG, "地址-----------------" + amapLocation.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果
                    Log.i(TAG, "国家信息-------------" + amapLocation.getCountry());//国家信息
                    Log.i(TAG, "省信息---------------" + amapLocation.getProvince());//省信息
                    Log.i(TAG, "城市信息-------------" + amapLocation.getCity());//城市信息
                    Log.i(TAG, "城区信息-------------" + amapLocation.getDistrict());//城区信息
                    Log.i(TAG, "街道信息-------------" + amapLocation.getStreet());//街道信息
                    Log.i(TAG, "街道门牌号信息-------" + amapLocation.getStreetNum());//街道门牌号信息
                    Log.i(TAG, "城市编码-------------" + amapLocation.getCityCode());//城市编码
                    Log.i(TAG, "地区编码-------------" + amapLocation.getAdCode());//地区编码
                    Log.i(TAG, "当前定位点的信息-----" + amapLocation.getAoiName());//获取当前定位点的AOI信息

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 权限返回
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands each result to PermissionManager so it can resolve the requests started in
        // callPhone and getPermissions.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with this code, whatever resultCode is, re-runs the GPS check: if GPS was
        // switched on, location starts; if not, the alert appears again.
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_CODE) {
            initGPSLocation();
        }
    }

    /******************** 服务 start ***********************/
    private OrderService.JWebSocketClientBinder baseBinder;
    private OrderService baseOrderService;
    /**
     * The same object is passed to bindService in bindBaseService and to unbindService in
     * onDestroy.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("connectService", "服务与活动成功绑定");
            // The binder is only stored while the app holds no order service. Later bindings leave
            // the app-wide reference as it is, so baseBinder and baseOrderService stay null in
            // those activities.
            if (MyApp.getInstance().orderService == null) {
                baseBinder = (OrderService.JWebSocketClientBinder) service;
                baseOrderService = baseBinder.getService();
                MyApp.getInstance().orderService = baseOrderService;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("connectService", "服务与活动成功断开");
        }
    };
    /**
     * Set only by startJWebSClientService; bindBaseService, stopService and onDestroy read it.
     */
    private Intent intent;

    /*连接服务*/
    public void connectService() {
        Log.e("connectService: ", "=======1==========");
        // When the app already holds an order service, nothing happens; this activity then neither
        // starts nor binds, and onDestroy skips unbinding because intent stays null.
        if (MyApp.getInstance().orderService == null) {
            Log.e("connectService: ", "=======2==========");
            startJWebSClientService();
        }
    }

    /**
     * 开启服务，用于长连接
     */
    public void startJWebSClientService() {
        //开启服务
        intent = new Intent(this, OrderService.class);
        // From Android 8.0 the service is started through startForegroundService, which obliges it
        // to call startForeground shortly afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("connectService: ", "=======3==========");
            startForegroundService(intent);
        } else {
            Log.e("connectService: ", "=======4==========");
            startService(intent);
        }
        // The service is both started and bound, so unbinding in onDestroy does not stop it; only
        // stopService does.
        bindBaseService();
    }

    /**
     * 绑定服务，用于长连接
     */
    public void bindBaseService() {
        Log.e("connectService: ", "=======5==========");
        // BIND_AUTO_CREATE creates the service if needed; the connection arrives later on
        // serviceConnection. intent must already be set.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /*停止服务*/
    public void stopService() {
        // Clearing every pending message and callback on mHandler also ends the position loop.
        stopService(intent);
        mHandler.removeCallbacksAndMessages(null);//停止发送消息
    }

    /**
     * Created while the activity is constructed on the main thread, so heartBeatRunnable runs on
     * that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * 2 * 1000 = 2000 ms between position messages.
     */
    private long REAL_TIME_LOCATION = 2 * 1000;//发送消息2秒一次

    /*启动发送位置消息*/
    public void startUpRealTimeLocation() {
        // The first send happens 2 s after this call. Each call starts another independent chain
        // of posts, so calling it twice doubles the send rate.
        mHandler.postDelayed(heartBeatRunnable, REAL_TIME_LOCATION);
    }

    /*定时发送位置消息*/
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips sending while the app has no order service, or an order id or the position is
            // missing, but always reschedules. The loop runs until removeCallbacks or stopService.
            if (MyApp.getInstance().getBaseOrderService() != null) {
                if (orderDriverDetailId != null && orderPassengerId != null && aMapNaviLocation != null) {
                    // Built with type WebSocket_Location, both order ids, 0 and two empty strings,
                    // then latitude, longitude, remaining distance and time, and bearing; it is
                    // serialised to JSON with Gson and sent.
                    WebSocketBean webSocketBean = new WebSocketBean(WebSocketBean.WebSocket_Location,
                            orderDriverDetailId, orderPassengerId, 0, "", "",
                            aMapNaviLocation.getCoord().getLatitude(),
                            aMapNaviLocation.getCoord().getLongitude(), pathRetainDistance, pathRetainTime, aMapNaviLocation.getBearing());
                    MyApp.getInstance().getBaseOrderService().sendMsg(new Gson().toJson(webSocketBean));
                }
            }
            mHandler.postDelayed(this, REAL_TIME_LOCATION);
        }
    };

    /*拨打客服电话*/
    public void callServicePhone(String phone) {
        // Shows a cancellable dialog with a title. Only confirm goes on to callPhone, which still
        // requests CALL_PHONE before dialling the given number.
        showDialogs("联系客服", "为了更好的服务，您的通话可能会被录音！", true, true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        callPhone(phone);
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }

    /*拨打客服电话*/
    public void callServicePhone() {
        // Same as the variant above, but confirm always dials the fixed number below.
        showDialogs("联系客服", "为了更好的服务，您的通话可能会被录音！", true, true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        callPhone("4001234567");
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }

    /*显示被封禁的消息*/
    public void showBannedDialog(String content, int type) {
        // The cancel button is hidden. On confirm, type 1 opens MainActivity and calls
        // finishOtherActivity with it; type 2 clears stored preferences, opens
        // LoginVerificationActivity, calls finishOtherActivity with it and finishes this screen;
        // any other type only closes the dialog.
        showDialogs("封禁提示", content, View.GONE, true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                        switch (type) {
                            case 1:
                                startActivity(new Intent(BaseActivity.this, MainActivity.class));
                                MyApp.getInstance().finishOtherActivity(MainActivity.class);
                                break;
                            case 2:
                                SpHelper.clearAll();
                                startActivity(new Intent(BaseActivity.this, LoginVerificationActivity.class));
                                MyApp.getInstance().finishOtherActivity(LoginVerificationActivity.class);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void setOnCancelListener() {

                    }
                });
    }

}
