// Stand-in for ByWebView (me.jingbin.web.ByWebTools): hands links that are not http(s) to another app.
package me.jingbin.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class ByWebTools {

    /** Returns false for an http(s) link, which the WebView loads; else opens it in an app, if one takes it. */
    public static boolean handleThirdApp(Activity activity, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app takes the link: it stays unopened rather than showing an error page.
        }
        return true;
    }
}
