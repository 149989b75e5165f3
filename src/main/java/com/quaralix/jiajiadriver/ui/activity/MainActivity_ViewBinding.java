/*
 * Binds MainActivity's views and click handlers to its layout and later releases them. The
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * routes six clickable views to the activity's single onViewClicked(View) method, which must tell
 * them apart by the view passed in. Four of those six views are kept only here, not on the
 * activity, so that unbind can still detach their listeners. unbind reverses the work once and
 * refuses a second call.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.widget.SlideRightViewDragHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * Every view given a click listener is held in one of these fields, including the two also
   * stored on the activity, so unbind can clear each listener without depending on the activity's
   * fields.
   */
  private View viewMainHeadSrc;

  private View viewMainPreemptHall;

  private View viewMainMessage;

  private View viewMainPersonalCenter;

  private View viewMainFinishOrderLin;

  private View viewMainTodayMoneyLin;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mainSlideRightViewOnBack = Utils.findRequiredViewAsType(source, R.id.main_slide_right_view_on_back, "field 'mainSlideRightViewOnBack'", TextView.class);
    target.mainSlideRightView = Utils.findRequiredViewAsType(source, R.id.main_slide_right_view, "field 'mainSlideRightView'", SlideRightViewDragHelper.class);
    target.mainSlideRightViewOnText = Utils.findRequiredViewAsType(source, R.id.main_slide_right_view_on_text, "field 'mainSlideRightViewOnText'", TextView.class);
    target.mainMessageHint = Utils.findRequiredViewAsType(source, R.id.main_message_hint, "field 'mainMessageHint'", ImageView.class);
    target.mainTodayMoney = Utils.findRequiredViewAsType(source, R.id.main_today_money, "field 'mainTodayMoney'", TextView.class);
    target.mainFinishOrder = Utils.findRequiredViewAsType(source, R.id.main_finish_order, "field 'mainFinishOrder'", TextView.class);
    // This view is both an activity field and a click target, so it is found once, cast for the
    // field, and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.main_head_src, "field 'mainHeadSrc' and method 'onViewClicked'");
    target.mainHeadSrc = Utils.castView(view, R.id.main_head_src, "field 'mainHeadSrc'", ImageView.class);
    viewMainHeadSrc = view;
    // All six listeners forward to the same onViewClicked; the debouncing wrapper drops further
    // clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainUserName = Utils.findRequiredViewAsType(source, R.id.main_user_name, "field 'mainUserName'", TextView.class);
    target.mainUserState = Utils.findRequiredViewAsType(source, R.id.main_user_state, "field 'mainUserState'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mainRecyclerView'", RecyclerView.class);
    target.mainSmart = Utils.findRequiredViewAsType(source, R.id.main_smart, "field 'mainSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.main_preempt_hall, "field 'mainPreemptHall' and method 'onViewClicked'");
    target.mainPreemptHall = Utils.castView(view, R.id.main_preempt_hall, "field 'mainPreemptHall'", ImageView.class);
    viewMainPreemptHall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no activity field, so only the listener and the reference kept below hold it.
    view = Utils.findRequiredView(source, R.id.main_today_money_lin, "method 'onViewClicked'");
    viewMainTodayMoneyLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_finish_order_lin, "method 'onViewClicked'");
    viewMainFinishOrderLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_personal_center, "method 'onViewClicked'");
    viewMainPersonalCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_message, "method 'onViewClicked'");
    viewMainMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // IllegalStateException instead of clearing everything twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSlideRightViewOnBack = null;
    target.mainSlideRightView = null;
    target.mainSlideRightViewOnText = null;
    target.mainMessageHint = null;
    target.mainTodayMoney = null;
    target.mainFinishOrder = null;
    target.mainHeadSrc = null;
    target.mainUserName = null;
    target.mainUserState = null;
    target.mainTitle = null;
    target.mainRecyclerView = null;
    target.mainSmart = null;
    target.mainPreemptHall = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity, from
    // the view tree; the views remain but no longer call onViewClicked.
    viewMainHeadSrc.setOnClickListener(null);
    viewMainHeadSrc = null;
    viewMainPreemptHall.setOnClickListener(null);
    viewMainPreemptHall = null;
    viewMainTodayMoneyLin.setOnClickListener(null);
    viewMainTodayMoneyLin = null;
    viewMainFinishOrderLin.setOnClickListener(null);
    viewMainFinishOrderLin = null;
    viewMainPersonalCenter.setOnClickListener(null);
    viewMainPersonalCenter = null;
    viewMainMessage.setOnClickListener(null);
    viewMainMessage = null;
  }
}
