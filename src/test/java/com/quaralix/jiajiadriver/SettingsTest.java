/*
 * Exercises the settings screen reached from the personal centre: cache size and clearing, version
 * and user display, document links opened in a web view, the update check, logout and account
 * cancellation. settings() is the shared path from the home screen. webView and texts search view
 * trees depth first, to find the web view a page adds inside its container after opening and to
 * read any text in the latest dialog. The tests change the server through State and Backend, then
 * check both the app side (SpHelper, OrderService's socket) and the server side (State.driver).
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.network.VersionUpdatingUtil;
import com.quaralix.jiajiadriver.service.OrderService;
import com.quaralix.jiajiadriver.ui.activity.AccountCancelActivity;
import com.quaralix.jiajiadriver.ui.activity.LoginPasswordActivity;
import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.PersonalCenterActivity;
import com.quaralix.jiajiadriver.ui.activity.SettingActivity;
import com.quaralix.jiajiadriver.ui.activity.WebViewActivity;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.widget.LoadingDialog;

import server.Backend;
import server.State;

/** Settings: cache, version, documents, the update check, logout and account cancellation. */
public class SettingsTest extends AppTest {

    /**
     * Needs a signed-in MainActivity. Each step consumes the started intent and returns the next
     * screen.
     */
    static SettingActivity settings(MainActivity main) {
        click(main, R.id.main_personal_center);
        PersonalCenterActivity centre = next(main, PersonalCenterActivity.class);
        click(centre, R.id.personal_center_setting);
        return next(centre, SettingActivity.class);
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none yet.
     * For a view that isn't a group, the instanceof test in the loop condition ends the loop at
     * once.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Appends the text of every TextView in the tree, in depth-first order. The caller owns the
     * list and clears it between calls.
     */
    static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void settingsShowCacheVersionUserAndOpenDocuments() throws Exception {
        MainActivity main = signIn();
        // A 2048-byte file in the cache directory gives a known size: 2048 / 1024 shows as 2.00KB,
        // and that only holds with nothing else cached.
        Files.write(new File(main.getCacheDir(), "photo.tmp").toPath(), new byte[2048]);
        SettingActivity settings = settings(main);
        View root = settings.getWindow().getDecorView();
        assertEquals("2.00KB", text(root, R.id.setting_cache));
        assertEquals("v1.1.5", text(root, R.id.setting_update_text));
        assertEquals("王建国", text(root, R.id.setting_name));
        click(settings, R.id.setting_clear_cache);
        clickInDialog(R.id.dialog_universal_confirm);
        assertEquals("0B", text(root, R.id.setting_cache));
        assertEquals("清理完成", toast());

        // links, titles and types are parallel arrays: each link must open a WebViewActivity whose
        // title and URL type parameter match the same index.
        int[] links = {R.id.setting_rule_law, R.id.setting_privacy_protocol, R.id.setting_user_protocol,
                R.id.setting_inventory, R.id.setting_about_us};
        String[] titles = {"法律法规", "隐私政策", "用户服务协议", "个人信息收集清单", "关于我们"};
        int[] types = {14, 2, 4, 12, 6};
        for (int i = 0; i < links.length; i++) {
            click(settings, links[i]);
            WebViewActivity page = next(settings, WebViewActivity.class);
            View bar = page.findViewById(R.id.web_view_title_bar);
            // The web view appears only once the page has built it, so the test waits for it and
            // looks it up again instead of keeping a reference.
            waitFor(() -> webView(page.findViewById(R.id.web_view_rel)) != null);
            assertEquals(titles[i], text(bar, R.id.title_bar_title));
            assertEquals("https://api.example/driver/webview/doc?type=" + types[i],
                    shadowOf(webView(page.findViewById(R.id.web_view_rel))).getLastLoadedUrl());
        }
    }

    /** Waits until the latest dialog shows the text. */
    private static void waitForDialogText(String text) {
        // Cleared on every poll, so texts from an earlier dialog or an earlier look don't count.
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
            return shown.contains(text);
        });
    }

    @Test
    public void updateCheckOffersNewerVersionOrToastsLatest() {
        SettingActivity settings = settings(signIn());
        click(settings, R.id.setting_update);
        // With the server's default newest version the check ends in a toast. Raising it to 1.1.6
        // makes the same tap show an upgrade dialog.
        waitFor(() -> "已是最新版本了~".equals(toast()));
        State.newestVersion(26, "1.1.6");
        click(settings, R.id.setting_update);
        waitForDialogText("是否升级到1.1.6版本？");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCheckUnderLoadingOffersNewerVersionAndEndsLoading() throws Exception {
        SettingActivity settings = settings(signIn());
        State.newestVersion(26, "1.1.6");
        LoadingDialog loading = new LoadingDialog(settings);
        loading.show();
        // Calls postShowLoad directly with a LoadingDialog that is already showing, to check that
        // the loading dialog is dismissed once the answer arrives.
        VersionUpdatingUtil.postShowLoad(settings, loading);
        waitForDialogText("是否升级到1.1.6版本？");
        assertFalse(loading.isShowing());

        // A check that can't reach the server ends the loading too.
        loading.show();
        // Stopping Backend makes the check fail to reach the server. The restart sits in finally
        // so later tests find a running server even if the wait fails.
        Backend.stop();
        try {
            VersionUpdatingUtil.postShowLoad(settings, loading);
            waitFor(() -> !loading.isShowing());
        } finally {
            Backend.start();
        }
    }

    @Test
    public void logoutClearsStorageStopsSocketAndOpensLogin() {
        MainActivity main = signIn();
        OrderService service = MyApp.getInstance().orderService;
        // The order service's socket must be open before logout, so the test can see logout cancel
        // it.
        waitFor(() -> service.mWebSocket != null);
        SettingActivity settings = settings(main);
        click(settings, R.id.setting_out_login);
        clickInDialog(R.id.dialog_universal_confirm);
        waitFor(() -> "已退出登录".equals(toast()));
        assertEquals("", SpHelper.getUserInfo().getAccessToken());
        assertFalse("first-launch flags survive", SpHelper.getIsFirstPermission());
        waitFor(() -> !service.mWebSocket.send("{}")); // the cancelled socket refuses to send
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull("the token is void", State.driver(PersonalCenterTest.PHONE).getString("accessToken"));
        // Signs in again from the login screen that logout opened. Both earlier screens must
        // already be finishing.
        LoginPasswordActivity login = passwordLogin(next(settings, LoginVerificationActivity.class), PersonalCenterTest.PHONE, "123456");
        assertTrue(main.isFinishing() && settings.isFinishing());

        // Signing in again in the same process connects a new socket.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        OrderService again = MyApp.getInstance().orderService;
        // A different OrderService instance shows that logout dropped the old one and sign-in
        // started a new one.
        assertTrue(again != null && again != service);
        waitFor(() -> again.mWebSocket != null && again.mWebSocket.send("{}"));
    }

    @Test
    public void accountCancelAfterNoticeCountdownRemovesAccount() {
        MainActivity main = signIn();
        SettingActivity settings = settings(main);
        click(settings, R.id.setting_account_cancel);
        AccountCancelActivity cancel = next(settings, AccountCancelActivity.class);
        TextView button = cancel.findViewById(R.id.account_cancel_button);
        // The notice page loads into a web view added at run time, and the cancel button stays
        // disabled until that page has finished.
        waitFor(() -> webView(cancel.findViewById(R.id.account_cancel_rel)) != null);
        WebView notice = webView(cancel.findViewById(R.id.account_cancel_rel));
        assertEquals("https://api.example/driver/webview/doc?type=7", shadowOf(notice).getLastLoadedUrl());
        assertFalse(button.isEnabled());
        // Robolectric doesn't run page loads, so the test calls onPageFinished itself to start the
        // countdown.
        shadowOf(notice).getWebViewClient().onPageFinished(notice, shadowOf(notice).getLastLoadedUrl());
        // idleFor advances the main looper's clock and runs the countdown's posted steps without
        // real waiting. After 6 seconds the button shows 5, and after 6 more it is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("确认注销（5）", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(button.isEnabled());
        click(cancel, R.id.account_cancel_button);
        clickInDialog(R.id.dialog_universal_confirm);
        waitFor(() -> "账户已注销".equals(toast()));
        // The server record for the phone is gone, and the app has dropped its order service.
        assertNull(State.driver(PersonalCenterTest.PHONE));
        assertNull("the next sign-in starts a new order service", MyApp.getInstance().orderService);

        // Because the account no longer exists, the same phone and password that worked before
        // must now be refused.
        passwordLogin(next(cancel, LoginVerificationActivity.class), PersonalCenterTest.PHONE, "123456");
        waitFor(() -> "手机号或密码错误".equals(toast()));
    }
}
