// Stand-in for the map company's navigation SDK (com.amap.api.navi.AMapNaviView). The real view is the
// company's native navigation renderer, which is not rebuilt: this is a plain FrameLayout that draws no
// map. It holds the AMap that keeps what the code adds, and its display options and lifecycle change
// nothing here.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;

public class AMapNaviView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    /**
     * The listener is stored but never called, so onNaviViewLoaded and the button callbacks never
     * fire, unlike in the SDK's view.
     */
    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void reInit(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setTrafficLightsVisible(boolean visible) {
    }

    public void setRouteMarkerVisible(boolean start, boolean wayPoint, boolean end) {
    }

    public void displayOverview() {
    }

    public void recoverLockMode() {
    }
}
