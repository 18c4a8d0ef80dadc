/*
 * Lets the user photograph or pick two certificates, uploads each one, and then submits those two
 * upload ids along with the two ID card ids passed in through the intent. A tap on either picker
 * label stores which certificate is being chosen in fileType and opens a bottom dialog. The camera
 * or gallery path then runs through a permission request, an external activity and a crop
 * activity, and each result comes back through onActivityResult keyed by the request codes. The
 * crop output file is uploaded, and the upload callback stores the returned id in the slot that
 * fileType names and shows a preview. The commit button calls addFile only once both slots hold a
 * nonzero id.
 */
package com.valtavia.jmsxsj.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.UploadResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.utils.FileUtils;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.PhotoUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传其他证件: the step after the ID card. Uploads the business licence and the health
 * certificate the way UploadShenfenzhengActivity uploads the ID card, then files all four image
 * ids with add_file. On success it returns 101 to UploadShenfenzhengActivity and closes.
 */
public class UploadQitaZhengjianActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.yyzz_iv)
    ImageView yyzzIv;
    @BindView(R.id.yyzz_tv)
    TextView yyzzTv;
    @BindView(R.id.jkz_iv)
    ImageView jkzIv;
    @BindView(R.id.jkz_tv)
    TextView jkzTv;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * These codes are passed to PhotoUtils for the gallery (160), camera (161) and crop (163)
     * steps and matched again in onActivityResult; only the crop result leads to an upload.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 163;
    /**
     * Where the camera writes its photo; it is kept as a field because onActivityResult later
     * hands it to the crop step as the source.
     */
    private Uri imageUri;
    /**
     * Where the crop writes its output; onActivityResult reads its path back to find the file to
     * upload, so it must be set before the crop activity starts.
     */
    private Uri cropImageUri;
    /**
     * These are the files behind imageUri and cropImageUri; each new pick replaces them with a new
     * time-stamped name.
     */
    private File photoFile;
    private File cropFile;
    /**
     * Held as a field so the option listeners built in showBottomDialog can dismiss it.
     */
    Dialog dialog;

    /**
     * The ID card upload ids handed over by UploadShenfenzhengActivity.
     */
    int card_imgz = 0;
    int card_imgf = 0;
    /**
     * Upload ids of the business licence and the health certificate; 0 means not uploaded yet.
     */
    int business_license = 0;
    int health_certificate = 0;

    /**
     * Camera photos and crops both go in this folder on external storage, named from
     * TimeUtil.getPhotoTime() plus a suffix.
     */
    private String defaultPath = Environment.getExternalStorageDirectory().getPath() + "/jmsx/images/";
    /**
     * 1 means the business licence is being chosen, 2 the health certificate; set before the
     * picker dialog opens.
     */
    private int fileType = 0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_upload_qita_zhengjian;
    }

    @Override
    protected void initView() {
        titleTv.setText("上传其他证件");
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0; these two ids are sent to add_file as they are, because the
        // commit check looks only at the two ids uploaded on this page.
        card_imgz = getIntent().getIntExtra("card_imgz", 0);
        card_imgf = getIntent().getIntExtra("card_imgf", 0);
    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.left_img, R.id.yyzz_tv, R.id.jkz_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                // Leaving through the back arrow sets no result.
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.yyzz_tv:
                // Must be set before the dialog opens; the camera or gallery flow and the upload
                // callback read it later to know which slot to fill.
                fileType = 1;
                showBottomDialog();
                break;
            case R.id.jkz_tv:
                fileType = 2;
                showBottomDialog();
                break;
            case R.id.commit_btn:
                // Both certificates must have come back from upload with an id; 0 stays the marker
                // for an unfilled slot.
                if (business_license == 0) {
                    T.s(mContext, "请上传营业执照");
                    return;
                }
                if (health_certificate == 0) {
                    T.s(mContext, "请上传健康证");
                    return;
                }
                addFile();
                break;
        }
    }

    /**
     * 入库: files the four certificate ids for the account stored at sign-up.
     */
    private void addFile() {
        // uid and token are read from SharedUtil at submit time, not when the page opens.
        String uid = SharedUtil.getString(mContext, "uid");
        String token = SharedUtil.getString(mContext, "token");
        String json = JsonUtils.addJson_add_file(uid, card_imgz, card_imgf, business_license, health_certificate, token);
        // The loading dialog opened here is closed first in every callback branch.
        showDialog();
        retrofitRequestInterface.add_file(RequestBodyUtil.getBody(json)).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                // Three checks run in order: the HTTP status, then a null body, then the code
                // inside the body; the first two show the same failure message.
                if (!response.isSuccessful() || response.code() != 200) {
                    T.s("提交失败");
                    return;
                }
                BaseResp resp = response.body();
                if (resp == null) {
                    T.s("提交失败");
                    return;
                }
                if (resp.getCode() == 200) {
                    T.s("提交成功");
                    L.e("入库成功，关闭页面");
                    // The result code is set before the page is popped so the caller's
                    // onActivityResult sees it.
                    setResult(LoginActivity.REGISTER_BACK);
                    ActivityStackManager.getActivityStackManager().popActivity(mActivity);
                } else {
                    // When the server refuses, the page stays open with both ids kept, so commit
                    // can be tried again.
                    T.s(resp.getMsg());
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
     * 上传图片
     */
    private void upLoad(File file) {
        // If the crop produced no file, nothing is sent and both slots keep their earlier ids.
        if (!file.exists()) {
            T.s("文件不存在");
            return;
        }
        // The file is sent as a multipart part named "file" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        showDialog();
        retrofitRequestInterface.uploads(body).enqueue(new Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                closeDialog();
                if (!response.isSuccessful() || response.code() != 200) {
                    T.s("上传失败");
                    return;
                }
                UploadResp resp = response.body();
                if (resp.getCode() == 200) {
                    T.s("上传成功");
                    L.e("上传图片成功" + resp.toString());
                    // The id goes to the slot that fileType names at the moment the response
                    // arrives; a fileType of 0 stores nothing.
                    if (fileType == 1) {
                        business_license = resp.getId();
                        // resp.getPic() is appended to Constants.DEFAULT_URL to build the preview
                        // address.
                        GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + resp.getPic(), yyzzIv);
                    } else if (fileType == 2) {
                        health_certificate = resp.getId();
                        GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + resp.getPic(), jkzIv);
                    }
                } else {
                    T.s(resp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UploadResp> call, Throwable t) {
                closeDialog();
                T.s("上传失败，请检查网络是否正常");
                L.e("上传图片失败" + t.toString());
            }
        });
    }

    //自定义dialog
    private void showBottomDialog() {
        // A new dialog is built on each open and replaces the previous reference.
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        View view = View.inflate(this, R.layout.popup_choose_picture, null);
        view.findViewById(R.id.paizhao_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPaizhao();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.photo_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toXiangce();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Anchored at the bottom at full width with its own animation, so it shows as a bottom
        // sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.racharge_dialog_animation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Taking a photo needs both camera and storage read permission; if either is denied, only a
     * toast is shown.
     */
    public void toPaizhao() {
        requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        if (FileUtils.hasSdcard()) {
                            photoFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_photo.jpg");
                            // Creates the jmsx/images folder if it does not exist yet, so the
                            // camera has somewhere to write.
                            photoFile.getParentFile().mkdirs();
                            // Below API 24 a file Uri is passed to the camera; from 24 on, a file
                            // Uri handed to another app throws FileUriExposedException, so it is
                            // swapped for a FileProvider content Uri whose authority must match
                            // the provider's configured authority.
                            imageUri = Uri.fromFile(photoFile);
                            //通过FileProvider创建一个content类型的Uri
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUri = FileProvider.getUriForFile(mContext, "com.valtavia.jmsxsj.fileprovider", photoFile);
                            }
                            PhotoUtils.takePicture(mActivity, imageUri, CODE_CAMERA_REQUEST);
                        } else {
                            T.s(mContext, "设备没有SD卡！无法拍照");
                        }
                    }

                    @Override
                    public void denied() {
                        T.s(mContext, "部分权限获取失败，正常功能受到影响");
                    }
                });
    }

    /**
     * Picking from the gallery asks only for storage read permission.
     */
    public void toXiangce() {
        requestPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed steps are ignored, leaving fileType and both slots as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    // The camera branch crops imageUri, the same Uri the camera was told to write
                    // to.
                    cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                    cropImageUri = Uri.fromFile(cropFile);
                    // The crop ratio of 1.5 to 1.0 matches the 480 by 320 output, since 480 / 320
                    // = 1.5.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1.5, 1.0, 480, 320, CODE_RESULT_REQUEST);
                    break;
                case CODE_GALLERY_REQUEST:
                    if (FileUtils.hasSdcard()) {
                        cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                        cropImageUri = Uri.fromFile(cropFile);
                        // The picked content Uri is turned into a file path and then wrapped again
                        // as a Uri; on API 24 and above it goes through FileProvider, as in
                        // toPaizhao.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.valtavia.jmsxsj.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1.5, 1.0, 480, 320, CODE_RESULT_REQUEST);
                    } else {
                        T.s(mContext, "设备没有SD卡!无法拍照");
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    L.i("裁剪返回" + cropImageUri);
                    // The crop result is read from cropImageUri rather than from data, because the
                    // crop was told to write there.
                    upLoad(new File(cropImageUri.getPath()));
                    break;
            }
        }
    }
}
