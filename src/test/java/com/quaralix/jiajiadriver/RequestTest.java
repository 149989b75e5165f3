/*
 * Checks the request layer's failure paths through real screens: a request the server refuses, a
 * token the server no longer accepts, and no network. Each test signs in first, then changes the
 * server state or the connectivity shadow before the screen's request goes out, and asserts the
 * toast and any navigation that follows.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.MessageActivity;
import com.quaralix.jiajiadriver.ui.activity.MessageDetailActivity;
import com.quaralix.jiajiadriver.util.SpHelper;

import server.State;

/**
 * The error paths of the request layer (RequestUtil) under a real screen. Its success path, a MyRequest call
 * answered through RequestCallBack.response, is what every job test takes (e.g. the personal centre's data).
 */
public class RequestTest extends AppTest {

    @Test
    public void refusedCallReachesErrorWithServerMessage() {
        signIn();
        // The detail screen requests message 404, which the server refuses. The toast must show
        // the server's own text.
        open(MessageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("id", "404"));
        waitFor(() -> "消息不存在".equals(toast()));
    }

    @Test
    public void invalidTokenClearsUserAndOpensLogin() {
        MainActivity main = signIn();
        // Removing the token from the server record makes the next request fail as
        // unauthenticated, while the app still holds its stored token.
        State.driver(PersonalCenterTest.PHONE).remove("accessToken");
        click(main, R.id.main_message);
        MessageActivity messages = next(main, MessageActivity.class);
        // The message screen starts the login screen only after its request has failed, so the
        // test waits for that start.
        waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        next(messages, LoginVerificationActivity.class);
        assertEquals("身份信息已失效，请重新登录！", toast());
        assertEquals("", SpHelper.getUserInfo().getAccessToken());
        assertTrue(main.isFinishing() && messages.isFinishing());
    }

    @Test
    public void noNetworkReachesNoNetwork() {
        MainActivity main = signIn();
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app's connectivity check report that there is no
        // network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main, R.id.main_message);
        next(main, MessageActivity.class);
        assertEquals(app.getString(R.string.not_net), toast());
    }
}
