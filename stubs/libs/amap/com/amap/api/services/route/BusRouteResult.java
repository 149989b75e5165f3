// Stand-in for the map company's search SDK (com.amap.api.services.route.BusRouteResult):
// a bus route search result; bus routes are never searched.
package com.amap.api.services.route;

public class BusRouteResult {
}
