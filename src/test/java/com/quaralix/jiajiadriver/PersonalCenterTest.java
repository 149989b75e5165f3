/*
 * Drives the driver app's personal centre, message list and push receiver under Robolectric, with
 * the server's answers taken from State, and asserts what each screen shows and which activity it
 * starts next. centre() is the shared entry point: it signs in, taps the home screen's
 * personal-centre entry and waits until the name field is filled, so callers see loaded data.
 * dialogText and started read the latest dialog and the next started intent, which the tests check
 * after each click. Several tests change State.driver(PHONE) before opening a screen, and the gate
 * test also rewrites the stored user through SpHelper, so the app and the server agree on the
 * account.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.quaralix.jiajiadriver.model.UserInfoBean;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationFirstActivity;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationSecondActivity;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationThirdActivity;
import com.quaralix.jiajiadriver.ui.activity.IdentitySwitchActivity;
import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.MessageActivity;
import com.quaralix.jiajiadriver.ui.activity.MessageDetailActivity;
import com.quaralix.jiajiadriver.ui.activity.MyJourneyActivity;
import com.quaralix.jiajiadriver.ui.activity.PersonalCenterActivity;
import com.quaralix.jiajiadriver.ui.activity.WithdrawCanActivity;
import com.quaralix.jiajiadriver.util.SpHelper;

import server.State;

/** The personal centre and its gate, customer service calls, messages, push notifications and local storage. */
public class PersonalCenterTest extends AppTest {
    /**
     * Phone number of the signed-in driver. RequestTest and SettingsTest use it as well, to reach
     * the same State.driver record.
     */
    static final String PHONE = "13800138000";

    /** Signs in and opens the personal centre from the home screen, its data loaded. */
    static PersonalCenterActivity centre() {
        MainActivity main = signIn();
        click(main, R.id.main_personal_center);
        PersonalCenterActivity centre = next(main, PersonalCenterActivity.class);
        // A non-empty name means the centre's data request has answered. Asserting any earlier
        // would read the layout's unfilled fields.
        waitFor(() -> !text(centre.getWindow().getDecorView(), R.id.personal_center_name).isEmpty());
        return centre;
    }

    /**
     * Looks up a text view by id in the most recently shown dialog. If the click before it showed
     * no dialog, this fails with an exception instead of returning a text.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Pops the next intent the activity started and returns its target class name, or null when
     * nothing was started. Because the intent is consumed, each call sees only what happened since
     * the last one, and the gate cases can assert that a confirm opened no screen.
     */
    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void centreShowsDriverDataAndOpensWalletIdentitiesAndHistory() {
        PersonalCenterActivity centre = centre();
        View root = centre.getWindow().getDecorView();
        assertEquals("王师傅", text(root, R.id.personal_center_name));
        assertEquals("138****8000", text(root, R.id.personal_center_phone));
        assertEquals("粤B12345", text(root, R.id.personal_center_car));
        assertEquals("1280.50", text(root, R.id.personal_center_money));
        assertEquals("已完成3单", text(root, R.id.personal_center_finish));
        // entries and screens are parallel arrays: clicking the entry at index i must start the
        // screen at index i.
        int[] entries = {R.id.personal_center_withdraw, R.id.personal_center_my_identity, R.id.personal_center_my_journey};
        Class<?>[] screens = {WithdrawCanActivity.class, IdentitySwitchActivity.class, MyJourneyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(centre, entries[i]);
            assertEquals(screens[i].getName(), started(centre));
        }
    }

    @Test
    public void gateFollowsStoredAccountState() {
        // Opened before any case runs. The last assertion expects the ban cases to have finished
        // this screen as well as wiping the stored user.
        PersonalCenterActivity first = centre();
        UserInfoBean user = SpHelper.getUserInfo();
        user.setCheckReason("照片不清晰");
        user.setLockingReason("多次违规");
        // The server record and the stored UserInfoBean get the same reasons here and the same two
        // states in every case, so the centre sees one consistent account whichever side it reads.
        JSONObject driver = State.driver(PHONE).fluentPut("checkReason", "照片不清晰").fluentPut("lockingReason", "多次违规");
        // {checkState, isAuthentication}, the dialog's text, the screen its confirm opens
        Object[][] cases = {
                {0, 0, "您还未进行司机认证，是否去认证？", DriverAttestationFirstActivity.class},
                {0, 1, "您还未完成司机认证，是否去认证？", DriverAttestationSecondActivity.class},
                {0, 2, "您还未完成司机认证，是否去认证？", DriverAttestationThirdActivity.class},
                {0, 3, "您的资料正在审核中，请耐心等待~", null},
                {0, 6, "照片不清晰", DriverAttestationFirstActivity.class},
                {0, 7, "多次违规", null},
                {2, 5, "照片不清晰", DriverAttestationFirstActivity.class},
                {4, 5, "多次违规", LoginVerificationActivity.class},
                {5, 5, "多次违规", LoginVerificationActivity.class}};
        // Each case opens a fresh centre. The withdraw tap must show the gate dialog instead of
        // starting the wallet, and the dialog's confirm must start the listed screen, or none when
        // the entry is null.
        for (Object[] c : cases) {
            driver.put("checkState", c[0]);
            driver.put("isAuthentication", c[1]);
            user.setCheckState((Integer) c[0]);
            user.setIsAuthentication((Integer) c[1]);
            SpHelper.setUserInfo(user);
            PersonalCenterActivity centre = open(PersonalCenterActivity.class);
            // The balance reads *** in every gate case. Waiting for it ensures this case's state
            // has loaded before the tap.
            waitFor(() -> text(centre.getWindow().getDecorView(), R.id.personal_center_money).equals("***"));
            click(centre, R.id.personal_center_withdraw);
            assertEquals(c[2], dialogText(R.id.dialog_universal_detail));
            clickInDialog(R.id.dialog_universal_confirm);
            assertEquals(c[3] == null ? null : ((Class<?>) c[3]).getName(), started(centre));
        }
        // Checked only once, after the loop, so it holds for the state that the last case left.
        assertEquals("a ban of the account wipes the stored user", "", SpHelper.getUserInfo().getAccessToken());
        assertTrue(first.isFinishing());
    }

