// Stand-in for the AMap location SDK (not served; location is a device service, handed on here to
// Android's LocationManager): receives each location fix of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
