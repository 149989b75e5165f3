/*
 * Fills the three view fields of a LootOrderPopupAdapter.ViewHolder from its row layout and clears
 * them on unbind; ButterKnife.bind finds this class from the holder's class name plus the
 * _ViewBinding suffix.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class LootOrderPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LootOrderPopupAdapter.ViewHolder target;

  @UiThread
  public LootOrderPopupAdapter$ViewHolder_ViewBinding(LootOrderPopupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // naming the field in the message.
    target.adapterLootOrderPopupLin = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_popup_lin, "field 'adapterLootOrderPopupLin'", LinearLayout.class);
    target.adapterLootOrderPopupTitle = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_popup_title, "field 'adapterLootOrderPopupTitle'", TextView.class);
    target.adapterLootOrderPopupImage = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_popup_image, "field 'adapterLootOrderPopupImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LootOrderPopupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.adapterLootOrderPopupLin = null;
    target.adapterLootOrderPopupTitle = null;
    target.adapterLootOrderPopupImage = null;
  }
}
