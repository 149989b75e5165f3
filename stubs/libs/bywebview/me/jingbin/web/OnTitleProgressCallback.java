// Stand-in for ByWebView (me.jingbin.web.OnTitleProgressCallback): the page's title and load progress.
package me.jingbin.web;

public abstract class OnTitleProgressCallback {

    public void onReceivedTitle(String title) {
    }

    public void onProgressChanged(int newProgress) {
    }
}
