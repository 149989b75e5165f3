// Stand-in for the map company's location SDK (com.amap.api.location.AMapLocationClientOption): how an
// AMapLocationClient locates (once or every interval, with or without an address, mock fixes allowed
// or not).
package com.amap.api.location;

public class AMapLocationClientOption {
    long interval = 2000;
    boolean onceLocation;
    boolean needAddress = true;
    boolean mockEnable = true;

    public enum AMapLocationMode {
        /**
         * Only this mode exists here; the SDK's enum also has Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }

    /** Every mode reads all of the device's providers here. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }
}
