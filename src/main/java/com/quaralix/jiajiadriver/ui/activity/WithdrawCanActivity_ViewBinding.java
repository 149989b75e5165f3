/*
 * Connects WithdrawCanActivity's six annotated view fields and its withdraw-button handler to the
 * views of its layout, using ButterKnife. The constructor looks up each view by id; the withdraw
 * button has no activity field and is kept only in this class's view field so that unbind can
 * remove its debounced click listener. unbind clears every activity field and the listener, and
 * throws if it is called a second time.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawCanActivity_ViewBinding implements Unbinder {
    private WithdrawCanActivity target;

    public WithdrawCanActivity_ViewBinding(WithdrawCanActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawCanActivity_ViewBinding(WithdrawCanActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout, so binding fails at once
        // and does not leave a null field.
        target.withdrawCanMoneyCan = Utils.findRequiredViewAsType(source, R.id.withdraw_can_money_can, "field 'withdrawCanMoneyCan'", TextView.class);
        target.withdrawCanMoneyBalance = Utils.findRequiredViewAsType(source, R.id.withdraw_can_money_balance, "field 'withdrawCanMoneyBalance'", TextView.class);
        target.withdrawCanMoneyAlready = Utils.findRequiredViewAsType(source, R.id.withdraw_can_money_already, "field 'withdrawCanMoneyAlready'", TextView.class);
        target.withdrawCanRecyclerView = Utils.findRequiredViewAsType(source, R.id.withdraw_can_recycler_view, "field 'withdrawCanRecyclerView'", RecyclerView.class);
        target.withdrawCanSmart = Utils.findRequiredViewAsType(source, R.id.withdraw_can_smart, "field 'withdrawCanSmart'", SmartRefreshLayout.class);
        target.withdrawCanNull = Utils.findRequiredViewAsType(source, R.id.withdraw_can_null, "field 'withdrawCanNull'", TextView.class);
        // The button is looked up only to attach the click handler, and it is stored in the view
        // field that unbind clears later.
        view = Utils.findRequiredView(source, R.id.withdraw_can_withdraw, "method 'onViewClicked'");
        // The debouncing listener drops a quick second tap, so one press opens only one withdrawal
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    private View view;

    @Override
    public void unbind() {
        WithdrawCanActivity target = this.target;
        // Clearing target first means that a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawCanMoneyCan = null;
        target.withdrawCanMoneyBalance = null;
        target.withdrawCanMoneyAlready = null;
        target.withdrawCanRecyclerView = null;
        target.withdrawCanSmart = null;
        target.withdrawCanNull = null;

        // Detaching the listener stops the button from keeping the activity reachable after
        // unbind.
        view.setOnClickListener(null);
        view = null;
    }
}
