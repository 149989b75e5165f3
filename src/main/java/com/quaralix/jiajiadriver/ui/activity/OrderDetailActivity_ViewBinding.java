/*
 * Binds the order detail screen's views into the fields of an OrderDetailActivity and sends clicks
 * on the title bar's right image to the activity's onViewClicked. The two-argument constructor
 * looks up every view by id under a source view and assigns each to its field, so the layout must
 * already be in place when it runs. unbind is the matching teardown: it nulls each field and
 * detaches the click listener so the activity no longer holds the views. Binding is one-shot:
 * after unbind the instance has no target, and a second unbind throws.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.widget.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private OrderDetailActivity target;

    /**
     * Has no matching field on the activity; it is kept only so unbind can remove the listener set
     * on it.
     */
    private View titleBarImageRightView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Defaults the search root to the window's decor view, which only contains the screen's
        // views once the activity's content layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException quoting the given description if
        // the id is absent under source or the view is not of the requested class, so a layout
        // change fails at bind time rather than later with a null field.
        target.orderDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.order_detail_title_bar, "field 'orderDetailTitleBar'", TitleBar.class);
        target.orderDetailStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'orderDetailStatus'", TextView.class);
        target.orderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number, "field 'orderDetailOrderNumber'", TextView.class);
        target.orderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.order_detail_create_time, "field 'orderDetailCreateTime'", TextView.class);
        target.orderDetailOtherTime = Utils.findRequiredViewAsType(source, R.id.order_detail_other_time, "field 'orderDetailOtherTime'", TextView.class);
        target.orderDetailRefund = Utils.findRequiredViewAsType(source, R.id.order_detail_refund, "field 'orderDetailRefund'", TextView.class);
        target.orderDetailHead = Utils.findRequiredViewAsType(source, R.id.order_detail_head, "field 'orderDetailHead'", ImageView.class);
        target.orderDetailStart = Utils.findRequiredViewAsType(source, R.id.order_detail_start, "field 'orderDetailStart'", TextView.class);
        target.orderDetailEnd = Utils.findRequiredViewAsType(source, R.id.order_detail_end, "field 'orderDetailEnd'", TextView.class);
        target.orderDetailCall = Utils.findRequiredViewAsType(source, R.id.order_detail_call, "field 'orderDetailCall'", ImageView.class);
        target.orderDetailTotalTime = Utils.findRequiredViewAsType(source, R.id.order_detail_total_time, "field 'orderDetailTotalTime'", TextView.class);
        target.orderDetailTotalDistance = Utils.findRequiredViewAsType(source, R.id.order_detail_total_distance, "field 'orderDetailTotalDistance'", TextView.class);
        target.orderDetailTotalPrices = Utils.findRequiredViewAsType(source, R.id.order_detail_total_prices, "field 'orderDetailTotalPrices'", TextView.class);
        target.orderDetailCityFinishLin = Utils.findRequiredViewAsType(source, R.id.order_detail_city_finish_lin, "field 'orderDetailCityFinishLin'", LinearLayout.class);
        target.orderDetailCityLin = Utils.findRequiredViewAsType(source, R.id.order_detail_city_lin, "field 'orderDetailCityLin'", LinearLayout.class);
        target.orderDetailOrderStart = Utils.findRequiredViewAsType(source, R.id.order_detail_order_start, "field 'orderDetailOrderStart'", TextView.class);
        target.orderDetailOrderEnd = Utils.findRequiredViewAsType(source, R.id.order_detail_order_end, "field 'orderDetailOrderEnd'", TextView.class);
        target.orderDetailBottomCancelOrdersLin = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom_cancel_orders_lin, "field 'orderDetailBottomCancelOrdersLin'", LinearLayout.class);
        target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_recycler_view, "field 'orderDetailRecyclerView'", RecyclerView.class);
        target.orderDetailPassengerLin = Utils.findRequiredViewAsType(source, R.id.order_detail_passenger_lin, "field 'orderDetailPassengerLin'", LinearLayout.class);
        target.orderDetailIntercityOrderLin = Utils.findRequiredViewAsType(source, R.id.order_detail_intercity_order_lin, "field 'orderDetailIntercityOrderLin'", LinearLayout.class);
        target.orderDetailAllLin = Utils.findRequiredViewAsType(source, R.id.order_detail_all_lin, "field 'orderDetailAllLin'", LinearLayout.class);
        target.orderDetailTotalAllPrices = Utils.findRequiredViewAsType(source, R.id.order_detail_total_all_prices, "field 'orderDetailTotalAllPrices'", TextView.class);
        target.orderDetailPassengerAllNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_passenger_all_number, "field 'orderDetailPassengerAllNumber'", TextView.class);
        // One local is enough here because the view found next is bound to a method only and needs
        // no typed field.
        View view;
        // Found by id anywhere under source, not through the TitleBar field, and still required to
        // exist.
        view = Utils.findRequiredView(source, R.id.title_bar_image_right, "method 'onViewClicked'");
        titleBarImageRightView = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread runs, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on so onViewClicked can branch on its id.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Reading target into a local first lets the method detect the cleared state and still
        // null the fields afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call on this instance fails fast.
        this.target = null;

        target.orderDetailTitleBar = null;
        target.orderDetailStatus = null;
        target.orderDetailOrderNumber = null;
        target.orderDetailCreateTime = null;
        target.orderDetailOtherTime = null;
        target.orderDetailRefund = null;
        target.orderDetailHead = null;
        target.orderDetailStart = null;
        target.orderDetailEnd = null;
        target.orderDetailCall = null;
        target.orderDetailTotalTime = null;
        target.orderDetailTotalDistance = null;
        target.orderDetailTotalPrices = null;
        target.orderDetailCityFinishLin = null;
        target.orderDetailCityLin = null;
        target.orderDetailOrderStart = null;
        target.orderDetailOrderEnd = null;
        target.orderDetailBottomCancelOrdersLin = null;
        target.orderDetailRecyclerView = null;
        target.orderDetailPassengerLin = null;
        target.orderDetailIntercityOrderLin = null;
        target.orderDetailAllLin = null;
        target.orderDetailTotalAllPrices = null;
        target.orderDetailPassengerAllNumber = null;

        // The anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable after teardown.
        titleBarImageRightView.setOnClickListener(null);
        titleBarImageRightView = null;
    }
}
