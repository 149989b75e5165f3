/*
 * Connects DriverAttestationFirstActivity to its layout: it assigns the five view fields the
 * activity uses and routes clicks on the city, operator, type and next rows to the activity's
 * onViewClicked. The four clickable rows are kept only so unbind can detach their listeners after
 * clearing the fields.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class DriverAttestationFirstActivity_ViewBinding implements Unbinder {
  private DriverAttestationFirstActivity target;

  private View cityLinView;
  private View companyLinView;
  private View nextView;
  private View typeLinView;

  public DriverAttestationFirstActivity_ViewBinding(DriverAttestationFirstActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DriverAttestationFirstActivity_ViewBinding(final DriverAttestationFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class.
    target.driverAttestationFirstCity = Utils.findRequiredViewAsType(source, R.id.driver_attestation_first_city, "field 'driverAttestationFirstCity'", TextView.class);
    target.driverAttestationFirstCompany = Utils.findRequiredViewAsType(source, R.id.driver_attestation_first_company, "field 'driverAttestationFirstCompany'", TextView.class);
    target.driverAttestationFirstType = Utils.findRequiredViewAsType(source, R.id.driver_attestation_first_type, "field 'driverAttestationFirstType'", TextView.class);
    target.driverAttestationFirstCheck = Utils.findRequiredViewAsType(source, R.id.driver_attestation_first_check, "field 'driverAttestationFirstCheck'", CheckBox.class);
    target.titleBarClose = Utils.findRequiredViewAsType(source, R.id.title_bar_close, "field 'titleBarClose'", ImageView.class);
    // The rows have no field on the activity; each is found only to attach a listener, and
    // onViewClicked picks the action from the view's id.
    view = Utils.findRequiredView(source, R.id.driver_attestation_first_city_lin, "method 'onViewClicked'");
    cityLinView = view;
    // The debouncing listener ignores a click that follows the previous handled one too closely,
    // so a double tap opens one picker dialog or sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_first_company_lin, "method 'onViewClicked'");
    companyLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_first_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_first_type_lin, "method 'onViewClicked'");
    typeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriverAttestationFirstActivity target = this.target;
    // Target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverAttestationFirstCity = null;
    target.driverAttestationFirstCompany = null;
    target.driverAttestationFirstType = null;
    target.driverAttestationFirstCheck = null;
    target.titleBarClose = null;

    // Removing the listeners stops the rows from calling into the activity they capture.
    cityLinView.setOnClickListener(null);
    cityLinView = null;
    companyLinView.setOnClickListener(null);
    companyLinView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    typeLinView.setOnClickListener(null);
    typeLinView = null;
  }
}
