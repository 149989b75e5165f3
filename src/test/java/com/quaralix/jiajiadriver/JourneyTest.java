/*
 * Exercises the intercity journey screens, navigation to passengers, the order history and the
 * order detail screen under Robolectric, with a GPS fix and call permission granted by `fix`. Most
 * tests start from `history()`, which signs in, keeps the home screen in `main` and opens
 * MyJourneyActivity. `journey()` then opens the waiting journey J4001 with its two passenger rows.
 * Rows are found by the exact text they show, and the backend `State` is edited before the click
 * or drag that reloads it. Results are checked through the views, the AMap markers and the intents
 * each click starts.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.quaralix.jiajiadriver.base.PublicVariate;
import com.quaralix.jiajiadriver.ui.activity.CityNavigationActivity;
import com.quaralix.jiajiadriver.ui.activity.JourneyDetailActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.MyJourneyActivity;
import com.quaralix.jiajiadriver.ui.activity.NavigationActivity;
import com.quaralix.jiajiadriver.ui.activity.OrderDetailActivity;

import server.State;

/** Intercity journeys, navigation to their passengers, the order history and order details. */
public class JourneyTest extends AppTest {

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Grants location and calls, and puts the device near Shenzhen civic centre. */
    private static void fix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // This point is the driver's position for every screen in these tests; its timestamp is
        // the current wall time.
        Location l = new Location("gps");
        l.setLatitude(22.55);
        l.setLongitude(114.05);
        l.setTime(System.currentTimeMillis());
        shadowOf(locations()).simulateLocation(l);
    }

    /**
     * Set by history() so that carryOutIntercityJourney can later read the home list on the same
     * MainActivity.
     */
    private MainActivity main;

    /** Signs in and opens the order history from the home screen's finished-orders button. */
    private MyJourneyActivity history() {
        fix();
        main = signIn();
        click(main, R.id.main_finish_order_lin);
        MyJourneyActivity list = next(main, MyJourneyActivity.class);
        // Returns only once the first row is bound, so callers can search the rows at once.
        waitFor(() -> rows(list, R.id.my_journey_recycler_view).getChildCount() > 0);
        return list;
    }

    private static ViewGroup rows(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The first row whose view `id` shows exactly `text`. */
    private static View row(Activity screen, int list, int id, String text) {
        // Matches with equals, so "深圳" never matches "深圳北站". Only the list's current children are
        // searched. When nothing matches, the AssertionError names the missing text instead of the
        // test failing on a null.
        ViewGroup rows = rows(screen, list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), id).equals(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private JourneyDetailActivity journey() {
        MyJourneyActivity list = history();
        row(list, R.id.my_journey_recycler_view, R.id.item_my_journey_status, "待出发").performClick();
        JourneyDetailActivity screen = next(list, JourneyDetailActivity.class);
        // J4001 has two passenger orders, and both rows must be bound before tests read index 0
        // and 1.
        waitFor(() -> rows(screen, R.id.journey_detail_recycler_view).getChildCount() == 2);
        return screen;
    }

    /** Clicks a passenger's status button and waits for the reloaded list to show the next one. */
    private static void status(JourneyDetailActivity screen, int index, String next) {
        // The list is looked up again on every poll because the tap reloads it and the old row
        // view may be replaced.
        rows(screen, R.id.journey_detail_recycler_view).getChildAt(index).findViewById(R.id.adapter_journey_detail_status).performClick();
        waitFor(() -> text(rows(screen, R.id.journey_detail_recycler_view).getChildAt(index), R.id.adapter_journey_detail_tv_state).equals(next));
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event gets the current uptime as both its down time and its event time.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger drag of dy pixels (positive: down) over the view. */
    private static void drag(View view, float dy) {
        // Presses at y = 300 and moves in two halves; dy = -400 gives 300 → 100 → -100.
        touch(view, MotionEvent.ACTION_DOWN, 10, 300);
        touch(view, MotionEvent.ACTION_MOVE, 10, 300 + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, 10, 300 + dy);
        touch(view, MotionEvent.ACTION_UP, 10, 300 + dy);
    }

    private static JSONObject passenger(int i) {
        // Reads the live backend record, so a put on it changes what the app loads next.
        return State.journey("J4001").getJSONArray("passengerOrderList").getJSONObject(i);
    }

    private static Intent started(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // once. The message tells a missing start apart from a wrong screen.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void carryOutIntercityJourney() {
        passenger(1).put("orderState", 1); // a state the rows do not show
        JourneyDetailActivity screen = journey();
        View root = screen.getWindow().getDecorView();
        // At xhdpi's density of 2, the map's 120 px bottom margin is 60 dp.
        assertEquals(120, ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.journey_detail_map_view).getLayoutParams()).bottomMargin);
        assertEquals("发车时间：暂未发车", text(root, R.id.journey_detail_start_time));
        assertEquals("深圳", text(root, R.id.journey_detail_start_address));
        ViewGroup rows = rows(screen, R.id.journey_detail_recycler_view);
        assertEquals("尾号5601（2人）", text(rows.getChildAt(0), R.id.adapter_journey_detail_phone_number));
        assertEquals("去接乘客", text(rows.getChildAt(0), R.id.adapter_journey_detail_status));
        // The map's on-screen markers. The first one's latitude is 22.6097 at this point and
        // 23.0205 after the second status step.
        List<Marker> markers = ((MapView) screen.findViewById(R.id.journey_detail_map_view)).getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        assertEquals(22.6097, markers.get(0).getPosition().latitude, 1e-9);

        rows.getChildAt(0).findViewById(R.id.adapter_journey_detail_call).performClick();
        // Only the started intent's tel: data is checked.
        assertEquals("tel:13912345601", started(screen).getData().toString());

        // Passenger 1 moves to state 2 before the reload, so after the tap its row shows the state
        // label and the action bar.
        passenger(1).put("orderState", 2);
        // Three taps walk passenger 0 through its states. After the last tap its button hides, and
        // the backend holds passenger state 5 and journey state 4.
        status(screen, 0, "正在接驾");
        assertEquals("乘客已上车", text(rows.getChildAt(0), R.id.adapter_journey_detail_status));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.adapter_journey_detail_tv_state).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.adapter_journey_detail_lin).getVisibility());
        assertEquals("开始接人时间：" + State.journey("J4001").getString("startPickupDate"), text(root, R.id.journey_detail_start_join_time));
        status(screen, 0, "进行中");
        assertEquals("发车时间：" + State.journey("J4001").getString("startDate"), text(root, R.id.journey_detail_start_time));
        assertEquals(23.0205, markers.get(0).getPosition().latitude, 1e-9);
        status(screen, 0, "已送达");
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.adapter_journey_detail_status).getVisibility());
        assertEquals(5, State.journey("J4001").getJSONArray("passengerOrderList").getJSONObject(0).getIntValue("orderState"));
        assertEquals(4, State.journey("J4001").getIntValue("orderState"));
        // EventMessage 1000 reloaded the home screen's list of today's orders.
        assertEquals("行程中", text(row(main, R.id.main_recycler_view, R.id.item_main_start, "深圳"), R.id.item_main_status));
    }

    @Test
    public void navigateToPassengerAndDestination() {
        JourneyDetailActivity screen = journey();
        ViewGroup rows = rows(screen, R.id.journey_detail_recycler_view);
        // Row 1's navigation button opens CityNavigationActivity toward that passenger.
        rows.getChildAt(1).findViewById(R.id.adapter_journey_detail_navigation).performClick();
        CityNavigationActivity nav = next(screen, CityNavigationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View root = nav.getWindow().getDecorView();
        assertEquals("当前位置", text(root, R.id.navigation_start));
        assertEquals("深圳市民中心", text(root, R.id.navigation_end));
        assertTrue(text(root, R.id.navigation_time_or_distance).startsWith("剩余 "));
        View bar = nav.findViewById(R.id.navigation_slide_right_view);
        // Measuring and laying out the bar at 600 × 60 fixes its coordinates. The touches then
        // move from x = 10 to 500, about 83% of the width, and that slide finishes the screen.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 60);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 30);
        touch(bar, MotionEvent.ACTION_MOVE, 500, 30);
        touch(bar, MotionEvent.ACTION_UP, 500, 30);
        assertTrue(nav.isFinishing());

        // Aboard: the marker's info window leads from the pick-up to the drop-off, and guidance ends there.
        status(screen, 0, "正在接驾");
        status(screen, 0, "进行中");
        AMap map = ((MapView) screen.findViewById(R.id.journey_detail_map_view)).getMap();
        // Clicking the first marker opens its info window, whose detail view is found in the
        // detail screen's hierarchy.
        map.performMarkerClick(map.getMapScreenMarkers().get(0));
        screen.findViewById(R.id.adapter_info_win_detail_lin).performClick();
        CityNavigationActivity trip = next(screen, CityNavigationActivity.class);
        assertEquals("深圳北站", text(trip.getWindow().getDecorView(), R.id.navigation_start));
        assertEquals("东莞汽车总站", text(trip.getWindow().getDecorView(), R.id.navigation_end));
        // Eleven seconds let the trip screen find itself near its destination and close with a
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("已到达目的地附近，导航结束", toast());
        assertTrue(trip.isFinishing());

        // Location turned off: the journey's next fix closes navigation.
        rows.getChildAt(1).findViewById(R.id.adapter_journey_detail_navigation).performClick();
        CityNavigationActivity again = next(screen, CityNavigationActivity.class);
        shadowOf(locations()).setLocationEnabled(false);
        // After twenty seconds with location off, navigation has closed with a toast and an alert
        // dialog is still showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(ShadowToast.showedToast("GPS未开启，导航结束~"));
        assertTrue(again.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Opened without a passenger order, the screen plans no route and stays until the driver leaves.
        CityNavigationActivity bare = open(CityNavigationActivity.class);
        assertEquals("", text(bare.getWindow().getDecorView(), R.id.navigation_end));
        assertFalse(bare.isFinishing());
    }

    @Test
    public void browseOrderHistory() {
        MyJourneyActivity list = history();
        ViewGroup rows = rows(list, R.id.my_journey_recycler_view);
        // Six rows, all on the first page.
        assertEquals(6, rows.getChildCount());
        View journey = row(list, R.id.my_journey_recycler_view, R.id.item_my_journey_status, "待出发");
        assertTrue(text(journey, R.id.item_my_journey_time).startsWith("派单时间："));
        assertEquals("深圳", text(journey, R.id.item_my_journey_two_start));
        View done = row(list, R.id.my_journey_recycler_view, R.id.item_my_journey_three_start, "深圳北站");
        assertEquals("完成时间：" + State.cityOrder("D3001").getString("driverOverTime"), text(done, R.id.item_my_journey_three_time));

        View smart = list.findViewById(R.id.my_journey_smart);
        drag(smart, -2000); // scrolls to the end of the list
        drag(smart, -400);
        // isLoading is true right after the pull, before the page arrives. The page comes back
        // empty, so the count stays 6.
        assertTrue(PublicVariate.isLoading);
        waitFor(() -> !PublicVariate.isLoading);
        assertEquals(6, rows.getChildCount());
        drag(smart, -400); // an empty page ended the list
        assertFalse(PublicVariate.isLoading);
        drag(smart, -40); // taken by neither the list nor the refresh layout, within one row
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no drag is a tap on a row", null, shadowOf(list).getNextStartedActivity());

        // The cancel is made in the backend before the pull-down, so the refresh shows row 2's new
        // status without changing the row count.
        State.cancelByPassenger("D3002", "行程有变");
        drag(smart, 2000); // back to the top
        drag(smart, 400);
        waitFor(() -> text(rows.getChildAt(2), R.id.item_my_journey_status).equals("乘客已取消"));
        assertEquals(6, rows.getChildCount());
    }

    @Test
    public void viewOrderDetails() {
        MyJourneyActivity list = history();
        // The exact match picks the intercity J4002 row showing "深圳", not the city order starting
        // at "深圳北站".
        row(list, R.id.my_journey_recycler_view, R.id.item_my_journey_three_start, "深圳").performClick();
        OrderDetailActivity intercity = next(list, OrderDetailActivity.class);
        // The detail's outer layout becomes visible only once the order has loaded, so this wait
        // guards every read below.
        waitFor(() -> intercity.findViewById(R.id.order_detail_all_lin).getVisibility() == View.VISIBLE);
        View root = intercity.getWindow().getDecorView();
        assertEquals("订单编号：I20240002", text(root, R.id.order_detail_order_number));
        assertEquals("已完成", text(root, R.id.order_detail_status));
        assertEquals("(共1人)", text(root, R.id.order_detail_passenger_all_number));
        assertEquals("发车时间：" + State.journey("J4002").getString("startDate"), text(root, R.id.order_detail_create_time));
        assertEquals("完成时间：" + State.journey("J4002").getString("endDate"), text(root, R.id.order_detail_other_time));
        assertEquals("尾号5603（1人）", text(rows(intercity, R.id.order_detail_recycler_view).getChildAt(0), R.id.adapter_order_detail_phone));
        assertEquals("总收入：150.0元", text(root, R.id.order_detail_total_all_prices));

        row(list, R.id.my_journey_recycler_view, R.id.item_my_journey_three_start, "深圳北站").performClick();
        OrderDetailActivity city = next(list, OrderDetailActivity.class);
        waitFor(() -> city.findViewById(R.id.order_detail_all_lin).getVisibility() == View.VISIBLE);
        root = city.getWindow().getDecorView();
        assertEquals("订单编号：C20240001", text(root, R.id.order_detail_order_number));
        assertEquals("已完成", text(root, R.id.order_detail_status));
        assertEquals("25分钟", text(root, R.id.order_detail_total_time));
        assertEquals("8.6公里", text(root, R.id.order_detail_total_distance));
        assertEquals("28.60元", text(root, R.id.order_detail_total_prices));
        assertEquals("完成时间：" + State.cityOrder("D3001").getString("driverOverTime"), text(root, R.id.order_detail_other_time));
        // D3001 has a passenger phone here, so the tap starts a tel: intent;
        // detailShowsEachOrderState empties that list to reach the toast instead.
        city.findViewById(R.id.order_detail_call).performClick();
        assertEquals("tel:13912340005", started(city).getData().toString());
    }

    @Test
    public void historyRowsOpenScreensByTypeAndState() {
        MyJourneyActivity list = history();
        int rows = R.id.my_journey_recycler_view;
        String[][] cases = {
                // shown by, text, screen, id, type extra ("" none)
                {"status", "已接单", NavigationActivity.class.getName(), "D3002", ""},
                {"start", "深圳北站", OrderDetailActivity.class.getName(), "D3001", "false"},
                {"status", "待出发", JourneyDetailActivity.class.getName(), "J4001", ""},
                {"start", "深圳", OrderDetailActivity.class.getName(), "J4002", "true"}};
        for (String[] c : cases) {
            // c[0] selects which view to match on: the status label or the start address.
            row(list, rows, c[0].equals("status") ? R.id.item_my_journey_status : R.id.item_my_journey_three_start, c[1]).performClick();
            Intent intent = started(list);
            assertEquals(c[1], c[2], intent.getComponent().getClassName());
            assertEquals(c[1], c[3], intent.getStringExtra("id"));
            // A present type extra is rendered as "true" or "false" and an absent one as "", so a
            // case expecting "" also fails if the extra is added.
            assertEquals(c[1], c[4], intent.hasExtra("type") ? String.valueOf(intent.getBooleanExtra("type", false)) : "");
        }

        // With the GPS provider off, opening the waiting journey is refused: no screen starts and
        // an alert shows.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        row(list, rows, R.id.item_my_journey_status, "待出发").performClick();
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void detailShowsEachOrderState() {
        signIn();
        // The passenger cancel happens before the detail opens, so the screen shows the cancel
        // time and the reason.
        State.cancelByPassenger("D3002", "行程有变");
        View passenger = detail("D3002", false);
        assertEquals("乘客已取消", text(passenger, R.id.order_detail_status));
        assertEquals("预约时间：" + State.cityOrder("D3002").getString("departDatatime"), text(passenger, R.id.order_detail_create_time));
        assertEquals("取消时间：" + State.cityOrder("D3002").getString("userCancelTime"), text(passenger, R.id.order_detail_other_time));
        assertEquals("取消原因：行程有变", text(passenger, R.id.order_detail_refund));
        assertEquals(View.GONE, passenger.findViewById(R.id.order_detail_city_finish_lin).getVisibility());
        assertEquals(View.GONE, passenger.findViewById(R.id.order_detail_call).getVisibility());

        View driver = detail("D3004", false);
        assertEquals("司机已取消", text(driver, R.id.order_detail_status));
        assertEquals("下单时间：" + State.cityOrder("D3004").getString("createTime"), text(driver, R.id.order_detail_create_time));
        assertEquals("取消时间：" + State.cityOrder("D3004").getString("driverCancelTime"), text(driver, R.id.order_detail_other_time));
        assertEquals(View.GONE, driver.findViewById(R.id.order_detail_refund).getVisibility());
        assertEquals(View.GONE, driver.findViewById(R.id.order_detail_intercity_order_lin).getVisibility());

        View waiting = detail("J4001", true);
        assertEquals("待出发", text(waiting, R.id.order_detail_status));
        assertEquals("发车时间：暂未发车", text(waiting, R.id.order_detail_create_time));
        assertEquals(View.GONE, waiting.findViewById(R.id.order_detail_other_time).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.order_detail_city_lin).getVisibility());

        // An empty passenger list leaves the detail screen with no phone to call, so the tap shows
        // a toast instead of starting a dial.
        State.cityOrder("D3001").put("passengerOrderList", new JSONArray());
        detail("D3001", false).findViewById(R.id.order_detail_call).performClick();
        assertEquals("暂未获取到乘客电话，请稍后再试~", toast());
    }

    private static View detail(String id, boolean intercity) {
        // type true opens an intercity journey's detail and false a city order's, matching the
        // extras the history rows pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id).putExtra("type", intercity);
        OrderDetailActivity screen = open(OrderDetailActivity.class, intent);
        waitFor(() -> screen.findViewById(R.id.order_detail_all_lin).getVisibility() == View.VISIBLE);
        return screen.getWindow().getDecorView();
    }
}
