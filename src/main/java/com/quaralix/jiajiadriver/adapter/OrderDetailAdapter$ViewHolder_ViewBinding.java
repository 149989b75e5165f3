/*
 * Fills and clears the five view fields of an OrderDetailAdapter.ViewHolder for one passenger row.
 * The constructor resolves each id in the inflated row. unbind() nulls the holder and every field,
 * and a second call throws IllegalStateException.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ViewHolder target;

  public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterOrderDetailHead = Utils.findRequiredViewAsType(source, R.id.adapter_order_detail_head, "field 'adapterOrderDetailHead'", ImageView.class);
    target.adapterOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.adapter_order_detail_phone, "field 'adapterOrderDetailPhone'", TextView.class);
    target.adapterOrderDetailStart = Utils.findRequiredViewAsType(source, R.id.adapter_order_detail_start, "field 'adapterOrderDetailStart'", TextView.class);
    target.adapterOrderDetailEnd = Utils.findRequiredViewAsType(source, R.id.adapter_order_detail_end, "field 'adapterOrderDetailEnd'", TextView.class);
    // The divider uses findRequiredView and is stored as a plain View, so any view class with this
    // id is accepted. The other four lookups must match their declared classes.
    target.adapterOrderDetailLine = Utils.findRequiredView(source, R.id.adapter_order_detail_line, "field 'adapterOrderDetailLine'");
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterOrderDetailHead = null;
    target.adapterOrderDetailPhone = null;
    target.adapterOrderDetailStart = null;
    target.adapterOrderDetailEnd = null;
    target.adapterOrderDetailLine = null;
  }
}
