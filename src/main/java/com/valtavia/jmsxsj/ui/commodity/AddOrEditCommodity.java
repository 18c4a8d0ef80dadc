/*
 * Screen for creating a new product or editing an existing one, chosen by the intent's type extra:
 * 1 means add, and any other value means edit with the product id extra. In edit mode the product
 * detail is fetched and written into the form by showData, and the attribute list is loaded by
 * initData and offered in a popup whose rows set commodityTypeId. Pictures come from the camera or
 * the gallery, are cropped to 480 by 480 and uploaded, and the returned id and URL go to the front
 * of imageBeanList. editCommodity checks the form in order, then posts a create or an edit request
 * depending on activityType.
 */
package com.valtavia.jmsxsj.ui.commodity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.AddShangpinImgAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.CommodityTypeResp;
import com.valtavia.jmsxsj.entity.EventMessage;
import com.valtavia.jmsxsj.entity.ImageBean;
import com.valtavia.jmsxsj.entity.ShopEditResp;
import com.valtavia.jmsxsj.entity.UploadResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.ui.shop.YingyeShijianActivity;
import com.valtavia.jmsxsj.utils.FileUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.PhotoUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;
import com.valtavia.jmsxsj.view.hdsc.Inventory;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增或编辑商品
 */


public class AddOrEditCommodity extends Base2Activity {

