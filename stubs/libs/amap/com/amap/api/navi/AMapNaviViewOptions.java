// Stand-in for the map company's navigation SDK (com.amap.api.navi.AMapNaviViewOptions): display options
// of the navigation view's renderer, which is not rebuilt, so they change nothing here.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {
    public void setSettingMenuEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setTrafficLayerEnabled(boolean enabled) {
    }

    public void setRouteListButtonShow(boolean show) {
    }

    public void setAutoLockCar(boolean autoLock) {
    }

    public void setAutoNaviViewNightMode(boolean auto) {
    }

    public void setLayoutVisible(boolean visible) {
    }

    public void setCarBitmap(Bitmap bitmap) {
    }

    public void setAfterRouteAutoGray(boolean gray) {
    }

    public void setLeaderLineEnabled(int color) {
    }

    public void setAutoChangeZoom(boolean auto) {
    }

    public void setTilt(int tilt) {
    }

    public void setZoom(int zoom) {
    }
}
