// Stand-in for the map company's navigation SDK (com.amap.api.navi.enums.NaviType): the guidance mode
// given to AMapNavi.startNavi.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
