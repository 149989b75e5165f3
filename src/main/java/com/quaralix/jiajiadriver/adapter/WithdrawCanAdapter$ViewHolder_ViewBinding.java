/*
 * Fills the three TextView fields of a WithdrawCanAdapter.ViewHolder from its row view and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor creates it, so the fields are
 * set before the adapter writes any data into them.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class WithdrawCanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawCanAdapter.ViewHolder target;

  @UiThread
  public WithdrawCanAdapter$ViewHolder_ViewBinding(WithdrawCanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing or the view is not a TextView,
    // instead of failing later at setText.
    target.adapterWithdrawCanTitle = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_can_title, "field 'adapterWithdrawCanTitle'", TextView.class);
    target.adapterWithdrawCanTime = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_can_time, "field 'adapterWithdrawCanTime'", TextView.class);
    target.adapterWithdrawCanMoney = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_can_money, "field 'adapterWithdrawCanMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawCanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterWithdrawCanTitle = null;
    target.adapterWithdrawCanTime = null;
    target.adapterWithdrawCanMoney = null;
  }
}
