/*
 * Connects SettingActivity to its layout. It looks up the activity's four view fields and
 * registers a click listener on each of ten views, and every listener forwards the clicked view to
 * onViewClicked(View) so the activity's switch can branch by id. The ten View fields hold those
 * views only so that unbind can detach their listeners later. unbind clears the activity's fields
 * and listeners and nulls target, so it can succeed only once per binding.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks bindings that are already
   * released.
   */
  private SettingActivity target;

  private View settingHeadView;

  private View settingClearCacheView;

  private View settingUpdateView;

  private View settingRuleLawView;

  private View settingPrivacyProtocolView;

  private View settingUserProtocolView;

  private View settingInventoryView;

  private View settingAboutUsView;

  private View settingAccountCancelView;

  private View settingOutLoginView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the layout must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // the wrong type, so a layout change shows up at bind time rather than as a null field later.
    target.settingCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'settingCache'", TextView.class);
    target.settingUpdateText = Utils.findRequiredViewAsType(source, R.id.setting_update_text, "field 'settingUpdateText'", TextView.class);
    // setting_head is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.setting_head, "field 'settingHead' and method 'onViewClicked'");
    target.settingHead = Utils.castView(view, R.id.setting_head, "field 'settingHead'", ImageView.class);
    settingHeadView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, which keeps a double tap from, for example, opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingName = Utils.findRequiredViewAsType(source, R.id.setting_name, "field 'settingName'", TextView.class);
    // From here on the views are click targets only, so no activity field is assigned; the same
    // local variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onViewClicked'");
    settingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update, "method 'onViewClicked'");
    settingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rule_law, "method 'onViewClicked'");
    settingRuleLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_protocol, "method 'onViewClicked'");
    settingPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_protocol, "method 'onViewClicked'");
    settingUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_inventory, "method 'onViewClicked'");
    settingInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onViewClicked'");
    settingAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_cancel, "method 'onViewClicked'");
    settingAccountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_out_login, "method 'onViewClicked'");
    settingOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call finds target already null and throws, instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views after unbinding.
    target.settingCache = null;
    target.settingUpdateText = null;
    target.settingHead = null;
    target.settingName = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the released activity.
    settingHeadView.setOnClickListener(null);
    settingHeadView = null;
    settingClearCacheView.setOnClickListener(null);
    settingClearCacheView = null;
    settingUpdateView.setOnClickListener(null);
    settingUpdateView = null;
    settingRuleLawView.setOnClickListener(null);
    settingRuleLawView = null;
    settingPrivacyProtocolView.setOnClickListener(null);
    settingPrivacyProtocolView = null;
    settingUserProtocolView.setOnClickListener(null);
    settingUserProtocolView = null;
    settingInventoryView.setOnClickListener(null);
    settingInventoryView = null;
    settingAboutUsView.setOnClickListener(null);
    settingAboutUsView = null;
    settingAccountCancelView.setOnClickListener(null);
    settingAccountCancelView = null;
    settingOutLoginView.setOnClickListener(null);
    settingOutLoginView = null;
  }
}
