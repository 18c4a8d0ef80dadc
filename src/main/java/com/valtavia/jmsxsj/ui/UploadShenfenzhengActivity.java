/*
 * Collects images of two sides of a card and submits their server ids to the next step. Tapping
 * sfz_zm_tv or sfz_fm_tv records the side in fileType and opens a bottom sheet offering toPaizhao,
 * toXiangce or cancel; once permissions are granted, the camera or gallery result comes back
 * through onActivityResult, goes through a crop step, and the cropped file is sent by upLoad. The
 * upload response puts the returned id into card_imgz or card_imgf and shows the picture. next_btn
 * requires both ids before it starts UploadQitaZhengjianActivity, and a
 * LoginActivity.REGISTER_BACK result from there is passed back up before this screen pops itself.
 */
package com.valtavia.jmsxsj.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.entity.UploadResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.utils.FileUtils;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.PhotoUtils;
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
 * 上传资料页面
 */

public class UploadShenfenzhengActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.sfz_zm_iv)
    ImageView sfzZmIv;
    @BindView(R.id.sfz_zm_tv)
    TextView sfzZmTv;
    @BindView(R.id.sfz_fm_iv)
    ImageView sfzFmIv;
    @BindView(R.id.sfz_fm_tv)
    TextView sfzFmTv;
    @BindView(R.id.next_btn)
    Button nextBtn;

    /**
     * Request codes that onActivityResult switches on; the camera and gallery codes both lead to a
     * crop launched with CODE_RESULT_REQUEST.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 163;
    /**
     * Target for the camera picture, set in toPaizhao and read again when the camera returns, so
     * it must outlive the round trip.
     */
    private Uri imageUri;
    /**
     * Output target of the crop; when CODE_RESULT_REQUEST returns, its path is turned back into
     * the file that gets uploaded.
     */
    private Uri cropImageUri;
    private File photoFile;
    private File cropFile;
    /**
     * Replaced on every showBottomDialog call; the sheet's listeners dismiss whichever instance
     * this field holds at click time.
     */
    Dialog dialog;

    /**
     * Server ids of the uploaded images; 0 means that side has not been uploaded yet, which is
     * what the next_btn check tests.
     */
    int card_imgz = 0;
    int card_imgf = 0;


    /**
     * Folder on external storage for camera and crop files; toPaizhao creates it with mkdirs
     * before the first picture.
     */
    private String defaultPath = Environment.getExternalStorageDirectory().getPath() + "/jmsx/images/";
    /**
     * Side currently being picked (1 or 2, 0 before any tap); it is only read when the upload
     * response arrives, so it must still hold the side that started the pick.
     */
    private int fileType = 0;

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleTv.setText("上传身份证");

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_upload_shenfenzheng;
    }


    @OnClick({R.id.left_img, R.id.sfz_zm_tv, R.id.sfz_fm_tv, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                // Leaves without a result; only onBackPressed sets 99.
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;

            case R.id.sfz_zm_tv:
                fileType = 1;
                showBottomDialog();
                break;

            case R.id.sfz_fm_tv:
                fileType = 2;
                showBottomDialog();
                break;

            case R.id.next_btn:
                // Front is checked before back, so when both are missing only the front message
                // appears and no navigation happens.
                if (card_imgz == 0) {
                    T.s(mContext,"请上传身份证正面");
                    return;
                }

                if (card_imgf == 0) {
                    T.s(mContext,"请上传身份证反面");
                    return;

                }

                Intent intent = new Intent(mContext, UploadQitaZhengjianActivity.class);
                intent.putExtra("card_imgz",card_imgz);
                intent.putExtra("card_imgf",card_imgf);
                // Code 100 is matched at the end of onActivityResult to pass the REGISTER_BACK
                // result upward.
                startActivityForResult(intent, 100);



            break;
        }
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void upLoad(File file) {
        // Returns before showDialog, so no progress dialog is left open for a missing file.
        if (!file.exists()) {
            T.s("文件不存在");
            return;
        }
        // The whole file becomes one multipart part named "file" that carries the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Each Retrofit callback path below calls closeDialog, balancing this call.
        showDialog();
        retrofitRequestInterface.uploads(body).enqueue(new Callback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                closeDialog();
                // HTTP-level failure is handled here; a 200 response whose body code is not 200 is
                // handled separately below and shows the server's message.
                if (!response.isSuccessful() || response.code() != 200) {
                    T.s("上传失败");
                    L.e("上传图片失败2");
                    return;
                }

                UploadResp resp = response.body();
                L.e("上传图片成功");
                if (resp.getCode() == 200) {
                    T.s("上传成功");
                    L.e("上传图片成功" + resp.toString());

                    // The side is chosen when the response arrives; for example, after a tap on
                    // sfz_fm_tv, fileType is 2, so the id goes to card_imgf and
                    // Constants.DEFAULT_URL plus getPic() is loaded into sfzFmIv.
                    if (fileType == 1) {
                        card_imgz = resp.getId();
                        GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + resp.getPic(), sfzZmIv);
                    } else if (fileType == 2) {
                        card_imgf = resp.getId();
                        GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + resp.getPic(), sfzFmIv);
                    }
                } else {
                    T.s(resp.getMessage());
                    L.e("上传图片失败1");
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
    //自定义dialog

    private void showBottomDialog() {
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

        // Pinned to the bottom edge at full width with content height, so it appears as a bottom
        // sheet.
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.racharge_dialog_animation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Needs camera plus storage-read permission; on grant it names a new file under defaultPath
     * from TimeUtil.getPhotoTime() so earlier shots are not overwritten.
     */
    public void toPaizhao() {
        requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new RequestPermissionCallBack() {

                    @Override
                    public void granted() {
                        if (FileUtils.hasSdcard()) {
                            photoFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_photo.jpg");
                            photoFile.getParentFile().mkdirs();
                            L.e("photoFile=" + photoFile.getPath());
                            imageUri = Uri.fromFile(photoFile);
                            //通过FileProvider创建一个content类型的Uri
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUri = FileProvider.getUriForFile(mContext, "com.valtavia.jmsxsj.fileprovider", photoFile);
                            }
                            PhotoUtils.takePicture(mActivity, imageUri, CODE_CAMERA_REQUEST);
                        } else {
                            Toast.makeText(UploadShenfenzhengActivity.this.mContext, "设备没有SD卡！无法拍照", Toast.LENGTH_SHORT).show();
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
     * Gallery picking only needs storage-read permission, and the chosen item comes back with
     * CODE_GALLERY_REQUEST.
     */
    public void toXiangce() {
        requestPermissions(UploadShenfenzhengActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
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
        // Cancelled or failed results skip this switch entirely, leaving both ids and URIs as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    L.i("拍照完成返回" + cropFile);
                    cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                    cropImageUri = Uri.fromFile(cropFile);

                    // Aspect 1.5 to 1.0 matches the 480 by 320 output, since 480 / 320 = 1.5, so
                    // the crop is not stretched.
                    PhotoUtils.cropImageUri(UploadShenfenzhengActivity.this, imageUri, cropImageUri, 1.5, 1.0, 480, 320, CODE_RESULT_REQUEST);
                    break;
                case CODE_GALLERY_REQUEST:
                    L.i("访问相册完成返回" + cropFile);
                    if (FileUtils.hasSdcard()) {
                        cropFile = new File(defaultPath + TimeUtil.getPhotoTime() + "_crop_photo.jpg");
                        cropImageUri = Uri.fromFile(cropFile);
                        // The gallery Uri is resolved to a filesystem path first so it can be
                        // re-wrapped by FileProvider on API 24 and above, like the camera case.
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
                    L.i("裁剪返回" + new File(cropImageUri.getPath()).getPath());

                    // cropImageUri was built with Uri.fromFile, so getPath gives back the crop
                    // file's path.
                    upLoad(new File(cropImageUri.getPath()));

                    break;
            }
        }
        // Checked outside the RESULT_OK block because REGISTER_BACK is a separate result code;
        // this screen forwards it to its own caller and closes.
        if(requestCode == 100&& resultCode == LoginActivity.REGISTER_BACK){
            setResult(LoginActivity.REGISTER_BACK);
            L.e("入库成功，关闭页面");

            ActivityStackManager.getActivityStackManager().popActivity(mActivity);
        }


    }

    @Override
    public void onBackPressed() {
        // 99 lets the caller tell a back press apart from the REGISTER_BACK completion.
        setResult(99);
        super.onBackPressed();
    }
}
