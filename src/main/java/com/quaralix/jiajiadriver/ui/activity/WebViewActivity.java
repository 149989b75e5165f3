/*
 * Shows a web page inside this activity. When the launching intent carries text in its "data"
 * extra, that text is loaded as the URL; otherwise the page title and link are fetched from the
 * server with the "type" extra. setWebView builds a ByWebView inside webViewRel and attaches two
 * callbacks. One updates the title bar and closes the loading dialog when progress reaches 100;
 * the other passes URLs to ByWebTools for opening in other apps. The back key steps through page
 * history before leaving, and lifecycle events reach the ByWebView once it exists.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.model.WebViewDataBean;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.widget.TitleBar;

import me.jingbin.web.ByWebTools;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view_title_bar)
    TitleBar webViewTitleBar;
    @BindView(R.id.web_view_rel)
    RelativeLayout webViewRel;

    private ByWebView byWebView;

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        // Turns on hardware acceleration for this window so the embedded WebView is drawn with it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    protected void initData() {
        // When the "data" extra holds text, it is loaded as the URL; otherwise the URL is
        // requested from the server.
        if (!StringUtil.getString(getIntent().getStringExtra("data")).isEmpty()) {
            setWebView(getIntent().getStringExtra("data"));
        } else {
            getWebViewData();
        }

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initLocation(AMapLocation location) {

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

    private OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {
        @Override
        public void onReceivedTitle(String title) {
            // 设置标题
            Log.e("---title",title);
            // This is the same test as in initData. The page's own title replaces the bar title
            // only for a directly given URL; on the server path, the title set from the reply
            // stays.
            if (!StringUtil.getString(getIntent().getStringExtra("data")).isEmpty()) {
                webViewTitleBar.getTitle().setText(title);
            }
        }

        @Override
        public void onProgressChanged(int newProgress) {
            // 设置进度
            if (newProgress == 100) {
                // This closes the dialog opened by getWebViewData once the page has fully loaded;
                // on the "data" path no dialog was opened here.
                hideLoading();
            }
        }
    };

    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public boolean isOpenThirdApp(String url) {
            Log.e("---url",url);
            // Returns ByWebTools' decision on whether this URL is handled by another app instead
            // of the WebView.
            return ByWebTools.handleThirdApp(WebViewActivity.this, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };

    /**
     * 监听返回键，使WebView支持返回历史记录
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the page has history, back steps into it and the event is consumed; otherwise, or
        // before the web view exists, the superclass handles the key.
        if (byWebView != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (byWebView.getWebView().canGoBack()) {
                byWebView.getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // byWebView stays null until setWebView runs, for example while the server request is
        // still pending, so each lifecycle call is guarded.
        if (null != byWebView) {
            byWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != byWebView) {
            byWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != byWebView) {
            byWebView.onDestroy();
        }
    }

    /**
     * The "type" extra defaults to 0 when absent; error, noNetwork and an unreadable reply close
     * the dialog here, success leaves it to page progress.
     */
    private void getWebViewData() {
        showLoadDialog();
        MyRequest.getWebViewData(this, getIntent().getIntExtra("type", 0), new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                try {

                    WebViewDataBean webViewDataBean = JSON.parseObject(message, WebViewDataBean.class);

                    // The bar gets its title from the reply here; onReceivedTitle leaves it
                    // untouched because no "data" extra was given.
                    webViewTitleBar.getTitle().setText(StringUtil.getString(webViewDataBean.getTitle()));
                    setWebView(StringUtil.getString(webViewDataBean.getLinkUrl()));

                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void setWebView(String url) {
        // Each call builds a new ByWebView inside webViewRel, filling it, so
        // it is called only once per activity, from initData or the response.
        byWebView = ByWebView.with(this)
                .useWebProgress(true) // 使用默认进度条--ture：表示使用；false：表示不使用
                .setWebParent(webViewRel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                // 自定义进度条颜色与高度
                .useWebProgress("#6CBF30", "#6CBF30", 2)
                .setOnTitleProgressCallback(onTitleProgressCallback) // Title&Progress callback
                .setOnByWebClientCallback(onByWebClientCallback)
                .setErrorLayout(R.layout.by_load_url_error, "无法打开网页") // 打开网页错误布局
                .loadUrl(url)  // 加载网页，
                ;

        // Returning true consumes the long press, so the WebView's default long-press action, such
        // as text selection, does not start.
        byWebView.getWebView().setOnLongClickListener(new View.OnLongClickListener() {  // 防止长按
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // With LOAD_NO_CACHE, pages are fetched from the network instead of the WebView cache.
        byWebView.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
