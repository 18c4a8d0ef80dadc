/*
 * Builds Retrofit proxies for RetrofitRequestInterface. getRetrofitRequestInterface creates one
 * client on first use, with the socket factory from SslContextFactory, Gson conversion and
 * main-thread callbacks, then caches it and returns that same proxy on every later call.
 * getRetrofitNoUrlInstance instead builds a new plain Retrofit on each call.
 */
package com.valtavia.jmsxsj.utils;

import android.os.Handler;
import android.os.Looper;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.factory.SslContextFactory;
import com.valtavia.jmsxsj.interfaces.RetrofitRequestInterface;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /**
     * 创建请求类
     */
    private static String sOfficialUrl = "OfficialUrl";  //正式
    private static String sTestUrl = "TestUrl";  //测试
    private static RetrofitRequestInterface sRetrofitRequestInterface;

    private static Retrofit retrofit;
    private static boolean sInit = true;
    private static SSLSocketFactory sSslSocketFactory;

    /**
     * No converter or custom client is set, so only interface methods whose types Retrofit handles
     * natively, such as ResponseBody, work through this instance.
     */
    public static RetrofitRequestInterface getRetrofitNoUrlInstance() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.TEST_BASE_URL)
                .build();
        return retrofit.create(RetrofitRequestInterface.class);
    }

    public static RetrofitRequestInterface getRetrofitRequestInterface() {
        if (sRetrofitRequestInterface == null) {
            if (sSslSocketFactory == null){
                sSslSocketFactory = new SslContextFactory().getSslContext().getSocketFactory();
            }
            // Failed connections are retried; connecting may take up to 30 s and each read up to
            // 120 s before the call fails.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .sslSocketFactory(sSslSocketFactory);
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(Constants.TEST_BASE_URL)
                    .client(builder.build())
                    // The callbacks touch views: hand them to the main thread on any host.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            sRetrofitRequestInterface = retrofit.create(RetrofitRequestInterface.class);
        }
        return sRetrofitRequestInterface;
    }

}
