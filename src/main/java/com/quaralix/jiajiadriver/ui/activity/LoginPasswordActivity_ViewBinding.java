/*
 * Connects LoginPasswordActivity's view fields and button clicks to the views in its layout, and
 * undoes that in unbind. The constructor looks up three input views and three buttons by id. Each
 * button's listener forwards to onViewClicked, which tells them apart by view id. The button views
 * are kept in fields so unbind can detach their listeners.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
    private LoginPasswordActivity target;
    private View view7f09016d;
    private View view7f090171;
    private View view7f09016c;

    public LoginPasswordActivity_ViewBinding(LoginPasswordActivity activity) {
        // With no explicit root, all lookups run against the activity window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.loginPasswordPhone = Utils.findRequiredViewAsType(source, R.id.login_password_phone, "field 'loginPasswordPhone'", EditText.class);
        target.loginPasswordPassword = Utils.findRequiredViewAsType(source, R.id.login_password_password, "field 'loginPasswordPassword'", EditText.class);
        target.loginPasswordProtocolCheckBox = Utils.findRequiredViewAsType(source, R.id.login_password_protocol_check_box, "field 'loginPasswordProtocolCheckBox'", CheckBox.class);
        view7f09016d = Utils.findRequiredView(source, R.id.login_password_login, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap does not send two login requests.
        view7f09016d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view7f090171 = Utils.findRequiredView(source, R.id.login_password_verification_login, "method 'onViewClicked'");
        view7f090171.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view7f09016c = Utils.findRequiredView(source, R.id.login_password_forget, "method 'onViewClicked'");
        view7f09016c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPasswordActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPasswordPhone = null;
        target.loginPasswordPassword = null;
        target.loginPasswordProtocolCheckBox = null;

        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
    }
}
