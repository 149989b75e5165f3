// Stand-in for the map company's search SDK (com.amap.api.services.route.TMC): the traffic on part of a
// step, which only the online service knows; none is reported here.
package com.amap.api.services.route;

public class TMC {
    private String status;
    private int distance;

    public String getStatus() {
        return status;
    }

    public int getDistance() {
        return distance;
    }
}
