/*
 * Binds the seven views of one withdrawal account row into a WithdrawAccountAdapter.ViewHolder and
 * releases them. The constructor resolves each id under the inflated row, so the row layout must
 * contain all seven with the listed classes. unbind() clears the holder reference first, so a
 * repeated call throws, and then nulls every field.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class WithdrawAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawAccountAdapter.ViewHolder target;

  /**
   * Each description string is what ButterKnife puts in its exception when the id is missing or
   * the view has another class.
   */
  public WithdrawAccountAdapter$ViewHolder_ViewBinding(WithdrawAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row's root container is bound as well, because the adapter uses it as the whole-row tap
    // target.
    target.adapterWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_account, "field 'adapterWithdrawAccount'", LinearLayout.class);
    target.adapterWithdrawAccountBankName = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_account_bank_name, "field 'adapterWithdrawAccountBankName'", TextView.class);
    target.adapterWithdrawAccountUserName = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_account_user_name, "field 'adapterWithdrawAccountUserName'", TextView.class);
    target.adapterWithdrawAccountBankNumber = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_account_bank_number, "field 'adapterWithdrawAccountBankNumber'", TextView.class);
    target.adapterWithdrawAccountSelect = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_account_select, "field 'adapterWithdrawAccountSelect'", ImageView.class);
    target.adapterWithdrawAccountAmend = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_account_amend, "field 'adapterWithdrawAccountAmend'", TextView.class);
    target.adapterWithdrawAccountDelete = Utils.findRequiredViewAsType(source, R.id.adapter_withdraw_account_delete, "field 'adapterWithdrawAccountDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawAccountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterWithdrawAccount = null;
    target.adapterWithdrawAccountBankName = null;
    target.adapterWithdrawAccountUserName = null;
    target.adapterWithdrawAccountBankNumber = null;
    target.adapterWithdrawAccountSelect = null;
    target.adapterWithdrawAccountAmend = null;
    target.adapterWithdrawAccountDelete = null;
  }
}
