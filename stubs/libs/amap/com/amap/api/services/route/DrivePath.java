// Stand-in for the map company's search SDK (com.amap.api.services.route.DrivePath): one computed drive,
// as its steps. Strategy names, restrictions, tolls and traffic lights come from the online service and
// are not known here: they stay empty or zero.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public String getStrategy() {
        return "";
    }

    public int getRestriction() {
        return 0;
    }

    public float getTollDistance() {
        return 0;
    }

    public float getTolls() {
        return 0;
    }

    public int getTotalTrafficlights() {
        return 0;
    }
}
