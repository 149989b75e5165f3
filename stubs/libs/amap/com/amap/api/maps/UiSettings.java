// Stand-in for the map company's map SDK (com.amap.api.maps.UiSettings): the map's own controls, which
// its renderer would draw.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        // Only stored, since nothing is drawn; the SDK shows or hides its zoom buttons.
        zoomControlsEnabled = enabled;
    }
}
