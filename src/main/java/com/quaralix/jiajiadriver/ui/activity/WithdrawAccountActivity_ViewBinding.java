/*
 * Butter Knife binding for WithdrawAccountActivity. It finds the recycler view, the empty-hint
 * text and the refresh layout in the source view (the decor view when only the activity is given)
 * and assigns them to the activity's fields. It then routes clicks on the add row to
 * onViewClicked, keeping that row in a field so unbind can detach its listener.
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

public class WithdrawAccountActivity_ViewBinding implements Unbinder {
  private WithdrawAccountActivity target;

  private View withdrawAccountAddLinView;

  public WithdrawAccountActivity_ViewBinding(WithdrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawAccountActivity_ViewBinding(final WithdrawAccountActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawAccountRecyclerView = Utils.findRequiredViewAsType(source, R.id.withdraw_account_recycler_view, "field 'withdrawAccountRecyclerView'", RecyclerView.class);
    target.withdrawAccountNull = Utils.findRequiredViewAsType(source, R.id.withdraw_account_null, "field 'withdrawAccountNull'", TextView.class);
    target.withdrawAccountSmart = Utils.findRequiredViewAsType(source, R.id.withdraw_account_smart, "field 'withdrawAccountSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_account_add_lin, "method 'onViewClicked'");
    withdrawAccountAddLinView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one another, so a
    // quick double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawAccountActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawAccountRecyclerView = null;
    target.withdrawAccountNull = null;
    target.withdrawAccountSmart = null;

    // The anonymous listener holds the final target, so removing it stops the view from keeping
    // the activity reachable.
    withdrawAccountAddLinView.setOnClickListener(null);
    withdrawAccountAddLinView = null;
  }
}
