// Stand-in for the map company's navigation SDK (com.amap.api.navi.AMapNavi). The real navigator uses
// the device's positioning and the company's online routing. This one computes the route through the
// given points along great circles (GreatCircle). Its length is in metres and its time is at a plain
// city speed. A route without a start begins at the device's fix from the location stand-in. The result
// is reported on the main looper. startNavi then walks the route on the main looper, one route point a
// second, reporting the car's position, the distance and time left, and the arrival: onArriveDestination
// in GPS mode, onEndEmulatorNavi otherwise. Voice, traffic and road data come from the real service and
// are not known here.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.GreatCircle;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapException;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** The time between two route points during guidance. */
    private static final long STEP_MS = 1000;
    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapLocationClient locator;
    private AMapNaviPath path;
    private int routeCount;
    private Runnable walk;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This never throws, unlike the SDK, which throws AMapException when its privacy consent calls
     * have not been made first.
     */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    /** Stops everything the navigator does and drops it with its listeners; getInstance makes a new one. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance.walk = null;
            if (instance.locator != null) {
                instance.locator.onDestroy();
            }
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Guidance is spoken by the device's speech engine; nothing is spoken here. */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /** Changes only how the real renderer marks the ride-hailing leg. */
    public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
    }

    /** The route preferences as bit flags in the given order; a great-circle route ignores them. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        // The SDK maps these same choices to its own strategy numbers rather than to these bit
        // flags, so the values differ.
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** From the device's current fix, through the way points, to the end. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final List<NaviLatLng> stops = new ArrayList<>(wayPoints);
        stops.addAll(to);
        if (locator != null) {
            locator.onDestroy();
        }
        locator = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(false);
        locator.setLocationOption(option);
        locator.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() != 0) {
                    for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                        listener.onCalculateRouteFailure(new AMapCalcRouteResult());
                        listener.onCalculateRouteFailure(location.getErrorCode());
                    }
                    return;
                }
                stops.add(0, new NaviLatLng(location.getLatitude(), location.getLongitude()));
                calculate(stops);
            }
        });
        locator.startLocation();
        return true;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final List<NaviLatLng> stops = new ArrayList<>(from);
        stops.addAll(wayPoints);
        stops.addAll(to);
        handler.post(new Runnable() {
            @Override
            public void run() {
                calculate(stops);
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** Traffic comes from the online service: none is known. */
    public List<AMapTrafficStatus> getTrafficStatuses(int startPosition, int distance) {
        return new ArrayList<>();
    }

    private void calculate(List<NaviLatLng> stops) {
        List<double[]> points = new ArrayList<>();
        for (NaviLatLng stop : stops) {
            points.add(new double[]{stop.getLatitude(), stop.getLongitude()});
        }
        List<NaviLatLng> coords = new ArrayList<>();
        double length = 0;
        double[] previous = null;
        for (double[] point : GreatCircle.path(points)) {
            if (previous != null) {
                length += GreatCircle.distance(previous, point);
            }
            coords.add(new NaviLatLng(point[0], point[1]));
            previous = point;
        }
        path = new AMapNaviPath(coords, (int) Math.round(length), (int) Math.round(length / GreatCircle.CITY_SPEED));
        int[] routeIds = {++routeCount};
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
            listener.onCalculateRouteSuccess(routeIds);
        }
    }

    /** Walks the calculated route; false when there is none. */
    public boolean startNavi(final int naviType) {
        if (path == null) {
            return false;
        }
        stopNavi();
        final List<NaviLatLng> coords = path.getCoordList();
        final int allLength = path.getAllLength();
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onStartNavi(naviType);
        }
        walk = new Runnable() {
            private int index;
            private double driven;
            private float bearing;

            @Override
            public void run() {
                double[] here = point(coords.get(index));
                boolean last = index == coords.size() - 1;
                double stepLeft = 0;
                if (index > 0) {
                    driven += GreatCircle.distance(point(coords.get(index - 1)), here);
                }
                if (!last) {
                    double[] next = point(coords.get(index + 1));
                    bearing = GreatCircle.bearing(here, next);
                    stepLeft = GreatCircle.distance(here, next);
                }
                int left = Math.max(0, allLength - (int) Math.round(driven));
                AMapNaviLocation location = new AMapNaviLocation(coords.get(index), bearing);
                NaviInfo info = new NaviInfo(Math.min(index, coords.size() - 2), (int) Math.round(stepLeft), left,
                        (int) Math.round(left / GreatCircle.CITY_SPEED));
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChange(location);
                    listener.onNaviInfoUpdate(info);
                }
                if (walk != this) {
                    return;
                }
                if (last) {
                    walk = null;
                    for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                        if (naviType == NaviType.GPS) {
                            listener.onArriveDestination();
                        } else {
                            listener.onEndEmulatorNavi();
                        }
                    }
                } else {
                    index++;
                    handler.postDelayed(this, STEP_MS);
                }
            }
        };
        handler.post(walk);
        return true;
    }

    public void stopNavi() {
        if (walk != null) {
            handler.removeCallbacks(walk);
            walk = null;
        }
    }

    private static double[] point(NaviLatLng p) {
        return new double[]{p.getLatitude(), p.getLongitude()};
    }
}
