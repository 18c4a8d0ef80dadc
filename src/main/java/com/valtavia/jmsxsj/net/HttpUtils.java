package com.valtavia.jmsxsj.net;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON requests whose replies come back through a Handler.
 */
public class HttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Posts json to url on OkHttp's worker threads, then sends handler a message with
     * what = what and obj = the reply text (a String). Every caller parses obj as JSON and closes
     * its loading dialog under that what, so a failed request (no connection, or an HTTP error
     * status) arrives under the same what as {"code":-1,"msg":...} or {"code":status,"msg":...}.
     */
    public void postJson(String url, String json, final int what, final Handler handler) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                send(handler, what, failure(-1, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    if (response.isSuccessful()) {
                        text = response.body().string();
                    } else {
                        text = failure(response.code(), "服务器错误 " + response.code());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    text = failure(-1, "网络连接失败");
                } finally {
                    response.close();
                }
                send(handler, what, text);
            }
        });
    }

    private static void send(Handler handler, int what, String text) {
        Message msg = handler.obtainMessage(what, text);
        handler.sendMessage(msg);
    }

    private static String failure(int code, String message) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
