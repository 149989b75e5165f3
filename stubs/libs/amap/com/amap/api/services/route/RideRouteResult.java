// Stand-in for the map company's search SDK (com.amap.api.services.route.RideRouteResult):
// a cycling route search result; cycling routes are never searched.
package com.amap.api.services.route;

public class RideRouteResult {
}
