/*
 * Drives the city-order screens end to end under Robolectric against the in-process backend
 * `State`. A shadowed geocoder and a simulated GPS fix place the driver, `hall()` signs in and
 * opens the order hall, and `grab` turns the hall's first row into a NavigationActivity. The tests
 * then read the backend's order records, and the socket messages it received through `sent`, to
 * check each step the app reported. Backend data is edited directly, so each edit must come before
 * the refresh, drag or click that makes the app fetch it again. `heartbeats` inspects the main
 * looper's queue to count pending OrderService callbacks.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.service.OrderService;
import com.quaralix.jiajiadriver.ui.activity.LootOrderActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.NavigationActivity;
import com.quaralix.jiajiadriver.ui.activity.OrderDetailActivity;

import server.State;

/** City orders: the order hall, grabbing, carrying out and cancelling an order, the order socket and location. */
@Config(shadows = CityOrderTest.CityGeocoder.class)
public class CityOrderTest extends AppTest {

    /** The device's geocoder: every fix lies in Futian, Shenzhen. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores the coordinates and maxResults, so every reverse lookup yields this one address,
         * wherever the simulated fix lies.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("深圳市");
            a.setSubLocality("福田区");
            // The adcode travels in the address's extras Bundle rather than in a typed field.
            Bundle extras = new Bundle();
            extras.putString("adcode", "440304");
            a.setExtras(extras);
            return Collections.singletonList(a);
        }
    }

    /**
     * Grants fine location before fetching the manager, so screens that check the permission go on
     * to ask for a position. With fix false the manager holds no location, which is how
     * locationErrors reaches its failure dialog.
     */
    private static LocationManager locating(boolean fix) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        if (fix) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            // This fix lies 0.0002° of latitude south of 22.5431, the last point of the route that
            // carryOutAnOrder checks. At about 111 km per degree that gap is about 22 m, the
            // distance orderHall and carryOutAnOrder expect on screen.
            here.setLatitude(22.5429);
            here.setLongitude(114.0596);
            here.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(here);
        }
        return manager;
    }

    /**
     * Takes the home screen as a parameter, so locationErrors and locationPermission can open
     * several halls within one sign-in.
     */
    private static LootOrderActivity openHall(MainActivity main) {
        click(main, R.id.main_preempt_hall);
        return next(main, LootOrderActivity.class);
    }

    private static RecyclerView rows(LootOrderActivity hall) {
        return hall.findViewById(R.id.loot_order_recycler);
    }

    /**
     * Returns only once at least one row is bound, so callers may read row 0 at once. The seed
     * data yields three rows, as orderAlreadyTaken and locationErrors assert.
     */
    private static LootOrderActivity hall() {
        locating(true);
        LootOrderActivity hall = openHall(signIn());
        waitFor(() -> rows(hall).getChildCount() > 0);
        return hall;
    }

    /**
     * The order count in the hall's title; tests poll it to tell when a reload has finished.
     */
    private static String count(LootOrderActivity hall) {
        return text(hall.getWindow().getDecorView(), R.id.loot_order_title_order_number);
    }

    /** A vertical drag on the view (positive: downwards), as a finger pulls a list. */
    private static void drag(View view, int dy) {
        // All four events share the down time t and step 50 ms apart. For dy = -400 the finger
        // goes 600 → 400 → 200, a pull-up that loads the next page. A dy of +400 pulls down and
        // refreshes.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600 + dy / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
    }

    /** Taps an option of the filter or sort popup and returns its text. */
    private static String choose(int row) {
        // The popup is the latest one the application shadow recorded, so this call must follow
        // the click that opened the filter or sort popup.
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.layout_loot_order_recycler_view);
        options.getChildAt(row).performClick();
        // The text is read from the same row view after the click.
        return text(options.getChildAt(row), R.id.adapter_loot_order_popup_title);
    }

    @Test
    public void orderHall() {
        // Reaches into the backend's private static data to append 12 clones of the first city
        // order before the hall loads. Only the clones' top-level keys change: orderId becomes
        // P270 to P2711, and the pick-up latitude becomes 22.60 to 22.71. Each clone therefore
        // shows as a separate row, farther from the fix than the seeded one.
        JSONArray orders = ReflectionHelpers.<JSONObject>getStaticField(State.class, "data").getJSONArray("cityOrders");
        for (int i = 0; i < 12; i++) {
            orders.add(((JSONObject) orders.getJSONObject(0).clone()).fluentPut("orderId", "P27" + i).fluentPut("getOnLat", 22.6 + i / 100.0));
        }
        LootOrderActivity hall = hall();
        RecyclerView list = rows(hall);
        // The 3 seeded orders plus the 12 clones give 15, but the first page binds only 10 rows.
        assertEquals("附近 15 单", count(hall));
        assertEquals(10, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("深圳市民中心", text(first, R.id.adapter_loot_order_start));
        assertEquals("距您 22 m", text(first, R.id.adapter_loot_order_driver_distance));
        assertEquals("全程 9.80 km", text(first, R.id.adapter_loot_order_distance));
        assertEquals("¥ 36.80", text(first, R.id.adapter_loot_order_money));

        View smart = hall.findViewById(R.id.loot_order_smart);
        // Scrolls to the last row of the first page, then idles the looper so the layout settles
        // and the pull-up starts at the list's end.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(smart, -400);
        // The second page brings the remaining 5 of the 15 orders.
        waitFor(() -> list.getChildCount() == 15);
        drag(smart, -400);
        assertFalse("no page after the last", PublicVariate.isLoading);

        // The filter popup's third option narrows the hall to a single order, and the title label
        // takes the option's text.
        click(hall, R.id.loot_order_title_screen);
        assertEquals("预约单", choose(2));
        waitFor(() -> count(hall).equals("附近 1 单"));
        assertEquals("预约单", text(hall.getWindow().getDecorView(), R.id.loot_order_title_screen_text));
        assertEquals("深圳会展中心", text(list.getChildAt(0), R.id.adapter_loot_order_start));
        assertTrue(text(list.getChildAt(0), R.id.adapter_loot_order_start_time).startsWith("预约时间："));
        click(hall, R.id.loot_order_title_sort);
        assertEquals("综合排序", choose(0));

        // Changes P2002's state in the backend so that it leaves the hall. The count then drops to
        // 0 under the filter chosen above, which requires P2002 to be that filter's only order.
        State.cityOrder("P2002").put("orderStateInside", 1);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A downward pull from the top refreshes the hall, so it fetches again and sees the new
        // backend state.
        drag(smart, 400);
        waitFor(() -> count(hall).equals("附近 0 单"));
        assertEquals(View.VISIBLE, hall.findViewById(R.id.loot_order_null).getVisibility());
        drag(smart, -400);
        assertFalse("load-more is off on an empty hall", PublicVariate.isLoading);

        // left open past the wake lock's timeout, then put in the background
        ShadowSystemClock.advanceBy(Duration.ofMinutes(101));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(hall);
    }

    /** The socket messages the backend received of this news type. */
    private static List<JSONObject> sent(int newsType) {
        // fastjson's getIntValue returns 0 for a missing key, so sent(0) also collects messages
        // that carry no newsType at all.
        List<JSONObject> found = new ArrayList<>();
        for (String text : State.socketMessages()) {
            JSONObject m = JSON.parseObject(text);
            if (m.getIntValue("newsType") == newsType) {
                found.add(m);
            }
        }
        return found;
    }

    /**
     * Taps the first row's confirm button and waits for a started activity. It then waits for the
     * navigation screen's start address to be filled, so callers receive a screen with its order
     * loaded.
     */
    private static NavigationActivity grab(LootOrderActivity hall) {
        rows(hall).getChildAt(0).findViewById(R.id.adapter_loot_order_confirm).performClick();
        waitFor(() -> shadowOf(hall).peekNextStartedActivity() != null);
        NavigationActivity nav = next(hall, NavigationActivity.class);
        waitFor(() -> text(nav.getWindow().getDecorView(), R.id.navigation_start).length() > 0);
        return nav;
    }

    @Test
    public void grabAnOrder() {
        LootOrderActivity hall = hall();
        NavigationActivity nav = grab(hall);
        assertEquals("抢单成功", toast());
        assertTrue(hall.isFinishing());
        // The grabbed order leaves the hall, so its 3 rows become 2.
        assertEquals(2, rows(hall).getChildCount());
        JSONObject order = State.cityOrder("P2001");
        assertEquals("1001", order.getString("driverId"));
        assertEquals(4, order.getIntValue("orderStateInside"));
        // The navigation screen is keyed by the order's own id field, not by its orderId P2001;
        // the socket message carries both ids.
        assertEquals(order.getString("id"), nav.getIntent().getStringExtra("id"));
        waitFor(() -> sent(2).size() == 1);
        assertEquals(order.getString("id"), sent(2).get(0).getString("driverOrderId"));
        assertEquals("P2001", sent(2).get(0).getString("userOrderId"));
    }

    @Test
    public void orderAlreadyTaken() {
        LootOrderActivity hall = hall();
        // The backend hands P2001 to another driver after the hall has loaded. The row still
        // offers the order, and only the grab request finds it gone.
        State.cityOrder("P2001").fluentPut("orderStateInside", 4).put("driverId", "1002");
        rows(hall).getChildAt(0).findViewById(R.id.adapter_loot_order_confirm).performClick();
        waitFor(() -> "手慢了，该订单已被其他司机抢走".equals(toast()));
        // The hall keeps all 3 rows and starts no screen.
        assertEquals(3, rows(hall).getChildCount());
        assertNull(shadowOf(hall).getNextStartedActivity());
    }

    /**
     * Presses 5 px inside the bar's left edge and slides to 5 px short of its right edge, a
     * full-length slide. getWidth is only meaningful once the bar has been laid out.
     */
    private static void slide(NavigationActivity nav) {
        View bar = nav.findViewById(R.id.navigation_slide_right_view);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() - 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() - 5, 5, 0));
    }

    /** Slides the bar and waits until the backend holds the next state and the screen has shown it. */
    private static String advance(NavigationActivity nav, String id, int state) {
        View screen = nav.getWindow().getDecorView();
        slide(nav);
        // At the last step the screen finishes, so the text check is skipped then. Otherwise the
        // placeholder shown while a request runs must be gone before the result is read.
        waitFor(() -> State.cityOrderState(id) == state && (nav.isFinishing() || !text(screen, R.id.navigation_view_on_text).equals("操作中...")));
        // Runs whatever the screen posted after the update before the two labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The two labels are joined as "action|distance", so one equals or startsWith check covers
        // both.
        return text(screen, R.id.navigation_view_on_text) + "|" + text(screen, R.id.navigation_time_or_distance);
    }

    @Test
    public void carryOutAnOrder() {
        NavigationActivity nav = grab(hall());
        String id = nav.getIntent().getStringExtra("id");
        View screen = nav.getWindow().getDecorView();
        // Idling lets the first planned route fill the action and distance labels before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("> > 去接乘客", text(screen, R.id.navigation_view_on_text));
        assertEquals("全程8.0公里大约需要16分钟", text(screen, R.id.navigation_time_or_distance));

        // Slides to state 5, which plans a route from the fix to the pick-up. The route starts at
        // the fix's latitude 22.5429 and ends at 22.5431, 0.0002° or about 22 m apart. That
        // distance is stored as the remaining mileage and shown on screen, and one newsType 4
        // message reaches the backend.
        assertTrue(advance(nav, id, 5).startsWith("> > 已到达乘客位置|剩余 22米"));
        waitFor(() -> sent(4).size() == 1);
        JSONObject order = State.cityOrder(id);
        JSONArray route = order.getJSONArray("polylineDrivergo");
        assertEquals(22.5429, route.getJSONObject(0).getDoubleValue("lat"), 1e-9);
        assertEquals(22.5431, route.getJSONObject(route.size() - 1).getDoubleValue("lat"), 1e-9);
        assertEquals(22, order.getIntValue("realTimeSurplusMileageDrivergo"));
        // Eleven simulated seconds let the screen run its repeated location work. The distance
        // label changes, and at least five newsType 1 messages naming both order ids reach the
        // backend, which keeps the points in polylineDrivergoOld.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("已到达乘客位置附近", text(screen, R.id.navigation_time_or_distance));
        waitFor(() -> sent(1).size() >= 5);
        JSONObject location = sent(1).get(0);
        assertEquals(id, location.getString("driverOrderId"));
        assertEquals("P2001", location.getString("userOrderId"));
        assertTrue(order.getJSONArray("polylineDrivergoOld").size() >= 5);

        // Each slide moves the order one state forward; the returned labels show the next action
        // and its distance line.
        assertEquals("> > 乘客已上车|等待乘客上车...", advance(nav, id, 6));
        assertEquals("> > 开始行程|全程8.0公里大约需要16分钟", advance(nav, id, 7));
        assertTrue(advance(nav, id, 8).startsWith("> > 乘客已送达|剩余 8.0公里"));
        // Reaching state 8 plans a second route, so a second newsType 4 message arrives; point 10
        // of the stored polyline is then checked.
        waitFor(() -> sent(4).size() == 2);
        assertEquals(22.6097, order.getJSONArray("polyline").getJSONObject(10).getDoubleValue("lat"), 1e-9);
        advance(nav, id, 9);
        assertTrue(nav.isFinishing());
        assertTrue(order.getString("driverOverTime").length() > 0);
        // The grab sent one newsType 2 message and each of the five slides (states 5 to 9) sent
        // another, giving 6.
        waitFor(() -> sent(2).size() == 6);
    }

    @Test
    public void cancelAsDriver() {
        NavigationActivity nav = grab(hall());
        String id = nav.getIntent().getStringExtra("id");
        click(nav, R.id.navigation_cancel);
        assertEquals("您确定要取消该订单吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_universal_detail));
        // Confirming the universal dialog cancels the order, and the backend records state 2.
        clickInDialog(R.id.dialog_universal_confirm);
        waitFor(nav::isFinishing);
        assertEquals("取消成功", toast());
        assertEquals(2, State.cityOrderState(id));
        // Two newsType 2 messages are expected: the grab's and the cancel's.
        waitFor(() -> sent(2).size() == 2);
    }

    @Test
    public void cancelledByPassenger() {
        NavigationActivity nav = grab(hall());
        String id = nav.getIntent().getStringExtra("id");
        // Waiting for the grab's message makes sure the socket is up before the backend pushes the
        // cancel; the assertion requires cancelByPassenger to report success.
        waitFor(() -> sent(2).size() == 1);
        assertTrue(State.cancelByPassenger(id, "行程有变"));
        waitFor(nav::isFinishing);
        assertEquals("乘客已取消", toast());
        // The navigation screen hands over to OrderDetailActivity for the same id, and the backend
        // holds state 1.
        OrderDetailActivity detail = next(nav, OrderDetailActivity.class);
        assertEquals(id, detail.getIntent().getStringExtra("id"));
        assertEquals(1, State.cityOrderState(id));
    }

    @Test
    public void cancelledByPassengerBeforeTheDetailLoads() {
        signIn();
        // Waits for the socket so the passenger's cancel has a live connection to arrive on.
        waitFor(() -> MyApp.getInstance().orderService.mWebSocket != null);
        // Clearing the active network before the screen opens keeps it from loading the order, so
        // the cancel arrives while no detail is shown.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        NavigationActivity nav = open(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("id", "D3002"));
        assertTrue(State.cancelByPassenger("D3002", "行程有变"));
        waitFor(nav::isFinishing);
        // The screen started after finishing carries the cancelled order's id.
        assertEquals("D3002", shadowOf(nav).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void orderSocket() {
        locating(true);
        MainActivity main = signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Signing in starts OrderService, the first service the application shadow recorded.
        assertEquals(OrderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        OrderService service = MyApp.getInstance().orderService;
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals(1999, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("畅行司机正在运行中", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("畅行司机", app.getSystemService(NotificationManager.class).getNotificationChannel("畅行司机_ID").getName());
        waitFor(() -> service.mWebSocket != null);
        // A heartbeat that fails to send connects again and goes on as one heartbeat, which ends with the service.
        okhttp3.WebSocket first = service.mWebSocket;
        // Closes the live socket with the normal-closure code 1000, so the next heartbeat fails to
        // send. Five looper seconds later the service has opened a new socket.
        first.close(1000, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> service.mWebSocket != first);
        // Exactly one heartbeat is queued after the reconnect, so reconnecting did not start a
        // second chain.
        assertEquals(1, heartbeats());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The next heartbeat reaches the backend as a newsType 0 message naming driver 1001 and
        // carrying the token the backend issued to that driver.
        waitFor(() -> sent(0).size() == 1);
        assertEquals("driver1001", sent(0).get(0).getString("fromName"));
        assertEquals(State.driver("13800138000").getString("accessToken"), sent(0).get(0).getString("userToken"));
        // Calling onDestroy directly must remove the pending heartbeat from the main looper.
        service.onDestroy();
        assertEquals(0, heartbeats());
    }

    /** The order service's heartbeats waiting on the main looper. */
    private static int heartbeats() {
        // Walks the queue's private linked list by reflection, from mMessages along each message's
        // next field. It holds the queue's lock so the list cannot change during the walk, and
        // counts only callbacks whose class is declared inside OrderService.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int count = 0;
        synchronized (queue) {
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                if (m.getCallback() != null && m.getCallback().getClass().getEnclosingClass() == OrderService.class) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void locationErrors() {
        // No fix is simulated. The first hall therefore meets a disabled GPS provider, and the
        // second an enabled provider with no location.
        LocationManager manager = locating(false);
        MainActivity main = signIn();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LootOrderActivity gpsOff = openHall(main);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS未开启，请先开启GPS定位服务", shadowOf(gps).getMessage().toString());
        // The positive button leads to the system location settings screen.
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(gpsOff).getNextStartedActivity().getAction());

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LootOrderActivity noFix = openHall(main);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("定位失败，请重试", shadowOf(failed).getMessage().toString());
        // Declining the retry finishes the hall.
        failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noFix.isFinishing());

        // With a fix the hall loads its 3 rows. Location is then turned off, and 60 looper seconds
        // let the screen's repeated check find it off.
        locating(true);
        LootOrderActivity hall = openHall(main);
        waitFor(() -> rows(hall).getChildCount() == 3);
        shadowOf(manager).setLocationEnabled(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AlertDialog off = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS未开启，请先开启GPS定位服务", shadowOf(off).getMessage().toString());
        off.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hall.isFinishing());
    }

    @Test
    public void locationPermission() {
        locating(true);
        MainActivity main = signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Denying after signIn means only the hall's own request meets the refusal.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LootOrderActivity hall = openHall(main);
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The hall asks with request code 1100. The test delivers the result by hand because
        // Robolectric does not call onRequestPermissionsResult itself; -1 is PERMISSION_DENIED.
        assertEquals(1100, shadowOf(hall).getLastRequestedPermission().requestCode);
        hall.onRequestPermissionsResult(1100, asked, new int[]{-1});
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_universal_detail).startsWith("系统获取相关权限失败"));
        clickInDialog(R.id.dialog_universal_cancel);
        assertEquals("请手动开启定位权限", toast());

        LootOrderActivity again = openHall(main);
        shadowOf(app).grantPermissions(asked);
        // 0 is PERMISSION_GRANTED. The shadow grants first so that later permission checks agree
        // with this result.
        again.onRequestPermissionsResult(1100, asked, new int[]{0});
        waitFor(() -> rows(again).getChildCount() == 3);
    }
}
