// Stand-in for the AMap location SDK's client (not served; location is a device service): it hands
// on to Android's LocationManager. startLocation asks the GPS and network providers for fixes at the
// option's interval (after handing on the last known fix, when the cache is enabled), looks up each
// fix's address with Android's Geocoder when asked, and gives the listener an AMapLocation on the main
// thread; with once location it stops after the first. Without permission or an enabled provider the
// listener gets an AMapLocation with a non-zero error code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Changes on every start and stop, so fixes of an earlier start are not handed on. */
    private int session;
    /** True from a start until the fix that ends a once location. */
    private boolean waiting;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            fix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub, startLocation reads only the option's interval, gps-first, cache,
     * once-location and need-address settings. The mode, HTTP timeout, once-location-latest,
     * sensor, Wi-Fi scan and language settings are ignored, unlike the AMap SDK, which uses them
     * for its own GPS and network locating.
     */
    public void startLocation() {
        locationManager.removeUpdates(fixListener);
        session++;
        waiting = true;
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(AMapLocation.ERROR_NO_PERMISSION, "缺少定位权限");
            return;
        }
        List<String> providers = new ArrayList<>();
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION) && enabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (enabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(option.isGpsFirst() ? providers.size() : 0, LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_NO_PROVIDER, "定位服务未开启");
            return;
        }
        if (option.isLocationCacheEnable()) {
            Location last = null;
            for (String provider : providers) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                fix(last);
                if (!waiting) {
                    return;
                }
            }
        }
        for (String provider : providers) {
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0, fixListener, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(fixListener);
        session++;
        waiting = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean enabled(String provider) {
        return locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider);
    }

    private void fail(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        location.locationDetail = errorInfo;
        report(location);
        deliver(location, session);
    }

    private void fix(Location fix) {
        if (!waiting) {
            return;
        }
        if (option.isOnceLocation()) {
            waiting = false;
            locationManager.removeUpdates(fixListener);
        }
        final AMapLocation location = new AMapLocation(fix);
        report(location);
        final int forSession = session;
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            new Thread(() -> {
                long start = System.currentTimeMillis();
                try {
                    List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        fillAddress(location, found.get(0));
                    }
                } catch (IOException e) {
                    location.locationDetail = "address lookup failed: " + e.getMessage();
                }
                location.qualityReport.netUseTime = System.currentTimeMillis() - start;
                deliver(location, forSession);
            }, "AMapLocationClient-geocoder").start();
        } else {
            deliver(location, forSession);
        }
    }

    /**
     * In this stub, city code and area code are never filled and stay empty. The AMap SDK fills
     * both when it looks up a fix's address.
     */
    private static void fillAddress(AMapLocation location, Address address) {
        location.country = text(address.getCountryName());
        location.province = text(address.getAdminArea());
        location.city = text(address.getLocality());
        location.district = text(address.getSubLocality());
        location.poiName = text(address.getFeatureName());
        location.address = address.getMaxAddressLineIndex() >= 0 ? text(address.getAddressLine(0)) : "";
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Fills the quality report from the state of the device now. */
    private void report(AMapLocation location) {
        AMapLocationQualityReport report = location.qualityReport;
        if (!locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            report.gpsStatus = AMapLocationQualityReport.GPS_STATUS_NO_PROVIDER;
        } else if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            report.gpsStatus = AMapLocationQualityReport.GPS_STATUS_NO_PERMISSION;
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            report.gpsStatus = AMapLocationQualityReport.GPS_STATUS_OFF;
        } else {
            report.gpsStatus = AMapLocationQualityReport.GPS_STATUS_OK;
        }
        report.gpsSatellites = location.getSatellites();
        if (granted(Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            report.wifiAble = wifi != null && wifi.isWifiEnabled();
        }
        if (granted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            report.networkType = network == null ? "" : network.getTypeName();
        }
    }

    /** Hands the location to the listener on the main thread, unless locating was stopped or restarted since. */
    private void deliver(final AMapLocation location, final int forSession) {
        mainHandler.post(() -> {
            if (forSession == session && listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
