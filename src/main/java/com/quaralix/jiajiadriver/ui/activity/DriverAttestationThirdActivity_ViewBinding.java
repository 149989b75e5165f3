/*
 * Binds DriverAttestationThirdActivity's vehicle form. Text inputs, date fields, MyGridView photo
 * grids and the submit button are looked up by id into the activity's fields. Only the five date
 * fields and submit take clicks, all sent to the activity's onViewClicked(View). Only those six
 * views are remembered here, so unbind can detach their listeners before it clears every field in
 * the activity. unbind may be called once.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.widget.MyGridView;

/**
 * Implements Unbinder, so the activity releases this whole form with one unbind() call.
 */
public class DriverAttestationThirdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind, and null means the binding has already been
   * released.
   */
  private DriverAttestationThirdActivity target;

  /**
   * Holds the first of the six click-bound views. These references let unbind remove listeners
   * after it has nulled the activity's own fields.
   */
  private View viewDriverAttestationThirdCarDrivingIndate;

  private View viewDriverAttestationThirdCarNetworkIndate;

  private View viewDriverAttestationThirdCarShippedIndate;

  private View viewDriverAttestationThirdCarCompulsoryIndate;

  private View viewDriverAttestationThirdCarBusinessIndate;

  private View viewDriverAttestationThirdSubmit;

  /**
   * Searches from the window's decor view, so it needs the activity's content view already in
   * place; otherwise the first required lookup throws.
   */
  public DriverAttestationThirdActivity_ViewBinding(DriverAttestationThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners capture it. Each required lookup throws
   * IllegalStateException naming the field when its id is missing or the view has the wrong type.
   */
  public DriverAttestationThirdActivity_ViewBinding(final DriverAttestationThirdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarClose = Utils.findRequiredViewAsType(source, R.id.title_bar_close, "field 'titleBarClose'", ImageView.class);
    // The five vehicle text inputs take no clicks, so they are only assigned and later nulled.
    target.driverAttestationThirdCarNumber = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_number, "field 'driverAttestationThirdCarNumber'", EditText.class);
    target.driverAttestationThirdCarBrand = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_brand, "field 'driverAttestationThirdCarBrand'", EditText.class);
    target.driverAttestationThirdCarType = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_type, "field 'driverAttestationThirdCarType'", EditText.class);
    target.driverAttestationThirdCarColor = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_color, "field 'driverAttestationThirdCarColor'", EditText.class);
    target.driverAttestationThirdCarPerson = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_person, "field 'driverAttestationThirdCarPerson'", EditText.class);
    // Each date field is a clickable TextView, bound with find then cast, because the raw View
    // also needs a listener and a stored reference.
    view = Utils.findRequiredView(source, R.id.driver_attestation_third_car_driving_indate, "field 'driverAttestationThirdCarDrivingIndate' and method 'onViewClicked'");
    target.driverAttestationThirdCarDrivingIndate = Utils.castView(view, R.id.driver_attestation_third_car_driving_indate, "field 'driverAttestationThirdCarDrivingIndate'", TextView.class);
    viewDriverAttestationThirdCarDrivingIndate = view;
    // The debounced listener drops a click that arrives before the previous one is re-enabled, so
    // a double tap opens one picker. The activity must tell the five date fields and submit apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each date field is followed by its photo grid. The grids take no clicks here, so any item
    // handling must be set up by the activity itself.
    target.driverAttestationThirdCarDrivingGird = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_driving_gird, "field 'driverAttestationThirdCarDrivingGird'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.driver_attestation_third_car_network_indate, "field 'driverAttestationThirdCarNetworkIndate' and method 'onViewClicked'");
    target.driverAttestationThirdCarNetworkIndate = Utils.castView(view, R.id.driver_attestation_third_car_network_indate, "field 'driverAttestationThirdCarNetworkIndate'", TextView.class);
    viewDriverAttestationThirdCarNetworkIndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverAttestationThirdCarNetworkGird = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_network_gird, "field 'driverAttestationThirdCarNetworkGird'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.driver_attestation_third_car_shipped_indate, "field 'driverAttestationThirdCarShippedIndate' and method 'onViewClicked'");
    target.driverAttestationThirdCarShippedIndate = Utils.castView(view, R.id.driver_attestation_third_car_shipped_indate, "field 'driverAttestationThirdCarShippedIndate'", TextView.class);
    viewDriverAttestationThirdCarShippedIndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverAttestationThirdCarShippedGird = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_shipped_gird, "field 'driverAttestationThirdCarShippedGird'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.driver_attestation_third_car_compulsory_indate, "field 'driverAttestationThirdCarCompulsoryIndate' and method 'onViewClicked'");
    target.driverAttestationThirdCarCompulsoryIndate = Utils.castView(view, R.id.driver_attestation_third_car_compulsory_indate, "field 'driverAttestationThirdCarCompulsoryIndate'", TextView.class);
    viewDriverAttestationThirdCarCompulsoryIndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverAttestationThirdCarCompulsoryGird = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_compulsory_gird, "field 'driverAttestationThirdCarCompulsoryGird'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.driver_attestation_third_car_business_indate, "field 'driverAttestationThirdCarBusinessIndate' and method 'onViewClicked'");
    target.driverAttestationThirdCarBusinessIndate = Utils.castView(view, R.id.driver_attestation_third_car_business_indate, "field 'driverAttestationThirdCarBusinessIndate'", TextView.class);
    viewDriverAttestationThirdCarBusinessIndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverAttestationThirdCarBusinessGird = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_business_gird, "field 'driverAttestationThirdCarBusinessGird'", MyGridView.class);
    // These last two grids have no date field paired with them and no listener.
    target.driverAttestationThirdCarPhotoGird = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_photo_gird, "field 'driverAttestationThirdCarPhotoGird'", MyGridView.class);
    target.driverAttestationThirdCarAndPhotoGird = Utils.findRequiredViewAsType(source, R.id.driver_attestation_third_car_and_photo_gird, "field 'driverAttestationThirdCarAndPhotoGird'", MyGridView.class);
    // Submit is bound for clicks only, so no activity field is assigned and this reference is the
    // only handle on it.
    view = Utils.findRequiredView(source, R.id.driver_attestation_third_submit, "method 'onViewClicked'");
    viewDriverAttestationThirdSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared at the start of the first.
   */
  @Override
  public void unbind() {
    DriverAttestationThirdActivity target = this.target;
    // Checks the spent state before touching anything, so a repeated unbind fails without side
    // effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field, including the grids, so the activity no longer holds the
    // layout's views.
    target.titleBarClose = null;
    target.driverAttestationThirdCarNumber = null;
    target.driverAttestationThirdCarBrand = null;
    target.driverAttestationThirdCarType = null;
    target.driverAttestationThirdCarColor = null;
    target.driverAttestationThirdCarPerson = null;
    target.driverAttestationThirdCarDrivingIndate = null;
    target.driverAttestationThirdCarDrivingGird = null;
    target.driverAttestationThirdCarNetworkIndate = null;
    target.driverAttestationThirdCarNetworkGird = null;
    target.driverAttestationThirdCarShippedIndate = null;
    target.driverAttestationThirdCarShippedGird = null;
    target.driverAttestationThirdCarCompulsoryIndate = null;
    target.driverAttestationThirdCarCompulsoryGird = null;
    target.driverAttestationThirdCarBusinessIndate = null;
    target.driverAttestationThirdCarBusinessGird = null;
    target.driverAttestationThirdCarPhotoGird = null;
    target.driverAttestationThirdCarAndPhotoGird = null;

    // Detaches each listener, because each one captures the activity and would otherwise keep
    // calling onViewClicked.
    viewDriverAttestationThirdCarDrivingIndate.setOnClickListener(null);
    viewDriverAttestationThirdCarDrivingIndate = null;
    viewDriverAttestationThirdCarNetworkIndate.setOnClickListener(null);
    viewDriverAttestationThirdCarNetworkIndate = null;
    viewDriverAttestationThirdCarShippedIndate.setOnClickListener(null);
    viewDriverAttestationThirdCarShippedIndate = null;
    viewDriverAttestationThirdCarCompulsoryIndate.setOnClickListener(null);
    viewDriverAttestationThirdCarCompulsoryIndate = null;
    viewDriverAttestationThirdCarBusinessIndate.setOnClickListener(null);
    viewDriverAttestationThirdCarBusinessIndate = null;
    viewDriverAttestationThirdSubmit.setOnClickListener(null);
    viewDriverAttestationThirdSubmit = null;
  }
}
