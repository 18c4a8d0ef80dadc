/*
 * Overwrites the display density in place so layouts scale from the screen's shortest side against
 * an 800-pixel design side, damping any rise above the device's own density.
 */
package com.valtavia.jmsxsj.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /*将英寸转换成density，并自定义一个比例进行适当调整
     * 核心原理就是将目标尺寸变成dimens.xml中定义的尺寸只能带小数*/
    private static float ORIGINAL_DENSITY = -1.0f;

    public static void resetDensity(Context context) {
        DisplayMetrics displayMetrics = context
                .getResources().getDisplayMetrics();
        //获取屏幕最短边的像素值
        float minPix = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        //获取设计图最短边的长度，设计图有的时候是1920，这个时候应该改变为1280，才会对比缩放
        float minDpi = Math.min(800, 1280);
        //获取缩放值，缩放值是屏幕像素除以设计图的长度，这个缩放值算作两个适配的总的缩放值
        float scale = minPix / minDpi;

        //这个时候需要将宽度最小值800dp适配到设计图的实际像素宽度，前提是叫加自定义缩放，最顶层自定义缩放比默认为1
        float targetDensity = ((float) Math.sqrt(800 * 800 + 1280 * 1280))
                / 5 / 160 * scale;
        //保存屏幕原始的density
        if (ORIGINAL_DENSITY == -1) {
            // Captured only on the first call, so later calls compare against the real device
            // density, not the value this method wrote.
            ORIGINAL_DENSITY = displayMetrics.density;
        }
        //根据屏幕原始密度，本次需要调整的密度和一个调整比例获得一个最终可以接受的密度值
        if (targetDensity > ORIGINAL_DENSITY) {
            // E.g. a 1080-pixel short side gives scale 1.35 and target about 2.55; with original
            // 3.0 it stays 2.55 (densityDpi 407), with original 2.0 it becomes 2.0 + 0.55 × 0.8 ≈
            // 2.44.
            targetDensity = ORIGINAL_DENSITY
                    + ((targetDensity - ORIGINAL_DENSITY) * 0.8f);
        }
        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = (int) (160 * targetDensity);
        // Making scaledDensity equal to density drops the user's font scale from sp text sizes.
        displayMetrics.scaledDensity = targetDensity;
    }
}
