// Stand-in for the map company's location SDK (com.amap.api.location.AMapLocationClient). The real client
// locates with the device's satellites, cells and Wi-Fi and the company's servers. This one takes the
// device's newest last-known fix from Android's LocationManager (the enabled gps, network and fused
// providers) and the fix's address from android.location.Geocoder. It reports to the listener on the
// main thread, once or every interval as the option says. With no location permission, or none of those
// providers on (location turned off), it reports error 12. With no fix it reports error 13, and error 15
// for a mock fix that the option refuses.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            // Scheduled before the report, so that a listener that stops the client stops this too.
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean enabled = false;
        Location fix = null;
        for (String provider : PROVIDERS) {
            if (permitted && manager.isProviderEnabled(provider)) {
                enabled = true;
                // Only a cached fix is read and no updates are ever requested, so while the device
                // gets no new fix, every tick repeats the same location; the SDK runs a fresh
                // locate each time.
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        }
        if (!enabled) {
            return new AMapLocation(12, "缺少定位权限或定位服务未开启");
        }
        if (fix == null) {
            return new AMapLocation(13, "定位失败，暂无可用的定位结果");
        }
        if (!option.mockEnable && fix.isFromMockProvider()) {
            return new AMapLocation(15, "定位结果为模拟位置");
        }
        AMapLocation location = new AMapLocation(fix);
        // Every provider but gps reports type 5, the network and fused ones included, and the SDK
        // uses 5 for a Wi-Fi fix; the SDK's cell and cache types never occur here.
        location.locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 1 : 5;
        if (option.needAddress) {
            address(location);
        }
        return location;
    }

    /** Fills the address fields from the Geocoder's first answer; adcode and citycode come from its extras. */
    private void address(AMapLocation location) {
        List<Address> found;
        try {
            found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            return;
        }
        if (found == null || found.isEmpty()) {
            return;
        }
        Address a = found.get(0);
        location.address = text(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
        location.country = text(a.getCountryName());
        location.province = text(a.getAdminArea());
        location.city = text(a.getLocality());
        location.district = text(a.getSubLocality());
        location.street = text(a.getThoroughfare());
        location.streetNum = text(a.getSubThoroughfare());
        location.aoiName = text(a.getFeatureName());
        Bundle extras = a.getExtras();
        if (extras != null) {
            location.adCode = text(extras.getString("adcode"));
            location.cityCode = text(extras.getString("citycode"));
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
