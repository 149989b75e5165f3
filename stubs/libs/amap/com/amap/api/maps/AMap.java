// Stand-in for the map company's map SDK (com.amap.api.maps.AMap), the controller of a MapView or an
// AMapNaviView. The map is drawn by the company's renderer, which is not rebuilt: this keeps what the code
// adds (markers, polylines, the camera) and answers what is read back. A marker's info window is the view
// that the InfoWindowAdapter builds, added to the map's view, one window at a time. A tap on a marker
// goes through performMarkerClick. The my-location layer locates with the location stand-in and reports
// each result as an android.location.Location whose extras hold "errorCode" (0 = a fix) and "errorInfo".
package com.amap.api.maps;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(android.location.Location location);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    private final ViewGroup view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private AMapLocationClient myLocationClient;
    private CameraUpdate camera;

    /** What markers ask for their info window: the code's adapter, after closing any other window. */
    private final InfoWindowAdapter windows = new InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            for (Marker other : markers) {
                if (other != marker && other.isInfoWindowShown()) {
                    other.hideInfoWindow();
                }
            }
            return infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return infoWindowAdapter == null ? null : infoWindowAdapter.getInfoContents(marker);
        }
    };

    public AMap(ViewGroup view) {
        this.view = view;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view, windows);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        // Every marker added since the last clear is returned, whether or not it would be in view;
        // the SDK returns only the markers on the visible part of the map.
        return new ArrayList<>(markers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * What a tap on the marker goes through: the click listener first; when it does not handle the
     * click, the map's own handling shows the marker's info window. Returns whether the listener handled it.
     */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        return false;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        // The listener is only stored: nothing in this stub ever calls it, whereas the SDK calls
        // it when a polyline is tapped.
        onPolylineClickListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        // The update is only kept and never applied, so nothing moves and no animation runs,
        // unlike the SDK, which moves the map's camera.
        camera = update;
    }

    /** Removes every marker (with its info window) and every polyline. */
    public void clear() {
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
        markers.clear();
        polylines.clear();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateMyLocation();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
        updateMyLocation();
    }

    public void removeOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        if (onMyLocationChangeListener == listener) {
            onMyLocationChangeListener = null;
        }
        updateMyLocation();
    }

    /** The layer draws nothing here, so it locates only while it is on and someone listens. */
    private void updateMyLocation() {
        boolean on = myLocationEnabled && onMyLocationChangeListener != null;
        if (on && myLocationClient == null) {
            myLocationClient = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            option.setNeedAddress(false);
            myLocationClient.setLocationOption(option);
            myLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    Bundle extras = new Bundle();
                    extras.putInt("errorCode", location.getErrorCode());
                    extras.putString("errorInfo", location.getErrorInfo());
                    location.setExtras(extras);
                    onMyLocationChangeListener.onMyLocationChange(location);
                }
            });
            myLocationClient.startLocation();
        } else if (!on && myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
    }
}
