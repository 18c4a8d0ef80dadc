/*
 * This registration screen takes a phone number, a requested SMS code and a password, then a
 * province-city-county choice and a market choice, and posts them to the server. At start,
 * mHandler fetches the three-level zone list once on a worker thread. Each server reply arrives on
 * handler under the integer passed to postJson: 1234 for the code, 91 for zones, 92 for markets
 * and 2345 for registration. After a successful registration the area ids, user_id and token go
 * into SharedUtil, and UploadShenfenzhengActivity opens with request 100. Its REGISTER_BACK result
 * is forwarded to this screen's caller.
 */
package com.valtavia.jmsxsj.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.valtavia.jmsxsj.entity.MarketResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.MyTextUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Base2Activity {
    /**
     * ButterKnife.bind in onCreate fills these views. Taps on countryEt and shichangEt open the
     * area picker and the market list.
     */
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.yanzhengma_et)
    EditText yanzhengmaEt;
    @BindView(R.id.yanzhengma_btn)
    Button yanzhengmaBtn;
    @BindView(R.id.passowrd_et)
    EditText passowrdEt;
    @BindView(R.id.toggle_pwd)
    ToggleButton togglePwd;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.country_et)
    TextView countryEt;
    @BindView(R.id.shichang_et)
    TextView shichangEt;

    /**
     * These are the three parallel picker levels, filled by reply 91. options2Items.get(p) holds
     * the cities of province p, and options3Items.get(p).get(c) holds the counties of city c in
     * that province. Each province adds one entry to both lower lists, so any index valid in
     * options1Items is valid there too.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<List<JsonBean.TwoListBean>> options2Items = new ArrayList<>();
    private List<List<List<JsonBean.TwoListBean.ThreeListBean>>> options3Items = new ArrayList<>();

    /**
     * register and sendCode refill these from the text fields on each call.
     */
    private String phone = "";
    private String password = "";
    private String code = "";
    /**
     * Checked shows the password as plain text and unchecked masks it. The cursor then moves to
     * the trimmed length, which is the end unless the text ends in spaces. A blank field is left
     * alone.
     */
    CompoundButton.OnCheckedChangeListener pwdToggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                passowrdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passowrdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            String pwdStr = passowrdEt.getText().toString().trim();
            if (!TextUtils.isEmpty(pwdStr))
                passowrdEt.setSelection(pwdStr.length());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        titleTv.setText("注册");
        togglePwd.setOnCheckedChangeListener(pwdToggleListener);
        // Starts the zone list load, and the reply comes back later on handler as message 91.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

    }

    /**
     * This handler is created during construction, on the main thread. Its one case starts a
     * worker thread that sends the zone request. Because thread is never cleared, the request runs
     * at most once per activity instance, however many MSG_LOAD_DATA messages arrive.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重new创建
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initCity();
                            }
                        });
                        thread.start();
                    }
                    break;
            }
        }
    };
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @OnClick({R.id.left_img, R.id.yanzhengma_btn, R.id.login_tv, R.id.commit_btn, R.id.country_et, R.id.shichang_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.yanzhengma_btn:
                sendCode();
                break;
            case R.id.commit_btn:
                register();
                break;
            case R.id.login_tv:
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.left_img:
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.shichang_et:
                status_type = 4;
                initShichang();
                break;
            case R.id.country_et:
                // When all three levels are loaded, the picker opens at once. Otherwise type
                // becomes "1", so reply 91 opens the picker when it lands.
                if (options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
                    type = "";
                    showPickerView();
                } else {
                    type = "1";
                }
                break;
        }
    }

    /**
     * 地址列表
     */
    private void initCity() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SharedUtil.getString(mContext, "token"));
            // 91 is the case in handler that receives this reply, with the response text in
            // message.obj. The market, code and register requests use 92, 1234 and 2345 the same
            // way.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/address/all_zone", jsonObject.toString(), 91, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 市场列表
     */
    private void initShichang() {
        JSONObject jsonObject = new JSONObject();
        try {
            // These are the ids last set by the picker, and they are empty strings until the user
            // picks an area.
            jsonObject.put("province_id", province_id);
            jsonObject.put("city_id", city_id);
            jsonObject.put("county_id", county_id);
            jsonObject.put("token", SharedUtil.getString(mContext, "token"));
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/Public/get_market", jsonObject.toString(), 92, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Server replies and countdown ticks all run here on the main thread, so each case may touch
     * views directly. The TimerTask only posts to this handler.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Countdown tick from Timing. At 0 (or below, when two ticks ran before this one
                // was handled) it stops the timer and re-enables the button. Otherwise it shows the
                // seconds left, e.g. "获取验证码(59)" after the first tick.
                case 1:
                    if (secondsLeft <= 0) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        yanzhengmaBtn.setEnabled(true);
                        yanzhengmaBtn.setText("获取验证码");
                    } else {
                        yanzhengmaBtn.setEnabled(false);
                        yanzhengmaBtn.setText("获取验证码" + "(" + secondsLeft + ")");
                    }
                    break;
                // This is the reply to the SMS code request. Code 200 starts the 60-second
                // countdown, while any other code shows the server's msg. A reply that isn't JSON
                // only prints a stack trace.
                case 1234:
                    closeDialog();
                    String result = message.obj.toString();// 结果
                    Log.i("result", "获取验证码--------" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            T.s("验证码发送成功");
                            Timing();

                        } else {
                            T.s(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // This is the registration reply. On code 200 the picked area ids and the new
                // user_id and token from data are stored. UploadShenfenzhengActivity then opens
                // with request code 100, which onActivityResult watches.
                case 2345:
                    closeDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            SharedUtil.saveString(mContext, "province_id", province_id);
                            SharedUtil.saveString(mContext, "city_id", city_id);
                            SharedUtil.saveString(mContext, "county_id", county_id);
                            SharedUtil.saveString(mContext, "uid", data.optString("user_id"));
                            SharedUtil.saveString(mContext, "token", data.optString("token"));
                            startActivityForResult(new Intent(mContext, UploadShenfenzhengActivity.class), 100);

                        } else {
                            T.s(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // This is the zone list reply. Gson parses data into provinces, and the lower
                // picker levels are built province by province. Any city without a county list
                // gets a one-item placeholder list with empty id and name, so every column has a
                // row. Example: a province with two cities, where only the first has counties,
                // adds both cities to options2Items and [counties of city 1, [placeholder]] to
                // options3Items.
                case 91:


                    closeDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            String object = jsonObject.getString("data");
                            Gson gson = new Gson();
                            List<JsonBean> provinces = gson.fromJson(object, new TypeToken<List<JsonBean>>() {
                            }.getType());
                            options1Items = provinces;
                            for (int i = 0; i < provinces.size(); i++) {//遍历省份
                                List<JsonBean.TwoListBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                                List<List<JsonBean.TwoListBean.ThreeListBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                                if (provinces.get(i).getTwo_list() != null) {
                                    cityList.addAll(provinces.get(i).getTwo_list());

                                    for (int c = 0; c < provinces.get(i).getTwo_list().size(); c++) {//遍历该省份的所有城市

                                        if (provinces.get(i).getTwo_list().get(c).getThree_list() != null) {
                                            province_AreaList.add(provinces.get(i).getTwo_list().get(c).getThree_list());//该城市对应地区所有数据
                                        } else {
                                            List<JsonBean.TwoListBean.ThreeListBean> district_list = new ArrayList<>();
                                            JsonBean.TwoListBean.ThreeListBean threeListBean = new JsonBean.TwoListBean.ThreeListBean();
                                            threeListBean.setId("");
                                            threeListBean.setName("");
                                            district_list.add(threeListBean);//添加该市没有第三级信息就塞个没有用的数据
                                            province_AreaList.add(district_list);
                                        }
                                    }

                                    //添加省份对应城市列表
                                    options3Items.add(province_AreaList);//添加省份对应地区列表
                                    options2Items.add(cityList);
                                } else {
                                    // A province without cities gets one placeholder city whose
                                    // county list holds one placeholder county. This keeps both
                                    // lower lists aligned with options1Items.
                                    List<JsonBean.TwoListBean.ThreeListBean> district_list = new ArrayList<>();
                                    JsonBean.TwoListBean.ThreeListBean threeListBean = new JsonBean.TwoListBean.ThreeListBean();
                                    threeListBean.setId("");
                                    threeListBean.setName("");
                                    district_list.add(threeListBean);//添加该市没有第三级信息就塞个没有用的数据
                                    province_AreaList.add(district_list);

                                    JsonBean.TwoListBean twoListBean; //第二级


                                    twoListBean = new JsonBean.TwoListBean();
                                    twoListBean.setId("");
                                    twoListBean.setName("");


                                    cityList.add(twoListBean);

                                    options3Items.add(province_AreaList);//添加省份对应地区列表
                                    options2Items.add(cityList);

                                }


                            }
                            // type is "1" only when country_et was tapped before this reply, so
                            // the picker opens now. A reply whose code isn't 200 leaves all three
                            // lists unchanged.
                            if (type.equals("1")) {
                                showPickerView();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // This is the market list reply. dataBeans is replaced before the code is checked,
                // so a failed reply also empties the list. A JSON null data comes back from
                // getString as the text "null" and counts as no markets. Otherwise each entry
                // becomes a MarketResp.DataBean and the popup opens.
                case 92:

                    closeDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        int code = jsonObject.optInt("code");
                        dataBeans = new ArrayList<>();
                        if (code == 200) {
                            if (jsonObject.getString("data").equals("null")) {
                                Toast.makeText(RegisterActivity.this, "该城市没有可用市场", Toast.LENGTH_SHORT).show();
                            } else {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MarketResp.DataBean marketResp = new MarketResp.DataBean();
                                    marketResp.setId(jsonArray.getJSONObject(i).getString("id"));
                                    marketResp.setName(jsonArray.getJSONObject(i).getString("market_name"));
                                    marketResp.setLatitude(jsonArray.getJSONObject(i).getString("latitude"));
                                    marketResp.setLongitude(jsonArray.getJSONObject(i).getString("longitude"));
                                    dataBeans.add(marketResp);
                                }
                                showMarketPopup();
                            }
                        } else {
                            Toast.makeText(RegisterActivity.this, "该城市没有可用市场", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * The TimerTask thread lowers secondsLeft, and handler case 1 reads it.
     */
    private int secondsLeft;
    /**
     * Only one task is scheduled at a time. When the count reaches 0, handler cancels and clears
     * both timer and task.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * "1" marks a picker request made before the zone list arrived, and "" means none is pending.
     */
    private String type = "";

    /**
     * This holds the latest market popup, which the adapter's click handler dismisses.
     */
    private PopupWindow popupWindow = null;

    //市场列表
    public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

        Context context;

        public BaseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_textview, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            viewHolder.textView.setText(dataBeans.get(i).getName());
            // A tap copies the market's name, id and coordinates into the fields that register
            // sends, then closes the popup.
            viewHolder.textView.setOnClickListener(view1 -> {
                Log.i("dev", "onBindViewHolder: " + dataBeans.get(i).getName());
                shichangEt.setText(dataBeans.get(i).getName());
                market_id = dataBeans.get(i).getId();
                longitude = dataBeans.get(i).getLongitude();
                latitude = dataBeans.get(i).getLatitude();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null dataBeans counts as an empty list.
            return dataBeans == null ? 0 : dataBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.text_view)
            TextView textView;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    private void showMarketPopup() {
        // A new popup is built for each market reply: full display width, 600 pixels high,
        // anchored at the window bottom through addressEt. It is focusable and outside-touchable
        // with a background drawable, so a tap outside closes it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_show_yingyezhuangtai, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(view, width, 600);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseAdapter adapter = new BaseAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The window was just created, so isShowing is false and the else branch shows it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(addressEt, Gravity.BOTTOM, 0, 0);
        }
    }

    List<MarketResp.DataBean> dataBeans = new ArrayList<>();
    private int status_type = 0;
    /**
     * The picker sets these values, and they stay empty until a pick. Both the market and register
     * requests send them, and reply 2345 saves the ids.
     */
    private String province_id = "";
    private String province = "";
    private String county_id = "";
    private String county = "";
    private String city_id = "";
    private String city = "";
    /**
     * A tap in the market popup sets these values, and they are empty if no market was picked.
     */
    private String longitude = "";
    private String latitude = "";
    private String address = "";
    private String market_id = "";

    /**
     * 注册
     */
    private void register() {
        // register reads the four text fields, and the request is skipped when
        // MyTextUtils.checkData rejects phone, code or password. Otherwise the form is posted with
        // the picked area and market, and the reply arrives as message 2345. Area and market
        // values are sent as empty strings when nothing was chosen.
        phone = phoneEt.getText().toString().trim();
        code = yanzhengmaEt.getText().toString().trim();
        password = passowrdEt.getText().toString().trim();
        address = addressEt.getText().toString().trim();
        if (!MyTextUtils.checkData(phone, code, password)) return;
        showDialog();
        String json = JsonUtils.addJsonRegister(phone, code, password, province_id, city_id, county_id, address, market_id, latitude, longitude);
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "app/public/resgin", json, 2345, handler);
    }


    public void Timing() {
        // The countdown restarts at 60. The task first fires after one second and then every
        // second, lowering secondsLeft and posting message 1. After the first tick the button
        // reads 59, and at the sixtieth it hits 0, where handler stops everything.
        secondsLeft = 60;
        // timer is null at first and again after handler cancels it at 0. A new one is needed
        // because a cancelled Timer can't schedule again.
        if (timer == null) {
            timer = new Timer();
        }
        // Cancels the previous task so that only one task decrements secondsLeft. Otherwise the
        // countdown would run twice as fast.
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                secondsLeft--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer discards its scheduled task, so no more ticks reach handler after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取验证码
     */
    public void sendCode() {
        phone = phoneEt.getText().toString().trim();
        // Only a phone that passes MyTextUtils.isMobile is sent, and the reply arrives as message
        // 1234.
        if (!MyTextUtils.isMobile(phone)) {
            T.s("请输入正确的手机号");
            return;
        }
        showDialog();
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/public/yzm", JsonUtils.addJsonSendMsg(phone), 1234, handler);
    }

    private void showPickerView() {// 弹出选择器

        // A new three-column picker is built over the lists from reply 91. A selection stores
        // province_id, city_id and county_id and shows the names joined by "-".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText()
                        : "";
                // Each level falls back to an empty id and name when its list is empty.
                // Placeholder entries also yield empty strings, so a city without counties shows
                // as "P-C-".
                province_id = options1Items.size() > 0 ?
                        options1Items.get(options1).getId()
                        : "";
                String cityName = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getName()
                        : "";
                city_id = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getId()
                        : "";
                String countyName = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getName()
                        : "";
                county_id = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3).getId()
                        : "";
                countryEt.setText(provinceName + "-" + cityName + "-" + countyName);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the upload screen opened after a successful registration. When it returns
        // LoginActivity.REGISTER_BACK, the same result goes to this screen's caller and this
        // activity is popped as well.
        if (requestCode == 100 && resultCode == LoginActivity.REGISTER_BACK) {
            L.e("入库成功， 返回，身份证页面返回，关闭页面");
            setResult(LoginActivity.REGISTER_BACK);
            ActivityStackManager.getActivityStackManager().popActivity(mActivity);
        }
    }

    @Override
    public void onBackPressed() {
        // The caller gets 99 when the user leaves with the back key. The left_img and login_tv
        // taps pop the activity without calling setResult.
        setResult(99);
        super.onBackPressed();
    }
}
