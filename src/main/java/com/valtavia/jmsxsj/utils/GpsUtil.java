package com.valtavia.jmsxsj.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * 判断定位是否开启: true when either the GPS or the network location provider is enabled.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
