/*
 * Returned by MyRequest.getWebViewData for a numeric page type; both fields stay null until set.
 */
package com.quaralix.jiajiadriver.model;

/**
 * A web page the server names for a screen: its title and address.
 */
public class WebViewDataBean {

    private String title;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
