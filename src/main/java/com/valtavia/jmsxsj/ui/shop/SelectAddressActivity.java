/*
 * Lets the user pick an address for a shop, either from the device's current location shown as a
 * marker on an AMap map or from place suggestions for typed text, and returns it to the caller
 * with result code 201. initView first checks GPS and permission, then starts the shared
 * LocationUtils singleton, whose callback moves the camera and places a single marker. Each
 * keystroke sends an async suggestion query whose rows fill the list. Tapping a row, the marker's
 * info window or the back icon puts "address", "latitude" and "longitude" into an Intent and
 * finishes. The MapView needs each activity lifecycle call forwarded to it.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base3Activity;
import com.valtavia.jmsxsj.callback.MyLocationBack;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.utils.GpsUtil;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.LocationUtils;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAddressActivity extends Base3Activity implements TextWatcher, Inputtips.InputtipsListener,   AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener, View.OnClickListener {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.dizhi_tv)
    TextView dizhiTv;
    @BindView(R.id.input_edittext)
    AutoCompleteTextView mKeywordText;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;
    @BindView(R.id.ditu_layout)
    FrameLayout dituLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.mapview)
    MapView mapView;

    /**
     * City for suggestion queries; no shown code reassigns it, so every query stays limited to
     * this initial value.
     */
    private String city = "重庆市";
    /**
     * Last chosen address text, updated by a location fix or a tapped suggestion row and sent back
     * by the back icon.
     */
    private String address = "";
    /**
     * Boxed values stay null until the first location fix; put into the Intent as Serializable
     * extras, so the caller may receive null.
     */
    private Double latitude;
    private Double longitude;
    private  MarkerOptions markerOption;

    @Override
    public int setContentViewId() {
        return R.layout.activity_select_address;
    }
    /**
     * Request code for the system location settings screen; onActivityResult matches it to run the
     * GPS check again.
     */
    private int GPS_REQUEST_CODE =10;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Starts the GPS check and permission request before the map exists; the location result
        // comes back later through myLocationBack, which uses aMap.
        getLocationQx();

        titleTv.setText("选择地址");
        mKeywordText.addTextChangedListener(this);
        // The MapView must get onCreate with the saved state before getMap, and later lifecycle
        // calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap=mapView.getMap();

       //地图显示完成回调方法
        aMap.setOnMapLoadedListener(this::setUp);

        //地图单击事件回调函数
        aMap.setOnMapClickListener(latLng ->getAddressByLatLng(latLng));
    }

    /**
     * Sends an async reverse-geocode query for a tapped point, with a 200 search radius in AMap
     * coordinates; this method only logs the forward-geocode list and changes no field or view.
     */
    private void getAddressByLatLng(LatLng latLng) {
        //参数: 坐标点; 搜索半径; 坐标系类型
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),200, GeocodeSearch.AMAP);
        //创建逆地理编码搜索
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        //发起异步逆地理编码请求
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        // The reverse-geocode callback is empty, while the forward-geocode callback writes the
        // address list as JSON to the log.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                List<GeocodeAddress> geocodeAddressList = result.getGeocodeAddressList();
                Log.i("result","---------------" + new Gson().toJson(geocodeAddressList));
            }
        });

    }

    /**
     * Keeps GPS on and location permission granted before location starts; with GPS off, a dialog
     * that cannot be dismissed either finishes the activity or opens system settings.
     */
    public void getLocationQx(){
        if (!GpsUtil.isOPen(mContext)) {
            new AlertDialog.Builder(SelectAddressActivity.this)
                    .setTitle(R.string.notifyTitle)// 提示标题
                    .setMessage(R.string.gpsNotifyMsg)// 提示内容
                    .setNegativeButton(R.string.cancel,
                            (dialog, which) -> {
                                finish();
                            })
                    .setPositiveButton(R.string.setting,
                            (dialog, which) -> {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // On return from settings, onActivityResult calls this method
                                // again whatever the result code, so the dialog comes back until
                                // GPS is on or the user cancels.
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                            })
                    .setCancelable(false).show();
        } else {
            // Only fine location is requested; a denial shows a toast and leaves the map without a
            // marker.
            requestPermissions(SelectAddressActivity.this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},new RequestPermissionCallBack(){

                @Override
                public void granted() {
                    // Single-mode initialisation of the shared locator, whose fixes go to
                    // myLocationBack; onBackPressed and onDestroy stop it.
                    LocationUtils locations = LocationUtils.getInstance();
                    locations.initLocation(mContext, true);
                    locations.startLocation();
                    locations.setMyLocationBack(myLocationBack);
                }

                @Override
                public void denied() {
                    T.s(mContext,"定位权限获取失败，正常功能受到影响");
                }
            });
        }

    }

    AMap aMap;
    /**
     * Runs when the map finishes loading: it connects the marker and info-window listeners and
     * turns on compass, scale and my-location controls.
     */
    private void setUp() {
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
    }

    /**
     * Handles each fix: stores coordinates and address, centres the camera, then replaces any
     * earlier marker with one at the fix. A null fix only writes a log line.
     */
    MyLocationBack myLocationBack=new MyLocationBack() {
        @Override
        public void sendLocation(AMapLocation location) {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddress();
                // CameraPosition takes target, zoom, tilt and bearing, so here that is zoom 18
                // with 30° tilt and 30° bearing.
                changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 30, 30)));
                // Clearing first keeps exactly one marker on the map, so the info window always
                // belongs to the latest fix.
                aMap.clear();//清理之前的图标
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude))
                        .title(location.getAddress())
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location)))
                        .draggable(true));
                if (!TextUtils.isEmpty(location.getAddress())) marker.showInfoWindow();// 有地址时显示信息窗口
                L.i("选择地址定位成功：" + location.getLatitude() + "    " + location.getLongitude() + " " + location.getAddress());
            } else {
                L.i("选择地址定位失败：");
            }
        }

    };

    /**
     * Moves the camera at once, without animation.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Back icon, clear button and address label all arrive here through the binding's click
     * listeners.
     */
    @OnClick({R.id.left_img, R.id.dizhi_tv,R.id.cancle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text fires onTextChanged, which sends one more suggestion query with
            // empty text.
            case R.id.cancle_tv:
                //取消
                mKeywordText.setText("");
                break;
            // The address label has no action.
            case R.id.dizhi_tv:
                break;
            // Returns the current address and coordinates; with no fix yet the address is empty
            // and both coordinates are null.
            case R.id.left_img:
                //返回上一页
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                L.i("传递的参数：" + address + "  \t" + latitude + "    \t" + longitude);
                setResult(201, intent);
                finish();
                break;
        }
    }

    /**
     * super finishes the activity, then the shared locator is stopped so it does not keep running
     * after this screen is gone.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LocationUtils.getInstance().stopLocation();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // Resumes map rendering together with the activity.
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops the shared LocationUtils instance and then destroys it, so any later screen using
        // it calls initLocation again first.
        LocationUtils.getInstance().stopLocation();
        LocationUtils.getInstance().destroyLocation();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen opened by getLocationQx uses this code; its result code is not
        // checked.
        if(requestCode==GPS_REQUEST_CODE){
            getLocationQx();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so whitespace alone becomes an empty keyword.
        String newText = s.toString().trim();
        // A new async Inputtips query is made on every change, and the answer arrives in
        // onGetInputtips; replies are not matched to the text that caused them.
        InputtipsQuery inputquery = new InputtipsQuery(newText, city);
        inputquery.setCityLimit(true);//限制在当前城市
        Inputtips inputTips = new Inputtips(SelectAddressActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // On a failure code the list keeps its earlier rows and the item handler stays unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            List<HashMap<String, String>> tipRows = new ArrayList<>();

            // Each tip becomes a row with its name under "name" and its district under "address";
            // the SimpleAdapter maps these to poi_field_id and poi_value_id.
            for (int j = 0; j < list.size(); j++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("name", list.get(j).getName());
                map.put("address", list.get(j).getDistrict());
                tipRows.add(map);
            }
            SimpleAdapter tipAdapter = new SimpleAdapter(getApplicationContext(),
                    tipRows,
                    R.layout.item_layout,
                    new String[]{"name", "address"},
                    new int[]{R.id.poi_field_id, R.id.poi_value_id});
            listView.setAdapter(tipAdapter);
            // The click listener is replaced on each reply and reads from this reply's rows, so a
            // position always matches the rows now shown.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                address=tipRows.get(position).get("name");
                L.e("点击了" + tipRows.get(position).get("name"));

                Intent intent = new Intent();
                intent.putExtra("address", tipRows.get(position).get("name"));
                // The coordinates sent are the last device fix, not a position of the chosen tip;
                // only the name comes from the row.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                L.e("传递的参数："+ address  + "  \t" + latitude  + "    \t" + longitude);
                setResult(201, intent);
                LocationUtils.getInstance().stopLocation();
                finish();
            });

            tipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The returned address is the marker title, meaning the address of the fix that placed it,
     * while the coordinates come from the stored fields.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        Intent intent = new Intent();
        intent.putExtra("address", marker.getTitle());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);

        L.i("传递的参数：" + address + "  \t" + latitude + "    \t" + longitude);
        setResult(201, intent);
        LocationUtils.getInstance().stopLocation();
        finish();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 返回 false 表示执行默认点击事件 显示信息窗口
        return false;
    }

}
