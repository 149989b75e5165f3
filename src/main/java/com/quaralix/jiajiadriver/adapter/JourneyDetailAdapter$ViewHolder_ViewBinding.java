/*
 * Binds the ten widget fields of a JourneyDetailAdapter.ViewHolder to the views of one inflated
 * row, and later clears them. The constructor looks up each field by its resource id under the
 * given source view and casts the result to the field's declared widget type. unbind nulls the
 * same fields and drops the holder reference. It can succeed only once per binding instance.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class JourneyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value marks these bindings as already
   * cleared.
   */
  private JourneyDetailAdapter.ViewHolder target;

  /**
   * Every lookup is required: if a row has no view with the id, or the view has another type,
   * Utils raises an exception whose message uses the quoted field description. All ten fields are
   * therefore non-null once the constructor returns.
   */
  public JourneyDetailAdapter$ViewHolder_ViewBinding(JourneyDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterJourneyDetailHead = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_head, "field 'adapterJourneyDetailHead'", ImageView.class);
    target.adapterJourneyDetailHeadName = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_head_name, "field 'adapterJourneyDetailHeadName'", TextView.class);
    target.adapterJourneyDetailPhoneNumber = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_phone_number, "field 'adapterJourneyDetailPhoneNumber'", TextView.class);
    target.adapterJourneyDetailAddress = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_address, "field 'adapterJourneyDetailAddress'", TextView.class);
    target.adapterJourneyDetailDistance = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_distance, "field 'adapterJourneyDetailDistance'", TextView.class);
    target.adapterJourneyDetailCall = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_call, "field 'adapterJourneyDetailCall'", LinearLayout.class);
    target.adapterJourneyDetailNavigation = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_navigation, "field 'adapterJourneyDetailNavigation'", LinearLayout.class);
    target.adapterJourneyDetailStatus = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_status, "field 'adapterJourneyDetailStatus'", TextView.class);
    target.adapterJourneyDetailTvState = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_tv_state, "field 'adapterJourneyDetailTvState'", TextView.class);
    target.adapterJourneyDetailLin = Utils.findRequiredViewAsType(source, R.id.adapter_journey_detail_lin, "field 'adapterJourneyDetailLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JourneyDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the holder
    // even though the holder itself stays alive.
    this.target = null;

    // Nulling each field stops the holder from keeping the row's widgets reachable after
    // unbinding.
    target.adapterJourneyDetailHead = null;
    target.adapterJourneyDetailHeadName = null;
    target.adapterJourneyDetailPhoneNumber = null;
    target.adapterJourneyDetailAddress = null;
    target.adapterJourneyDetailDistance = null;
    target.adapterJourneyDetailCall = null;
    target.adapterJourneyDetailNavigation = null;
    target.adapterJourneyDetailStatus = null;
    target.adapterJourneyDetailTvState = null;
    target.adapterJourneyDetailLin = null;
  }
}
