/*
 * Wires the nine @BindView fields of JourneyDetailActivity to their views and clears them again on
 * unbind. The constructor looks up each id in the given root view, which is the window's decor
 * view by default, and assigns the cast view to the matching activity field.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, and the "field '...'"
 * text names the field in that message.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.widget.MaxHeightRecyclerView;
import com.quaralix.jiajiadriver.widget.TitleBar;

public class JourneyDetailActivity_ViewBinding implements Unbinder {
    private JourneyDetailActivity target;

    public JourneyDetailActivity_ViewBinding(JourneyDetailActivity target) {
        // Binds against the whole window through the decor view, so the activity's layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public JourneyDetailActivity_ViewBinding(JourneyDetailActivity target, View source) {
        this.target = target;

        target.journeyDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.journey_detail_title_bar, "field 'journeyDetailTitleBar'", TitleBar.class);
        target.journeyDetailMapView = Utils.findRequiredViewAsType(source, R.id.journey_detail_map_view, "field 'journeyDetailMapView'", MapView.class);
        target.journeyDetailBottomView = Utils.findRequiredViewAsType(source, R.id.journey_detail_bottom_view, "field 'journeyDetailBottomView'", LinearLayout.class);
        target.journeyDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.journey_detail_recycler_view, "field 'journeyDetailRecyclerView'", MaxHeightRecyclerView.class);
        target.journeyDetailStartTime = Utils.findRequiredViewAsType(source, R.id.journey_detail_start_time, "field 'journeyDetailStartTime'", TextView.class);
        target.journeyDetailStartAddress = Utils.findRequiredViewAsType(source, R.id.journey_detail_start_address, "field 'journeyDetailStartAddress'", TextView.class);
        target.journeyDetailEndAddress = Utils.findRequiredViewAsType(source, R.id.journey_detail_end_address, "field 'journeyDetailEndAddress'", TextView.class);
        target.journeyDetailStartJoinTime = Utils.findRequiredViewAsType(source, R.id.journey_detail_start_join_time, "field 'journeyDetailStartJoinTime'", TextView.class);
        target.journeyDetailStartJoinTimeLin = Utils.findRequiredViewAsType(source, R.id.journey_detail_start_join_time_lin, "field 'journeyDetailStartJoinTimeLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JourneyDetailActivity target = this.target;
        // A second call throws because the first cleared target; target is nulled before the
        // fields so the bindings count as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field in the activity is null, so activity code must not touch
        // these views once unbind has run.
        target.journeyDetailTitleBar = null;
        target.journeyDetailMapView = null;
        target.journeyDetailBottomView = null;
        target.journeyDetailRecyclerView = null;
        target.journeyDetailStartTime = null;
        target.journeyDetailStartAddress = null;
        target.journeyDetailEndAddress = null;
        target.journeyDetailStartJoinTime = null;
        target.journeyDetailStartJoinTimeLin = null;
    }
}
