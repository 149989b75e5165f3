/*
 * A latitude and longitude pair; MyRequest.cityOrderUpPolyLineJoin sends a list of these as its
 * path value.
 */
package com.quaralix.jiajiadriver.model;

/**
 * One point of a planned route, as uploaded to the server.
 */
public class PolyLineBean {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
