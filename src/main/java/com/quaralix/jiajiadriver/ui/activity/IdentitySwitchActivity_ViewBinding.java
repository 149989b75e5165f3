/*
 * Binds IdentitySwitchActivity's single RecyclerView field from the layout and clears it on
 * unbind. By default the lookup root is the window's decor view. A second unbind throws
 * IllegalStateException.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class IdentitySwitchActivity_ViewBinding implements Unbinder {
  private IdentitySwitchActivity target;

  public IdentitySwitchActivity_ViewBinding(IdentitySwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentitySwitchActivity_ViewBinding(IdentitySwitchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, before initView sets the
    // adapter on it.
    target.identitySwitchRecyclerView = Utils.findRequiredViewAsType(source, R.id.identity_switch_recycler_view, "field 'identitySwitchRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IdentitySwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identitySwitchRecyclerView = null;
  }
}
