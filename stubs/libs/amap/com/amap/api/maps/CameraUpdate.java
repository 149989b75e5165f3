// Stand-in for the map company's map SDK (com.amap.api.maps.CameraUpdate): a camera move, here to show
// the given bounds inside the given paddings in pixels.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    /**
     * Only a bounds move can be held, and AMap just stores it; the SDK's updates can also zoom or
     * center on a point.
     */
    final LatLngBounds bounds;
    final int paddingLeft, paddingRight, paddingTop, paddingBottom;

    CameraUpdate(LatLngBounds bounds, int left, int right, int top, int bottom) {
        this.bounds = bounds;
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
    }
}
