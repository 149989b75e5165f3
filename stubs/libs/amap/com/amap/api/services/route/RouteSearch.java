// Stand-in for the map company's search SDK (com.amap.api.services.route.RouteSearch). The real search asks
// the company's online routing service. This one computes one drive from the start, through the
// passed-by points, to the end, along great circles (GreatCircle). Each step's time is at a plain city
// speed. It reports to onDriveRouteSearched on the main thread with CODE_AMAP_SUCCESS. The mode and the
// areas and road to avoid do not change a great-circle drive.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.GreatCircle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        // The drive is computed on the calling thread and only the report waits for the main
        // thread, while the SDK searches on a background thread.
        List<double[]> stops = new ArrayList<>();
        stops.add(point(query.fromAndTo.from));
        if (query.passedBy != null) {
            for (LatLonPoint p : query.passedBy) {
                stops.add(point(p));
            }
        }
        stops.add(point(query.fromAndTo.to));
        List<DriveStep> steps = new ArrayList<>();
        List<double[]> points = GreatCircle.path(stops);
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1), b = points.get(i);
            float distance = (float) GreatCircle.distance(a, b);
            List<LatLonPoint> polyline = new ArrayList<>();
            polyline.add(new LatLonPoint(a[0], a[1]));
            polyline.add(new LatLonPoint(b[0], b[1]));
            steps.add(new DriveStep(polyline, distance, (float) (distance / GreatCircle.CITY_SPEED)));
        }
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(new DrivePath(steps)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static double[] point(LatLonPoint p) {
        return new double[]{p.getLatitude(), p.getLongitude()};
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedBy;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }
}
