/*
 * Binds the five views of an identity-selection row to the holder's fields: title, checkbox,
 * clickable container, status label and reason label. Each view is looked up by id in the row
 * view, and the lookup fails when a view is missing or of another class. unbind clears all five
 * fields and the stored target, and may be called once.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class IdentitySwitchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdentitySwitchAdapter.ViewHolder target;

  public IdentitySwitchAdapter$ViewHolder_ViewBinding(IdentitySwitchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.identitySelectTitle = Utils.findRequiredViewAsType(source, R.id.identity_select_title, "field 'identitySelectTitle'", TextView.class);
    target.identitySelectStatus = Utils.findRequiredViewAsType(source, R.id.identity_select_status, "field 'identitySelectStatus'", CheckBox.class);
    target.identitySelectLin = Utils.findRequiredViewAsType(source, R.id.identity_select_lin, "field 'identitySelectLin'", LinearLayout.class);
    target.identitySelectStatusType = Utils.findRequiredViewAsType(source, R.id.identity_select_status_type, "field 'identitySelectStatusType'", TextView.class);
    target.identitySelectReason = Utils.findRequiredViewAsType(source, R.id.identity_select_reason, "field 'identitySelectReason'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentitySwitchAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identitySelectTitle = null;
    target.identitySelectStatus = null;
    target.identitySelectLin = null;
    target.identitySelectStatusType = null;
    target.identitySelectReason = null;
  }
}
