// Stand-in for ByWebView (me.jingbin.web.OnByWebClientCallback): page events. isOpenThirdApp decides, for
// each link the page opens, whether it is handled outside the WebView (true) or loaded in it (false).
package me.jingbin.web;

import android.webkit.WebView;

public abstract class OnByWebClientCallback {

    public void onPageFinished(WebView view, String url) {
    }

    public boolean isOpenThirdApp(String url) {
        return false;
    }
}
