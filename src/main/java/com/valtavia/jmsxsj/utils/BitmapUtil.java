/*
 * Makes a thumbnail from a video at a network URL or a local path. It reads one frame with
 * MediaMetadataRetriever and then scales or crops that frame by kind. It returns null when no
 * frame can be read. Any kind other than MINI_KIND or MICRO_KIND returns the frame at full size.
 */
package com.valtavia.jmsxsj.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.IOException;
import java.util.HashMap;

public class BitmapUtil {

    /**
     * 获取视频缩略图: a frame of the video at url (a network URL or a local path), or null when the
     * video cannot be read. kind is MediaStore.Images.Thumbnails.MINI_KIND (longest side at most
     * 512 px) or MICRO_KIND (96 x 96).
     */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // With no time given, the retriever chooses the frame. Any RuntimeException leaves
            // bitmap null, and the method then returns null.
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally so its native resources are freed even
                // after a failure.
                retriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                // Only the longest side is bounded. For example, a 1920x1080 frame gets scale
                // 512/1920 ≈ 0.267 and becomes 512x288.
                float scale = 512f / max;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(scale * width), Math.round(scale * height), true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // The frame is centre-cropped to 96x96, and the recycle option frees the full-size
            // frame.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
