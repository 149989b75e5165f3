// Stand-in for the map company's location SDK (com.amap.api.location.AMapLocationListener): what an
// AMapLocationClient reports each location result to.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
