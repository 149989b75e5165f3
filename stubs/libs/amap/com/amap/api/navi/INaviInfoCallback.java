// Stand-in for the map company's navigation SDK (com.amap.api.navi.INaviInfoCallback): what the built-in
// navigation page reports to. It declares the methods the app implements.
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulatorNavi);

    void onStartNavi(int naviType);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStopSpeaking();

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onStrategyChanged(int strategy);

    View getCustomNaviView();

    View getCustomNaviBottomView();

    void onArrivedWayPoint(int wayPointIndex);

    void onMapTypeChanged(int mapType);

    void onScaleAutoChanged(boolean auto);

    void onNaviDirectionChanged(int direction);

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int mode);

    View getCustomMiddleView();
}
