// Stand-in for the map company's map SDK (com.amap.api.maps.model.Polyline): a line that AMap.addPolyline
// made, with its own id. remove() takes it off its map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private static int count;

    private final String id = "Polyline" + count++;
    private final List<Polyline> map;
    private List<LatLng> points;
    private final float width;
    private final BitmapDescriptor customTexture;
    private float transparency;
    private float zIndex;
    private boolean visible = true;

    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        points = new ArrayList<>(options.points);
        width = options.width;
        customTexture = options.customTexture;
        transparency = options.transparency;
        zIndex = options.zIndex;
    }

    public String getId() {
        return id;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void remove() {
        // This only drops the line from the list it was made with; the SDK also erases it from the
        // drawn map.
        map.remove(this);
    }
}
