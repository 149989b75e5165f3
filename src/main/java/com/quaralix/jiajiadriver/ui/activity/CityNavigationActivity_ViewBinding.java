/*
 * Wires the city navigation screen's views into CityNavigationActivity and detaches them again.
 * The constructor finds each view by id under a root view, casts it to the field's type and
 * assigns it to the activity. Three of those views (the cancel text, the overview row and the
 * transfer call view) also get a click listener that forwards to the activity's single
 * onViewClicked handler. The binder keeps the activity and those three views so that unbind can
 * clear every field and remove each listener. The constructor must run after the activity's layout
 * is in place, and unbind may run only once.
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

public class CityNavigationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private CityNavigationActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; transferCallView has
   * no matching field on the activity.
   */
  private View navigationCancelView;
  private View navigationQuanlanLinView;
  private View transferCallView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public CityNavigationActivity_ViewBinding(CityNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityNavigationActivity_ViewBinding(final CityNavigationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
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
    // A clickable view is found first as a plain View, then cast for the field, then kept and
    // given a listener, because the listener goes on the view whatever the field's type.
    view = Utils.findRequiredView(source, R.id.navigation_cancel, "field 'navigationCancel' and method 'onViewClicked'");
    target.navigationCancel = Utils.castView(view, R.id.navigation_cancel, "field 'navigationCancel'", TextView.class);
    navigationCancelView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it just handled, so
    // rapid taps don't call onViewClicked twice; the activity tells the views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.navigationQuanlanText = Utils.findRequiredViewAsType(source, R.id.navigation_quanlan_text, "field 'navigationQuanlanText'", TextView.class);
    target.navigationSubscribeText = Utils.findRequiredViewAsType(source, R.id.navigation_subscribe_time, "field 'navigationSubscribeText'", TextView.class);
    // Only a listener is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.transfer_call, "method 'onViewClicked'");
    transferCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CityNavigationActivity target = this.target;
    // Clearing target before the rest makes a second unbind call fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the view tree once it is
    // unbound.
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

    // The listeners capture the activity, so they are removed to stop the views calling into it
    // after unbind.
    navigationCancelView.setOnClickListener(null);
    navigationCancelView = null;
    navigationQuanlanLinView.setOnClickListener(null);
    navigationQuanlanLinView = null;
    transferCallView.setOnClickListener(null);
    transferCallView = null;
  }
}
