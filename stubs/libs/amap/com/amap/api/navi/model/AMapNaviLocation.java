// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.AMapNaviLocation): the car's
// position on the route during guidance, and its heading in degrees clockwise from north.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float bearing;

    public AMapNaviLocation(NaviLatLng coord, float bearing) {
        this.coord = coord;
        this.bearing = bearing;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }
}
