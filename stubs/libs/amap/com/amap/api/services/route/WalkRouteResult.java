// Stand-in for the map company's search SDK (com.amap.api.services.route.WalkRouteResult):
// a walking route search result; walking routes are never searched.
package com.amap.api.services.route;

public class WalkRouteResult {
}
