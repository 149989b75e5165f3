/*
 * Wires DriverAttestationSecondActivity's fields to the views in its layout. Every clickable
 * image, close button, date field and the next button is routed to the activity's single
 * onViewClicked(View). The constructor looks each view up by id and stores it in the activity, and
 * it also keeps the views that take clicks, so unbind can detach their listeners. Lookups fail
 * fast, because a missing id or a wrong view type throws during construction. unbind may run only
 * once; afterwards the activity's fields are null and no bound view calls back into it.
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

/**
 * Implements Unbinder, so the owner releases all of these views and listeners with one unbind()
 * call.
 */
public class DriverAttestationSecondActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, and being null is
   * what marks this binding as already spent.
   */
  private DriverAttestationSecondActivity target;

  /**
   * Each field of this kind holds a view that was given a click listener. unbind clears the
   * activity's own field for the view first, and this separate reference is then still available
   * for removing the listener.
   */
  private View viewDriverAttestationSecondIdCardZImage;

  private View viewDriverAttestationSecondIdCardZImageClose;

  private View viewDriverAttestationSecondIdIndate;

  private View viewDriverAttestationSecondIdCardFImage;

  private View viewDriverAttestationSecondIdCardFImageClose;

  private View viewDriverAttestationSecondDrivingZImage;

  private View viewDriverAttestationSecondDrivingZImageClose;

  private View viewDriverAttestationSecondDrivingIndate;

  private View viewDriverAttestationSecondDrivingFImage;

  private View viewDriverAttestationSecondDrivingFImageClose;

  private View viewDriverAttestationSecondOnlineIndate;

  private View viewDriverAttestationSecondOnlineZImage;

  private View viewDriverAttestationSecondOnlineZImageClose;

  private View viewDriverAttestationSecondOnlineFImage;

  private View viewDriverAttestationSecondOnlineFImageClose;

  private View viewDriverAttestationSecondPerson;

  private View viewDriverAttestationSecondPersonClose;

  /**
   * The next button has no field in the activity, so this reference is the only handle unbind has
   * on its listener.
   */
  private View viewDriverAttestationSecondNext;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Before that, the required lookups find nothing and throw.
   */
  public DriverAttestationSecondActivity_ViewBinding(DriverAttestationSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain lookups are assigned straight to the activity. Click-bound views are found, cast,
   * assigned, stored here and given a listener. target is final because every anonymous listener
   * below captures it.
   */
  public DriverAttestationSecondActivity_ViewBinding(final DriverAttestationSecondActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view; its value matters only until the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not an ImageView. This close icon gets no listener.
    target.titleBarClose = Utils.findRequiredViewAsType(source, R.id.title_bar_close, "field 'titleBarClose'", ImageView.class);
    // Uses the two-step find then cast where the same view also gets a listener, because
    // setOnClickListener and the stored reference need the raw View.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_id_card_z_image, "field 'driverAttestationSecondIdCardZImage' and method 'onViewClicked'");
    target.driverAttestationSecondIdCardZImage = Utils.castView(view, R.id.driver_attestation_second_id_card_z_image, "field 'driverAttestationSecondIdCardZImage'", ImageView.class);
    // Kept for unbind. Without it the listener could not be reached once the activity field has
    // been nulled.
    viewDriverAttestationSecondIdCardZImage = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap calls onViewClicked once. p0 is the
    // tapped view, and the activity tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button for the front ID image shares the same handler. onViewClicked must tell it
    // apart from the image by view id, or tapping close would act like choosing a photo.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_id_card_z_image_close, "field 'driverAttestationSecondIdCardZImageClose' and method 'onViewClicked'");
    target.driverAttestationSecondIdCardZImageClose = Utils.castView(view, R.id.driver_attestation_second_id_card_z_image_close, "field 'driverAttestationSecondIdCardZImageClose'", ImageView.class);
    viewDriverAttestationSecondIdCardZImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain text input that takes no clicks, so no reference is kept here and unbind only nulls
    // the activity field.
    target.driverAttestationSecondIdCard = Utils.findRequiredViewAsType(source, R.id.driver_attestation_second_id_card, "field 'driverAttestationSecondIdCard'", EditText.class);
    // The ID validity date is a TextView that takes clicks rather than an editable field, so it is
    // bound with a listener like the images.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_id_indate, "field 'driverAttestationSecondIdIndate' and method 'onViewClicked'");
    target.driverAttestationSecondIdIndate = Utils.castView(view, R.id.driver_attestation_second_id_indate, "field 'driverAttestationSecondIdIndate'", TextView.class);
    viewDriverAttestationSecondIdIndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A text input looked up without a listener, like the ID number field above.
    target.driverAttestationSecondName = Utils.findRequiredViewAsType(source, R.id.driver_attestation_second_name, "field 'driverAttestationSecondName'", EditText.class);
    // The back image and its close button repeat the front pair's pattern: both are stored here
    // and both feed onViewClicked.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_id_card_f_image, "field 'driverAttestationSecondIdCardFImage' and method 'onViewClicked'");
    target.driverAttestationSecondIdCardFImage = Utils.castView(view, R.id.driver_attestation_second_id_card_f_image, "field 'driverAttestationSecondIdCardFImage'", ImageView.class);
    viewDriverAttestationSecondIdCardFImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_id_card_f_image_close, "field 'driverAttestationSecondIdCardFImageClose' and method 'onViewClicked'");
    target.driverAttestationSecondIdCardFImageClose = Utils.castView(view, R.id.driver_attestation_second_id_card_f_image_close, "field 'driverAttestationSecondIdCardFImageClose'", ImageView.class);
    viewDriverAttestationSecondIdCardFImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The driving group repeats the same pattern of images, close buttons and date field. Its ids
    // differ from the ID group only by the driving segment, so a mistyped id shows up as an
    // exception naming that field.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_driving_z_image, "field 'driverAttestationSecondDrivingZImage' and method 'onViewClicked'");
    target.driverAttestationSecondDrivingZImage = Utils.castView(view, R.id.driver_attestation_second_driving_z_image, "field 'driverAttestationSecondDrivingZImage'", ImageView.class);
    viewDriverAttestationSecondDrivingZImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_driving_z_image_close, "field 'driverAttestationSecondDrivingZImageClose' and method 'onViewClicked'");
    target.driverAttestationSecondDrivingZImageClose = Utils.castView(view, R.id.driver_attestation_second_driving_z_image_close, "field 'driverAttestationSecondDrivingZImageClose'", ImageView.class);
    viewDriverAttestationSecondDrivingZImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_driving_indate, "field 'driverAttestationSecondDrivingIndate' and method 'onViewClicked'");
    target.driverAttestationSecondDrivingIndate = Utils.castView(view, R.id.driver_attestation_second_driving_indate, "field 'driverAttestationSecondDrivingIndate'", TextView.class);
    viewDriverAttestationSecondDrivingIndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_driving_f_image, "field 'driverAttestationSecondDrivingFImage' and method 'onViewClicked'");
    target.driverAttestationSecondDrivingFImage = Utils.castView(view, R.id.driver_attestation_second_driving_f_image, "field 'driverAttestationSecondDrivingFImage'", ImageView.class);
    viewDriverAttestationSecondDrivingFImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_driving_f_image_close, "field 'driverAttestationSecondDrivingFImageClose' and method 'onViewClicked'");
    target.driverAttestationSecondDrivingFImageClose = Utils.castView(view, R.id.driver_attestation_second_driving_f_image_close, "field 'driverAttestationSecondDrivingFImageClose'", ImageView.class);
    viewDriverAttestationSecondDrivingFImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The online group binds its date field before its images, unlike the two groups above. The
    // order does not matter, because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_online_indate, "field 'driverAttestationSecondOnlineIndate' and method 'onViewClicked'");
    target.driverAttestationSecondOnlineIndate = Utils.castView(view, R.id.driver_attestation_second_online_indate, "field 'driverAttestationSecondOnlineIndate'", TextView.class);
    viewDriverAttestationSecondOnlineIndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_online_z_image, "field 'driverAttestationSecondOnlineZImage' and method 'onViewClicked'");
    target.driverAttestationSecondOnlineZImage = Utils.castView(view, R.id.driver_attestation_second_online_z_image, "field 'driverAttestationSecondOnlineZImage'", ImageView.class);
    viewDriverAttestationSecondOnlineZImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_online_z_image_close, "field 'driverAttestationSecondOnlineZImageClose' and method 'onViewClicked'");
    target.driverAttestationSecondOnlineZImageClose = Utils.castView(view, R.id.driver_attestation_second_online_z_image_close, "field 'driverAttestationSecondOnlineZImageClose'", ImageView.class);
    viewDriverAttestationSecondOnlineZImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_online_f_image, "field 'driverAttestationSecondOnlineFImage' and method 'onViewClicked'");
    target.driverAttestationSecondOnlineFImage = Utils.castView(view, R.id.driver_attestation_second_online_f_image, "field 'driverAttestationSecondOnlineFImage'", ImageView.class);
    viewDriverAttestationSecondOnlineFImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_online_f_image_close, "field 'driverAttestationSecondOnlineFImageClose' and method 'onViewClicked'");
    target.driverAttestationSecondOnlineFImageClose = Utils.castView(view, R.id.driver_attestation_second_online_f_image_close, "field 'driverAttestationSecondOnlineFImageClose'", ImageView.class);
    viewDriverAttestationSecondOnlineFImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ends in person_image while the field is driverAttestationSecondPerson. Errors here
    // quote the field name, not the id.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_person_image, "field 'driverAttestationSecondPerson' and method 'onViewClicked'");
    target.driverAttestationSecondPerson = Utils.castView(view, R.id.driver_attestation_second_person_image, "field 'driverAttestationSecondPerson'", ImageView.class);
    viewDriverAttestationSecondPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_person_image_close, "field 'driverAttestationSecondPersonClose' and method 'onViewClicked'");
    target.driverAttestationSecondPersonClose = Utils.castView(view, R.id.driver_attestation_second_person_image_close, "field 'driverAttestationSecondPersonClose'", ImageView.class);
    viewDriverAttestationSecondPersonClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, so the description names just the method and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.driver_attestation_second_next, "method 'onViewClicked'");
    viewDriverAttestationSecondNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is already null by then.
   */
  @Override
  public void unbind() {
    DriverAttestationSecondActivity target = this.target;
    // Copied to a local so the method can keep using the activity after the field is cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call hits the check above instead of nulling
    // fields twice.
    this.target = null;

    // Drops the activity's references to its views; any code in the activity that reads them after
    // unbind sees null.
    target.titleBarClose = null;
    target.driverAttestationSecondIdCardZImage = null;
    target.driverAttestationSecondIdCardZImageClose = null;
    target.driverAttestationSecondIdCard = null;
    target.driverAttestationSecondIdIndate = null;
    target.driverAttestationSecondName = null;
    target.driverAttestationSecondIdCardFImage = null;
    target.driverAttestationSecondIdCardFImageClose = null;
    target.driverAttestationSecondDrivingZImage = null;
    target.driverAttestationSecondDrivingZImageClose = null;
    target.driverAttestationSecondDrivingIndate = null;
    target.driverAttestationSecondDrivingFImage = null;
    target.driverAttestationSecondDrivingFImageClose = null;
    target.driverAttestationSecondOnlineIndate = null;
    target.driverAttestationSecondOnlineZImage = null;
    target.driverAttestationSecondOnlineZImageClose = null;
    target.driverAttestationSecondOnlineFImage = null;
    target.driverAttestationSecondOnlineFImageClose = null;
    target.driverAttestationSecondPerson = null;
    target.driverAttestationSecondPersonClose = null;

    // Each listener captures the activity, so removing them keeps a view that outlives this
    // binding from calling onViewClicked on it.
    viewDriverAttestationSecondIdCardZImage.setOnClickListener(null);
    viewDriverAttestationSecondIdCardZImage = null;
    viewDriverAttestationSecondIdCardZImageClose.setOnClickListener(null);
    viewDriverAttestationSecondIdCardZImageClose = null;
    viewDriverAttestationSecondIdIndate.setOnClickListener(null);
    viewDriverAttestationSecondIdIndate = null;
    viewDriverAttestationSecondIdCardFImage.setOnClickListener(null);
    viewDriverAttestationSecondIdCardFImage = null;
    viewDriverAttestationSecondIdCardFImageClose.setOnClickListener(null);
    viewDriverAttestationSecondIdCardFImageClose = null;
    viewDriverAttestationSecondDrivingZImage.setOnClickListener(null);
    viewDriverAttestationSecondDrivingZImage = null;
    viewDriverAttestationSecondDrivingZImageClose.setOnClickListener(null);
    viewDriverAttestationSecondDrivingZImageClose = null;
    viewDriverAttestationSecondDrivingIndate.setOnClickListener(null);
    viewDriverAttestationSecondDrivingIndate = null;
    viewDriverAttestationSecondDrivingFImage.setOnClickListener(null);
    viewDriverAttestationSecondDrivingFImage = null;
    viewDriverAttestationSecondDrivingFImageClose.setOnClickListener(null);
    viewDriverAttestationSecondDrivingFImageClose = null;
    viewDriverAttestationSecondOnlineIndate.setOnClickListener(null);
    viewDriverAttestationSecondOnlineIndate = null;
    viewDriverAttestationSecondOnlineZImage.setOnClickListener(null);
    viewDriverAttestationSecondOnlineZImage = null;
    viewDriverAttestationSecondOnlineZImageClose.setOnClickListener(null);
    viewDriverAttestationSecondOnlineZImageClose = null;
    viewDriverAttestationSecondOnlineFImage.setOnClickListener(null);
    viewDriverAttestationSecondOnlineFImage = null;
    viewDriverAttestationSecondOnlineFImageClose.setOnClickListener(null);
    viewDriverAttestationSecondOnlineFImageClose = null;
    viewDriverAttestationSecondPerson.setOnClickListener(null);
    viewDriverAttestationSecondPerson = null;
    viewDriverAttestationSecondPersonClose.setOnClickListener(null);
    viewDriverAttestationSecondPersonClose = null;
    // The next button is detached like the others, even though the activity never held a field for
    // it.
    viewDriverAttestationSecondNext.setOnClickListener(null);
    viewDriverAttestationSecondNext = null;
  }
}