    @Test
    public void callsCustomerServiceNumberFromBackendAfterRecordingNotice() {
        PersonalCenterActivity centre = centre();
        click(centre, R.id.personal_center_service);
        assertEquals("为了更好的服务，您的通话可能会被录音！", dialogText(R.id.dialog_universal_detail));
        clickInDialog(R.id.dialog_universal_confirm);
        String[] call = {Manifest.permission.CALL_PHONE};
        // Confirming the recording notice makes the centre ask for CALL_PHONE rather than dial at
        // once.
        assertEquals(call[0], shadowOf(centre).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric gives no answer to a permission request by itself. The test grants the
        // permission, then delivers the result with request code 1030 and grant result 0
        // (PERMISSION_GRANTED), which is the path that ends in an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(call);
        centre.onRequestPermissionsResult(1030, call, new int[]{0});
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008206666", dial.getDataString());
    }

    /** Drags a finger dy pixels down (negative: up) over the view. */
    static void drag(View view, float dy) {
        // Sends a synthetic gesture at x 100, starting at y 400: one down, ten moves that each add
        // a tenth of dy, 10 ms apart, and an up at 110 ms. For example, dy = -500 moves the finger
        // through y 350, 300 and on to -100. Idling the main looper afterwards runs anything the
        // gesture posted, such as a refresh or load-more request.
        long t = SystemClock.uptimeMillis();
        float y = 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesShowUnreadRefreshLoadMoreAndRead() {
        MainActivity main = signIn();
        JSONArray messages = State.driver(PHONE).getJSONArray("messages");
        // Adds ten read messages with ids 10 to 19. The waits below show the server then holds 13
        // messages: a first page of 10 and three more for load-more.
        for (int i = 10; i < 20; i++) {
            messages.add(new JSONObject().fluentPut("id", "" + i).fluentPut("titile", "通知" + i).fluentPut("createdAt", "2024-01-01 10:00")
                    .fluentPut("content", "内容" + i).fluentPut("readState", 1));
        }
        click(main, R.id.main_message);
        MessageActivity list = next(main, MessageActivity.class);
        ViewGroup rows = list.findViewById(R.id.message_recycler_view);
        waitFor(() -> rows.getChildCount() == 10);
        assertEquals("系统通知", text(rows.getChildAt(0), R.id.adapter_message_title));
        // The unread hint shows on the first row and is gone on the third, so each row follows its
        // own message's read state.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.adapter_message_hint).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.adapter_message_hint).getVisibility());

        View smart = list.findViewById(R.id.message_smart);
        // 200 dp converted to pixels, so the pull covers the same distance at any screen density.
        // The -5000 drag scrolls to the end of the list, and the following upward pull past the
        // end triggers load-more.
        float pull = 200 * list.getResources().getDisplayMetrics().density;
        drag(smart, -5000);
        drag(smart, -pull);
        // Going from 10 to 13 rows means the second page brought the three remaining messages.
        waitFor(() -> rows.getChildCount() == 13);
        // A new unread message at index 0 appears only after a refresh, which must replace the
        // list with a fresh first page of 10.
        messages.add(0, new JSONObject().fluentPut("id", "99").fluentPut("titile", "新消息").fluentPut("readState", 0));
        // Back at the top of the list, the downward drag acts as pull-to-refresh instead of a
        // scroll.
        rows.scrollTo(0, 0);
        drag(smart, pull);
        waitFor(() -> rows.getChildCount() == 10 && text(rows.getChildAt(0), R.id.adapter_message_title).equals("新消息"));

        // After the refresh, the new message pushes the earlier first message down to row 1.
        // Opening it hides its hint at once and marks it read on the server, at index 0 + 1 of the
        // server list.
        rows.getChildAt(1).findViewById(R.id.adapter_message_detail).performClick();
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.adapter_message_hint).getVisibility());
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.message_detail_title).equals("系统通知"));
        assertEquals("早高峰请注意安全驾驶。", text(detail.getWindow().getDecorView(), R.id.message_detail_content));
        assertEquals(1, messages.getJSONObject(0 + 1).getIntValue("readState"));
    }

    @Test
    public void pushReceiverReadsMessagesCreatesChannelAndBringsAppToFront() {
        Context app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // Each broadcast is addressed to the app's own package and category, so the app's push
        // receiver matches it.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(pkg).setPackage(pkg)
                .putExtra("cn.jpush.android.MESSAGE", "明日限行提醒"));
        for (String action : new String[]{"NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED"}) {
            app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(pkg).setPackage(pkg)
                    .putExtra("cn.jpush.android.ALERT", "您有一条新通知"));
        }
        // Broadcasts are queued on the main looper, and idling runs the receivers before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // The custom message is checked through the log line the receiver writes under the tag
        // "onReceive: ", matched by its ending.
        assertTrue(ShadowLog.getLogsForTag("onReceive: ").stream().anyMatch(l -> l.msg.endsWith("明日限行提醒")));
        // Handling the notification broadcasts must have created notification channel "1" with the
        // app's display name.
        assertEquals("畅行车主", app.getSystemService(NotificationManager.class).getNotificationChannel("1").getName());
        // The opened notification starts LoginVerificationActivity from the application context.
        Intent front = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginVerificationActivity.class.getName(), front.getComponent().getClassName());
    }
}
