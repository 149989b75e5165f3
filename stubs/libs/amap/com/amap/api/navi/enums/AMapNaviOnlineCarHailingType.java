// Stand-in for the map company's navigation SDK (com.amap.api.navi.enums.AMapNaviOnlineCarHailingType):
// the ride-hailing leg being driven.
package com.amap.api.navi.enums;

public enum AMapNaviOnlineCarHailingType {
    PICKUP,
    TRANSPORT
}
