/*
 * Fills the six view fields of a MainAdapter.ViewHolder from its row layout, one of them a
 * ShadowLayout, and nulls them in unbind; ButterKnife.bind in the holder's constructor reaches
 * this class through the holder's class name.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.lihang.ShadowLayout;

public class MainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so calling unbind twice throws IllegalStateException.
   */
  private MainAdapter.ViewHolder target;

  @UiThread
  public MainAdapter$ViewHolder_ViewBinding(MainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemMainTime = Utils.findRequiredViewAsType(source, R.id.item_main_time, "field 'itemMainTime'", TextView.class);
    target.itemMainStatus = Utils.findRequiredViewAsType(source, R.id.item_main_status, "field 'itemMainStatus'", TextView.class);
    target.itemMainStart = Utils.findRequiredViewAsType(source, R.id.item_main_start, "field 'itemMainStart'", TextView.class);
    target.itemMainEnd = Utils.findRequiredViewAsType(source, R.id.item_main_end, "field 'itemMainEnd'", TextView.class);
    target.itemMainMoney = Utils.findRequiredViewAsType(source, R.id.item_main_money, "field 'itemMainMoney'", TextView.class);
    // A missing id or a view of another class makes this lookup throw, with the field name in the
    // message.
    target.itemMainShadow = Utils.findRequiredViewAsType(source, R.id.item_main_shadow, "field 'itemMainShadow'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder cannot be unbound again through this object.
    this.target = null;

    target.itemMainTime = null;
    target.itemMainStatus = null;
    target.itemMainStart = null;
    target.itemMainEnd = null;
    target.itemMainMoney = null;
    target.itemMainShadow = null;
  }
}
