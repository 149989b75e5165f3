/*
 * Connects PersonalCenterActivity's six annotated view fields to the layout and sends clicks on
 * six views to its onViewClicked. The head view is looked up once and serves both as a field and
 * as a click target; the other five click targets have no field and are only held here. unbind
 * reverses both parts: it nulls the activity's fields and then detaches each listener. It may run
 * only once per instance.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private PersonalCenterActivity target;

    /**
     * These six views are kept so unbind can clear their listeners; of them, only the head is also
     * stored on the activity.
     */
    private View personalCenterHeadView;
    private View personalCenterWithdrawView;
    private View personalCenterMyIdentityView;
    private View personalCenterMyJourneyView;
    private View personalCenterServiceView;
    private View personalCenterSettingView;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        // Searching from the decor view needs the activity's content layout to be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        // The view is first fetched untyped because it is used twice: cast below for the ImageView
        // field, and given a click listener. The description names both uses so that a missing id
        // points at each.
        view = Utils.findRequiredView(source, R.id.personal_center_head, "field 'personalCenterHead' and method 'onViewClicked'");
        // The cast throws an IllegalStateException if the view under this id is not an ImageView.
        target.personalCenterHead = Utils.castView(view, R.id.personal_center_head, "field 'personalCenterHead'", ImageView.class);
        personalCenterHeadView = view;
        // Debounced: clicks are ignored until a re-enable posted to the main thread runs, so rapid
        // taps on the avatar open the big photo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These text views are fields only, with no click handling, so a typed lookup is enough.
        target.personalCenterName = Utils.findRequiredViewAsType(source, R.id.personal_center_name, "field 'personalCenterName'", TextView.class);
        target.personalCenterPhone = Utils.findRequiredViewAsType(source, R.id.personal_center_phone, "field 'personalCenterPhone'", TextView.class);
        target.personalCenterCar = Utils.findRequiredViewAsType(source, R.id.personal_center_car, "field 'personalCenterCar'", TextView.class);
        target.personalCenterMoney = Utils.findRequiredViewAsType(source, R.id.personal_center_money, "field 'personalCenterMoney'", TextView.class);
        target.personalCenterFinish = Utils.findRequiredViewAsType(source, R.id.personal_center_finish, "field 'personalCenterFinish'", TextView.class);
        // The local view is reused for each click-only target, which is bound by id and kept in
        // its own holder field.
        view = Utils.findRequiredView(source, R.id.personal_center_withdraw, "method 'onViewClicked'");
        personalCenterWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_center_my_identity, "method 'onViewClicked'");
        personalCenterMyIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_center_my_journey, "method 'onViewClicked'");
        personalCenterMyJourneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_center_service, "method 'onViewClicked'");
        personalCenterServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_center_setting, "method 'onViewClicked'");
        personalCenterSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // Reading target into a local first lets the method detect the cleared state and still
        // null the fields afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that any repeat call throws.
        this.target = null;

        target.personalCenterHead = null;
        target.personalCenterName = null;
        target.personalCenterPhone = null;
        target.personalCenterCar = null;
        target.personalCenterMoney = null;
        target.personalCenterFinish = null;

        // Each anonymous listener captures the activity, so it is removed before the holder is
        // dropped; otherwise the views would keep the activity reachable.
        personalCenterHeadView.setOnClickListener(null);
        personalCenterHeadView = null;
        personalCenterWithdrawView.setOnClickListener(null);
        personalCenterWithdrawView = null;
        personalCenterMyIdentityView.setOnClickListener(null);
        personalCenterMyIdentityView = null;
        personalCenterMyJourneyView.setOnClickListener(null);
        personalCenterMyJourneyView = null;
        personalCenterServiceView.setOnClickListener(null);
        personalCenterServiceView = null;
        personalCenterSettingView.setOnClickListener(null);
        personalCenterSettingView = null;
    }
}
