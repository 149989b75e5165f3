// Stand-in for the map company's map SDK (com.amap.api.maps.model.BitmapDescriptor): an image for the
// renderer (a marker icon, a line texture), kept as the resource id or the bitmap it was made from.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
