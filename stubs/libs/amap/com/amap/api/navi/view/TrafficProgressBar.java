// Stand-in for the map company's navigation SDK (com.amap.api.navi.view.TrafficProgressBar): the route
// progress bar coloured by traffic. This plain View keeps the length, the distance left and the traffic
// it was given, and draws nothing.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.List;

public class TrafficProgressBar extends View {
    private int totalDistance;
    private int retainDistance;
    private List<AMapTrafficStatus> trafficStatuses;

    public TrafficProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int totalDistance, int retainDistance, List<AMapTrafficStatus> trafficStatuses) {
        this.totalDistance = totalDistance;
        this.retainDistance = retainDistance;
        this.trafficStatuses = trafficStatuses;
    }
}
