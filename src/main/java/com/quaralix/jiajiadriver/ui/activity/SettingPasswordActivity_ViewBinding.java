/*
 * Binds SettingPasswordActivity's title bar, password field and confirm view, and forwards clicks
 * on the confirm view to onViewClicked(), which takes no view argument because there is only one
 * target. unbind clears those fields and the listener, and throws if it is called twice.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.widget.TitleBar;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  private View settingPasswordAffirmView;

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.settingPasswordTitleBar = Utils.findRequiredViewAsType(source, R.id.setting_password_title_bar, "field 'settingPasswordTitleBar'", TitleBar.class);
    target.settingPasswordEdit = Utils.findRequiredViewAsType(source, R.id.setting_password_edit, "field 'settingPasswordEdit'", EditText.class);
    // The confirm view is both a field and the click target, so it is looked up once, cast for the
    // field, and kept in settingPasswordAffirmView for unbinding.
    view = Utils.findRequiredView(source, R.id.setting_password_affirm, "field 'settingPasswordAffirm' and method 'onViewClicked'");
    target.settingPasswordAffirm = Utils.castView(view, R.id.setting_password_affirm, "field 'settingPasswordAffirm'", TextView.class);
    settingPasswordAffirmView = view;
    // Debouncing drops a quick repeat tap, which helps keep a double tap from sending the password
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingPasswordTitleBar = null;
    target.settingPasswordEdit = null;
    target.settingPasswordAffirm = null;

    settingPasswordAffirmView.setOnClickListener(null);
    settingPasswordAffirmView = null;
  }
}
