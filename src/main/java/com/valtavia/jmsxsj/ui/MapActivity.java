package com.valtavia.jmsxsj.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base3Activity;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.utils.T;

/**
 * Shows where an order goes: the receiver's name and address, and a marker at the order's
 * latitude and longitude. The order comes as the Serializable extra "order".
 */
public class MapActivity extends Base3Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.map_view)
    MapView mapView;

    private AMap aMap;
    private OrderResp.DataBean order;

    @Override
    public int setContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        titleTv.setText("订单位置");
        // The map view must get onCreate with the saved state before getMap is called; the
        // lifecycle overrides below forward the other events.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    @Override
    protected void initData() {
        order = (OrderResp.DataBean) getIntent().getSerializableExtra("order");
        if (order == null) {
            return;
        }
        String name = TextUtils.isEmpty(order.getAccept_name()) ? "匿名用户" : order.getAccept_name();
        // The door number follows the address after one space, as the order lists show it.
        String address = TextUtils.isEmpty(order.getAddress()) ? "" : order.getAddress();
        if (!TextUtils.isEmpty(order.getMenpai())) {
            address = address + " " + order.getMenpai();
        }
        nameTv.setText(name);
        addressTv.setText(address);
        showOrderPlace(name, address);
    }

    @Override
    protected void setEvent() {

    }

    /**
     * Puts the marker on the order's point and centres the map there at street level. An order
     * without coordinates leaves the map where it is.
     */
    private void showOrderPlace(String name, String address) {
        // Both come as decimal text, for example "29.5568" and "106.5741".
        if (TextUtils.isEmpty(order.getLatitude()) || TextUtils.isEmpty(order.getLongitude())) {
            T.s(mContext, "该订单没有位置信息");
            return;
        }
        double latitude = Double.parseDouble(order.getLatitude());
        double longitude = Double.parseDouble(order.getLongitude());
        LatLng latLng = new LatLng(latitude, longitude);
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(name)
                .snippet(address));
        marker.showInfoWindow();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    @OnClick({R.id.left_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
