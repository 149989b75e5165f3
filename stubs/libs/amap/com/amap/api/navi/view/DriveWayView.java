// Stand-in for the map company's navigation SDK (com.amap.api.navi.view.DriveWayView): the lane guidance
// strip. This plain View keeps the lanes it was given, and draws nothing.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapLaneInfo;

public class DriveWayView extends View {
    private AMapLaneInfo laneInfo;

    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadDriveWayBitmap(AMapLaneInfo laneInfo) {
        this.laneInfo = laneInfo;
    }
}
