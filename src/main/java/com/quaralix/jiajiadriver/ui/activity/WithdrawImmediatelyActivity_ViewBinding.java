/*
 * Connects WithdrawImmediatelyActivity's fields and click handler to its layout. The constructor
 * looks up six views by id into the activity's fields and attaches debouncing click listeners to
 * the account row and the withdraw button, both forwarding to onViewClicked. Those two views are
 * kept so unbind can detach their listeners, and unbind also nulls the activity's fields.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class WithdrawImmediatelyActivity_ViewBinding implements Unbinder {
  private WithdrawImmediatelyActivity target;

  private View view7f0902ba;

  private View view7f0902be;

  public WithdrawImmediatelyActivity_ViewBinding(WithdrawImmediatelyActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawImmediatelyActivity_ViewBinding(final WithdrawImmediatelyActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when an id is not found or has
    // the wrong view type.
    target.withdrawImmediatelyMoneyCan = Utils.findRequiredViewAsType(source, R.id.withdraw_immediately_money_can, "field 'withdrawImmediatelyMoneyCan'", TextView.class);
    target.withdrawImmediatelyBank = Utils.findRequiredViewAsType(source, R.id.withdraw_immediately_bank, "field 'withdrawImmediatelyBank'", TextView.class);
    target.withdrawImmediatelyBankCard = Utils.findRequiredViewAsType(source, R.id.withdraw_immediately_bank_card, "field 'withdrawImmediatelyBankCard'", TextView.class);
    target.withdrawImmediatelyMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_immediately_money, "field 'withdrawImmediatelyMoney'", EditText.class);
    target.withdrawImmediatelyBankHave = Utils.findRequiredViewAsType(source, R.id.withdraw_immediately_bank_have, "field 'withdrawImmediatelyBankHave'", LinearLayout.class);
    target.withdrawImmediatelyBankSelect = Utils.findRequiredViewAsType(source, R.id.withdraw_immediately_bank_select, "field 'withdrawImmediatelyBankSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_immediately_bank_lin, "method 'onViewClicked'");
    // Kept so unbind can later remove this row's listener.
    view7f0902ba = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so a fast double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_immediately_withdraw, "method 'onViewClicked'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawImmediatelyActivity target = this.target;
    // target is cleared below, so a second unbind call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawImmediatelyMoneyCan = null;
    target.withdrawImmediatelyBank = null;
    target.withdrawImmediatelyBankCard = null;
    target.withdrawImmediatelyMoney = null;
    target.withdrawImmediatelyBankHave = null;
    target.withdrawImmediatelyBankSelect = null;

    // Removing the listeners drops their references to the activity held by the views.
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
