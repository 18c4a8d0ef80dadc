/*
 * Wraps a JSON string in an OkHttp request body typed application/json with UTF-8, logging the raw
 * JSON under tag result first.
 */
package com.valtavia.jmsxsj.utils;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtil {
    public static RequestBody getBody(String json) {
        Log.i("result", "json数据---------" + json);
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , json);
    }
}
