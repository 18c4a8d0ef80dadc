package com.valtavia.jmsxsj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.fragment.CommodityManagerFragment;
import com.valtavia.jmsxsj.fragment.OrderManFragment;
import com.valtavia.jmsxsj.fragment.SettingFragment;
import com.valtavia.jmsxsj.fragment.ShopManagerFragment;
import com.valtavia.jmsxsj.ui.shop.OrderDetailsActivity;
import com.valtavia.jmsxsj.ui.shop.OrderFindActivity;
import com.valtavia.jmsxsj.utils.SharedUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

import stubserver.ShopServer;

/** The orders tab, pushed orders and printing, and the order search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private BluetoothDevice printer;
    private final ByteArrayOutputStream ticket = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        SharedUtil.saveString(context, "uid", "1");
        SharedUtil.saveString(context, "token", "5f0c7e2a9b4d41e8a6c3b1d7e9f20a41");
        SharedUtil.saveString(context, "shop_id", "1");
        // The push path's receivers of earlier tests' screens would otherwise stay registered.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private JsonObject order(String id) {
        for (JsonElement o : server.store().data().getAsJsonArray("orders")) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    private String field(String id, String key) {
        synchronized (server.store()) {
            return order(id).has(key) ? order(id).get(key).getAsString() : "";
        }
    }

    private void waitToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list on a ViewPager page, once it shows n rows. */
    private static RecyclerView page(FragmentActivity activity, int index, int rows) {
        ((ViewPager) activity.findViewById(R.id.viewpage)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":" + index).getView().findViewById(R.id.recyclerview);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen's CALL_PHONE request as a user who allows it. */
    private static void allowCall(FragmentActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Activity activity, String action, String data) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    /** A paired printer, Bluetooth on; what the app writes to its socket collects in ticket. */
    private void pairPrinter() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .getOutputStreamSink();
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                for (int n; (n = sink.read(buffer)) > 0; ) {
                    synchronized (ticket) {
                        ticket.write(buffer, 0, n);
                    }
                }
            } catch (IOException ended) {
                // the pipe closes with the test
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    private String ticketText() {
        synchronized (ticket) {
            return new String(ticket.toByteArray(), Charset.forName("GBK"));
        }
    }

    /** The search the app started finds the paired printer; returns the ticket once it ends with the total. */
    private String printed(String total) {
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        Backend.waitFor(() -> ticketText().contains("订单总额：") && ticketText().contains(total));
        return ticketText();
    }

    /** The push SDK delivers a custom message carrying the stored order. */
    private void push(String id) {
        String extras;
        synchronized (server.store()) {
            extras = "{\"data\":" + order(id) + "}";
        }
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有新的订单").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomTabsSwitchPagesAndTwoBackPressesLeave() {
        MainActivity main = start();
        int[] tabs = {R.id.Lin_two, R.id.Lin_three, R.id.Lin_four, R.id.Lin_one};
        int[] icons = {R.id.img_one_bottom, R.id.img_two_bottom, R.id.img_three_bottom, R.id.img_four_bottom};
        int[] labels = {R.id.txt_one_bottom, R.id.txt_two_bottom, R.id.txt_three_bottom, R.id.txt_four_bottom};
        int[][] art = {{R.mipmap.bottom_order_n, R.mipmap.bottom_order_y}, {R.mipmap.bottom_shop_n, R.mipmap.bottom_shop_y},
                {R.mipmap.bottom_commodity_n, R.mipmap.bottom_commodity_y}, {R.mipmap.bottom_set_n, R.mipmap.bottom_set_y}};
        Class<?>[] pages = {CommodityManagerFragment.class, ShopManagerFragment.class, SettingFragment.class, OrderManFragment.class};
        int[] selected = {1, 2, 3, 0};
        for (int t = 0; t < tabs.length; t++) {
            main.findViewById(tabs[t]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                boolean on = i == selected[t];
                assertEquals(art[i][on ? 1 : 0], shadowOf(((ImageView) main.findViewById(icons[i])).getDrawable()).getCreatedFromResId());
                assertEquals(main.getResources().getColor(on ? R.color.color_51b400 : R.color.text_888888),
                        ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            }
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (pages[t].isInstance(f)) assertTrue(f.isVisible());
            }
        }
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void newOrdersPageAcceptRefuseAndDialAfterThePermission() {
        synchronized (server.store()) { // 20 older new orders, so the list has two pages
            for (int i = 0; i < 20; i++) {
                JsonObject copy = order("1001").deepCopy();
                copy.addProperty("id", String.valueOf(3000 + i));
                copy.addProperty("order_id", 3000 + i);
                copy.addProperty("create_time", copy.get("create_time").getAsLong() - 60 * (i + 1));
                server.store().data().getAsJsonArray("orders").add(copy);
            }
        }
        MainActivity main = start();
        RecyclerView list = page(main, 0, 20);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, -100000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, -100000, 0));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 22);

        View first = row(list, 0);
        assertEquals("陈先生", text(first, R.id.name_tv));
        tap(first, R.id.phone_iv);
        confirm("是否给 13900000102 拨打电话？");
        allowCall(main);
        assertStarted(main, Intent.ACTION_DIAL, "tel:13900000102");

        tap(row(list, 0), R.id.jiedan_tv);
        waitToast("接单成功");
        assertEquals("1", field("1002", "status"));
        assertEquals("王女士", text(row(list, 0), R.id.name_tv));
        tap(row(list, 0), R.id.judan_tv);
        waitToast("拒单成功");
        assertEquals("3", field("1001", "status"));
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
