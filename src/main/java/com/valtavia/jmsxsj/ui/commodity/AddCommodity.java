/*
 * Screen for entering a commodity: a photo grid, a name, a price, stock and other text fields, and
 * a type picked from a popup. initData fetches the type list into shangpinShuxingList, which the
 * popup's CommodityTypedapter reads; tapping a row stores its id in shuxingId. Tapping the grid's
 * add tile opens a bottom dialog that starts the camera or the gallery. onActivityResult sends
 * each picture through a 480x480 crop, then upLoad posts the cropped file and appends the returned
 * id and path to imageBeanList. Saving joins those ids with the form fields into one JSON body and
 * sends it.
 */
package com.valtavia.jmsxsj.ui.commodity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.AddShangpinImgAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.CommodityTypeResp;
import com.valtavia.jmsxsj.entity.ImageBean;
import com.valtavia.jmsxsj.entity.UploadResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.utils.FileUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.PhotoUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mContext, mActivity, retrofitRequestInterface and requestPermissions are not declared in this
 * class, so they come from Base2Activity, which also calls initView, setEvent and initData.
 */
public class AddCommodity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.danjia_et)
    EditText danjiaEt;
    @BindView(R.id.shangpin_shuxing_tv)
    TextView shangpinShuxingTv;
    @BindView(R.id.jianjie_et)
    EditText jianjieEt;
    @BindView(R.id.guige_et)
    EditText guigeEt;
    @BindView(R.id.kucun_et)
    EditText kucunEt;
    @BindView(R.id.xinxiandu_et)
    EditText xinxianduEt;
    @BindView(R.id.shoumai_shijian_et)
    EditText shoumaiShijianEt;
    @BindView(R.id.shangjia_shijian_tv)
    TextView shangjiaShijianTv;
    @BindView(R.id.zdsj_switch)
    Switch zdsjSwitch;
    @BindView(R.id.djtj_switch)
    Switch djtjSwitch;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    /**
     * Shows imageBeanList plus an add tile, and passes taps to myCallback with the tapped
     * position.
     */
    AddShangpinImgAdapter addShangpinImgAdapter;
    private String shuxingId = null;

    /**
     * Replaced as a whole by the type response; the popup adapter reads this field each time it
     * binds a row.
     */
    ArrayList<CommodityTypeResp.DataBean> shangpinShuxingList = new ArrayList<>();
    /**
     * Uploaded pictures in upload order. Its size is also the grid position of the add tile, and
     * its ids become the comma-joined icons field.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();
    private String commodityTypeId = "";
    private int activityType = 1;//1新增 其他为编辑

    @Override
    protected void initView() {

        // A missing "type" extra defaults to 1, the new-item mode. activityType is read nowhere
        // else here, so only the title differs between the two modes.
        activityType = getIntent().getIntExtra("type", 1);
        if (activityType == 1) {
            titleTv.setText("新增商品");
        } else {
            titleTv.setText("编辑商品");
        }

        // myCallback is a field initialiser, so it already exists when initView hands it to the
        // adapter.
        addShangpinImgAdapter = new AddShangpinImgAdapter(mContext, imageBeanList, myCallback);
        // Three picture tiles per row.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerview.setAdapter(addShangpinImgAdapter);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {
        // Only the type list is fetched up front; pictures arrive later, one upload at a time.
        getCommodityType();
    }

    /**
     * 获取商品类型
     */
    private void getCommodityType() {
        // The request is asynchronous, so the popup can open before the list arrives and then
        // shows whatever list the field held at that moment, which may be empty.
        retrofitRequestInterface.show_commodity_type().enqueue(new Callback<CommodityTypeResp>() {
            @Override
            public void onResponse(Call<CommodityTypeResp> call, Response<CommodityTypeResp> response) {
                // isSuccessful already means a 2xx status; the extra test narrows it to exactly
                // 200, so other 2xx codes are ignored.
                if (response.isSuccessful() && response.code() == 200) {
                    CommodityTypeResp body = response.body();
                    if (body != null) {
                        shangpinShuxingList = (ArrayList<CommodityTypeResp.DataBean>) body.getData();

                        addShangpinImgAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommodityTypeResp> call, Throwable t) {
                // On failure the list stays as it was, which is empty if no response ever arrived.
                L.e("获取商品属性失败" + t.toString());
            }
        });
    }

    /**
     * Holds the most recent bottom dialog so that closeDialog can dismiss it; each
     * showBottomDialog replaces it.
     */
    Dialog dialog;

    private void showBottomDialog() {
        // A new dialog with camera, gallery and cancel rows is built on every call.
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        View localView = View.inflate(this, R.layout.popup_choose_picture, null);
        localView.findViewById(R.id.paizhao_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPaizhao();
                closeDialog();
            }
        });
        localView.findViewById(R.id.photo_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toXiangce();
                closeDialog();
            }
        });
        localView.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        dialog.setContentView(localView);
        Window window = dialog.getWindow();
        // Pinned to the bottom edge, full width, with its height wrapping the content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.racharge_dialog_animation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    MyCallback myCallback = new MyCallback() {
        @Override
        public void myOnclicks(View view, int position) {
            // The add tile sits one past the last image.
            if (position == imageBeanList.size()) {
                showBottomDialog();
            }
        }
    };

    /**
     * Camera flow: once permissions are granted, it makes a timestamped file under defaultPath,
     * wraps it as a Uri and starts the camera with CODE_CAMERA_REQUEST; onActivityResult then
     * crops the picture behind imageUri.
     */
    public void toPaizhao() {
        requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        if (FileUtils.hasSdcard()) {
                            captureFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_photo.jpg");
                            // Creates any missing folders of defaultPath so the camera has a place
                            // to write.
                            captureFile.getParentFile().mkdirs();
                            L.e("captureFile=" + captureFile.getPath());
                            imageUri = Uri.fromFile(captureFile);
                            //通过FileProvider创建一个content类型的Uri
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUri = FileProvider.getUriForFile(mContext,
                                        "com.valtavia.jmsxsj.fileprovider", captureFile);
                            }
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
     * Same steps as toPaizhao, but for an .mp4 recording under CODE_PAISHE_REQUEST;
     * onActivityResult only logs that result.
     */
    public void toPaiShe() {
        requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        if (FileUtils.hasSdcard()) {
                            captureFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_video.mp4");
                            captureFile.getParentFile().mkdirs();
                            L.e("captureFile=" + captureFile.getPath());
                            videoUri = Uri.fromFile(captureFile);
                            //通过FileProvider创建一个content类型的Uri
                            if (Build.VERSION.SDK_INT >= 24) {
                                videoUri = FileProvider.getUriForFile(mContext,
                                        "com.valtavia.jmsxsj.fileprovider", captureFile);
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
     * The gallery needs only read access. The picked image comes back in onActivityResult under
     * CODE_GALLERY_REQUEST.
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
                        Toast.makeText(mContext, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void closeDialog() {
        // Does nothing when no dialog has been built yet or when it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_commodity;
    }

    /**
     * Back pops this activity through ActivityStackManager. The shangjia_shijian_tv case does
     * nothing.
     */
    @OnClick({R.id.left_img, R.id.shangpin_shuxing_tv, R.id.save_btn, R.id.shangjia_shijian_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.save_btn:
                addCommodity();
                break;
            case R.id.shangpin_shuxing_tv:
                showPopupWindow(view);
                break;
            case R.id.shangjia_shijian_tv:
                break;
        }
    }

    /**
     * Both are created anew by each showPopupWindow; a row tap dismisses the current popupWindow.
     */
    CommodityTypedapter commodityTypeAdapter;
    PopupWindow popupWindow;

    /**
     * 商品属性选择框
     */
    public void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_shangpin_shuxing, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter reads shangpinShuxingList from the activity, so no list is passed in.
        commodityTypeAdapter = new CommodityTypedapter(mContext);
        recyclerView.setAdapter(commodityTypeAdapter);

        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_224), true);
        // 设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        //设置PopupWindow弹出窗的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // Focusable, a non-null background and outside touch together let a tap outside or the
        // back key close the popup, and that closing fires the dismiss listener below.
        popupWindow.setTouchable(true);

        // popupWindow在弹窗的时候背景半透明
        setBackgroundAlpha(0.5f);
        // Anchored to the bottom of the window that holds view, with zero offsets.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);//相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等）
        // On any dismissal, whether by a row tap or an outside tap, alpha goes back to 1 and
        // undoes the dimming set just before the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Dims the activity window. For example, 0.5 sets both alpha and dimAmount to 0.5 and adds
     * FLAG_DIM_BEHIND, while 1 sets both to 1 and clears the flag. Nothing changes until
     * setAttributes writes the values back.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.dimAmount = bgAlpha;
        // An exact float compare works because the restore call passes the literal 1f.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * 添加商品
     */
    public void addCommodity() {
        // Every field is read as trimmed text with no format check, so price and stock go out as
        // strings and empty fields are sent as empty strings.
        String title = titleEt.getText().toString().trim();//商品名称
        String price = danjiaEt.getText().toString().trim();//商品价格
        String description = jianjieEt.getText().toString().trim();//商品简介
        String specification = guigeEt.getText().toString().trim();//商品规格
        String stock = kucunEt.getText().toString().trim();//库存
        String freshness = xinxianduEt.getText().toString().trim();//新鲜度
        String cid = shuxingId;//商品的属性,对应商品分类的ID
        String selltime = shoumaiShijianEt.getText().toString().trim();//销售有效期
        // Fixed values sent on every save.
        String timerelease = "1";//定时发布
        String federation = "1";//是否拼团
        String checked = "1";//上架状态
        StringBuilder icons = new StringBuilder();//商品图片: the upload ids, joined with commas
        // For example, uploads with ids 7 and 9 give "7,9", and no uploads give an empty string; a
        // comma goes before every id except the first.
        for (ImageBean image : imageBeanList) {
            icons.append(icons.length() == 0 ? "" : ",").append(image.getId());
        }

        // Nothing is sent, and no message is shown, until a type has been picked in the popup.
        // Picking a type is the only thing that sets shuxingId.
        if (shuxingId != null) {
            // The body is built from the fields in the argument order that
            // addJson_create_commodity takes, plus the value SharedUtil holds under "shop_id".
            retrofitRequestInterface.create_commodity(RequestBodyUtil.getBody(JsonUtils.addJson_create_commodity(title,
                            description, price, stock, specification, icons.toString(), freshness, cid, selltime, timerelease, SharedUtil.getString(mContext, "shop_id"), checked)))
                    .enqueue(new Callback<BaseResp>() {
                        @Override
                        public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {

                            Log.d("TGA", "onResponse: " + response.code());
                            // Retrofit calls onResponse for any HTTP status, so only a 200 whose
                            // body says 200 shows the success toast; a refusal in the body shows its
                            // message. Other statuses stay silent, and onFailure covers only network
                            // or parsing errors.
                            if (response.code() == 200 && response.isSuccessful()) {
                                T.s(response.body().getCode() == 200 ? "添加成功" : "添加失败" + response.body().getMsg());

                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResp> call, Throwable t) {

                            T.s("添加失败" + t.getMessage());

                        }
                    });
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed activity returns a code other than RESULT_OK and is ignored, so
        // nothing is cropped or uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The log prints the previous crop file, because cropFile is reassigned on the
                // next line. The camera photo is then cropped to a 1:1 ratio at 480x480 into a new
                // timestamped file.
                case CODE_CAMERA_REQUEST://相机返回
                    L.i("拍照完成返回" + cropFile);
                    cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                    cropImageUri = Uri.fromFile(cropFile);
                    // imageUri is the field set in toPaizhao, so it must still hold this capture's
                    // Uri when the result arrives.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                    break;
                case CODE_GALLERY_REQUEST://相册
                    L.i("访问相册完成返回" + cropFile);
                    if (FileUtils.hasSdcard()) {
                        cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                        cropImageUri = Uri.fromFile(cropFile);
                        // The picked content Uri is first turned into a file path and then, from
                        // API 24, back into a FileProvider Uri that the cropping app may read.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this,
                                    "com.valtavia.jmsxsj.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                    } else {
                        Toast.makeText(mContext, "设备没有SD卡!无法拍照", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CODE_RESULT_REQUEST://裁剪返回
                    L.i("裁剪返回" + cropImageUri);
                    L.i("裁剪返回" + new File(cropImageUri.getPath()).getPath());
                    //获取到裁剪后的图片路径
                    upLoad(new File(cropImageUri.getPath()));
                    break;
                case CODE_PAISHE_REQUEST: //拍摄返回
                    // Recordings are only logged; nothing is uploaded for them.
                    L.e("拍摄完成回调" + videoUri.getPath());
                    break;

            }
        }

    }

    /**
     * Distinct request codes let onActivityResult tell gallery, camera, recording and crop results
     * apart.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_PAISHE_REQUEST = 0xa2;
    private static final int CODE_RESULT_REQUEST = 0xa3;
    /**
     * One shared folder on external storage for captures and crops; each file name starts with
     * TimeUtil.getPhotoTime().
     */
    private String defaultPath = Environment.getExternalStorageDirectory().getPath() + "/jmsx/images/";
    private File captureFile;
    private File cropFile;
    private Uri imageUri;
    private Uri videoUri;
    private Uri cropImageUri;
    private Uri cropVideoUri;

    /*检查文件是否存在,上传后刷新图片列表*/
    private void upLoad(File file) {
        // If the file does not exist, a toast is shown and no request is made.
        if (!file.exists()) {
            T.s("文件不存在");
            return;
        }
        // The server keeps the picture under the multipart field "file"; the grid shows its path and
        // the save sends its id.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes out under the field name "file" with the file's own name.
        retrofitRequestInterface.uploads(MultipartBody.Part.createFormData("file", file.getName(), requestFile)).enqueue(new Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                // Success needs a 2xx status, a body and a body code of 200. Anything else shows
                // the failure toast and adds nothing.
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                    T.s("上传成功");
                    // The new picture goes to the end of the list, so the add tile moves one place
                    // on.
                    imageBeanList.add(new ImageBean(String.valueOf(response.body().getId()), response.body().getPic(), false, false));
                    // setList receives the same list object before the refresh.
                    addShangpinImgAdapter.setList(imageBeanList);

                    addShangpinImgAdapter.notifyDataSetChanged();
                } else {
                    T.s("上传失败");
                }
            }

            @Override
            public void onFailure(Call<UploadResp> call, Throwable t) {
                T.s("上传失败，请检查网络是否正常");
            }
        });


    }

    /**
     * An inner, non-static class, so its rows can read shangpinShuxingList and write shuxingId,
     * shangpinShuxingTv and popupWindow of the enclosing activity.
     */
    public class CommodityTypedapter extends RecyclerView.Adapter<CommodityTypedapter.ViewHolder> {

        Context context;

        public CommodityTypedapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shangpin_shuxing, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The list field is read at bind time, so rows match whichever list object was held
            // then.
            holder.textView.setText(shangpinShuxingList.get(position).getTitle());
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing the popup fires its dismiss listener, which undims the window.
                    if (popupWindow != null) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    // shuxingId and commodityTypeId get the same id, and only shuxingId
                    // decides whether addCommodity sends.
                    shuxingId = shangpinShuxingList.get(position).getId();
                    // A null or empty title shows as empty text.
                    shangpinShuxingTv.setText(TextUtils.isEmpty(shangpinShuxingList.get(position).getTitle()) ? "" : shangpinShuxingList.get(position).getTitle());
                    commodityTypeId = shangpinShuxingList.get(position).getId();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, which a response with null data would leave, counts as zero rows.
            return shangpinShuxingList == null ? 0 : shangpinShuxingList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row has the same view type, so holders can be reused at any position.
            return 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_view)
            TextView textView;

            ViewHolder(View view) {
                super(view);
                // Fills textView from the row view; until this call it stays null.
                ButterKnife.bind(this, view);
            }
        }
    }
}
