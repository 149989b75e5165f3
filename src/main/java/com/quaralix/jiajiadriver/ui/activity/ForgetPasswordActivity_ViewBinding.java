/*
 * Wires ForgetPasswordActivity to its layout. The constructor looks up five required views by id
 * into the activity's fields and gives three of them a debouncing click listener that forwards to
 * onViewClicked. unbind reverses both steps. The View objects in view7f090112, view7f090116 and
 * view7f090113 are kept so their listeners can be removed later.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the binding as already released.
   */
  private ForgetPasswordActivity target;

  private View view7f090112;

  private View view7f090116;

  private View view7f090113;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The string only names the field in
    // that error.
    target.forgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.forget_password_phone, "field 'forgetPasswordPhone'", EditText.class);
    target.forgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.forget_password_code, "field 'forgetPasswordCode'", EditText.class);
    // Views that are both fields and click targets are found once and then cast, so the same View
    // is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.forget_password_code_get, "field 'forgetPasswordCodeGet' and method 'onViewClicked'");
    target.forgetPasswordCodeGet = Utils.castView(view, R.id.forget_password_code_get, "field 'forgetPasswordCodeGet'", TextView.class);
    view7f090112 = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPasswordNew = Utils.findRequiredViewAsType(source, R.id.forget_password_new, "field 'forgetPasswordNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_visible, "field 'forgetPasswordVisible' and method 'onViewClicked'");
    target.forgetPasswordVisible = Utils.castView(view, R.id.forget_password_visible, "field 'forgetPasswordVisible'", ImageView.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button has no field in the activity. Only its View is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.forget_password_login, "method 'onViewClicked'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordPhone = null;
    target.forgetPasswordCode = null;
    target.forgetPasswordCodeGet = null;
    target.forgetPasswordNew = null;
    target.forgetPasswordVisible = null;

    // Listeners are removed so the views no longer reference the activity through these anonymous
    // classes.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
