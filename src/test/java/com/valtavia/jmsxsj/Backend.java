package com.valtavia.jmsxsj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.RetrofitUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.ShopServer;

/**
 * Starts the backend stand-in once in the test JVM where the app looks for it, and waits for the app's
 * asynchronous replies by running the main looper.
 */
public final class Backend {

    private static ShopServer server;

    private Backend() {
    }

    /** The running stand-in, seeded afresh for the calling test, and the app's session cleared. */
    public static synchronized ShopServer fresh() throws IOException {
        SharedUtil.sharedPre = null; // the app caches the preferences of an earlier test's context
        try { // ButterKnife blocks clicks until a main-looper task of an earlier test, now dropped, runs
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            // The pom's surefire argLine points the app (Constants) at this port on loopback.
            server = ShopServer.start(Integer.parseInt(Constants.TEST_BASE_URL.replaceAll(".*:(\\d+)/$", "$1")));
        } else {
            server.reset();
        }
        return server;
    }

    /** Saves the session a login of the seeded merchant (account 1, shop 1) leaves in the app. */
    public static void signIn(Context context) {
        SharedUtil.saveString(context, "uid", "1");
        SharedUtil.saveString(context, "token", server.store().data().getAsJsonArray("accounts").get(0).getAsJsonObject().get("token").getAsString());
        SharedUtil.saveString(context, "shop_id", "1");
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds (a first screen loads its classes meanwhile). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the app has no request in flight and runs what the replies posted, so that no
     * reply lands in the next test's main looper. Call it after each test that reaches the server.
     */
    public static void settle() {
        try {
            Field client = HttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            Field retrofit = RetrofitUtils.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            OkHttpClient http = (OkHttpClient) client.get(HttpUtils.getInstance());
            Retrofit rest = (Retrofit) retrofit.get(null);
            waitFor(() -> http.dispatcher().runningCallsCount() == 0
                    && (rest == null || ((OkHttpClient) rest.callFactory()).dispatcher().runningCallsCount() == 0));
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
