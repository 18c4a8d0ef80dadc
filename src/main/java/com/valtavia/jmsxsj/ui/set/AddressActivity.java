/*
 * Collects a shop address in three parts and returns it to the caller: a region from a three-level
 * picker, a typed street, and a position chosen on a map screen. initData requests the region tree
 * once, and the handler flattens the nested JSON into the three index-aligned lists that the
 * picker needs. A tap on the region row before that data has arrived sets type to "1", shows a
 * dialog and requests again, so the reply opens the picker. The picker fills the ids and region,
 * onActivityResult fills address2 and the coordinates, and commit checks them before finishing.
 */
package com.valtavia.jmsxsj.ui.set;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.utils.JsonBean;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.ui.shop.SelectAddressActivity;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺地址: the region from the all_zone picker, the street typed by the user and the position
 * picked on the map (SelectAddressActivity). Returns 201 to UpdateShopInfoActivity with
 * province_id, city_id, county_id, address1 (region + street, the shop address), address2 (the
 * address picked on the map), latitude and longitude.
 */
public class AddressActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.country_tv)
    TextView countryTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * Request code of the map picker, which answers 201.
     */
    private static final int SELECT_ADDRESS_REQUEST = 100;

    /**
     * options1Items[i] is a province, options2Items[i] holds its cities, and options3Items[i][c]
     * holds the districts of city c. This is the shape setPicker expects.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<List<JsonBean.TwoListBean>> options2Items = new ArrayList<>();
    private List<List<List<JsonBean.TwoListBean.ThreeListBean>>> options3Items = new ArrayList<>();

    /**
     * "1" means a tap on the region row is waiting for the region data; the reply then opens the
     * picker.
     */
    private String type = "";

    /**
     * These stay empty until the picker fires. commit tests only province_id, so a placeholder
     * city or district can leave city_id or county_id as "".
     */
    private String province_id = "";
    private String city_id = "";
    private String county_id = "";
    /**
     * Province, city and district names run together, e.g. "广东省深圳市南山区".
     */
    private String region = "";
    /**
     * Set only by the map screen's result. commit rejects an empty value, and the coordinates stay
     * 0.0 until then.
     */
    private String address2 = "";
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        titleTv.setText("店铺地址");
    }

    /**
     * The first reply arrives with type "", so it only fills the lists and opens nothing.
     */
    @Override
    protected void initData() {
        initCity();
    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.left_img, R.id.country_tv, R.id.location_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.country_tv:
                // All three lists are non-empty only after a reply has been parsed. Otherwise the
                // request is sent again, and the handler both closes the dialog and opens the
                // picker.
                if (options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
                    type = "";
                    showPickerView();
                } else {
                    type = "1";
                    showDialog();
                    initCity();
                }
                break;
            case R.id.location_tv:
                // The chosen place comes back through onActivityResult under this request code.
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), SELECT_ADDRESS_REQUEST);
                break;
            case R.id.commit_btn:
                commit();
                break;
        }
    }

    private void commit() {
        // The text is trimmed, so a street of only spaces counts as empty.
        String street = addressEt.getText().toString().trim();
        // The checks run in order: region, then street, then map position. The first one missing
        // shows a toast and returns, so nothing is sent back.
        if (TextUtils.isEmpty(province_id)) {
            T.s("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(street)) {
            T.s("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(address2)) {
            T.s("请在地图上选择店铺位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("province_id", province_id);
        intent.putExtra("city_id", city_id);
        intent.putExtra("county_id", county_id);
        // The region and street are joined with no separator; for example, region "广东省深圳市南山区" and
        // street "科技园1号" give "广东省深圳市南山区科技园1号".
        intent.putExtra("address1", region + street);
        intent.putExtra("address2", address2);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // The result code is 201, not RESULT_OK, so a caller must match 201 to read these extras.
        setResult(201, intent);
        ActivityStackManager.getActivityStackManager().popActivity(this);
    }

    /**
     * 地址列表
     */
    private void initCity() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SharedUtil.getString(mContext, "token"));
            // The reply reaches the handler below as a message whose what is 91.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/address/all_zone", jsonObject.toString(), 91, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Messages with any other what are ignored, and the dialog stays open.
            if (message.what != 91) {
                return;
            }
            // The dialog is closed on every reply, including the first one from initData when no
            // dialog is showing.
            closeDialog();
            try {
                JSONObject jsonObject = new JSONObject(message.obj.toString());
                // On a server error, the lists keep whatever an earlier reply left in them. The
                // message is shown only when the user is waiting, and type is reset so that a
                // later reply does not pop up the picker unasked.
                if (jsonObject.optInt("code") != 200) {
                    if (type.equals("1")) {
                        type = "";
                        T.s(jsonObject.optString("msg"));
                    }
                    return;
                }
                // getString throws if "data" is missing. The catch below then swallows it before
                // any list is replaced.
                List<JsonBean> provinces = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<JsonBean>>() {
                }.getType());
                // The three lists stay index-aligned: entry i of each describes province i. A
                // level without entries gets one placeholder with an empty id and name.
                options1Items = provinces;
                // New lists are built for each reply, so a repeated request replaces the old tree
                // instead of appending to it.
                options2Items = new ArrayList<>();
                options3Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {//遍历省份
                    List<JsonBean.TwoListBean> cityList = new ArrayList<>();
                    List<List<JsonBean.TwoListBean.ThreeListBean>> province_AreaList = new ArrayList<>();
                    // For example, a province with two cities, where the second has no districts,
                    // gives cityList [c0, c1] and province_AreaList [districts of c0,
                    // [placeholder]].
                    if (provinces.get(i).getTwo_list() != null) {
                        cityList.addAll(provinces.get(i).getTwo_list());
                        for (int c = 0; c < provinces.get(i).getTwo_list().size(); c++) {//遍历该省份的所有城市
                            if (provinces.get(i).getTwo_list().get(c).getThree_list() != null) {
                                province_AreaList.add(provinces.get(i).getTwo_list().get(c).getThree_list());
                            } else {
                                province_AreaList.add(emptyDistricts());
                            }
                        }
                    } else {
                        JsonBean.TwoListBean city = new JsonBean.TwoListBean();
                        city.setId("");
                        city.setName("");
                        cityList.add(city);
                        province_AreaList.add(emptyDistricts());
                    }
                    options2Items.add(cityList);
                    options3Items.add(province_AreaList);
                }
                // The picker opens here only for a tap that was waiting on this reply.
                if (type.equals("1")) {
                    type = "";
                    showPickerView();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A fresh list is built on each call, so the placeholders are never shared between cities.
     */
    private List<JsonBean.TwoListBean.ThreeListBean> emptyDistricts() {
        List<JsonBean.TwoListBean.ThreeListBean> district_list = new ArrayList<>();
        JsonBean.TwoListBean.ThreeListBean threeListBean = new JsonBean.TwoListBean.ThreeListBean();
        threeListBean.setId("");
        threeListBean.setName("");
        district_list.add(threeListBean);
        return district_list;
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                JsonBean province = options1Items.get(options1);
                // The three indexes line up because the lists are aligned. Picking a placeholder
                // yields "" for both id and name; for a province with no cities, region becomes
                // just the province name.
                JsonBean.TwoListBean city = options2Items.get(options1).get(option2);
                JsonBean.TwoListBean.ThreeListBean county = options3Items.get(options1).get(option2).get(options3);
                province_id = province.getId();
                city_id = city.getId();
                county_id = county.getId();
                region = province.getName() + city.getName() + county.getName();
                // The label shows dashes between the names, while region, used in address1, joins
                // them with none.
                countryTv.setText(province.getName() + "-" + city.getName() + "-" + county.getName());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // setPicker links the lists level by level, so the second and third columns follow the
        // province chosen.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map picker answers 201 with the picked address and its position.
        if (requestCode == SELECT_ADDRESS_REQUEST && resultCode == 201 && data != null) {
            address2 = data.getStringExtra("address");
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitude", 0.0);
            locationTv.setText(address2);
        }
    }
}
