package com.valtavia.jmsxsj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera, gallery and crop intents, and the file path of a picked image.
 */
public class PhotoUtils {

    /**
     * 拍照: opens the camera, which writes the photo to imageUri; the result comes back to the
     * activity under requestCode.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        makeParentDirs(imageUri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // imageUri is a FileProvider content Uri there; the camera app needs to write to it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍摄视频: opens the video camera, which writes the video to videoUri.
     */
    public static void takePaiShe(Activity activity, Uri videoUri, int requestCode) {
        makeParentDirs(videoUri);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册: the picked image comes back as the result's data Uri.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪图片: crops orgUri at the aspect ratio aspectX : aspectY to width x height pixels and
     * writes the JPEG to desUri (a file Uri).
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, double aspectX, double aspectY,
                                    int width, int height, int requestCode) {
        makeParentDirs(desUri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        // The crop activity reads the ratio as two ints; scaling both sides keeps ratios such
        // as 1.5 : 1 (as 150 : 100).
        intent.putExtra("aspectX", (int) Math.round(aspectX * 100));
        intent.putExtra("aspectY", (int) Math.round(aspectY * 100));
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path behind a Uri from the gallery: a file Uri, a media content Uri, or an image
     * document Uri of the media or external-storage providers. Null when no path is found.
     */
    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                if ("image".equals(split[0])) {
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "_id=?", new String[]{split[1]});
                }
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The callers name files under folders that may not exist yet (e.g. <sdcard>/jmsx/images/);
     * for a file Uri the folder is made here, before another app is asked to write there. A
     * FileProvider content Uri names no path: its caller makes the folder of the file first.
     */
    private static void makeParentDirs(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            File parent = new File(uri.getPath()).getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }
    }
}
