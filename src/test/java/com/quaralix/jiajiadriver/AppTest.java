/*
 * Base class for Robolectric screen tests run against a backend in the same JVM. The backend
 * starts once per test class and its State is reset before each test. Every screen opened through
 * open() is recorded so endApp can destroy it afterwards, together with any hosted OrderService.
 * The helpers act the way a user would (click, type, tap in a dialog, follow a started intent with
 * next()) and idle the main looper after clicks so posted work completes. waitFor also polls,
 * because replies arrive on other threads. Opening MainActivity first hosts OrderService, and
 * signIn chains consent, password login and next() to reach a landing screen.
 */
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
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

    /** What a test opened, ended after it as the system ends them with the app's process. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Controller of the service this class created. It is null when none is hosted, and it is kept
     * so it can be destroyed when a new one replaces it or when the test ends.
     */
    private static ServiceController<OrderService> orderService;

    @BeforeClass
    public static void startBackend() {
        // Runs once per class, so every test in the class shares one backend and only its State is
        // reset.
        Backend.start();
    }

    @Before
    public void reseed() {
        State.reset();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time. The condition is checked right after each idle, so a condition
        // that already holds returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" only after a failed check, so a success on the final pass
            // still counts.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A short real sleep lets background threads post their replies before the next
                // idle.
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
        // Hosts a service only while the app holds none. Otherwise the home screen binds to the
        // one already registered.
        if (MyApp.getInstance().orderService == null) {
            if (orderService != null) { // stopped at logout, it ends with the home screen that bound it
                orderService.destroy();
            }
            orderService = Robolectric.buildService(OrderService.class).create();
            // Registers the binder so the app's bindService call for this component receives it,
            // as the system would deliver it.
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), OrderService.class), orderService.get().onBind(null));
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (screen == MainActivity.class) {
            hostOrderService();
        }
        // setup() drives the screen through create, start, resume and visible, so it is fully
        // shown when returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded so endApp can end the screen even if the test never finishes it.
        screens.add(controller);
        return controller.get();
    }

    /**
     * Ends the screens and the order service a test left open, so that none of their requests,
     * sockets or subscriptions reach the next test.
     */
    @After
    public void endApp() {
        for (ActivityController<?> screen : screens) {
            // Screens that the app or the test already destroyed are left as they are.
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        // The list is static, so it must be emptied or its controllers would carry into the next
        // test.
        screens.clear();
        if (orderService != null) {
            orderService.destroy();
            orderService = null;
        }
    }

    /** Opens the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the intent off the started list, so it is not returned again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        // The started intent is passed on so the new screen receives its extras.
        return open(expected, intent);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles the main looper so work the click posted has run before the caller checks results.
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
        // Idles afterwards, as click() does, so whatever the dialog button posts has run.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity signIn() {
        return signIn(MainActivity.class);
    }

    /**
     * Signs the seeded driver in as a user would (launcher, privacy consent, password login) and
     * opens the screen the login starts, which must be of this class.
     */
    public static <T extends Activity> T signIn(Class<T> landing) {
        // The launcher shows the privacy dialog when it starts, so consent comes before anything
        // else.
        LoginVerificationActivity launcher = open(LoginVerificationActivity.class);
        clickInDialog(R.id.dialog_privacy_tv_consent);
        LoginPasswordActivity login = passwordLogin(launcher, "13800138000", "123456");
        // The login reply comes from another thread, so the helper waits until the login screen
        // has started its next screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, landing);
    }

    /** From the launcher, logs in with the phone and password, protocol accepted; returns the login screen. */
    public static LoginPasswordActivity passwordLogin(LoginVerificationActivity launcher, String phone, String password) {
        click(launcher, R.id.login_verification_password_login);
        LoginPasswordActivity login = next(launcher, LoginPasswordActivity.class);
        type(login, R.id.login_password_phone, phone);
        type(login, R.id.login_password_password, password);
        ((CheckBox) login.findViewById(R.id.login_password_protocol_check_box)).setChecked(true);
        click(login, R.id.login_password_login);
        return login;
    }
}
