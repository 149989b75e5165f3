// Stand-in for the map company's navigation SDK (com.amap.api.navi.AmapNaviPage), a minimal one. The
// built-in route and guidance page is drawn by the company's renderer and is not rebuilt: no page opens,
// and the caller is told through INaviInfoCallback.onInitNaviFailure(). The app's only call,
// JourneyDetailActivity.startNavigation(Marker), is not reached by any path, and its callbacks do nothing.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        if (callback != null) {
            callback.onInitNaviFailure();
        }
    }
}
