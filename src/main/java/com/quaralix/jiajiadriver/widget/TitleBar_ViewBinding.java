/*
 * Fills TitleBar's child-view fields by id, attaches the right-text click handler, and undoes both
 * in unbind(). The two-argument constructor looks each view up in source, checks its type and
 * writes it into the target's package-private fields; a missing view or wrong type makes the
 * lookup throw, with the field name in the message. The one-argument form uses the TitleBar itself
 * as source.
 */
package com.quaralix.jiajiadriver.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaralix.jiajiadriver.R;

public class TitleBar_ViewBinding implements Unbinder {
    private TitleBar target;

    /**
     * Kept so unbind() can remove the click listener it added.
     */
    private View titleRightView;

    public TitleBar_ViewBinding(TitleBar target) {
        this(target, target);
    }

    public TitleBar_ViewBinding(final TitleBar target, View source) {
        this.target = target;

        target.titleBarClose = Utils.findRequiredViewAsType(source, R.id.title_bar_close, "field 'titleBarClose'", ImageView.class);
        target.titleBarTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_bar_title_left, "field 'titleBarTitleLeft'", TextView.class);
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
        // Looked up once and cast separately because the same view feeds both the field and the
        // click method.
        titleRightView = Utils.findRequiredView(source, R.id.title_bar_title_right, "field 'titleBarTitleRight' and method 'onViewClicked'");
        target.titleBarTitleRight = Utils.castView(titleRightView, R.id.title_bar_title_right, "field 'titleBarTitleRight'", TextView.class);
        // DebouncingOnClickListener ignores rapid repeated clicks, so onViewClicked runs once for
        // a quick double tap.
        titleRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBarImageRight = Utils.findRequiredViewAsType(source, R.id.title_bar_image_right, "field 'titleBarImageRight'", ImageView.class);
        target.titleBarLin = Utils.findRequiredViewAsType(source, R.id.title_bar_lin, "field 'titleBarLin'", RelativeLayout.class);
        target.titleBarBottomLine = Utils.findRequiredView(source, R.id.title_bar_bottom_line, "field 'titleBarBottomLine'");
    }

    @Override
    public void unbind() {
        TitleBar target = this.target;
        // Clearing target first makes a second unbind() throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarClose = null;
        target.titleBarTitleLeft = null;
        target.titleBarTitle = null;
        target.titleBarTitleRight = null;
        target.titleBarImageRight = null;
        target.titleBarLin = null;
        target.titleBarBottomLine = null;

        // Removing the listener drops the view's reference back to the TitleBar held by the
        // anonymous click handler.
        titleRightView.setOnClickListener(null);
        titleRightView = null;


    }
}
