/*
 * Binds the nine widget fields of a LootOrderAdapter.ViewHolder to the views of one inflated row,
 * and clears them again on unbind. The constructor finds each required view by resource id under
 * the source view and casts it to the field's type. unbind nulls the fields and the holder
 * reference, so a second call is rejected.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class LootOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private LootOrderAdapter.ViewHolder target;

  /**
   * A missing view or a view of the wrong type raises an exception carrying the quoted field
   * description. After construction, none of the nine fields is null.
   */
  public LootOrderAdapter$ViewHolder_ViewBinding(LootOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterLootOrderStartTime = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_start_time, "field 'adapterLootOrderStartTime'", TextView.class);
    target.adapterLootOrderDriverDistance = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_driver_distance, "field 'adapterLootOrderDriverDistance'", TextView.class);
    target.adapterLootOrderStart = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_start, "field 'adapterLootOrderStart'", TextView.class);
    target.adapterLootOrderEnd = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_end, "field 'adapterLootOrderEnd'", TextView.class);
    target.adapterLootOrderDistance = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_distance, "field 'adapterLootOrderDistance'", TextView.class);
    target.itemMyJourneyThreeRel = Utils.findRequiredViewAsType(source, R.id.item_my_journey_three_rel, "field 'itemMyJourneyThreeRel'", RelativeLayout.class);
    target.adapterLootOrderMoney = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_money, "field 'adapterLootOrderMoney'", TextView.class);
    target.adapterLootOrderConfirm = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_confirm, "field 'adapterLootOrderConfirm'", TextView.class);
    target.adapterLootOrderStatus = Utils.findRequiredViewAsType(source, R.id.adapter_loot_order_status, "field 'adapterLootOrderStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    LootOrderAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder release the row's widgets.
    target.adapterLootOrderStartTime = null;
    target.adapterLootOrderDriverDistance = null;
    target.adapterLootOrderStart = null;
    target.adapterLootOrderEnd = null;
    target.adapterLootOrderDistance = null;
    target.itemMyJourneyThreeRel = null;
    target.adapterLootOrderMoney = null;
    target.adapterLootOrderConfirm = null;
    target.adapterLootOrderStatus = null;
  }
}
