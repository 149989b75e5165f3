// Stand-in for the map company's map SDK (com.amap.api.maps.model.Marker): a marker that AMap.addMarker
// made. It keeps its position, title, snippet and object. Its info window is the view the map's
// InfoWindowAdapter builds, shown inside the map's view.
package com.amap.api.maps.model;

import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;

public final class Marker {
    private final ViewGroup mapView;
    private final AMap.InfoWindowAdapter windows;
    private LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private String snippet = "";
    private Object object;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;
    private View infoWindow;

    public Marker(MarkerOptions options, ViewGroup mapView, AMap.InfoWindowAdapter windows) {
        this.mapView = mapView;
        this.windows = windows;
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            hideInfoWindow();
        }
    }

    public void showInfoWindow() {
        if (!infoWindowEnable || infoWindowShown) {
            return;
        }
        infoWindowShown = true;
        infoWindow = windows.getInfoWindow(this);
        if (infoWindow == null) {
            infoWindow = windows.getInfoContents(this);
        }
        if (infoWindow != null) {
            // The view is added to the map's view with no placement, unlike the SDK, which draws
            // the info window above its marker.
            mapView.addView(infoWindow);
        }
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
