package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.service.OrderService;
import com.quaralix.jiajiadriver.ui.activity.LoginPasswordActivity;
import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;

import server.Backend;
import server.State;

/** Base of the job tests: the backend runs in this JVM, its state is reseeded before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void reseed() {
        State.reset();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Does what the system does when the home screen starts and binds OrderService: Robolectric
     * creates no service on its own, so the test host creates it and hands its binder to the bind.
     */
    private static void hostOrderService() {
        if (MyApp.getInstance().orderService == null) {
            OrderService service = Robolectric.buildService(OrderService.class).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), OrderService.class), service.onBind(null));
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (screen == MainActivity.class) {
            hostOrderService();
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return open(expected, intent);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view of the dialog shown last. */
    public static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the seeded driver in as a user would: launcher, privacy consent, password login. */
    public static MainActivity signIn() {
        LoginVerificationActivity launcher = open(LoginVerificationActivity.class);
        clickInDialog(R.id.dialog_privacy_tv_consent);
        click(launcher, R.id.login_verification_password_login);
        LoginPasswordActivity login = next(launcher, LoginPasswordActivity.class);
        type(login, R.id.login_password_phone, "13800138000");
        type(login, R.id.login_password_password, "123456");
        ((CheckBox) login.findViewById(R.id.login_password_protocol_check_box)).setChecked(true);
        click(login, R.id.login_password_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }

    /**
     * The EventBus singleton outlives a test (Robolectric keeps loaded classes), and with it the
     * subscribers of screens never destroyed: each test starts with a new bus.
     */
    @After
    public void newEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
