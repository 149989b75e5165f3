/*
 * Shows an account-cancellation page: it asks the server for a page link, loads that link in a
 * ByWebView inside accountCancelRel, and keeps the confirm button disabled until a countdown runs
 * out. The countdown starts one second after the page finishes loading. Tapping the enabled button
 * opens a confirm dialog, and confirming sends the cancellation request. On success, stored
 * preferences are cleared, the order service is stopped, and the login screen opens while the
 * other activities close. Resume, pause and destroy are passed on to the web view, and the back
 * key walks back through web history first.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.WebViewDataBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.SpHelper;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.util.UniversalDialogUtil;

import me.jingbin.web.ByWebTools;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

/**
 * 账号注销
 */
public class AccountCancelActivity extends BaseActivity {

    /**
     * Filled in by AccountCancelActivity_ViewBinding; setWebView attaches the web view inside this
     * container at full width and height.
     */
    @BindView(R.id.account_cancel_rel)
    RelativeLayout accountCancelRel;
    @BindView(R.id.account_cancel_button)
    TextView accountCancelButton;

    /**
     * Stays null until getWebViewData gets a response and calls setWebView, so every lifecycle and
     * key method checks it before use.
     */
    private ByWebView byWebView;
    /**
     * Created with the thread that builds the activity, so the countdown runnable changes the
     * button on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before the button unlocks. It is never reset, so a countdown that restarts
     * after it has reached zero unlocks the button at once.
     */
    private int time = 10;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Traced from the first run, one second after the page finishes: it shows 10 and time
            // becomes 9, and the tenth run shows 1 and time becomes 0. The eleventh run, 11
            // seconds after the page finishes, takes the else branch.
            if (time > 0) {
                accountCancelButton.setText(String.format("确认注销（%s）", time));
                time--;
                handler.postDelayed(this, 1000);
            } else {
                // The only place the button becomes usable, so showAccountCancelDialog can be
                // reached only after the countdown ends.
                accountCancelButton.setBackgroundResource(R.drawable.shape_radius_all_greed_50);
                accountCancelButton.setClickable(true);
                accountCancelButton.setEnabled(true);
                accountCancelButton.setText("确认注销");
                // This branch does not re-post, so this only drops a copy still queued.
                handler.removeCallbacks(runnable);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    @Override
    protected void initView() {
        // Hardware acceleration is turned on for this window before the web view is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The button starts with the full count in its label and stays disabled until the
        // runnable's else branch enables it.
        accountCancelButton.setText(String.format("确认注销（%s）", time));
        accountCancelButton.setClickable(false);
        accountCancelButton.setEnabled(false);
    }

    @Override
    protected void initData() {
        getWebViewData();
    }

    @Override
    protected void initListener() {
        // While the countdown runs the button is disabled and not clickable, so this listener does
        // nothing until then.
        accountCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountCancelDialog();
            }
        });
    }

    /**
     * 注销账号提示框
     */
    private void showAccountCancelDialog() {
        showDialogs("账户注销", "确定要注销账户吗？", true, true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void setOnCancelClickListener(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnConfirmClickListener(AlertDialog dialog) {
                        // The dialog is dismissed before the request starts, so the loading dialog
                        // shown by userCancel is not covered by it.
                        dialog.dismiss();
                        userCancel();
                    }

                    @Override
                    public void setOnCancelListener() {
                    }
                });
    }

    private OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {
        @Override
        public void onReceivedTitle(String title) {
            Log.e("---title", title);
        }

        @Override
        public void onProgressChanged(int newProgress) {
            // This closes the loading dialog opened in getWebViewData once the page is fully
            // loaded; the failure paths in getWebViewData close it themselves.
            if (newProgress == 100) {
                hideLoading();
            }
        }
    };

    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The countdown begins one second after the page finishes, so the text can be read
            // before confirming. A page that finishes again keeps to the one countdown.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }

        @Override
        public boolean isOpenThirdApp(String url) {
            Log.e("---url", url);
            // Whether the URL is handled outside the web view is left entirely to
            // ByWebTools.handleThirdApp, and its result is returned unchanged.
            return ByWebTools.handleThirdApp(AccountCancelActivity.this, url);
        }
    };

    /**
     * The WebView fills accountCancelRel. A failed load shows
     * by_load_url_error with the given message.
     */
    private void setWebView(String url) {
        // The progress bar uses the same colour for both ends and a height of 2; the error layout
        // shows the given message when the page cannot be opened.
        byWebView = ByWebView.with(this)
                .useWebProgress(true)
                .setWebParent(accountCancelRel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useWebProgress("#6CBF30", "#6CBF30", 2)
                .setOnTitleProgressCallback(onTitleProgressCallback)
                .setOnByWebClientCallback(onByWebClientCallback)
                .setErrorLayout(R.layout.by_load_url_error, "无法打开网页")
                .loadUrl(url);
        // Returning true consumes every long press, so the web view's default long-press behaviour
        // never runs.
        byWebView.getWebView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null byWebView means the link has not arrived or failed to parse.
        if (byWebView != null) {
            byWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (byWebView != null) {
            byWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (byWebView != null) {
            byWebView.onDestroy();
        }
        // Removes any queued countdown step so it cannot touch the button after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the previous page in the web view. Only when there is no history, or
        // no web view yet, does the default handling run.
        if (byWebView != null && KeyEvent.KEYCODE_BACK == keyCode) {
            if (byWebView.getWebView().canGoBack()) {
                byWebView.getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取webView
     */
    private void getWebViewData() {
        // The loading dialog stays up until the page reaches 100% progress or one of the failure
        // callbacks below closes it.
        showLoadDialog();
        MyRequest.getWebViewData(AccountCancelActivity.this, 7,
                new RequestCallBack() {
                    @Override
                    public void response(int what, String result) {
                        try {
                            // A parse failure, or a null bean that makes getLinkUrl throw, lands
                            // in the catch, which closes the loading dialog and shows the
                            // exception message.
                            WebViewDataBean bean = JSON.parseObject(result, WebViewDataBean.class);
                            setWebView(StringUtil.getString(bean.getLinkUrl()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void error(int i, String message) {
                        hideLoading();
                        showToast(message);
                    }

                    @Override
                    public void noNetwork(int i, String s) {
                        hideLoading();
                        showToast(s);
                    }
                });
    }

    /**
     * 用户注销
     */
    private void userCancel() {
        // Each of the three callbacks below closes this loading dialog.
        showLoadDialog();
        MyRequest.userCancel(AccountCancelActivity.this,
                new RequestCallBack() {
                    @Override
                    public void response(int what, String result) {
                        // Runs only when the server reports success. Stored preferences are
                        // cleared and the order service is detached and stopped before the login
                        // screen opens.
                        hideLoading();
                        showToast("账户已注销");
                        SpHelper.clearAll();
                        // stopOrderService does nothing when no order service runs.
                        MyApp.getInstance().stopOrderService();
                        // The login screen is started before the other activities and this one are
                        // finished.
                        startActivity(new Intent(AccountCancelActivity.this, LoginVerificationActivity.class));
                        MyApp.getInstance().finishOtherActivity(AccountCancelActivity.this);
                        finish();
                    }

                    @Override
                    public void error(int i, String message) {
                        hideLoading();
                        showToast(message);
                    }

                    @Override
                    public void noNetwork(int i, String s) {
                        hideLoading();
                        showToast(s);
                    }
                });
    }
}
