// Stand-in for the map company's navigation SDK (com.amap.api.navi.AMapNaviViewListener): what an
// AMapNaviView reports its buttons and display modes to. onNaviMapMode has a default body because only
// one of the app's two navigation screens implements it.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviViewLoaded();

    void onMapTypeChanged(int mapType);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewShowMode(int showMode);

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviSetting();

    default void onNaviMapMode(int naviMode) {
    }
}
