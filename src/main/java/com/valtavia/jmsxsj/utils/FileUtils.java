package com.valtavia.jmsxsj.utils;

import android.os.Environment;

public class FileUtils {

    /**
     * 检查是否有SD卡: true when external storage is mounted and writable.
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
