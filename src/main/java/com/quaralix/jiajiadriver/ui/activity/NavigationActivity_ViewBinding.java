/*
 * Binds the navigation screen's views to the fields of a NavigationActivity and wires its click
 * handlers. The constructor looks up each view by id under a root view, casts it to the field's
 * type and assigns it to the activity. Three views get debounced click listeners that forward to
 * the activity's onViewClicked. unbind reverses all of this: it clears every assigned field,
 * detaches the three listeners and drops the reference to the activity. It may run only once per
 * binding.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.widget.SlideRightViewDragHelper;
import com.quaralix.jiajiadriver.widget.TitleBar;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, kept until unbind; null afterwards marks this binding as
   * cleared.
   */
  private NavigationActivity target;

  /**
   * Raw views kept only so that unbind can detach their click listeners; the transfer-call view
   * has no matching activity field.
   */
  private View navigationCancelView;
  private View navigationQuanlanLinView;
  private View transferCallView;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message includes the quoted description,
    // if the id is absent under source or the view is not of the given class.
    target.navigationTitleBar = Utils.findRequiredViewAsType(source, R.id.navigation_title_bar, "field 'navigationTitleBar'", TitleBar.class);
    target.navigationStart = Utils.findRequiredViewAsType(source, R.id.navigation_start, "field 'navigationStart'", TextView.class);
    target.navigationEnd = Utils.findRequiredViewAsType(source, R.id.navigation_end, "field 'navigationEnd'", TextView.class);
    target.navigationTextNextRoadDistance = Utils.findRequiredViewAsType(source, R.id.navigation_text_next_road_distance, "field 'navigationTextNextRoadDistance'", TextView.class);
    target.navigationIconNextTurnTip = Utils.findRequiredViewAsType(source, R.id.navigation_icon_next_turn_tip, "field 'navigationIconNextTurnTip'", NextTurnTipView.class);
    target.textNextRoadName = Utils.findRequiredViewAsType(source, R.id.text_next_road_name, "field 'textNextRoadName'", TextView.class);
    target.navigationTopMessageLin = Utils.findRequiredViewAsType(source, R.id.navigation_top_message_lin, "field 'navigationTopMessageLin'", LinearLayout.class);
    target.myZoomInIntersectionView = Utils.findRequiredViewAsType(source, R.id.myZoomInIntersectionView, "field 'myZoomInIntersectionView'", ZoomInIntersectionView.class);
    target.myTrafficBar = Utils.findRequiredViewAsType(source, R.id.myTrafficBar, "field 'myTrafficBar'", TrafficProgressBar.class);
    target.myDriveWayView = Utils.findRequiredViewAsType(source, R.id.myDriveWayView, "field 'myDriveWayView'", DriveWayView.class);
    target.navigationPhoto = Utils.findRequiredViewAsType(source, R.id.navigation_photo, "field 'navigationPhoto'", ImageView.class);
    target.navigationPhone = Utils.findRequiredViewAsType(source, R.id.navigation_phone, "field 'navigationPhone'", TextView.class);
    target.navigationTimeOrDistance = Utils.findRequiredViewAsType(source, R.id.navigation_time_or_distance, "field 'navigationTimeOrDistance'", TextView.class);
    // The view is fetched untyped first so the same instance can be both cast into the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.navigation_cancel, "field 'navigationCancel' and method 'onViewClicked'");
    target.navigationCancel = Utils.castView(view, R.id.navigation_cancel, "field 'navigationCancel'", TextView.class);
    navigationCancelView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which must tell the source apart by the id of
        // the passed view.
        target.onViewClicked(p0);
      }
    });
    target.navigationViewOnBack = Utils.findRequiredViewAsType(source, R.id.navigation_view_on_back, "field 'navigationViewOnBack'", TextView.class);
    target.navigationViewOnText = Utils.findRequiredViewAsType(source, R.id.navigation_view_on_text, "field 'navigationViewOnText'", TextView.class);
    target.navigationSlideRightView = Utils.findRequiredViewAsType(source, R.id.navigation_slide_right_view, "field 'navigationSlideRightView'", SlideRightViewDragHelper.class);
    target.navigationBottomLin = Utils.findRequiredViewAsType(source, R.id.navigation_bottom_lin, "field 'navigationBottomLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation_quanlan_lin, "field 'navigationQuanlanLin' and method 'onViewClicked'");
    target.navigationQuanlanLin = Utils.castView(view, R.id.navigation_quanlan_lin, "field 'navigationQuanlanLin'", LinearLayout.class);
    navigationQuanlanLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigationQuanlanText = Utils.findRequiredViewAsType(source, R.id.navigation_quanlan_text, "field 'navigationQuanlanText'", TextView.class);
    target.navigationSubscribeText = Utils.findRequiredViewAsType(source, R.id.navigation_subscribe_time, "field 'navigationSubscribeText'", TextView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.transfer_call, "method 'onViewClicked'");
    transferCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind call lands here and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, while the local copy is used for the rest of the teardown.
    this.target = null;

    target.navigationTitleBar = null;
    target.navigationStart = null;
    target.navigationEnd = null;
    target.navigationTextNextRoadDistance = null;
    target.navigationIconNextTurnTip = null;
    target.textNextRoadName = null;
    target.navigationTopMessageLin = null;
    target.myZoomInIntersectionView = null;
    target.myTrafficBar = null;
    target.myDriveWayView = null;
    target.navigationPhoto = null;
    target.navigationPhone = null;
    target.navigationTimeOrDistance = null;
    target.navigationCancel = null;
    target.navigationViewOnBack = null;
    target.navigationViewOnText = null;
    target.navigationSlideRightView = null;
    target.navigationBottomLin = null;
    target.navigationQuanlanLin = null;
    target.navigationQuanlanText = null;
    target.navigationSubscribeText = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable.
    navigationCancelView.setOnClickListener(null);
    navigationCancelView = null;
    navigationQuanlanLinView.setOnClickListener(null);
    navigationQuanlanLinView = null;
    transferCallView.setOnClickListener(null);
    transferCallView = null;
  }
}