    /**
     * Request codes for the picture flow; onActivityResult tells the camera, gallery, video and
     * crop results apart by these values, so they must stay distinct from each other and from the
     * 105 used for the selling-time screen.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;// 拍照
    private static final int CODE_GALLERY_REQUEST = 0xa0;  //相册
    private static final int CODE_PAISHE_REQUEST = 0xa2;  //拍摄
    private static final int CODE_RESULT_REQUEST = 0xa3;  //裁剪
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.danjia_et)
    EditText danjiaEt;
    @BindView(R.id.kucun_et)
    EditText kucunEt;
    @BindView(R.id.xinxiandu_et)
    EditText xinxianduEt;
    @BindView(R.id.guige_et)
    EditText guigeEt;
    @BindView(R.id.shangpin_shuxing_tv)
    TextView shangpinShuxingTv;
    @BindView(R.id.shoumai_shijian_tv)
    TextView shoumaiShijianTv;
    @BindView(R.id.pifaSwitch)
    Switch pifaSwitch;
    @BindView(R.id.djtj_switch)
    Switch djtjSwitch;
    @BindView(R.id.zdsj_switch)
    Switch zdsjSwitch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.shangjia_shijian_tv)
    TextView shangjiaShijianTv;
    /**
     * Attribute choices shown in the popup; getCommodityType replaces the whole list when it
     * returns, and CommodityTypedapter reads it by position.
     */
    ArrayList<CommodityTypeResp.DataBean> shangpinShuxingList = new ArrayList<>();  //商品属性
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.jianjie_et)
    EditText jianjieEt;

    /**
     * Pictures in display order; a click at the position equal to its size is treated as the add
     * cell, and editCommodity joins each getId with commas for the request.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();
    /**
     * Empty until an attribute is picked in the popup or loaded by showData; editCommodity refuses
     * to save while it is empty.
     */
    private String commodityTypeId = "";  //商品属性选中的id

    /**
     * Picture grid adapter, built once in initView over imageBeanList, so every change to that
     * list must be followed by notifyDataSetChanged on it.
     */
    AddShangpinImgAdapter addShangpinImgAdapter;
    CommodityTypedapter commodityTypeAdapter;
    private int activityType = 1;  //1表示添加商品   2表示编辑商品跳转
    /**
     * Product id from the intent in edit mode; it is used for the detail fetch and sent with the
     * edit request so the server knows which product to change.
     */
    String id;
    /**
     * Product detail parsed from the server reply in edit mode; showData reads all its fields.
     */
    ShopEditResp.DataBean.ShopFindBean bean;
    String shop_id;

    /**
     * Categories returned with the product detail; showData searches them to turn the product's
     * type id into a title for the attribute label.
     */
    List<ShopEditResp.DataBean.ClassfiyBean> classfiyBeanList = new ArrayList<>();

    /**
     * Only the position just past the last picture opens the source chooser; clicks on existing
     * pictures do nothing here.
     */
    MyCallback myCallback = new MyCallback() {
        @Override
        public void myOnclicks(View v, int position) {
            if (position == imageBeanList.size()) {
                showBottomDialog();
            }
        }
    };

    /**
     * Bottom sheet for picking the picture source, kept in a field so closeBottomDialog can
     * dismiss it from the sheet's own click handlers.
     */
    Dialog dialog;

    /**
     * Target file of the latest capture; toPaizhao and toPaiShe both overwrite it with a fresh
     * timestamped name.
     */
    private File captureFile;
    /**
     * Output file of the crop step, given a new timestamped name before each crop.
     */
    private File cropFile;

    /**
     * Camera output URI, kept because the crop step after CODE_CAMERA_REQUEST reads from it; it is
     * a FileProvider content URI from API 24 on and a file URI below.
     */
    private Uri imageUri;
    /**
     * Crop destination; the CODE_RESULT_REQUEST branch uploads the file at its path.
     */
    private Uri cropImageUri;
    private Uri videoUri;
    /**
     * Folder under external storage for captures and crops; the trailing slash lets file names
     * simply be appended.
     */
    private String defaultPath = Environment.getExternalStorageDirectory().getPath() + "/image/";//默认路径

    /**
     * Attribute popup, kept in a field so a row tap in CommodityTypedapter can dismiss it.
     */
    PopupWindow popupWindow;

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_or_edit_commodity;
    }

    @Override
    protected void initView() {
        shop_id = SharedUtil.getString(mContext, "shop_id");
        // A missing extra falls back to 1, so the screen opens in add mode unless a caller asks
        // for another type.
        activityType = getIntent().getIntExtra("type", 1);
        if (activityType == 1) {
            titleTv.setText("新增商品");
        } else {
            titleTv.setText("编辑商品");
            id = getIntent().getStringExtra("id");
            // Without an id the edit screen stays empty and nothing is fetched.
            if (!TextUtils.isEmpty(id)) {
                getEditCommodityData(id);
            }
        }

        addShangpinImgAdapter = new AddShangpinImgAdapter(mContext, imageBeanList, myCallback);
        // Pictures are laid out four to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(addShangpinImgAdapter);
        pifaSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        djtjSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        zdsjSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
    }

    /**
     * 获取商品详情
     *
     * @param id 商品的id
     */
    public void getEditCommodityData(String id) {
        Log.i("result", "获取商品详情---id------" + id);
        String json = JsonUtils.addJson_shop_edit(shop_id, id);
        // Posts the JSON to shop_edit; the 333 passed here comes back as msg.what, and the handler
        // runs on the main looper, so the reply can update views directly.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/shop/shop_edit", json, 333, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 333) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        // Only a body code of 200 fills the form; other codes leave it as it was,
                        // with no message.
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            String shop_find_str = dataObject.optString("shop_find");
                            if (shop_find_str != null) {
                                Gson gson = new Gson();
                                // The product is parsed from the shop_find text alone, while the
                                // category list comes from parsing the whole data object as
                                // ShopEditResp.DataBean.
                                bean = gson.fromJson(shop_find_str, ShopEditResp.DataBean.ShopFindBean.class);
                                classfiyBeanList = gson.fromJson(dataObject.toString(), ShopEditResp.DataBean.class).getClassfiy();
                                showData();
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON only prints the trace; the form is not changed.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Each text field gets an empty string when the server value is null or empty.
        titleEt.setText(TextUtils.isEmpty(bean.getShopname()) ? "" : bean.getShopname()); //商品名称
        jianjieEt.setText(TextUtils.isEmpty(bean.getBrief()) ? "" : bean.getBrief()); //商品简介
        danjiaEt.setText(TextUtils.isEmpty(bean.getMoney()) ? "" : bean.getMoney());  //单价
        guigeEt.setText(TextUtils.isEmpty(bean.getSpecifications()) ? "" : bean.getSpecifications());//规格
        kucunEt.setText(TextUtils.isEmpty(bean.getStock()) ? "" : bean.getStock()); //库存
        xinxianduEt.setText(TextUtils.isEmpty(bean.getFreshness()) ? "" : bean.getFreshness()); //新鲜度

        // Wholesale uses the opposite coding to the other two flags: here 1 means on, while for
        // recommend and auto listing 1 means off.
        if (bean.getOpen_pifa().equals("1")) {  //是否参与批发
            pifaSwitch.setChecked(true);
        } else {
            pifaSwitch.setChecked(false);
        }
        if (classfiyBeanList != null && classfiyBeanList.size() > 0) {
            for (int i = 0; i < classfiyBeanList.size(); i++) {
                // Linear search over the categories; if no id matches, the attribute label keeps
                // its previous text, and with duplicate ids the last match wins.
                if (bean.getType_id().equals(classfiyBeanList.get(i).getId())) {
                    shangpinShuxingTv.setText(classfiyBeanList.get(i).getTitle());
                }
            }
        }

        shoumaiShijianTv.setText(TextUtils.isEmpty(bean.getSell_time()) ? "" : bean.getSell_time()); //售卖时间

        if (bean.getRecommend().equals("1")) { //1是不推荐 2是推荐
            djtjSwitch.setChecked(false);

        } else {
            djtjSwitch.setChecked(true);
        }

        if (bean.getAuto_sj().equals("1")) { //1是不自动上架 2是自动上架
            zdsjSwitch.setChecked(false);
        } else {
            zdsjSwitch.setChecked(true);
        }
        shangjiaShijianTv.setText(TextUtils.isEmpty(bean.getSj_time()) ? "" : bean.getSj_time()); //上架时间

        // Cleared first so that loading the detail again does not add the same pictures twice.
        imageBeanList.clear();
        List<String> icon = bean.getIcon();  //原图
        List<String> icons = bean.getIcons();  //缩略图
        // The loop runs over the size of icon and builds each ImageBean from the same index of
        // icons and icon.
        int allsize = icon.size();
        for (int i = 0; i < allsize; i++) {
            imageBeanList.add(new ImageBean(icons.get(i), icon.get(i), false, false));
        }
        addShangpinImgAdapter.notifyDataSetChanged();
        // Setting the type id here lets an edit that keeps the old attribute pass the attribute
        // check in editCommodity.
        commodityTypeId = bean.getType_id();
    }
    @Override
    protected void initData() {
        // Attributes are loaded on each open in both modes; the popup shows whatever list has
        // arrived by the time it is opened.
        getCommodityType();
    }

    @Override
    protected void setEvent() {

    }

    /**
     * 获取商品的属性
     */
    private void getCommodityType() {
        retrofitRequestInterface.show_commodity_type().enqueue(new Callback<CommodityTypeResp>() {
            @Override
            public void onResponse(Call<CommodityTypeResp> call, Response<CommodityTypeResp> response) {
                // Only an HTTP 200 with a body replaces the list; a failure leaves the previous
                // list, which starts empty, and is only logged.
                if (response.isSuccessful() && response.code() == 200) {
                    CommodityTypeResp body = response.body();
                    Log.i("result", "添加--------" + new Gson().toJson(body));
                    if (body != null) {
                        // The returned list object is used as is; a popup opened later binds to it
                        // through shangpinShuxingList.
                        shangpinShuxingList = (ArrayList<CommodityTypeResp.DataBean>) body.getData();  //商品属性
                        addShangpinImgAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommodityTypeResp> call, Throwable t) {
                L.i("获取商品属性失败" + t.toString());
            }
        });
    }


    //选择图片
    private void showBottomDialog() {
        //1、使用Dialog、设置style
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        //2、设置布局
        View view = View.inflate(this, R.layout.popup_choose_picture, null);
        // Each choice starts its flow and then closes the sheet; the permission request goes on in
        // its callback after the sheet is gone.
        view.findViewById(R.id.paizhao_tv).setOnClickListener(v -> {
            toPaizhao();
            closeBottomDialog();
        });
        view.findViewById(R.id.photo_tv).setOnClickListener(v -> {
            toXiangce();
            closeBottomDialog();

        });
        view.findViewById(R.id.cancle_tv).setOnClickListener(v -> closeBottomDialog());
        dialog.setContentView(view);
        //3、设置弹窗位置
        Window window = dialog.getWindow();
        // The sheet sits at the bottom, spans the full width and fits its height to the content.
        window.setGravity(Gravity.BOTTOM);
        //4、设置动画
        window.setWindowAnimations(R.style.racharge_dialog_animation);
        //5、设置布局参数
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 拍照获取图片
     */
    public void toPaizhao() {
        // The capture target is created only after CAMERA and READ_EXTERNAL_STORAGE are both
        // granted; a denial only shows a toast.
        requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new RequestPermissionCallBack() {
            @Override
            public void granted() {
                //检测是否有sd卡
                if (FileUtils.hasSdcard()) {
                    // The timestamped name keeps captures from overwriting each other, and the
                    // parent folders are created first so the camera app can write there.
                    captureFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_photo.jpg");
                    captureFile.getParentFile().mkdirs();
                    L.e("captureFile=" + captureFile.getPath());
                    imageUri = Uri.fromFile(captureFile);
                    //为拍摄的图片指定一个存储的路径
                    if (Build.VERSION.SDK_INT >= 24) {
                        // From API 24 a file URI may not be handed to another app, so the capture
                        // file is shared through the FileProvider authority instead.
                        imageUri = FileProvider.getUriForFile(mContext, "com.valtavia.jmsxsj.fileprovider", captureFile);
                    }
                    // The result arrives in onActivityResult under CODE_CAMERA_REQUEST, which
                    // crops from imageUri.
                    PhotoUtils.takePicture(mActivity, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    Toast.makeText(mContext, "设备没有SD卡！无法拍照", Toast.LENGTH_SHORT).show();
                    Log.e("asd", "设备没有SD卡,无法拍照");
                }
            }

            @Override
            public void denied() {
                Toast.makeText(mContext, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 打开拍摄 获取视频
     */
    public void toPaiShe() {
        // Same flow as toPaizhao but records an mp4 video; the result under CODE_PAISHE_REQUEST is
        // only logged and never uploaded.
        requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new RequestPermissionCallBack() {
            @Override
            public void granted() {
                //检测是否有sd卡
                if (FileUtils.hasSdcard()) {
                    captureFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_video.mp4");
                    captureFile.getParentFile().mkdirs();
                    L.e("captureFile=" + captureFile.getPath());
                    videoUri = Uri.fromFile(captureFile);
                    //为拍摄的视频指定一个存储的路径
                    if (Build.VERSION.SDK_INT >= 24) {
                        videoUri = FileProvider.getUriForFile(mContext, "com.valtavia.jmsxsj.fileprovider", captureFile);
                    }
                    PhotoUtils.takePaiShe(mActivity, videoUri, CODE_PAISHE_REQUEST);
                } else {
                    Toast.makeText(mContext, "设备没有SD卡！无法拍摄", Toast.LENGTH_SHORT).show();
                    Log.e("asd", "设备没有SD卡,无法拍摄");
                }
            }

            @Override
            public void denied() {
                Toast.makeText(mContext, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 打开相册获取图片
     */
    public void toXiangce() {
        // Only storage read permission is needed; the picked image comes back under
        // CODE_GALLERY_REQUEST.
        requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,}, new RequestPermissionCallBack() {
            @Override
            public void granted() {
                PhotoUtils.openPic(mActivity, CODE_GALLERY_REQUEST);
            }

            @Override
            public void denied() {
                Toast.makeText(mContext, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
            }
        });
    }


    public void closeBottomDialog() {
        // Does nothing when no sheet exists yet or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * One handler for the title bar and the clickable form fields, chosen by view id.
     */
    @OnClick({R.id.left_img, R.id.shangjia_shijian_tv, R.id.save_btn, R.id.shoumai_shijian_tv, R.id.shangpin_shuxing_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                // Back leaves the screen through the activity stack manager without saving
                // anything.
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.save_btn:  //保存按钮
                editCommodity();
                break;
            case R.id.shangjia_shijian_tv:
                showDateDialog();
                break;
            case R.id.shangpin_shuxing_tv:  //选择商品属性
                showPopupWindow(view);
                break;
            case R.id.shoumai_shijian_tv:  //选择售卖时间
                // The selling-time screen answers with result 201 and an Inventory extra, which
                // onActivityResult reads under request 105.
                startActivityForResult(new Intent(mContext, YingyeShijianActivity.class), 105);
                break;
            default:
                break;

        }
    }

    /**
     * 添加或编辑商品
     */
    public void editCommodity() {
        // Checks run in screen order and stop at the first missing value with a toast, so nothing
        // is sent until every required field is filled.
        String title = titleEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            T.s(mContext, "请输入商品名称");
            return;
        }

        // Picture ids are joined with commas and no trailing comma, e.g. ids 12, 7 and 30 give
        // "12,7,30".
        StringBuilder imgStr = new StringBuilder();
        if (imageBeanList != null && imageBeanList.size() > 0) {
            int imageCount = imageBeanList.size();
            for (int i = 0; i < imageCount; i++) {
                imgStr.append(imageBeanList.get(i).getId());
                if (i < (imageCount - 1)) {
                    imgStr.append(",");
                }
            }
        } else {
            T.s("请添加图片");
            return;
        }

        String brief = jianjieEt.getText().toString().trim();
        if (TextUtils.isEmpty(brief)) {
            T.s(mContext, "请输入商品简介");
            return;
        }

        String danjia = danjiaEt.getText().toString().trim();
        if (TextUtils.isEmpty(danjia)) {
            T.s(mContext, "请输入单价");
            return;
        }

        String guige = guigeEt.getText().toString().trim();
        if (TextUtils.isEmpty(guige)) {
            T.s(mContext, "请输入规格");
            return;
        }

        String kucun = kucunEt.getText().toString().trim();
        if (TextUtils.isEmpty(kucun)) {
            T.s(mContext, "请输入库存");
            return;
        }

        String xinxiandu = xinxianduEt.getText().toString().trim();
        if (TextUtils.isEmpty(xinxiandu)) {
            T.s(mContext, "请输入新鲜度");
            return;
        }

        // The attribute is checked by its id, not by the label text.
        if (TextUtils.isEmpty(commodityTypeId)) {
            T.s(mContext, "请选择商品属性");
            return;
        }

        String shoumai_shijian = shoumaiShijianTv.getText().toString().trim();
        if (TextUtils.isEmpty(shoumai_shijian)) {
            T.s(mContext, "请选择售卖时间");
            return;
        }

        String recommend = "1";  //推荐
        if (djtjSwitch.isChecked()) {   //叮咚推荐  1表示否  2表示是
            recommend = "2";
        }
        // The listing time stays empty unless auto listing is on, and then it is required.
        String sj_time = "";

        String auto_sj = "1";  //自动上架
        if (zdsjSwitch.isChecked()) {   //自动上架  1表示否  2表示是
            auto_sj = "2";
            sj_time = shangjiaShijianTv.getText().toString().trim();
            if (TextUtils.isEmpty(sj_time)) {
                T.s(mContext, "请选择上架时间");
                return;
            }

        }
        String open_pifa = "2"; //批发
        if (pifaSwitch.isChecked()) {   //批发  1表示是  2表示否
            open_pifa = "1";
        }

        // The progress dialog opened here is closed first thing in every callback below, on
        // success or failure.
        showDialog();
        if (activityType == 1) {
            Log.d("TGA", "editCommodity: " + title);
            Log.d("TGA", "editCommodity: " + brief);
            Log.d("TGA", "editCommodity: " + danjia);
            Log.d("TGA", "editCommodity: " + kucun);
            Log.d("TGA", "editCommodity: " + guige);
            Log.d("TGA", "editCommodity: " + imgStr.toString());
            Log.d("TGA", "editCommodity: " + xinxiandu);
            Log.d("TGA", "editCommodity: " + commodityTypeId);
            Log.d("TGA", "editCommodity: " + shoumai_shijian);
            Log.d("TGA", "editCommodity: " + commodityTypeId);
            Log.d("TGA", "editCommodity: " + open_pifa);
            Log.d("TGA", "editCommodity: " + recommend);
            // Add mode sends the shop's id as shop_information_id, and no auto-listing flag or
            // listing time. The auto-listing switch and its time therefore only reach the server
            // on edits.
            retrofitRequestInterface.create_commodity(RequestBodyUtil.getBody(JsonUtils.addJson_create_commodity(title, brief, danjia, kucun, guige, imgStr.toString(), xinxiandu, commodityTypeId, shoumai_shijian, recommend, shop_id, open_pifa))).enqueue(new Callback<BaseResp>() {
                @Override
                public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                    closeDialog();
                    if (response.isSuccessful() && response.code() == 200) {
                        BaseResp body = response.body();

                        // HTTP 200 still carries the server's own code in the body; only a body
                        // code of 200 counts as saved.
                        if (body.getCode() == 200) {

                            T.s("添加成功");

                            // The add path hands result 201 back to the starting activity before
                            // closing, while the edit path posts an EventBus message instead.
                            setResult(201);
                            finish();

                        } else {
                            T.s("添加失败" + body.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResp> call, Throwable t) {
                    closeDialog();
                    T.error(mContext);
                }
            });
        } else {
            // Edit also sends the product id so the server changes that product rather than
            // creating one.
            retrofitRequestInterface.edit_commodity(RequestBodyUtil.getBody(JsonUtils.addJson_edit_commodity(title, danjia, kucun, guige, imgStr.toString(), xinxiandu, commodityTypeId, shoumai_shijian, shop_id, id, brief, recommend, auto_sj, sj_time, open_pifa))).enqueue(new Callback<BaseResp>() {
                @Override
                public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                    closeDialog();
                    // A non-200 HTTP reply only closes the progress dialog, with no message shown.
                    if (response.isSuccessful() && response.code() == 200) {
                        BaseResp body = response.body();
                        if (body.getCode() == 200) {
                            T.s("修改成功");
                            // Success is announced to EventBus subscribers with code 101, and no
                            // activity result is set.
                            EventBus.getDefault().post(new EventMessage(101, "修改返回"));
                            finish();

                        } else {
                            // A body code other than 200 shows the server's message and keeps the
                            // screen open for another try.
                            T.s(body.getMsg());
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

    }


    /**
     * 显示商品属性选择
     *
     * @param view
     */
    public void showPopupWindow(View view) {
        // A new popup and a new adapter are built on each open, so the rows show
        // shangpinShuxingList as it is at that moment.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_shangpin_shuxing, null);
        RecyclerView recyclerview = popView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearManager = new LinearLayoutManager(mContext);
        linearManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearManager);
        commodityTypeAdapter = new CommodityTypedapter(mContext);
        recyclerview.setAdapter(commodityTypeAdapter);

        // Full width with a fixed height from dp_224; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_224), true);
        //设置焦点
        popupWindow.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside close the popup.
        ColorDrawable colorDrawable = new ColorDrawable();
        //设置背景
        popupWindow.setBackgroundDrawable(colorDrawable);
        //设置点击外面可消失
        popupWindow.setOutsideTouchable(true);
        //设置是否能点击
        popupWindow.setTouchable(true);

        // The screen behind is dimmed while the popup is up; the dismiss listener restores it
        // whether the popup closes by a row tap or an outside tap.
        setBackgroundAlpha(0.5f);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Sets window alpha and dim amount to the same value; exactly 1 clears the dim flag and
        // any other value sets it, e.g. 0.5 makes the window half transparent and dims behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.dimAmount = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera, gallery or crop screens return other codes and are ignored by this
        // switch.
        if (resultCode == RESULT_OK) {   //当操作成功才返回数据逻辑处理
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    L.i("拍照完成返回" + cropFile);
                    // Each attempt gets its own crop file; the camera image at imageUri is cropped
                    // square (aspect 1:1) to 480 by 480 pixels and comes back as
                    // CODE_RESULT_REQUEST.
                    cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                    cropImageUri = Uri.fromFile(cropFile);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                    break;
                case CODE_PAISHE_REQUEST:  //拍摄完成回调
                    L.i("拍摄完成回调" + videoUri.getPath());
                    break;

                case CODE_GALLERY_REQUEST:
                    L.i("访问相册完成返回" + cropFile);
                    //检测是否有sd卡
                    if (FileUtils.hasSdcard()) {
                        cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                        cropImageUri = Uri.fromFile(cropFile);
                        // The gallery URI is turned into a file path first; from API 24 that path
                        // is wrapped back into a FileProvider content URI so the crop app can read
                        // it.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.valtavia.jmsxsj.fileprovider", new File(newUri.getPath()));
                        }
                        Log.i("toby", "onActivityResult: " + newUri.getPath());
                        BitmapFactory.decodeFile(newUri.getPath());
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                    } else {
                        Toast.makeText(mContext, "设备没有SD卡!无法拍照", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case CODE_RESULT_REQUEST:
                    L.i("裁剪返回" + cropImageUri);
                    L.i("裁剪返回" + new File(cropImageUri.getPath()).getPath());
                    // The upload reads the crop file by the path of cropImageUri, so the crop must
                    // have been written there.
                    upLoad(new File(cropImageUri.getPath()));
                    break;
                default:
                    break;
            }
        }


        // Checked outside the RESULT_OK switch because the selling-time screen answers with 201;
        // start and end are joined by a hyphen, e.g. 08:00 and 20:00 give 08:00-20:00.
        if (requestCode == 105 && resultCode == 201) {  //选择营业时间的接收数据
            Inventory inventory = (Inventory) data.getSerializableExtra("inventory");
            String sellTime = inventory.getStartTime() + "-" + inventory.getEndTime();
            shoumaiShijianTv.setText(sellTime);
        }


    }

    /**
     * Sends the file as the multipart part "file" under its own name; on success the new picture
     * goes first in imageBeanList, so the newest upload shows at the front and the add cell stays
     * last.
     */
    private void upLoad(File file) {
        // A crop that wrote no file stops here with a toast, before the progress dialog opens.
        if (!file.exists()) {
            T.s("文件不存在");
            return;
        }
        //创建RequestBody对象，生成Request Body；
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        showDialog();
        retrofitRequestInterface.uploads(body).enqueue(new Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                closeDialog();
                if (response.isSuccessful() && response.code() == 200) {
                    UploadResp resp = response.body();
                    L.i("上传图片成功");
                    // HTTP success alone is not enough: the body code must also be 200, otherwise
                    // the server message is shown and no picture is added.
                    if (resp.getCode() == 200) {
                        T.s("上传成功");

                        imageBeanList.add(0, new ImageBean(String.valueOf(resp.getId()), resp.getPic(), false, false));
                        addShangpinImgAdapter.notifyDataSetChanged();
                    } else {
                        T.s(resp.getMessage());
                        L.i("上传图片失败1");
                    }
                } else {
                    T.s("上传失败");
                    L.i("上传图片失败2");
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
     * An inner, non-static class, so rows can read shangpinShuxingList and set the attribute
     * label, commodityTypeId and popupWindow of the enclosing activity.
     */
    public class CommodityTypedapter extends RecyclerView.Adapter<CommodityTypedapter.ViewHolder> {
        /**
         * 定义上下文
         */
        Context context;

        /**
         * 定义构造器
         *
         * @param context 上下文
         */
        public CommodityTypedapter(Context context) {
            this.context = context;
        }


        @NonNull
        @Override
        public CommodityTypedapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shangpin_shuxing, parent, false);
            return new CommodityTypedapter.ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull CommodityTypedapter.ViewHolder holder, int position) {
            holder.textView.setText(shangpinShuxingList.get(position).getTitle());

            // A tap closes the popup and stores both the label and the id; the id is what
            // editCommodity later checks and sends.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    shangpinShuxingTv.setText(TextUtils.isEmpty(shangpinShuxingList.get(position).getTitle()) ? "" : shangpinShuxingList.get(position).getTitle());
                    commodityTypeId = shangpinShuxingList.get(position).getId();
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return shangpinShuxingList == null ? 0 : shangpinShuxingList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same single layout.
            return 1;
        }

        /**
         * 定义类
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Filled by the matching ViewBinding class through ButterKnife.bind in the
             * constructor.
             */
            @BindView(R.id.text_view)
            TextView textView;

            //定义构造器
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Only the hour and minute of the chosen date are used, without zero padding, e.g. 14:30 stays
     * 14:30 while 9:05 becomes 9:5.
     */
    OnSureLisener onSureLisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            L.i("确定选择了：" + calendar.get(Calendar.YEAR));
            String format = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            shangjiaShijianTv.setText(format);
        }
    };

    public void showDateDialog() {

        // The picker shows hours and minutes only; the choice reaches shangjiaShijianTv through
        // onSureLisener, and editCommodity reads it only when auto listing is on.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("mm:ss");
        //设置选择回调
        dialog.setOnSureLisener(onSureLisener);

        //显示
        dialog.show();
    }
}
