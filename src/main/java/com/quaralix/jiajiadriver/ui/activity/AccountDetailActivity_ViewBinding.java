/*
 * Connects AccountDetailActivity's seven view fields to views in its layout and sends clicks on
 * the two date labels to onViewClicked. The two clickable views are also kept in this class's own
 * fields, so unbind can remove their click listeners after the activity's fields are cleared. A
 * missing or wrongly typed required view makes construction throw through Butter Knife's Utils.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  /**
   * The start-date label, kept so unbind can remove its click listener; view7f090040 does the same
   * for the end-date label.
   */
  private View view7f090044;

  private View view7f090040;

  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used three ways: cast into the activity field, saved
    // here, and given the click listener.
    view = Utils.findRequiredView(source, R.id.account_detail_star_date, "field 'accountDetailStarDate' and method 'onViewClicked'");
    target.accountDetailStarDate = Utils.castView(view, R.id.account_detail_star_date, "field 'accountDetailStarDate'", TextView.class);
    view7f090044 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes right after another one,
    // so a quick double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_detail_end_date, "field 'accountDetailEndDate' and method 'onViewClicked'");
    target.accountDetailEndDate = Utils.castView(view, R.id.account_detail_end_date, "field 'accountDetailEndDate'", TextView.class);
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining five views are bound without listeners, so unbind only needs to clear their
    // fields.
    target.accountDetailTodayMoney = Utils.findRequiredViewAsType(source, R.id.account_detail_today_money, "field 'accountDetailTodayMoney'", TextView.class);
    target.accountDetailTodayOrder = Utils.findRequiredViewAsType(source, R.id.account_detail_today_order, "field 'accountDetailTodayOrder'", TextView.class);
    target.accountDetailSmart = Utils.findRequiredViewAsType(source, R.id.account_detail_smart, "field 'accountDetailSmart'", SmartRefreshLayout.class);
    target.accountDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.account_detail_recycler_view, "field 'accountDetailRecyclerView'", RecyclerView.class);
    target.accountDetailNull = Utils.findRequiredViewAsType(source, R.id.account_detail_null, "field 'accountDetailNull'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    // Only one unbind is allowed; target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountDetailStarDate = null;
    target.accountDetailEndDate = null;
    target.accountDetailTodayMoney = null;
    target.accountDetailTodayOrder = null;
    target.accountDetailSmart = null;
    target.accountDetailRecyclerView = null;
    target.accountDetailNull = null;

    // The listeners are removed through the views saved by this class, because the activity's
    // fields were already set to null above.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
  }
}
