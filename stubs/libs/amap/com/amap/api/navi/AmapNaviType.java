// Stand-in for the map company's navigation SDK (com.amap.api.navi.AmapNaviType): the kind of trip the
// built-in navigation page plans.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
