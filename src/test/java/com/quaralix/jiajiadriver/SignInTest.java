/*
 * Drives the sign-in screens under Robolectric against the in-process backend, whose driver
 * records and sent codes are read and changed through State. Each test opens a screen with the
 * inherited helpers, types and clicks, then checks the toast, dialog or started screen and what
 * SpHelper stored. launcher() clears the privacy dialog first. awaitReply waits for whichever of a
 * started screen, a toast or a notice dialog a network reply produces. The record for PHONE stays
 * live for the whole test, so a reason set before one login still shows in later logins.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.quaralix.jiajiadriver.ui.activity.DriverAttestationFirstActivity;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationSecondActivity;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationThirdActivity;
import com.quaralix.jiajiadriver.ui.activity.ForgetPasswordActivity;
import com.quaralix.jiajiadriver.ui.activity.LoginPasswordActivity;
import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.PersonalCenterActivity;
import com.quaralix.jiajiadriver.ui.activity.SettingPasswordActivity;
import com.quaralix.jiajiadriver.ui.activity.WebViewActivity;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.yuyh.library.imgsel.ISNav;

import server.State;

/** Signing in: privacy consent, SMS codes, code and password login, routing by account state, passwords. */
public class SignInTest extends AppTest {

    /**
     * The seeded driver. passwordLoginStoresTheUserEncryptedAndSendsItsToken compares the stored
     * token with this record's token, so signIn() logs in with this number.
     */
    private static final String PHONE = "13800138000";

    /** Opens the launcher and accepts the privacy terms. */
    private static LoginVerificationActivity launcher() {
        // Opening the launcher shows the privacy dialog until consent is stored. Consenting
        // through clickInDialog dismisses it, so later clicks reach the launcher's own views.
        LoginVerificationActivity launcher = open(LoginVerificationActivity.class);
        clickInDialog(R.id.dialog_privacy_tv_consent);
        return launcher;
    }

