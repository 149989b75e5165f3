/*
 * Looks up the picture and close image views of a photo-grid cell by id in the cell's view and
 * stores them on its holder. unbind nulls both fields and drops the holder. The lookup fails when
 * either view is missing or is not an ImageView.
 */
package com.quaralix.jiajiadriver.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class DriverAttestationThirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriverAttestationThirdAdapter.ViewHolder target;

  public DriverAttestationThirdAdapter$ViewHolder_ViewBinding(
      DriverAttestationThirdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemDriverAttestationThirdSrc = Utils.findRequiredViewAsType(source, R.id.item_driver_attestation_third_src, "field 'itemDriverAttestationThirdSrc'", ImageView.class);
    target.itemDriverAttestationThirdClose = Utils.findRequiredViewAsType(source, R.id.item_driver_attestation_third_close, "field 'itemDriverAttestationThirdClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    DriverAttestationThirdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.itemDriverAttestationThirdSrc = null;
    target.itemDriverAttestationThirdClose = null;
  }
}
