// Stand-in for the map company's navigation SDK (com.amap.api.navi.view.AMapModeCrossOverlay): the 3D
// junction picture that the renderer draws over the map. The renderer is not rebuilt, so nothing is drawn.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Rect;

import com.amap.api.maps.AMap;

public class AMapModeCrossOverlay {
    public AMapModeCrossOverlay(Context context, AMap map) {
    }

    public void setCrossOverlayLocation(Rect rect) {
    }

    public void showCrossOverlay(byte[] picture) {
    }

    public void hideCrossOverlay() {
    }
}
