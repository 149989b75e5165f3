/*
 * Checks MainActivity after signIn against the seeded backend `State`. It covers the header
 * figures and today's two order rows, the slide bar that switches the driver on and off line, a
 * reload triggered through EventBus, and which screen each button or row starts. Backend records
 * are edited directly before the action that makes the screen fetch again, and results are read
 * both from the views and from `State`.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.EventMessage;
import com.quaralix.jiajiadriver.ui.activity.AccountDetailActivity;
import com.quaralix.jiajiadriver.ui.activity.JourneyDetailActivity;
import com.quaralix.jiajiadriver.ui.activity.LootOrderActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.MessageActivity;
import com.quaralix.jiajiadriver.ui.activity.MyJourneyActivity;
import com.quaralix.jiajiadriver.ui.activity.OrderDetailActivity;
import com.quaralix.jiajiadriver.ui.activity.PersonalCenterActivity;

import server.State;

/** The home screen (MainActivity): today's data and orders, going on and off line, reloads, its buttons. */
public class HomeTest extends AppTest {

    /**
     * The seeded driver's phone, the key that State.driver looks records up by.
     */
    private static final String PHONE = "13800138000";

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.main_recycler_view);
    }

    private static String shown(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /** Drags the slide bar's thumb from its start to 80% of the bar and lets go. */
    private static void slide(MainActivity main) {
        // Presses 5 px in at mid-height, moves to 40% of the width and releases at 80%; a 500 px
        // bar gives x = 5 → 200 → 400. Width and height come from layout, so the screen must
        // already be laid out.
        ViewGroup bar = main.findViewById(R.id.main_slide_right_view);
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f, end = bar.getWidth() * 0.8f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, end / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, end, y, 0));
    }

    @Test
    public void homeShowsTodayAndSlidesOnAndOffLine() {
        MainActivity main = signIn();
        // Two rows appear once the home data has loaded; every test here waits for this before
        // reading or changing anything.
        waitFor(() -> list(main).getChildCount() == 2);
        assertEquals("王建国", shown(main, R.id.main_user_name));
        assertEquals("离线", shown(main, R.id.main_user_state));
        assertEquals("32.50", shown(main, R.id.main_today_money));
        assertEquals("1", shown(main, R.id.main_finish_order));
        // Today's orders, newest first: the finished city order, then the intercity journey.
        assertEquals("深圳会展中心", text(list(main).getChildAt(0), R.id.item_main_start));
        assertEquals("已完成", text(list(main).getChildAt(0), R.id.item_main_status));
        assertEquals("深圳", text(list(main).getChildAt(1), R.id.item_main_start));
        // Neither has a departure time yet, so each row shows when it was ordered.
        assertEquals("下单时间：" + State.cityOrder("D3003").getString("createTime"), text(list(main).getChildAt(0), R.id.item_main_time));
        assertEquals("下单时间：" + State.journey("J4001").getString("createTime"), text(list(main).getChildAt(1), R.id.item_main_time));
        assertEquals("> > 上线接单", shown(main, R.id.main_slide_right_view_on_text));
        // The order service is bound and its websocket sends heartbeats.
        assertTrue(MyApp.getInstance().orderService != null);
        // Each poll advances the main looper by 5 s so queued heartbeats run, until the backend
        // has received a socket message.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return State.socketMessages().size() > 0;
        });

        // The same slide toggles the state: the first goes on line (onlineState 1), and the second
        // goes back off line (0).
        slide(main);
        waitFor(() -> shown(main, R.id.main_user_state).equals("在线"));
        assertEquals(1, State.driver(PHONE).getIntValue("onlineState"));
        assertEquals("> > 下线休息", shown(main, R.id.main_slide_right_view_on_text));
        slide(main);
        waitFor(() -> shown(main, R.id.main_user_state).equals("离线"));
        assertEquals(0, State.driver(PHONE).getIntValue("onlineState"));
    }

    @Test
    public void refusedGoingOnLineShowsTheBackendsMessage() {
        MainActivity main = signIn();
        waitFor(() -> list(main).getChildCount() == 2);
        // Setting isAuthentication to 3 in the backend makes the on-line request fail. The app
        // shows the backend's message as a toast and stays off line.
        State.driver(PHONE).put("isAuthentication", 3);
        slide(main);
        waitFor(() -> "您还未通过司机认证，暂不能上线".equals(toast()));
        assertEquals("离线", shown(main, R.id.main_user_state));
    }

    @Test
    public void event1000ReloadsTheHomeData() {
        MainActivity main = signIn();
        waitFor(() -> list(main).getChildCount() == 2);
        // The seeded driver has unread messages: the message dot shows until none are unread.
        waitFor(() -> main.findViewById(R.id.main_message_hint).getVisibility() == View.VISIBLE);
        // Marking the messages read, renaming the driver and handing P1003 to driver 1002 all
        // happen before event 1000, so the reload it triggers picks up every change.
        State.driver(PHONE).getJSONArray("messages").forEach(m -> ((JSONObject) m).put("readState", 1));
        State.driver(PHONE).put("name", "王建军");
        State.cityOrder("P1003").put("driverId", "1002");
        EventBus.getDefault().post(new EventMessage(1000, "订单状态改变"));
        // With P1003 gone, only the journey row is left.
        waitFor(() -> list(main).getChildCount() == 1);
        waitFor(() -> main.findViewById(R.id.main_message_hint).getVisibility() == View.GONE);
        assertEquals("王建军", shown(main, R.id.main_user_name));
        assertEquals("深圳", text(list(main).getChildAt(0), R.id.item_main_start));
    }

    @Test
    public void buttonsAndRowsOpenTheirScreens() {
        MainActivity main = signIn();
        waitFor(() -> list(main).getChildCount() == 2);
        int[] ids = {R.id.main_head_src, R.id.main_personal_center, R.id.main_message, R.id.main_preempt_hall,
                R.id.main_today_money_lin, R.id.main_finish_order_lin};
        Class<?>[] screens = {PersonalCenterActivity.class, PersonalCenterActivity.class, MessageActivity.class,
                LootOrderActivity.class, AccountDetailActivity.class, MyJourneyActivity.class};
        // ids and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each check sees only the screen its own click started.
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // A finished city order opens its detail (type false); a journey waiting to start opens the live screen.
        list(main).getChildAt(0).findViewById(R.id.item_main_shadow).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D3003", detail.getStringExtra("id"));
        // The default of true makes this assertion fail if the extra is missing.
        assertFalse(detail.getBooleanExtra("type", true));
        list(main).getChildAt(1).findViewById(R.id.item_main_shadow).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(JourneyDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("J4001", live.getStringExtra("id"));
    }
}
