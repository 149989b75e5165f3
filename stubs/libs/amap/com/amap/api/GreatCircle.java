// Not an SDK class: the great-circle geometry that the stand-ins for the map company's route search
// (services.route.RouteSearch) and navigation (navi.AMapNavi) share. Both compute a path through the
// given points here instead of asking the company's online routing service.
package com.amap.api;

import java.util.ArrayList;
import java.util.List;

public final class GreatCircle {
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000;
    /** The plain city speed that turns a length into a time: 30 km/h, in metres per second. */
    public static final double CITY_SPEED = 30 / 3.6;
    /** Each leg between two given points is cut into this many steps. */
    public static final int STEPS_PER_LEG = 10;

    private GreatCircle() {
    }

    /** Great-circle (haversine) distance in metres between two {latitude, longitude} points. */
    public static double distance(double[] a, double[] b) {
        return EARTH_RADIUS * angle(a, b);
    }

    /** Initial bearing from a to b, in degrees clockwise from north, 0 to 360. */
    public static float bearing(double[] a, double[] b) {
        double p1 = Math.toRadians(a[0]), p2 = Math.toRadians(b[0]), dl = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /**
     * The path through the given {latitude, longitude} stops: each leg is cut along its great circle
     * into STEPS_PER_LEG steps, and the stops and cut points are returned in order.
     */
    public static List<double[]> path(List<double[]> stops) {
        List<double[]> points = new ArrayList<>();
        points.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            for (int s = 1; s < STEPS_PER_LEG; s++) {
                points.add(interpolate(stops.get(i - 1), stops.get(i), (double) s / STEPS_PER_LEG));
            }
            points.add(stops.get(i));
        }
        return points;
    }

    private static double angle(double[] a, double[] b) {
        double p1 = Math.toRadians(a[0]), p2 = Math.toRadians(b[0]);
        double dp = p2 - p1, dl = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dp / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The point at fraction f of the great circle from a to b (spherical interpolation). */
    private static double[] interpolate(double[] a, double[] b, double f) {
        double d = angle(a, b);
        if (d < 1e-12) {
            return new double[]{a[0], a[1]};
        }
        double wa = Math.sin((1 - f) * d) / Math.sin(d), wb = Math.sin(f * d) / Math.sin(d);
        double[] va = vector(a), vb = vector(b);
        double x = wa * va[0] + wb * vb[0], y = wa * va[1] + wb * vb[1], z = wa * va[2] + wb * vb[2];
        return new double[]{Math.toDegrees(Math.atan2(z, Math.hypot(x, y))), Math.toDegrees(Math.atan2(y, x))};
    }

    private static double[] vector(double[] p) {
        double lat = Math.toRadians(p[0]), lon = Math.toRadians(p[1]);
        return new double[]{Math.cos(lat) * Math.cos(lon), Math.cos(lat) * Math.sin(lon), Math.sin(lat)};
    }
}
