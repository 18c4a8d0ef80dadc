// Stand-in for the AMap location SDK (not served; location is a device service, handed on here to
// Android's LocationManager): the state of the device's location sources when a fix was made.
package com.amap.api.location;

public class AMapLocationQualityReport {

    /** GPS statuses: usable, no GPS on the device, GPS switched off, no permission to use it. */
    public static final int GPS_STATUS_OK = 0;
    public static final int GPS_STATUS_NO_PROVIDER = 1;
    public static final int GPS_STATUS_OFF = 2;
    public static final int GPS_STATUS_NO_PERMISSION = 4;

    boolean wifiAble;
    int gpsStatus;
    int gpsSatellites;
    String networkType = "";
    long netUseTime;

    /** Whether Wi-Fi is switched on (false when the app may not read the Wi-Fi state). */
    public boolean isWifiAble() {
        return wifiAble;
    }

    public int getGPSStatus() {
        return gpsStatus;
    }

    public int getGPSSatellites() {
        return gpsSatellites;
    }

    /** Type name of the active network ("WIFI", "MOBILE" ...), empty with none. */
    public String getNetworkType() {
        return networkType;
    }

    /** Milliseconds spent looking up the address over the network. */
    public long getNetUseTime() {
        return netUseTime;
    }
}
