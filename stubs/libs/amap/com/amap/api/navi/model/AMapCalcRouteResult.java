// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.AMapCalcRouteResult): the
// outcome of a route calculation; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
