/*
 * Screen for viewing and editing a shop's profile: name, introduction, contact, address, business
 * hours, minimum order, switches, logo and market. getInfo posts the shop id, and the main-thread
 * handler fills the views and hidden ids from the reply, then calls initShichang to load the
 * market list into dataBeans. A location fix can instead load nearby markets through
 * getMoreMarket. The market popup, address picker, hours picker and logo flow (camera or gallery,
 * then crop, then upload) each update shared fields such as market_id, logo_id, the region ids and
 * the coordinates. updateShopInfo reads all of that state back, checks it and posts it.
 */
package com.valtavia.jmsxsj.ui.set;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.ImageAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.MyLocationBack;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.MarketResp;
import com.valtavia.jmsxsj.entity.ShopInfoResp;
import com.valtavia.jmsxsj.entity.UploadResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.ui.shop.YingyeShijianActivity;
import com.valtavia.jmsxsj.utils.FileUtils;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.GpsUtil;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.LocationUtils;
import com.valtavia.jmsxsj.utils.PhotoUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;
import com.valtavia.jmsxsj.view.circle.CircleImageView;
import com.valtavia.jmsxsj.view.hdsc.Inventory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateShopInfoActivity extends Base2Activity {
    /**
     * Request code for the system location settings screen. onActivityResult calls getLocationQx
     * again for any result carrying this code, so the GPS check repeats after the user returns.
     */
    private int GPS_REQUEST_CODE = 10;
    /**
     * The three request codes form a chain: a gallery or camera result starts a crop under
     * CODE_RESULT_REQUEST, and a successful crop result starts the upload.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;//打开相册
    private static final int CODE_CAMERA_REQUEST = 0xa1;//打开相机
    private static final int CODE_RESULT_REQUEST = 0xa3;
    /**
     * cropFile and cropImageUri are set just before the crop starts and read back when its result
     * arrives, so they must keep their values between those two calls.
     */
    private Uri cropImageUri;//裁剪后的
    private File cropFile;
    private File photoFile;
    /**
     * Target for the camera photo. It is a file Uri below API 24 and a FileProvider content Uri
     * from API 24 on, and it is reused as the crop source.
     */
    private Uri imageUri;//原Uri

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.shop_logo_iv)
    CircleImageView shopLogoIv;
    @BindView(R.id.shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.jianjie_et)
    EditText jianjieEt;
    @BindView(R.id.lxfs_et)
    EditText lxfsEt;
    @BindView(R.id.dpdz_tv)
    TextView dpdzTv;
    @BindView(R.id.yysj_right_iv)
    ImageView yysjRightIv;
    @BindView(R.id.yysj_tv)
    TextView yysjTv;
    @BindView(R.id.qdjq_tv)
    TextView qdjqTv;
    @BindView(R.id.lxfs_right_iv)
    ImageView lxfsRightIv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.shop_shichang_name_tv)
    TextView shichangNameTv;

    Dialog dialog;
    Inventory inventory;
    @BindView(R.id.jsyd_switch)
    Switch jsydSwitch;
    @BindView(R.id.zdjd_switch)
    Switch zdjdSwitch;
    @BindView(R.id.pifaSwitch)
    Switch pifaSwitch;

    LocationUtils locationUtils;
    //定位
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private String address1 = "";
    private String address2 = "";
    /**
     * Compared with the ids in both market lists; "" matches none, so the market label stays
     * unchanged.
     */
    private String market_id = "";
    /**
     * Shared by initShichang, getMoreMarket, the location callback and BaseAdapter. Those loaders
     * replace the list rather than changing it, and the adapter reads the field each time it binds
     * a row.
     */
    List<MarketResp.DataBean> dataBeans = new ArrayList<>();
    /**
     * Bound to the main looper so it may touch views. Message code 92 is the code getInfo passes
     * to postJson along with this handler.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 92) {
                closeDialog();
                // msg.obj holds the reply as JSON text, which is parsed into ShopInfoResp.
                ShopInfoResp shopInfoResp = new Gson().fromJson(msg.obj.toString(), ShopInfoResp.class);
                if (shopInfoResp.getCode() == 200) {
                    if (shopInfoResp.getData() != null) {
                        shopNameEt.setText(TextUtils.isEmpty(shopInfoResp.getData().getShop_name()) ? "" : shopInfoResp.getData().getShop_name());
                        jianjieEt.setText(TextUtils.isEmpty(shopInfoResp.getData().getShop_introduction()) ? "" : shopInfoResp.getData().getShop_introduction());
                        GlideUtils.getInstance().show(mContext, TextUtils.isEmpty(shopInfoResp.getData().getShop_logo_path()) ? "" :
                                Constants.DEFAULT_URL + shopInfoResp.getData().getShop_logo_path(), shopLogoIv);
                        lxfsEt.setText(TextUtils.isEmpty(shopInfoResp.getData().getShop_about()) ? ""
                                : shopInfoResp.getData().getShop_about());
                        dpdzTv.setText(TextUtils.isEmpty(shopInfoResp.getData().getShop_address()) ? ""
                                : shopInfoResp.getData().getShop_address());
                        yysjTv.setText(TextUtils.isEmpty(shopInfoResp.getData().getBusiness_hours()) ? ""
                                : shopInfoResp.getData().getBusiness_hours());
                        // Appending "" turns the value into its string form before it goes into
                        // the TextView.
                        qdjqTv.setText(TextUtils.isEmpty(shopInfoResp.getData().getMin_money()) ? ""
                                : shopInfoResp.getData().getMin_money() + "");
                        // These values are not shown on screen. They go back unchanged on save
                        // unless a new logo, address or market is picked (no market goes back as "").
                        logo_id = shopInfoResp.getData().getShop_logo();
                        market_id = TextUtils.isEmpty(shopInfoResp.getData().getMarket_id()) ? "" : shopInfoResp.getData().getMarket_id();
                        address1 = shopInfoResp.getData().getShop_address();
                        province_id = shopInfoResp.getData().getProvince_id();
                        city_id = shopInfoResp.getData().getCity_id();
                        county_id = shopInfoResp.getData().getCounty_id();
                        Log.i("toby", "onResponse: " + shopInfoResp.getData().getMarket_name());
                        // Only the exact string "1" checks the switch; any other value, null
                        // included, leaves it unchecked. The same rule applies to
                        // automatic_receipt below.
                        if ("1".equals(shopInfoResp.getData().getIs_reserve())) {
                            jsydSwitch.setChecked(true);
                        } else {
                            jsydSwitch.setChecked(false);
                        }
                        if ("1".equals(shopInfoResp.getData().getAutomatic_receipt())) {
                            zdjdSwitch.setChecked(true);
                        } else {
                            zdjdSwitch.setChecked(false);
                        }
                        // Always reset to unchecked whatever the reply holds. No other line in
                        // this class reads it.
                        pifaSwitch.setChecked(false);
                    }
                    // Runs on any 200 reply, even without data, and after market_id is set, so the
                    // loaded market list can fill in the market name label.
                    initShichang();
                }
            }
        }
    };
    private String title = "";
    /**
     * Receives fixes after getLocationQx starts location. It loads nearby markets only while no
     * market list is loaded yet.
     */
    MyLocationBack myLocationBack = new MyLocationBack() {
        @Override
        public void sendLocation(final AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // Both coordinates must be positive. A fix at 0.0, or any point with a negative
                // latitude or longitude, triggers neither the market fetch nor the stop.
                if (latitude > 0 && longitude > 0) {
                    // If a list is already loaded, location updates stop. Otherwise each valid fix
                    // requests nearby markets again, until a fix arrives after dataBeans holds at
                    // least one entry.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        locationUtils.stopLocation();
                    } else {
                        getMoreMarket();
                    }
                }
                L.i("选择地址定位成功：" + aMapLocation.getLatitude() + "    " + aMapLocation.getLongitude() + " " + aMapLocation.getAddress());
            } else {
                L.i("选择地址定位失败：");
            }
        }
    };
    ImageAdapter imageAdapter;
    /**
     * Id of the logo image. It comes from the shop info reply or from a successful upload and is
     * sent unchanged on save.
     */
    String logo_id;
    String szImei = "";
    /**
     * The region ids come first from the shop info reply and are replaced by AddressActivity's
     * result when the user picks a new address.
     */
    private String province_id = "";
    private String county_id = "";
    private String city_id = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_update_shop_info;
    }

    @Override
    protected void initView() {
        titleTv.setText("店铺信息");
        getLocationQx();
    }

    @Override
    protected void initData() {
        initRecyclerView();
        getInfo();

    }

    @Override
    protected void setEvent() {

    }

    private void initRecyclerView() {
        // Four columns per row; the adapter starts with an empty list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this, new ArrayList<>());
        recyclerview.setAdapter(imageAdapter);

    }

    /**
     * Builds the request region from the ids stored in SharedUtil, not from the ids in the shop
     * info reply. The reply goes to a separate main-looper handler that also checks for code 92.
     */
    private void initShichang() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("province_id", SharedUtil.getString(mContext, "province_id"));
            jsonObject.put("city_id", SharedUtil.getString(mContext, "city_id"));
            jsonObject.put("county_id", SharedUtil.getString(mContext, "county_id"));
            jsonObject.put("token", SharedUtil.getString(mContext, "token"));
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/Public/get_market", jsonObject.toString(), 92, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 92) {
                        closeDialog();
                        try {
                            JSONObject jsonObject1 = new JSONObject(msg.obj.toString());
                            int code = jsonObject1.optInt("code");
                            // The list is replaced before the code check, so a reply other than
                            // 200 leaves an empty list and the popup shows no rows.
                            dataBeans = new ArrayList<>();
                            if (code == 200) {
                                // getJSONArray and getString throw JSONException if "data" or a
                                // key is missing. The catch below then ends the loop, and only the
                                // entries already added stay in the list.
                                JSONArray jsonArray = jsonObject1.getJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // When the stored market_id matches this entry, its
                                    // market_name is written to the label while the list is being
                                    // built.
                                    if (market_id.equals(jsonArray.getJSONObject(i).getString("id"))) {
                                        shichangNameTv.setText(jsonArray.getJSONObject(i).getString("market_name"));
                                    }
                                    MarketResp.DataBean dataBean = new MarketResp.DataBean();
                                    dataBean.setId(jsonArray.getJSONObject(i).getString("id"));
                                    dataBean.setName(jsonArray.getJSONObject(i).getString("market_name"));
                                    dataBean.setLatitude(jsonArray.getJSONObject(i).getString("latitude"));
                                    dataBean.setLongitude(jsonArray.getJSONObject(i).getString("longitude"));

                                    dataBeans.add(dataBean);
                                }
                            } else {
                                T.s(jsonObject1.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup spans the screen width and is 600 pixels tall. Its list is whatever dataBeans
     * holds when the popup is opened.
     */
    private void showMarketPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_show_yingyezhuangtai, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(view, width, 600);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        BaseAdapter baseAdapter = new BaseAdapter(mContext);
        recyclerView.setAdapter(baseAdapter);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(shichangNameTv, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Posts the current longitude and latitude and replaces dataBeans with the server's list,
     * which may be null; getItemCount treats null as zero rows.
     */
    public void getMoreMarket() {
        String body = JsonUtils.addJson_more_market(longitude, latitude);
        retrofitRequestInterface.more_market(RequestBodyUtil.getBody(body)).enqueue(new Callback<MarketResp>() {
            @Override
            public void onResponse(Call<MarketResp> call, Response<MarketResp> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    MarketResp marketResp = response.body();
                    if (marketResp != null) {
                        dataBeans = marketResp.getData();
                        if (dataBeans != null && dataBeans.size() > 0) {
                            for (int i = 0; i < dataBeans.size(); i++) {
                                // The label here uses getMarket_name, while the popup rows show
                                // getName from the same list.
                                if(market_id.equals(dataBeans.get(i).getId())){
                                    shichangNameTv.setText(dataBeans.get(i).getMarket_name());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MarketResp> call, Throwable t) {
                L.e("获取市场失败");
            }
        });
    }

    /**
     * The loading dialog opened here is closed by the handler, and only when a message with code
     * 92 arrives.
     */
    private void getInfo() {
        showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", SharedUtil.getString(mContext, "shop_id"));
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/shop/commodity_detail", jsonObject.toString(), 92, handler);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The three switches are listed but have no case, so a tap only toggles them; their state is
     * read when the user saves.
     */
    @OnClick({R.id.left_img, R.id.yysj_tv, R.id.yysj_right_iv, R.id.save_btn, R.id.shop_shichang_name_tv, R.id.dpdz_layout, R.id.shop_logo_iv, R.id.jsyd_switch, R.id.zdjd_switch, R.id.pifaSwitch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.shop_logo_iv:
                showBottomDialog();
                break;
            case R.id.dpdz_layout:
                // AddressActivity's reply is handled in onActivityResult under request code 0x69
                // with result code 201.
                startActivityForResult(new Intent(mContext, AddressActivity.class), 0x69);
                break;
            case R.id.yysj_tv:
            case R.id.yysj_right_iv:
                // The hours picker's reply comes back under request code 0xc with result code 201
                // and carries an Inventory extra.
                startActivityForResult(new Intent(mContext, YingyeShijianActivity.class), 0xc);
                break;
            case R.id.shop_shichang_name_tv:
                showMarketPopup();
                break;
            case R.id.save_btn:
                updateShopInfo();
                break;
        }
    }

    /**
     * With GPS off, a dialog the user cannot dismiss offers two buttons: cancel closes the screen,
     * and settings opens the location settings under GPS_REQUEST_CODE. With GPS on, the fine
     * location permission is requested, and location starts only if it is granted.
     */
    public void getLocationQx() {
        //开启定位
        if (!GpsUtil.isOPen(mContext)) {
            new AlertDialog.Builder(this).setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        finish();
                    })
                    .setPositiveButton(R.string.setting,
                            (dialog, which) -> {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                            })
                    .setCancelable(false).show();
        } else {
            requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new RequestPermissionCallBack() {
                @Override
                public void granted() {
                    // The LocationUtils singleton is set up and started, and this screen's
                    // callback is then attached to it.
                    locationUtils = LocationUtils.getInstance();
                    locationUtils.initLocation(mContext, true);
                    locationUtils.startLocation();
                    locationUtils.setMyLocationBack(myLocationBack);
                }

                @Override
                public void denied() {
                    T.s(mContext, "定位权限获取失败，正常功能受到影响");
                }
            });
        }
    }

    public void PhoneInfo() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            szImei = tm.getDeviceId();//设备唯一标识 电子串号(IMEI)
        } catch (SecurityException e) {
            // 未授予读取手机状态权限，或系统不再向应用提供设备号
            szImei = "";
        }
    }


    /**
     * Reads every field, then checks name, contact, address, hours and minimum order in that
     * order. The first empty one shows a toast and returns before any push setting changes or any
     * request is sent. The introduction may be empty.
     */
    private void updateShopInfo() {
        String uid = SharedUtil.getString(mContext, "uid");
        String token = SharedUtil.getString(mContext, "token");
        PhoneInfo();
        String shop_name = shopNameEt.getText().toString().trim();
        String shop_introduction = jianjieEt.getText().toString().trim();
        String shop_about = lxfsEt.getText().toString().trim();
        String shop_address = dpdzTv.getText().toString().trim();
        String business_hours = yysjTv.getText().toString().trim();
        String min_money = qdjqTv.getText().toString().trim();
        // A checked switch gives 1 and an unchecked one gives 2, so an unchecked reserve switch
        // sends is_reserve = 2.
        int is_reserve = jsydSwitch.isChecked() ? 1 : 2;
        int automatic_receipt = zdjdSwitch.isChecked() ? 1 : 2;
        if (TextUtils.isEmpty(shop_name)) {
            T.s(mContext, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(shop_about)) {
            T.s(mContext, "请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(shop_address)) {
            T.s(mContext, "请选择地址");
            return;
        }
        if (TextUtils.isEmpty(business_hours)) {
            T.s(mContext, "请选择营业时间");
            return;
        }
        if (TextUtils.isEmpty(min_money)) {
            T.s(mContext, "请输入起订金额");
            return;
        }
        // Push delivery is resumed or stopped right away, before the server replies and whatever
        // it answers.
        if (automatic_receipt == 1) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }
        showDialog();
        // Combines the visible text with the hidden state (address1, the region ids, logo_id,
        // market_id and the coordinates); for example a longitude of 113.2 is sent as "113.2".
        String body = JsonUtils.addJson_shop_information(address1, province_id, city_id, county_id, shop_name, logo_id, shop_introduction, shop_about,
                business_hours, is_reserve, automatic_receipt, uid, market_id, String.valueOf(longitude),
                String.valueOf(latitude), token);

        retrofitRequestInterface.shop_information(RequestBodyUtil.getBody(body)).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                if (response.isSuccessful() && response.code() == 200) {
                    BaseResp baseResp = response.body();
                    // The screen closes only when both the HTTP status and the body code are 200;
                    // any other body code shows the server's message.
                    if (baseResp.getCode() == 200) {
                        T.s("修改成功");
                        finish();
                    } else {
                        T.s(mContext, baseResp.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                closeDialog();
                T.error(mContext);
            }
        });


    }


    /**
     * The blocks below are separate if statements, not else-ifs. A result is checked against each
     * of them, and results with code 201 never reach the RESULT_OK switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("requestCode=" + requestCode + "    resultCode=" + resultCode);
        // Expects data to be present whenever the hours picker returns 201; the label then reads
        // start-end, for example "08:00-20:00".
        if (requestCode == 0xc && resultCode == 201) {
            inventory = (Inventory) data.getSerializableExtra("inventory");
            yysjTv.setText(inventory.getStartTime() + "-" + inventory.getEndTime());
        }
        if (resultCode == RESULT_OK) {//-1
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    L.i("访问相册完成返回" + cropFile);
                    if (FileUtils.hasSdcard()) {
                        // Each crop writes a new file under defaultPath, named with a timestamp.
                        cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                        cropImageUri = Uri.fromFile(cropFile);
                        // Turns the gallery Uri into a file path, and on API 24 and later wraps
                        // that path in a FileProvider content Uri before handing it to the crop
                        // app.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.valtavia.jmsxsj.fileprovider", new File(newUri.getPath()));
                        }
                        // Aspect 3/2.0 = 1.5 against 1/1.0 = 1.0 gives a 3:2 crop, which matches
                        // the 480x320 output, since 480 / 320 = 1.5.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 3 / 2.0, 1 / 1.0, 480, 320, CODE_RESULT_REQUEST);
                    } else {
                        T.s(mContext, "设备没有SD卡!无法拍照");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    L.i("拍照完成返回" + cropFile);
                    cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                    cropImageUri = Uri.fromFile(cropFile);
                    // Crops the photo the camera just wrote to imageUri, with the same 3:2 ratio
                    // and 480x320 output as the gallery path.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 3.0 / 2.0, 1.0 / 1.0, 480, 320, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    L.i("裁剪返回" + cropImageUri);
                    L.i("裁剪返回" + new File(cropImageUri.getPath()).getPath());
                    // The crop app writes to cropImageUri, so its path is the file that is
                    // uploaded.
                    upLoad(new File(cropImageUri.getPath()));
                    break;
            }
        }
        // An address pick replaces the region ids, both address lines and the coordinates. A
        // missing latitude or longitude extra falls back to 0.0.
        if (requestCode == 0x69 && resultCode == 201) {
            province_id = data.getStringExtra("province_id");
            city_id = data.getStringExtra("city_id");
            county_id = data.getStringExtra("county_id");
            address1 = data.getStringExtra("address1");
            address2 = data.getStringExtra("address2");
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitude", 0.0);
            dpdzTv.setText(address1);
        }

        // Matches on the request code alone, so returning from settings by any means repeats the
        // GPS check and the permission request.
        if (requestCode == GPS_REQUEST_CODE) {
            getLocationQx();
        }
    }

    /**
     * Stops with a toast if the cropped file is missing. Otherwise it sends the file as a
     * multipart part named "file" under its own file name.
     */
    private void upLoad(File file) {
        if (!file.exists()) {
            T.s("文件不存在");
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        showDialog();
        retrofitRequestInterface.uploads(part).enqueue(new Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                closeDialog();
                if (response.isSuccessful() && response.code() == 200) {
                    UploadResp body = response.body();
                    L.e("上传图片成功");
                    if (body.getCode() == 200) {
                        T.s("上传成功");
                        L.e("上传图片成功" + body.toString());
                        // The returned id becomes logo_id, so the next save sends the new logo.
                        // The returned path, prefixed with DEFAULT_URL, is shown in the logo view.
                        logo_id = body.getId() + "";
                        GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + body.getPic(), shopLogoIv);
                    } else {
                        T.s(body.getMessage());
                        L.e("上传图片失败1");
                    }
                } else {
                    T.s("上传失败");
                    L.e("上传图片失败2");
                }
            }

            @Override
            public void onFailure(Call<UploadResp> call, Throwable t) {
                closeDialog();
                T.s("上传失败，请检查网络是否正常");
                L.e("上传图片失败3" + t.toString());
            }
        });
    }

    /**
     * Fixed when the activity object is created: the external storage root plus /jmsx/images/.
     * Photo and crop files are both written here.
     */
    private String defaultPath = Environment.getExternalStorageDirectory().getPath() + "/jmsx/images/";

    /**
     * Bottom sheet with camera, gallery and cancel options. Each option dismisses the dialog after
     * starting its action, and the sheet takes the full width and its content's height.
     */
    private void showBottomDialog() {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        View view = View.inflate(this, R.layout.popup_choose_picture, null);
        view.findViewById(R.id.paizhao_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPaizhao();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.photo_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toXiangce();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.racharge_dialog_animation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Asks for the camera and storage read permissions first. Only when both are granted does it
     * create the photo folder, build the target Uri and start the camera under
     * CODE_CAMERA_REQUEST.
     */
    public void toPaizhao() {
        requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        if (FileUtils.hasSdcard()) {
                            photoFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_photo.jpg");
                            // mkdirs creates the images folder so the camera app has a place to
                            // write the file.
                            photoFile.getParentFile().mkdirs();
                            L.e("photoFile=" + photoFile.getPath());
                            imageUri = Uri.fromFile(photoFile);
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUri = FileProvider.getUriForFile(mContext, "com.valtavia.jmsxsj.fileprovider", photoFile);
                            }
                            PhotoUtils.takePicture(mActivity, imageUri, CODE_CAMERA_REQUEST);
                        } else {
                            Toast.makeText(mContext, "设备没有SD卡！无法拍照", Toast.LENGTH_SHORT).show();
                            Log.e("asd", "设备没有SD卡,无法拍照");
                        }
                    }

                    @Override
                    public void denied() {
                        T.s(mContext, "部分权限获取失败，正常功能受到影响");
                    }
                });

    }

    /**
     * Opens the gallery under CODE_GALLERY_REQUEST only after the storage read permission is
     * granted.
     */
    public void toXiangce() {
        requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        PhotoUtils.openPic(mActivity, CODE_GALLERY_REQUEST);
                    }

                    @Override
                    public void denied() {
                        T.s(mContext, "部分权限获取失败，正常功能受到影响");
                    }
                });
    }


    PopupWindow popupWindow;

    /**
     * Shows the market list as a dropdown under v, as wide as v. It dims the window to 0.5 while
     * open, and the dismiss listener restores it to 1.
     */
    public void showPopupWindow(View v) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_yingyezhuangtai, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseAdapter baseAdapter = new BaseAdapter(mContext);
        recyclerView.setAdapter(baseAdapter);

        popupWindow = new PopupWindow(contentView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // 实现popupwindow的显示背景蒙蒙的
        setBackgroundAlpha(0.5f);
        popupWindow.showAsDropDown(v);
        // 实现popupwindow关闭时背景不是暗的
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }


    /**
     * Only an exact 1.0f clears FLAG_DIM_BEHIND; any other value, such as 0.5f, sets alpha and
     * dimAmount to that value and adds the flag.
     */
    private void setBackgroundAlpha(float v) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = v; // 0.0~1.0
        lp.dimAmount = v; // 0.0~1.0
        if (v == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }


    /**
     * Goes through getInstance rather than the locationUtils field, so location is stopped and
     * destroyed even when the permission was never granted and the field is still null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationUtils.getInstance().stopLocation();
        LocationUtils.getInstance().destroyLocation();
    }


    /**
     * Inner class, so each row reads the activity's current dataBeans and on a tap writes the
     * activity's market label and market_id.
     */
    public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

        Context context;

        public BaseAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A tap closes whichever popup the popupWindow field holds, then copies the tapped
            // row's name to the label and its id to market_id, which the next save sends.
            holder.textView.setText(dataBeans.get(position).getName());
            holder.textView.setOnClickListener(v -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shichangNameTv.setText(dataBeans.get(position).getName());
                market_id = dataBeans.get(position).getId();
            });
        }

        @Override
        public int getItemCount() {
            // A null list, as getMoreMarket may store, shows zero rows.
            return dataBeans == null ? 0 : dataBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_view)
            TextView textView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills textView from itemView through the matching ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
