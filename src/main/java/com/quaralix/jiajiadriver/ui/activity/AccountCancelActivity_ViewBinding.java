/*
 * Connects AccountCancelActivity's two view fields to views in its layout and sets them back to
 * null on unbind. If a required view is missing or has the wrong type, Butter Knife's Utils throws
 * while the binding is built.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
  private AccountCancelActivity target;

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
    this.target = target;

    target.accountCancelRel = Utils.findRequiredViewAsType(source, R.id.account_cancel_rel, "field 'accountCancelRel'", RelativeLayout.class);
    target.accountCancelButton = Utils.findRequiredViewAsType(source, R.id.account_cancel_button, "field 'accountCancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCancelActivity target = this.target;
    // Only one unbind is allowed; target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountCancelRel = null;
    target.accountCancelButton = null;
  }
}
