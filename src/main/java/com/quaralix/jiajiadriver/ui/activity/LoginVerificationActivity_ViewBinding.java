/*
 * Binds LoginVerificationActivity's phone field, code field, get-code view and protocol checkbox
 * to its fields, and sends clicks on four views to its onViewClicked handler. The two-argument
 * constructor looks up each view by id under the given root. It fails at once if a required view
 * is missing or has the wrong type. Each click listener is debounced and passes on the clicked
 * view, so the activity tells the controls apart by their id. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class LoginVerificationActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private LoginVerificationActivity target;

    /**
     * Each of these four fields keeps one clicked view only so that unbind can detach its listener
     * later; the activity never sees them.
     */
    private View view7f090173;

    private View view7f090174;

    private View view7f090176;

    private View view7f090175;

    public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginVerificationActivity_ViewBinding(final LoginVerificationActivity target, View source) {
        this.target = target;

        View view;
        target.loginVerificationPhone = Utils.findRequiredViewAsType(source, R.id.login_verification_phone, "field 'loginVerificationPhone'", EditText.class);
        target.loginVerificationCode = Utils.findRequiredViewAsType(source, R.id.login_verification_code, "field 'loginVerificationCode'", EditText.class);
        // This view is looked up once and used both as a field and as a click source, so its error
        // description names both uses.
        view = Utils.findRequiredView(source, R.id.login_verification_code_get, "field 'loginVerificationCodeGet' and method 'onViewClicked'");
        target.loginVerificationCodeGet = Utils.castView(view, R.id.login_verification_code_get, "field 'loginVerificationCodeGet'", TextView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginVerificationProtocolCheckBox = Utils.findRequiredViewAsType(source, R.id.login_verification_protocol_check_box, "field 'loginVerificationProtocolCheckBox'", CheckBox.class);
        // The remaining three views only get click handling and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.login_verification_login, "method 'onViewClicked'");
        view7f090174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_verification_password_login, "method 'onViewClicked'");
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_verification_password_forget, "method 'onViewClicked'");
        view7f090175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the teardown makes any later unbind call throw.
        this.target = null;

        target.loginVerificationPhone = null;
        target.loginVerificationCode = null;
        target.loginVerificationCodeGet = null;
        target.loginVerificationProtocolCheckBox = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity, from
        // views that may outlive the binding.
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
    }
}
