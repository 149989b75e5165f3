// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.AMapNaviCameraInfo): road
// camera data, which only the online service knows; never reported here.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
