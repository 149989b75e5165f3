// Stand-in for the map company's map SDK (com.amap.api.maps.CameraUpdateFactory): builds the camera moves
// that the code asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/**
 * Only the two bounds moves are built; the SDK's factory also makes zoom and point moves.
 */
public class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(bounds, left, right, top, bottom);
    }
}
