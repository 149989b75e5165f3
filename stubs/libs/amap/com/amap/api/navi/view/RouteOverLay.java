// Stand-in for the map company's navigation SDK (com.amap.api.navi.view.RouteOverLay): a calculated route
// on the map. It gives the turn-arrow points of a step, which are the step's two route points, and keeps
// the arrow it is asked to draw. The renderer is not rebuilt, so nothing is drawn.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMapNaviPath path;
    private List<NaviLatLng> arrow;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.path = path;
    }

    public List<NaviLatLng> getArrowPoints(int step) {
        List<NaviLatLng> coords = path.getCoordList();
        if (step < 0 || step + 1 >= coords.size()) {
            return null;
        }
        return new ArrayList<>(coords.subList(step, step + 2));
    }

    public void drawArrow(List<NaviLatLng> points) {
        arrow = points;
    }
}