    /**
     * getLatestDialog can return a dialog that is already dismissed, so callers read it right
     * after the reply that showed it.
     */
    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** The screen `from` started last, which must be of this class. */
    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity consumes the intent, so each started screen can be checked only
        // once. The class-name check makes a wrong route fail here rather than later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Idles until the screen started another, showed a dialog of its own or a toast. */
    private static void awaitReply(Activity screen) {
        // peek leaves the intent for started() to consume. && binds tighter than ||, so the dialog
        // must both show and contain the notice detail view. That keeps the earlier privacy dialog
        // from ending the wait.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || toast() != null
                || ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_detail) != null);
    }

    /** Gets a code on a login or reset screen; returns the code the backend sent. */
    private static String getCode(Activity screen, int phoneId, int buttonId, String phone) {
        type(screen, phoneId, phone);
        click(screen, buttonId);
        // Sending is asynchronous, so this polls for the success toast. The reset that follows
        // keeps that toast from satisfying a later toast() check.
        waitFor(() -> "发送成功".equals(toast()));
        ShadowToast.reset();
        // The backend records the last code per phone. It is null until one is sent, as
        // checksRefuseBeforeSendingAnything asserts.
        return State.smsCode(phone);
    }

    /** Logs in by password with the seeded driver's account in these states. */
    private static LoginPasswordActivity loginAs(int checkState, int isAuthentication) {
        // fluentPut returns the record, so both fields land on the same object. The record is not
        // reset between calls: in loginAccountState, loginAs(0, 6) still shows the checkReason set
        // before loginAs(2, 5).
        State.driver(PHONE).fluentPut("checkState", checkState).put("isAuthentication", isAuthentication);
        LoginPasswordActivity login = open(LoginPasswordActivity.class);
        type(login, R.id.login_password_phone, PHONE);
        type(login, R.id.login_password_password, "123456");
        ((CheckBox) login.findViewById(R.id.login_password_protocol_check_box)).setChecked(true);
        // Clears older toasts so awaitReply stops only on the reply to this click.
        ShadowToast.reset();
        click(login, R.id.login_password_login);
        awaitReply(login);
        return login;
    }

    @Test
    public void privacyConsentStartsTheSdksAndIsRemembered() {
        // ISNav is initialised with null before the launcher opens, so the non-null loader
        // asserted after consent is attributed to the consent click.
        ISNav.getInstance().init(null);
        LoginVerificationActivity launcher = open(LoginVerificationActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView message = privacy.findViewById(R.id.dialog_privacy_tv_message);
        // The message carries exactly two clickable spans, called directly. The second opens
        // WebViewActivity with type 2. The first opens it with type 4, whose title bar then loads
        // the service agreement title.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(message);
        assertEquals(2, started(launcher, WebViewActivity.class).getIntExtra("type", 0));
        links[0].onClick(message);
        WebViewActivity agreement = next(launcher, WebViewActivity.class);
        assertEquals(4, agreement.getIntent().getIntExtra("type", 0));
        waitFor(() -> text(agreement.findViewById(R.id.web_view_title_bar), R.id.title_bar_title).equals("用户服务协议"));

        // Viewing either document leaves the dialog up; only the consent button closes it.
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.dialog_privacy_tv_consent).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(ISNav.getInstance().getImageLoader() != null);
        // Consent is remembered: a second launcher shows no new dialog, so the latest dialog is
        // still the same object.
        Dialog last = ShadowDialog.getLatestDialog();
        open(LoginVerificationActivity.class);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    @SuppressWarnings("removal")
    public void decliningThePrivacyTermsClosesTheApp() {
        LoginVerificationActivity launcher = open(LoginVerificationActivity.class);
        // System.exit would end the test JVM: a security manager turns it into an exception.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, so the test keeps running and can remove this manager
            // in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch can check that the app exits with
                // 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            clickInDialog(R.id.dialog_privacy_tv_out);
            // Reached only if tapping the decline button returns without exiting.
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Runs even when an assertion fails, so later tests in the same JVM are not left with
            // exits that throw.
            System.setSecurityManager(null);
        }
        // Before exiting, the launcher finishes itself and the SpHelper flag reads true.
        assertTrue(launcher.isFinishing());
        assertTrue(SpHelper.getIsFirstPermission());
    }

    @Test
    public void codeLoginWithTheSmsCodeAndItsCountdown() {
        LoginVerificationActivity launcher = launcher();
        TextView button = launcher.findViewById(R.id.login_verification_code_get);
        String code = getCode(launcher, R.id.login_verification_phone, R.id.login_verification_code_get, PHONE);
        // Right after a send, the button is disabled and counts from 60s. After 30 s it reads 30s.
        // After another 31 s (61 in all, past the 60) it is enabled again with its original label.
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        // Types the code the backend actually sent, so only this path leads to the success toast
        // and MainActivity.
        type(launcher, R.id.login_verification_code, code);
        ((CheckBox) launcher.findViewById(R.id.login_verification_protocol_check_box)).setChecked(true);
        click(launcher, R.id.login_verification_login);
        awaitReply(launcher);
        assertEquals("登录成功", toast());
        started(launcher, MainActivity.class);
    }

    @Test
    public void passwordLoginStoresTheUserEncryptedAndSendsItsToken() {
        MainActivity main = signIn();
        assertEquals("登录成功", toast());
        String token = State.driver(PHONE).getString("accessToken");
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences(SpHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(SpHelper.USER_INFO, "");
        // The saved preference is non-empty yet holds neither the token nor the phone verbatim.
        // getUserInfo still returns the token and id 1001, so SpHelper transforms the user on
        // write and reverses it on read.
        assertFalse(stored.isEmpty() || stored.contains(token) || stored.contains(PHONE));
        assertEquals(token, SpHelper.getUserInfo().getAccessToken());
        assertEquals("1001", SpHelper.getUserInfo().getId());
        // The home data needs the token as the Authorization header.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.main_user_name).equals("王建国"));
    }

    @Test
    public void checksRefuseBeforeSendingAnything() {
        LoginVerificationActivity launcher = launcher();
        // Each pair is the typed phone and the toast both buttons must give: empty, then ten
        // digits, one short of a mobile number.
        for (String[] c : new String[][]{{"", "请输入手机号"}, {"1380013800", "请输入正确的手机号"}}) {
            type(launcher, R.id.login_verification_phone, c[0]);
            for (int button : new int[]{R.id.login_verification_code_get, R.id.login_verification_login}) {
                ShadowToast.reset();
                click(launcher, button);
                assertEquals(c[1], toast());
            }
        }
        // With a valid phone, login without a code is refused, and so is a code typed before any
        // was sent. smsCode stays null, so neither check reached the backend.
        type(launcher, R.id.login_verification_phone, PHONE);
        click(launcher, R.id.login_verification_login);
        assertEquals("请输入验证码", toast());
        type(launcher, R.id.login_verification_code, "123456");
        click(launcher, R.id.login_verification_login);
        assertEquals("请输入正确的验证码", toast());
        assertNull(State.smsCode(PHONE));
        // With a code sent, the unticked agreement still refuses.
        String code = getCode(launcher, R.id.login_verification_phone, R.id.login_verification_code_get, PHONE);
        type(launcher, R.id.login_verification_code, code);
        click(launcher, R.id.login_verification_login);
        assertEquals("请勾选，并仔细阅读《用户服务协议》和《隐私政策》", toast());
        // A wrong code is refused by the backend, and its message shown.
        type(launcher, R.id.login_verification_code, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) launcher.findViewById(R.id.login_verification_protocol_check_box)).setChecked(true);
        ShadowToast.reset();
        click(launcher, R.id.login_verification_login);
        awaitReply(launcher);
        assertEquals("验证码错误", toast());

        LoginPasswordActivity login = open(LoginPasswordActivity.class);
        // Rows of phone, password and expected toast: an empty password, five digits, then six
        // digits with the agreement left unticked.
        String[][] passwordScreen = {{PHONE, "", "请输入密码"}, {PHONE, "12345", "请输入完整的密码"},
                {PHONE, "123456", "请勾选，并仔细阅读《用户服务协议》和《隐私政策》"}};
        for (String[] c : passwordScreen) {
            type(login, R.id.login_password_phone, c[0]);
            type(login, R.id.login_password_password, c[1]);
            click(login, R.id.login_password_login);
            assertEquals(c[2], toast());
        }
        // Gives any delayed request a second to surface. No screen was started and no token was
        // stored, so every refusal above stayed local.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpHelper.getUserInfo().getAccessToken());
    }

    @Test
    public void loginRoutesByAccountState() {
        // Clears the privacy consent first. loginAs then opens the password screen directly.
        launcher();
        // Disabled: the ban notice with the reply's reason, and nothing stored.
        State.driver(PHONE).put("lockingReason", "账号已停用");
        loginAs(5, 5);
        assertEquals("账号已停用", dialogText(R.id.dialog_universal_detail));
        // The ban notice hides its cancel button, so confirming is the only way out.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_cancel).isShown());
        clickInDialog(R.id.dialog_universal_confirm);
        // Confirming the disabled notice starts nothing and leaves no token stored.
        assertEquals("", SpHelper.getUserInfo().getAccessToken());
        // Review failed: the reason, then the first attestation step.
        State.driver(PHONE).put("checkReason", "照片不清晰");
        LoginPasswordActivity login = loginAs(2, 5);
        assertEquals("照片不清晰", dialogText(R.id.dialog_universal_detail));
        clickInDialog(R.id.dialog_universal_confirm);
        // A failed review routes to the first attestation step with the url flag set.
        assertTrue(started(login, DriverAttestationFirstActivity.class).getBooleanExtra("url", false));
        // Locked: the ban notice with the reply's reason, the stored user left as it was.
        State.driver(PHONE).put("lockingReason", "多次违规");
        loginAs(4, 5);
        assertEquals("多次违规", dialogText(R.id.dialog_universal_detail));
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_cancel).isShown());
        clickInDialog(R.id.dialog_universal_confirm);
        // The stored check state is still 2 from the failed-review login, so the locked reply did
        // not overwrite the stored user.
        assertEquals(2, SpHelper.getUserInfo().getCheckState());

        // With checkState 0, isAuthentication 0, 1 and 2 route straight on without a dialog: to
        // the first step with the url flag, then to the second and third steps with type "2".
        assertTrue(started(loginAs(0, 0), DriverAttestationFirstActivity.class).getBooleanExtra("url", false));
        assertEquals("2", started(loginAs(0, 1), DriverAttestationSecondActivity.class).getStringExtra("type"));
        assertEquals("2", started(loginAs(0, 2), DriverAttestationThirdActivity.class).getStringExtra("type"));
        // With 4, a waiting-for-review notice shows first and confirming goes home. With 6, the
        // checkReason set earlier shows and confirming goes to the first step.
        login = loginAs(0, 4);
        assertEquals("您的资料正在审核中，请耐心等待~", dialogText(R.id.dialog_universal_detail));
        clickInDialog(R.id.dialog_universal_confirm);
        started(login, MainActivity.class);
        login = loginAs(0, 6);
        assertEquals("照片不清晰", dialogText(R.id.dialog_universal_detail));
        clickInDialog(R.id.dialog_universal_confirm);
        started(login, DriverAttestationFirstActivity.class);
        // Banned (type 1): confirming goes on to the home screen.
        login = loginAs(0, 7);
        assertEquals("多次违规", dialogText(R.id.dialog_universal_detail));
        clickInDialog(R.id.dialog_universal_confirm);
        started(login, MainActivity.class);
    }

    @Test
    public void aBanSeenInThePersonalCentreSignsOut() {
        MainActivity main = signIn();
        // The backend turns the signed-in account into a locked one with a reason. Opening the
        // personal centre refreshes the stored user, which the wait on check state 4 confirms.
        State.driver(PHONE).fluentPut("checkState", 4).put("lockingReason", "多次违规");
        click(main, R.id.main_personal_center);
        PersonalCenterActivity centre = next(main, PersonalCenterActivity.class);
        waitFor(() -> SpHelper.getUserInfo().getCheckState() == 4);
        // Once the stored state is 4, the wallet entry shows the ban notice instead of the wallet.
        // Confirming returns to the launcher, finishes both screens and clears the stored token.
        click(centre, R.id.personal_center_withdraw);
        assertEquals("多次违规", dialogText(R.id.dialog_universal_detail));
        clickInDialog(R.id.dialog_universal_confirm);
        started(centre, LoginVerificationActivity.class);
        assertTrue(centre.isFinishing() && main.isFinishing());
        assertEquals("", SpHelper.getUserInfo().getAccessToken());
    }

    @Test
    public void aNewDriverSetsALoginPassword() {
        // A number not seeded in the backend. Its code login leads to the password setup screen,
        // and State.driver(phone) then finds the new record.
        String phone = "13900001111";
        LoginVerificationActivity launcher = launcher();
        String code = getCode(launcher, R.id.login_verification_phone, R.id.login_verification_code_get, phone);
        type(launcher, R.id.login_verification_code, code);
        ((CheckBox) launcher.findViewById(R.id.login_verification_protocol_check_box)).setChecked(true);
        click(launcher, R.id.login_verification_login);
        awaitReply(launcher);
        SettingPasswordActivity setting = next(launcher, SettingPasswordActivity.class);
        // Five digits leave the confirm button unclickable. Six enable it and the backend saves
        // them as the driver's password.
        type(setting, R.id.setting_password_edit, "65432");
        assertFalse(setting.findViewById(R.id.setting_password_affirm).isClickable());
        type(setting, R.id.setting_password_edit, "654321");
        click(setting, R.id.setting_password_affirm);
        awaitReply(setting);
        assertEquals("654321", State.driver(phone).getString("password"));
        // Not attested yet: on to the first step, still signed in.
        assertTrue(started(setting, DriverAttestationFirstActivity.class).getBooleanExtra("url", false));
        assertEquals(State.driver(phone).getString("accessToken"), SpHelper.getUserInfo().getAccessToken());
    }

    @Test
    public void aForgottenPasswordIsReset() {
        LoginVerificationActivity launcher = launcher();
        click(launcher, R.id.login_verification_password_forget);
        ForgetPasswordActivity forget = next(launcher, ForgetPasswordActivity.class);
        String code = getCode(forget, R.id.forget_password_phone, R.id.forget_password_code_get, PHONE);
        // The reset screen shares the 60-second countdown label after a send.
        assertEquals("60s", text(forget.getWindow().getDecorView(), R.id.forget_password_code_get));
        type(forget, R.id.forget_password_code, code);
        // A refused password leaves the code usable.
        type(forget, R.id.forget_password_new, "abc");
        click(forget, R.id.forget_password_login);
        // The length refusal arrives from the backend, so it is polled rather than asserted at
        // once.
        waitFor(() -> "密码不能少于6位".equals(toast()));
        type(forget, R.id.forget_password_new, "abcdef");
        click(forget, R.id.forget_password_login);
        waitFor(() -> "已找回，请您重新登录".equals(toast()));
        // A successful reset finishes only the reset screen and returns to the launcher for a
        // fresh login. The backend record holds the new password.
        assertTrue(forget.isFinishing());
        assertFalse(launcher.isFinishing());
        assertEquals("abcdef", State.driver(PHONE).getString("password"));
    }
}
