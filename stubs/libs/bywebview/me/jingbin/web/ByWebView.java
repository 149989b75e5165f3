// Stand-in for ByWebView (me.jingbin.web.ByWebView): builds a real android.webkit.WebView, with a progress
// bar on top, into the parent it is given, loads the URL and reports title, progress and page-finished
// through the callbacks. When the main page fails to load, the given error layout covers the WebView (a tap
// on it loads the page again) and the given error text is reported as the title.
package me.jingbin.web;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ByWebView {

    private final WebView webView;

    private ByWebView(final Builder builder) {
        final Activity activity = builder.activity;
        final FrameLayout container = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        final ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        progress.setProgressTintList(ColorStateList.valueOf(builder.progressColor));
        int height = (int) (builder.progressHeightDp * activity.getResources().getDisplayMetrics().density);
        progress.setVisibility(builder.useProgress ? View.VISIBLE : View.GONE);
        container.addView(progress, new FrameLayout.LayoutParams(-1, height));

        final View errorView = builder.errorLayoutId != 0
                ? LayoutInflater.from(activity).inflate(builder.errorLayoutId, container, false) : null;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                }
            });
            container.addView(errorView);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(builder.useProgress && newProgress < 100 ? View.VISIBLE : View.GONE);
                if (builder.titleProgressCallback != null) {
                    builder.titleProgressCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.titleProgressCallback != null) {
                    builder.titleProgressCallback.onReceivedTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.clientCallback != null && builder.clientCallback.isOpenThirdApp(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (builder.clientCallback != null) {
                    builder.clientCallback.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (!request.isForMainFrame()) {
                    return;
                }
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                }
                if (builder.titleProgressCallback != null && builder.errorTitle != null) {
                    builder.titleProgressCallback.onReceivedTitle(builder.errorTitle);
                }
            }
        });
        builder.parent.addView(container, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        ViewGroup container = (ViewGroup) webView.getParent();
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        webView.stopLoading();
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useProgress = true;
        private int progressColor = Color.parseColor("#3F51B5");
        private int progressHeightDp = 3;
        private OnTitleProgressCallback titleProgressCallback;
        private OnByWebClientCallback clientCallback;
        private int errorLayoutId;
        private String errorTitle;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useWebProgress(boolean use) {
            useProgress = use;
            return this;
        }

        /** The bar is drawn in the start colour; the end colour is taken but not blended. */
        public Builder useWebProgress(String startColor, String endColor, int heightDp) {
            useProgress = true;
            progressColor = Color.parseColor(startColor);
            progressHeightDp = heightDp;
            return this;
        }

        public Builder setOnTitleProgressCallback(OnTitleProgressCallback callback) {
            titleProgressCallback = callback;
            return this;
        }

        public Builder setOnByWebClientCallback(OnByWebClientCallback callback) {
            clientCallback = callback;
            return this;
        }

        public Builder setErrorLayout(int layoutId, String errorTitle) {
            errorLayoutId = layoutId;
            this.errorTitle = errorTitle;
            return this;
        }

        public ByWebView loadUrl(String url) {
            ByWebView byWebView = new ByWebView(this);
            byWebView.webView.loadUrl(url);
            return byWebView;
        }
    }
}
