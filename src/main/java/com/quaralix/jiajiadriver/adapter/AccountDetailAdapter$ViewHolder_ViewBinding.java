/*
 * Wires the three text views of an account-detail row holder to the views inside a row layout, and
 * clears them again on unbind. The constructor looks each view up by id in the given source view,
 * and the lookup fails when a view is missing or is not a TextView. unbind may run only once per
 * binding.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class AccountDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountDetailAdapter.ViewHolder target;

  public AccountDetailAdapter$ViewHolder_ViewBinding(AccountDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterAccountDetailTime = Utils.findRequiredViewAsType(source, R.id.adapter_account_detail_time, "field 'adapterAccountDetailTime'", TextView.class);
    target.adapterAccountDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.adapter_account_detail_order_number, "field 'adapterAccountDetailOrderNumber'", TextView.class);
    target.adapterAccountDetailMoney = Utils.findRequiredViewAsType(source, R.id.adapter_account_detail_money, "field 'adapterAccountDetailMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterAccountDetailTime = null;
    target.adapterAccountDetailOrderNumber = null;
    target.adapterAccountDetailMoney = null;
  }
}
