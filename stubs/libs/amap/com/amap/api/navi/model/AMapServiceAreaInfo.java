// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.AMapServiceAreaInfo): service
// area data, which only the online service knows; never reported here.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
