/*
 * Butter Knife binding for WebViewActivity. It finds the title bar and the web container in the
 * source view (the window's decor view when only the activity is given) and stores them in the
 * activity's fields; unbind clears them.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.widget.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webViewTitleBar = Utils.findRequiredViewAsType(source, R.id.web_view_title_bar, "field 'webViewTitleBar'", TitleBar.class);
    target.webViewRel = Utils.findRequiredViewAsType(source, R.id.web_view_rel, "field 'webViewRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewTitleBar = null;
    target.webViewRel = null;
  }
}
