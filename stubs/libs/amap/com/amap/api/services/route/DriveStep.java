// Stand-in for the map company's search SDK (com.amap.api.services.route.DriveStep): one step of a
// computed drive, the great-circle stretch between two route points, with its length in metres and time
// in seconds. Road names, instructions, tolls and traffic come from the online service and are not known
// here: they stay empty or zero.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;

    DriveStep(List<LatLonPoint> polyline, float distance, float duration) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public List<TMC> getTMCs() {
        return new ArrayList<>();
    }

    public String getAction() {
        return "";
    }

    public String getAssistantAction() {
        return "";
    }

    public String getInstruction() {
        return "";
    }

    public String getOrientation() {
        return "";
    }

    public String getRoad() {
        return "";
    }

    public String getTollRoad() {
        return "";
    }

    public float getTollDistance() {
        return 0;
    }

    public float getTolls() {
        return 0;
    }
}
