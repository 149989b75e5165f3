/*
 * Connects WithdrawAccountAddActivity's annotated fields and its click handler to the views of its
 * layout, using ButterKnife. The constructor finds each view by id and stores it in the matching
 * activity field. It attaches debounced click listeners that send taps on the bank-name field and
 * the submit button to onViewClicked. It keeps those two views in its own fields so that unbind
 * can remove their listeners and then clear every activity field.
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

public class WithdrawAccountAddActivity_ViewBinding implements Unbinder {
    private WithdrawAccountAddActivity target;

    public WithdrawAccountAddActivity_ViewBinding(WithdrawAccountAddActivity target) {
        // The activity's window decor view is the root under which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawAccountAddActivity_ViewBinding(WithdrawAccountAddActivity target, View source) {
        this.target = target;

        View view;
        target.withdrawAccountAddTitleBar = Utils.findRequiredViewAsType(source, R.id.withdraw_account_add_title_bar, "field 'withdrawAccountAddTitleBar'", TitleBar.class);
        target.withdrawAccountAddUserName = Utils.findRequiredViewAsType(source, R.id.withdraw_account_add_user_name, "field 'withdrawAccountAddUserName'", EditText.class);
        // A required lookup fails with an exception if the id is absent, so a layout that lacks
        // one of these views fails at bind time and not later with a null field.
        view = Utils.findRequiredView(source, R.id.withdraw_account_add_bank_name, "field 'withdrawAccountAddBankName' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is stored in the activity
        // field.
        target.withdrawAccountAddBankName = Utils.castView(view, R.id.withdraw_account_add_bank_name, "field 'withdrawAccountAddBankName'", TextView.class);
        // The view is kept here so that unbind can detach its listener later.
        viewBankName = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the first
        // one has been handled, which keeps a double tap from opening two dialogs or sending two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.withdrawAccountAddBankNumber = Utils.findRequiredViewAsType(source, R.id.withdraw_account_add_bank_number, "field 'withdrawAccountAddBankNumber'", EditText.class);
        target.withdrawAccountAddBankSubBranch = Utils.findRequiredViewAsType(source, R.id.withdraw_account_add_bank_sub_branch, "field 'withdrawAccountAddBankSubBranch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.withdraw_account_add_bank_add, "field 'withdrawAccountAddBankAdd' and method 'onViewClicked'");
        target.withdrawAccountAddBankAdd = Utils.castView(view, R.id.withdraw_account_add_bank_add, "field 'withdrawAccountAddBankAdd'", TextView.class);
        viewBankAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    private View viewBankName;
    private View viewBankAdd;

    @Override
    public void unbind() {
        WithdrawAccountAddActivity target = this.target;
        // A second unbind throws, because target was cleared to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawAccountAddTitleBar = null;
        target.withdrawAccountAddUserName = null;
        target.withdrawAccountAddBankName = null;
        target.withdrawAccountAddBankNumber = null;
        target.withdrawAccountAddBankSubBranch = null;
        target.withdrawAccountAddBankAdd = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the activity, alive after unbinding.
        viewBankName.setOnClickListener(null);
        viewBankName = null;
        viewBankAdd.setOnClickListener(null);
        viewBankAdd = null;
    }
}
