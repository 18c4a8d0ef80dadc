/*
 * Wraps the AMap location client in one shared instance and forwards each fix to a single
 * registered MyLocationBack. initLocation creates the client with the default options, applies the
 * one-shot flag and attaches the listener. startLocation re-applies the options and starts the
 * client, stopLocation stops it, and destroyLocation releases it and clears both fields. Calls
 * need the order init, start, then stop or destroy; start and stop do nothing before init or after
 * destroy. The listener passes on every fix, failed ones included, and passes null when the client
 * delivers none.
 */
package com.valtavia.jmsxsj.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valtavia.jmsxsj.callback.MyLocationBack;

public class LocationUtils {
    static LocationUtils locationUtils;

    /**
     * The first call creates the instance and later calls return that same object; the shown code
     * never clears it.
     */
    public static LocationUtils getInstance() {
        if (locationUtils == null) { //如果为空，则实例化出来
            locationUtils = new LocationUtils();
        }
        return locationUtils;
    }

    /**
     * Holds one callback at a time; setting a new one replaces the old one. The listener reads
     * this field on each fix, so a callback set after initLocation still receives fixes.
     */
    MyLocationBack myLocationBack;

    public MyLocationBack getMyLocationBack() {
        return myLocationBack;
    }

    public void setMyLocationBack(MyLocationBack myLocationBack) {
        this.myLocationBack = myLocationBack;
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    public void initLocation(Context context,boolean is_Once) {
        //初始化client
        locationClient = new AMapLocationClient(context);
        locationOption = getDefaultOption();
        //设置是否单次定位
        locationOption.setOnceLocation(is_Once);
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }
        //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // Builds a readable summary of the fix and of its quality report. The buffer is
                // only built here and is not passed to the callback.
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (amapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                }
                // The quality report is appended in both the success and the failure branch.
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(amapLocation.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(getGPSStatusString(amapLocation.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(amapLocation.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + amapLocation.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + amapLocation.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                // The callback receives the fix even when getErrorCode is nonzero, so the receiver
                // must check the error code before using the coordinates.
                if (myLocationBack != null) {
                    myLocationBack.sendLocation(amapLocation);
                }
            }else{
                if (myLocationBack != null) {
                    // A null fix is forwarded as null, so the callback must accept a null
                    // argument.
                    myLocationBack.sendLocation(null);
                }
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);//设置是否gps优先
        // Waits up to 30000 ms for a network request; the 5000 ms interval on the next line
        // applies only to continuous location.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间，30秒
        mOption.setInterval(5000);//设置定位间隔，5秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so it sets the protocol for the whole AMapLocationClientOption
        // class, not only for this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议为HTTPS
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    public void startLocation() {

        // 设置定位参数
        if(locationClient!=null) {
            // Applies the option again before starting, so changes made to locationOption after
            // initLocation take effect on the next start.
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    // 停止定位
    public void stopLocation() {
        if(locationClient!=null)
        locationClient.stopLocation();
    }

    // 销毁定位
    public void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Clearing both fields makes later startLocation and stopLocation calls do nothing
            // until initLocation runs again.
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * 获取GPS状态的字符串
     *
     * @param statusCode GPS状态码
     * @return GPS状态的描述，未知状态码返回空字符串
     */
    private String getGPSStatusString(int statusCode) {
        // Codes 0 to 4 map to messages; any other code returns this empty string.
        String str = "";
        switch (statusCode) {
            case 0:
                str = "GPS状态正常";
                break;
            case 1:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return str;
    }


}
