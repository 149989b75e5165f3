// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.AMapTrafficStatus): traffic on
// a stretch of route, which only the online service knows; none is known here.
package com.amap.api.navi.model;

public class AMapTrafficStatus {
}
