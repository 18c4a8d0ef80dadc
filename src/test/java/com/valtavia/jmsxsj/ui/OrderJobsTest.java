/*
 * Drives MainActivity and OrderFindActivity against the ShopServer that Backend.fresh() returns.
 * Each test acts on order rows, then reads the server's JSON store to see what each request
 * changed. The helpers page, row and tap pick a ViewPager page, lay out its RecyclerView and click
 * inside a row, idling the main looper so queued work runs before any check. Printing goes through
 * Robolectric's Bluetooth shadows: pairPrinter bonds one device and copies its socket output into
 * ticket, printed holds the connect to prove it is off the main thread, and push sends a JPush
 * custom message built from a stored order.
 */
package com.valtavia.jmsxsj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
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
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.ShopServer;

/** The orders tab, pushed orders and printing, and the order search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by Backend.fresh() in setUp; its store() is the JSON that order, field and push read,
     * always under the store's monitor.
     */
    private ShopServer server;
    /**
     * The bonded device pairPrinter makes; printed broadcasts it as found.
     */
    private BluetoothDevice printer;
    /**
     * The socket the test expects the app to write through; printed blocks and releases its
     * connect, and pairPrinter replaces it after each print.
     */
    private BluetoothSocket socket;
    /**
     * Collects every byte written to the printer across all prints in one test; it is guarded by
     * its own monitor because the reader thread writes it while the test thread reads it.
     */
    private final ByteArrayOutputStream ticket = new ByteArrayOutputStream();

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.signIn(context);
        // The push path's receivers of earlier tests' screens would otherwise stay registered.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the static instance makes the next LocalBroadcastManager.getInstance build a
        // new manager, so only receivers from screens started in this test get broadcasts.
        instance.set(null, null);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Linear search on the string id; an unknown id fails the test with the id as message. Callers
     * here hold the store's monitor around it.
     */
    private JsonObject order(String id) {
        for (JsonElement o : server.store().data().getAsJsonArray("orders")) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    private String field(String id, String key) {
        synchronized (server.store()) {
            // A key the server has not set reads as an empty string instead of throwing.
            return order(id).has(key) ? order(id).get(key).getAsString() : "";
        }
    }

    private void waitToast(String text) {
        // Only the most recent toast is compared, so the expected toast must be the last one
        // shown.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list on a ViewPager page, once it shows n rows. */
    private static RecyclerView page(FragmentActivity activity, int index, int rows) {
        ((ViewPager) activity.findViewById(R.id.viewpage)).setCurrentItem(index);
        // Idling lets the pager create and attach the chosen page before its fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager pages = activity.getSupportFragmentManager();
        // MainActivity keeps its pages in the visible OrderManFragment's child manager;
        // OrderFindActivity keeps them in its own manager, which is the default.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderManFragment && f.isVisible()) pages = f.getChildFragmentManager(); // the orders tab holds its pages
        }
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the page without a reference to the adapter.
        RecyclerView list = pages.findFragmentByTag("android:switcher:" + R.id.viewpage + ":" + index).getView().findViewById(R.id.recyclerview);
        // Waits for an exact count, for example 20 on a first page before more are loaded, not
        // merely for rows to exist.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling, then a fixed measure and layout (480 wide, up to 4000 tall), makes the list
        // bind the row; otherwise findViewHolderForAdapterPosition would have no holder for it.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idling runs the click's posted work, such as requests, dialogs and list updates, before
        // the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void confirm(String message) {
        // Only the latest alert dialog is checked, so the tap must have shown exactly this prompt;
        // its message is compared before the positive button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen's prompt for this permission as a user who allows it. */
    private static void allow(Activity activity, String permission) {
        // Skips started intents that are not this permission's prompt, such as other prompts. If
        // no prompt comes, the next read returns null and the test fails on it.
        for (Intent prompt = shadowOf(activity).getNextStartedActivity(); ; prompt = shadowOf(activity).getNextStartedActivity()) {
            String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            // Only the first requested name is compared, so a prompt for several permissions
            // matches on its first one.
            if (names == null || !names[0].equals(permission)) continue;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            // A new int array is all zeros, so every requested name reads as granted.
            int[] granted = new int[names.length]; // PERMISSION_GRANTED is 0
            // The result carries the same extras a permission screen returns, delivered through
            // the activity's result path.
            shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
    }

    private static void assertStarted(Activity activity, String action, String data) {
        // Takes the next started intent, so calls must follow the order in which the screen starts
        // activities.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    /** A paired printer, Bluetooth on; what the app writes to its socket collects in ticket. */
    private void pairPrinter() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The device is marked bonded and made the adapter's only bonded device.
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // This is the serial-port service UUID; reading this socket's output relies on the app
        // asking the device for the same service.
        socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The read end of everything written to the socket's output stream.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                // Copies chunks of up to 512 bytes until read returns -1 when the pipe ends.
                for (int n; (n = sink.read(buffer)) > 0; ) {
                    synchronized (ticket) {
                        ticket.write(buffer, 0, n);
                    }
                }
            } catch (IOException ended) {
                // the pipe closes with the test
            }
        });
        // A daemon thread, so a reader still blocked on the pipe does not keep the JVM running.
        reader.setDaemon(true);
        reader.start();
    }

    private String ticketText() {
        synchronized (ticket) {
            // Decoded as GBK, so the Chinese labels are found only if the app writes in that
            // charset.
            return new String(ticket.toByteArray(), Charset.forName("GBK"));
        }
    }

    /**
     * The search the app started finds the paired printer, slow to answer: the screen goes on meanwhile. Returns the
     * ticket once it ends with the total and the socket is closed; the next print gets a socket of its own.
     */
    private String printed(String total) throws IOException {
        // A print must already have started discovery; the printer is announced only after that.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothSocket slow = socket;
        // With connect blocked, a connect made on the main thread would stall the idle below.
        shadowOf(slow).blockConnect();
        AtomicBoolean held = new AtomicBoolean();
        Thread answer = new Thread(() -> { // late, so that a connect on the main thread fails the test and does not hang it
            try {
                // After 5 s the thread records that the connect was held and releases it, so a
                // stalled main thread resumes and the assertion below fails instead of hanging.
                Thread.sleep(5000);
                held.set(true);
                shadowOf(slow).unblockConnect();
            } catch (InterruptedException answeredInTime) {
                // the test answered
            }
        });
        answer.start();
        // An ACTION_FOUND broadcast carrying the device is what a discovery result looks like to
        // the app's receivers.
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the connect held the main thread", held.get());
        answer.interrupt();
        // Releases the connect from the test thread, so the connect made off the main thread can
        // finish.
        shadowOf(slow).unblockConnect();
        // The ticket is complete once it holds the total label and the given amount and the app
        // has closed the socket.
        Backend.waitFor(() -> ticketText().contains("订单总额：") && ticketText().contains(total) && !slow.isConnected());
        // After the print, the app must also have unregistered every receiver waiting for a
        // printer.
        assertTrue(noSearchLeft());
        // Resetting and pairing again gives the next print a new socket; ticket keeps the earlier
        // bytes, so later counts cover every print in the test.
        ShadowBluetoothDevice.reset();
        pairPrinter();
        return ticketText();
    }

    /** No receiver waits for a printer any more. */
    private static boolean noSearchLeft() {
        // Empty only when no registered receiver matches ACTION_FOUND.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(BluetoothDevice.ACTION_FOUND)).isEmpty();
    }

    /** Bluetooth is off: the screen asks to turn it on, starting no search before; the user allows it, and the search starts. */
    private static void turnBluetoothOn(Activity activity) {
        // No discovery may start while Bluetooth is off.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        for (Intent ask = shadowOf(activity).getNextStartedActivity(); ; ask = shadowOf(activity).getNextStartedActivity()) {
            // Skips other started intents, such as permission prompts, until the enable request.
            if (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(ask.getAction())) continue;
            // The adapter is enabled before RESULT_OK, so the screen sees Bluetooth on when the
            // result arrives.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
            return;
        }
    }

    private static int tickets(String printed) {
        // A split with limit -1 keeps trailing empty parts, so the count equals the number of
        // total labels; for example, two tickets give three parts, which counts as 2.
        return printed.split("订单总额：", -1).length - 1;
    }

    /** The push SDK delivers a custom message carrying the stored order. */
    private void push(String id) {
        String extras;
        synchronized (server.store()) {
            // The extras are a JSON object whose data field holds the order exactly as the store
            // has it.
            extras = "{\"data\":" + order(id) + "}";
        }
        // Addressed to this package by category and package, so only the app's own receivers get
        // it.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有新的订单").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomTabsSwitchPagesAndTwoBackPressesLeave() {
        MainActivity main = start();
        // Clicks start from the second tab, so every tab, including the first, is entered from
        // another; selected[t] is the clicked tab's index in icons and labels.
        int[] tabs = {R.id.Lin_two, R.id.Lin_three, R.id.Lin_four, R.id.Lin_one};
        int[] icons = {R.id.img_one_bottom, R.id.img_two_bottom, R.id.img_three_bottom, R.id.img_four_bottom};
        int[] labels = {R.id.txt_one_bottom, R.id.txt_two_bottom, R.id.txt_three_bottom, R.id.txt_four_bottom};
        // Each pair holds a tab's unselected and selected icon.
        int[][] art = {{R.mipmap.bottom_order_n, R.mipmap.bottom_order_y}, {R.mipmap.bottom_shop_n, R.mipmap.bottom_shop_y},
                {R.mipmap.bottom_commodity_n, R.mipmap.bottom_commodity_y}, {R.mipmap.bottom_set_n, R.mipmap.bottom_set_y}};
        Class<?>[] pages = {CommodityManagerFragment.class, ShopManagerFragment.class, SettingFragment.class, OrderManFragment.class};
        int[] selected = {1, 2, 3, 0};
        for (int t = 0; t < tabs.length; t++) {
            main.findViewById(tabs[t]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                boolean on = i == selected[t];
                // Only the clicked tab shows its selected icon and green label; the other three
                // show unselected art and grey.
                assertEquals(art[i][on ? 1 : 0], shadowOf(((ImageView) main.findViewById(icons[i])).getDrawable()).getCreatedFromResId());
                assertEquals(main.getResources().getColor(on ? R.color.color_51b400 : R.color.text_888888),
                        ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            }
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments of the clicked tab's class are required to be visible.
                if (pages[t].isInstance(f)) assertTrue(f.isVisible());
            }
        }
        main.onBackPressed();
        // The first back press only shows the exit hint and keeps the activity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The second press finishes the screen and kills the app's process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void newOrdersPageAcceptRefuseAndDialAfterThePermission() {
        synchronized (server.store()) { // 20 older new orders, so the list has two pages
            for (int i = 0; i < 20; i++) {
                JsonObject copy = order("1001").deepCopy();
                copy.addProperty("id", String.valueOf(3000 + i));
                copy.addProperty("order_id", 3000 + i);
                // Each copy is 60 s older than the one before, for example copy 0 at 60 s and copy
                // 19 at 1200 s older than order 1001.
                copy.addProperty("create_time", copy.get("create_time").getAsLong() - 60 * (i + 1));
                server.store().data().getAsJsonArray("orders").add(copy);
            }
            order("1002").addProperty("phone", "13900000199"); // the buyer's own number, not the receiver's
        }
        MainActivity main = start();
        allow(main, Manifest.permission.READ_EXTERNAL_STORAGE); // asked at start
        // The first page holds 20 rows of the 22 new orders.
        RecyclerView list = page(main, 0, 20);
        // A fixed 800-pixel viewport lets the drag below scroll to the end, which makes the list
        // load its second page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 600, 0));
        // A move far past the top, then the release, flings to the bottom.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, -100000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, -100000, 0));
        // The 20 copies plus orders 1001 and 1002 make 22.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 22);

        View first = row(list, 0);
        assertEquals("陈先生", text(first, R.id.name_tv));
        assertEquals("2", text(first, R.id.xiadan_count_tv)); // the layout wraps it in 第…次下单
        tap(first, R.id.phone_iv);
        // The prompt shows the receiver's number, not the buyer phone set on 1002 above.
        confirm("是否给 13900000102 拨打电话？");
        // The dial intent is expected only after the CALL_PHONE prompt is answered.
        allow(main, Manifest.permission.CALL_PHONE);
        assertStarted(main, Intent.ACTION_DIAL, "tel:13900000102");

        // Once accepted, the order leaves this list, so row 0 then holds the other seeded order,
        // which is refused next.
        tap(row(list, 0), R.id.jiedan_tv);
        waitToast("接单成功");
        assertEquals("1", field("1002", "status"));
        assertEquals("王女士", text(row(list, 0), R.id.name_tv));
        tap(row(list, 0), R.id.judan_tv);
        waitToast("拒单成功");
        assertEquals("3", field("1001", "status"));
        // 22 minus the two handled orders leaves the 20 copies.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void pendingOrdersPrintDialAndDeliver() throws Exception {
        pairPrinter();
        MainActivity main = start();
        RecyclerView list = page(main, 1, 2);
        // Bluetooth goes off after pairing, so the first print must ask to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tap(row(list, 0), R.id.dayin_tv);
        turnBluetoothOn(main);
        assertEquals("正在打印", ShadowToast.getTextOfLatestToast());
        tap(row(list, 0), R.id.dayin_tv); // again before the printer is found: still one ticket
        String printed = printed("27.80");
        // Two taps before the printer was found still give one ticket.
        assertEquals(1, tickets(printed));
        assertTrue(printed, printed.contains("202501011003") && printed.contains("王女士") && printed.contains("民生路100号"));
        tap(row(list, 0), R.id.phone_iv);
        assertStarted(main, Intent.ACTION_DIAL, "tel:13900000101");
        tap(row(list, 0), R.id.songchu_tv);
        confirm("是否确认送出?");
        waitToast("送出成功");
        assertEquals("2", field("1003", "status"));
        // The delivered order leaves the pending list, which held 2.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void cancelledOrderIsDeletedAndRefundAgreed() {
        MainActivity main = start();
        RecyclerView cancelled = page(main, 2, 1);
        // The empty-state text sits two levels above the list and stays hidden while the list has
        // a row.
        assertEquals(View.GONE, ((View) cancelled.getParent().getParent()).findViewById(R.id.no_data_tv).getVisibility());
        tap(row(cancelled, 0), R.id.phone_iv);
        assertStarted(main, Intent.ACTION_DIAL, "tel:13900000104");
        tap(row(cancelled, 0), R.id.delete_tv);
        waitToast("删除成功");
        // A delete sets sj_status to 1 on the stored order rather than removing it.
        assertEquals("1", field("1009", "sj_status"));
        assertEquals(0, cancelled.getAdapter().getItemCount());

        RecyclerView refunds = page(main, 3, 1);
        assertEquals("孙女士", text(row(refunds, 0), R.id.name_tv));
        tap(row(refunds, 0), R.id.tongyi_tv);
        waitToast("操作成功");
        assertEquals("2", field("1010", "refund_status"));
        // The dialog shown during the agree request must be dismissed once it answers.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pushedOrderIsPrintedAndAcceptedUnlessAutoPrintIsOff() throws Exception {
        pairPrinter();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        push("1001");
        // The push alone starts printing, with no tap.
        assertEquals("正在打印", ShadowToast.getTextOfLatestToast());
        String printed = printed("16.80");
        assertTrue(printed, printed.contains("202501011001") && printed.contains("王女士") && printed.contains("本地小白菜"));
        waitToast("接单成功");
        assertEquals("1", field("1001", "status"));

        controller.get().findViewById(R.id.zddy_switch).performClick();
        // The switch writes the auto-print setting through SharedUtil.
        assertFalse(SharedUtil.getIsPrint(context));
        controller.pause().stop().destroy(); // logged out, then in again
        Switch autoPrint = start().findViewById(R.id.zddy_switch);
        // A new MainActivity shows the stored off setting.
        assertFalse(autoPrint.isChecked());
        // Stopping discovery here means the check below reflects this push only.
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        int length = ticketText().length();
        push("1002");
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        assertEquals(length, ticketText().length());
        // With auto print off, the push starts no search, writes nothing to the printer and leaves
        // 1002 unaccepted.
        assertEquals("0", field("1002", "status"));

        autoPrint.performClick(); // on again in the screen made anew: one ticket and one accept per push
        push("1002");
        printed("23.60");
        Backend.settle();
        // One ticket from the first push and one from this push: exactly two over the whole test.
        assertEquals(2, tickets(ticketText()));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", field("1002", "status"));
    }

    @Test
    public void pushedOrdersWhileBluetoothIsOffArePrintedOnceItIsOn() throws Exception {
        pairPrinter();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        push("1001");
        // A push while Bluetooth is off leads to the enable request, which is answered here.
        turnBluetoothOn(controller.get());
        push("1002"); // before the printer is found: the later order's search takes over
        String printed = printed("23.60");
        // Only the later order, 1002, is printed; 1001's pending search produced no ticket.
        assertEquals(1, tickets(printed));
        assertTrue(printed, printed.contains("202501011002"));
        waitToast("接单成功");
        assertEquals("1", field("1002", "status"));

        push("1001");
        controller.pause().stop().destroy(); // before a printer is found
        // A push whose search is still waiting, followed by the screen's destruction, must leave
        // no receiver registered.
        assertTrue(noSearchLeft());
    }

    @Test
    public void mapButtonOpensTheOrdersPlace() {
        MainActivity main = start();
        // Row 1 of the new-orders page; its map button starts MapActivity.
        tap(row(page(main, 0, 2), 1), R.id.position_iv);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("王女士", text(map, R.id.name_tv));
        // The address joins the city, district, street and door fields of the order.
        assertEquals("重庆市渝中区民生路100号 2单元502", text(map, R.id.address_tv));
    }

    @Test
    public void orderSearchByStatusAndDayPrintsCallsShowsAndDeletes() throws Exception {
        pairPrinter();
        MainActivity main = start();
        main.findViewById(R.id.Lin_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.dingdan_layout).performClick();
        // The third bottom tab holds the order-search entry; its started intent builds
        // OrderFindActivity.
        ActivityController<OrderFindActivity> controller = Robolectric.buildActivity(OrderFindActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        OrderFindActivity find = controller.get();
        // Page 0 shows 2 orders, and the completed page shows 4.
        assertEquals(2, page(find, 0, 2).getAdapter().getItemCount());
        RecyclerView done = page(find, 2, 4);
        assertEquals("已完成", text(row(done, 0), R.id.dingdan_status_tv));

        find.findViewById(R.id.right_tv).performClick(); // the picker opens on today
        // The picker's button has no id to find it by, so views() walks the dialog's tree and
        // presses the button labelled 确定.
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        }
        // Filtering on today leaves one completed order.
        Backend.waitFor(() -> done.getAdapter().getItemCount() == 1);
        View today = row(done, 0);
        assertEquals("订单编号: 202501011007", text(today, R.id.dingdan_bianhao_tv));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tap(today, R.id.dayin_tv);
        turnBluetoothOn(find);
        tap(today, R.id.dayin_tv); // again before the printer is found: still one ticket
        String printed = printed("32.60");
        assertEquals(1, tickets(printed));
        assertTrue(printed, printed.contains("202501011007") && printed.contains("赵先生"));

        tap(today, R.id.phone_iv);
        // On this screen the permission prompt comes before the confirm dialog, and the call uses
        // ACTION_CALL instead of opening the dialer.
        allow(find, Manifest.permission.CALL_PHONE);
        confirm("是否给 13900000104 拨打电话?");
        assertStarted(find, Intent.ACTION_CALL, "tel:13900000104");

        tap(today, R.id.dingdan_next_page_layout);
        // The row's detail area opens OrderDetailsActivity for that order.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(find).getNextStartedActivity()).setup().get();
        assertEquals("202501011007", text(details, R.id.dingdan_bianhao_tv));
        assertEquals("已完成", text(details, R.id.zhuangtai_tv));
        assertEquals("赵先生", text(details, R.id.name_tv));
        assertEquals("￥32.60", text(details, R.id.shiji_zhifu_tv));

        tap(today, R.id.shanchu_tv);
        confirm("是否删除该订单");
        waitToast("删除成功");
        // A delete from search also marks sj_status 1.
        assertEquals("1", field("1007", "sj_status"));

        tap(today, R.id.dayin_tv);
        controller.pause().stop().destroy(); // before a printer is found
        // A print begun and then abandoned by destroying the screen leaves no receiver behind.
        assertTrue(noSearchLeft());
    }

    @Test
    public void refusedRequestsLeaveTheOrderAsItWas() throws Exception {
        MainActivity main = start();
        RecyclerView fresh = page(main, 0, 2);
        synchronized (server.store()) {
            order("1002").addProperty("status", 3); // the customer cancelled it meanwhile
        }
        tap(row(fresh, 0), R.id.jiedan_tv);
        // The server refuses to accept an order that is already cancelled; the status stays 3 and
        // both rows remain.
        waitToast("接单失败,请稍后重试！");
        assertEquals("3", field("1002", "status"));
        assertEquals(2, fresh.getAdapter().getItemCount());

        RecyclerView refunds = page(main, 3, 1);
        tap(row(refunds, 0), R.id.jujue_tv);
        waitToast("操作成功");
        assertEquals("3", field("1010", "refund_status"));
        // A refused refund sets refund_status to 3 and status to 2, and a later agree then fails.
        assertEquals("2", field("1010", "status"));
        tap(row(refunds, 0), R.id.tongyi_tv);
        waitToast("操作失败");
        assertEquals("3", field("1010", "refund_status"));

        // The stored token is replaced with one the server rejects, so delivering fails and 1003
        // stays at status 1.
        SharedUtil.saveString(context, "token", "expired");
        RecyclerView pending = page(main, 1, 2);
        tap(row(pending, 0), R.id.songchu_tv);
        confirm("是否确认送出?");
        waitToast("送出失败");
        assertEquals("1", field("1003", "status"));
    }

    @Test
    public void searchRefusesToDeleteAnOrderStillInProgress() throws Exception {
        // Started without an intent; page 1, row 0 holds 1003, an order still in progress.
        OrderFindActivity find = Robolectric.buildActivity(OrderFindActivity.class).setup().get();
        tap(row(page(find, 1, 2), 0), R.id.shanchu_tv);
        confirm("是否删除该订单");
        waitToast("删除失败，请稍后重试。");
        // The refused delete leaves sj_status at 0.
        assertEquals("0", field("1003", "sj_status"));
    }

    private static java.util.List<View> views(View view) {
        // Depth-first list of the view followed by every descendant.
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    /** What a pull on the page's list ends in, once the spinner settles (its animation needs frames drawn). */
    private static void pull(RecyclerView list) throws ReflectiveOperationException {
        // Reads the private listener that SwipeRefreshLayout keeps and calls onRefresh directly,
        // running the app's refresh without the spinner animation; the list's parent must be the
        // SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullsAndRowsActedOnBeforeTheirRepliesKeepTheListTrue() throws Exception {
        MainActivity main = start();
        for (int tab = 1; tab >= 0; tab--) { // scrolled while the pull's reply is pending, the list binds no row it no longer holds
            RecyclerView list = page(main, tab, 2);
            // A 100-pixel viewport, so a 5000-pixel scroll moves past every row.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 100);
            synchronized (server.store()) {
                // Holding the store's monitor keeps the pull's reply pending while the list
                // scrolls.
                pull(list);
                list.scrollBy(0, 5000);
                assertEquals(0, list.getChildCount());
            }
            // Once the monitor is released, the list must end with its 2 rows.
            Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        }
        RecyclerView fresh = page(main, 0, 2);
        synchronized (server.store()) { // both rows are acted on before either reply comes
            tap(row(fresh, 0), R.id.jiedan_tv);
            tap(row(fresh, 1), R.id.judan_tv);
        }
        Backend.settle();
        assertEquals("1", field("1002", "status"));
        assertEquals("3", field("1001", "status"));
        // Both rows leave the list once both replies arrive, even though the second tap came
        // before the first reply.
        assertEquals(0, fresh.getAdapter().getItemCount());
        RecyclerView pending = page(main, 1, 2);
        // Two deliveries are confirmed while both replies are held; each order must still end at
        // status 2.
        synchronized (server.store()) {
            for (int i = 0; i < 2; i++) {
                tap(row(pending, i), R.id.songchu_tv);
                confirm("是否确认送出?");
            }
        }
        Backend.settle();
        assertEquals("2", field("1003", "status"));
        assertEquals("2", field("1004", "status"));
        assertEquals(0, pending.getAdapter().getItemCount());
    }

    @Test
    public void cardsRecycledOrMadeAnewShowOnlyTheirOwnOrders() {
        synchronized (server.store()) { // each tab gets an older order without products
            for (String id : new String[]{"1002", "1004", "1009", "1010"}) {
                JsonObject copy = order(id).deepCopy();
                // Each copy's id gets a leading 4 (1002 becomes 41002), its time moves 86400 s,
                // one day, earlier, and its product list is empty.
                copy.addProperty("id", "4" + id);
                copy.addProperty("order_id", Integer.parseInt("4" + id));
                copy.addProperty("create_time", copy.get("create_time").getAsLong() - 86400);
                copy.add("list", new JsonArray());
                server.store().data().getAsJsonArray("orders").add(copy);
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        for (int tab = 0; tab < 4; tab++) { // the first card, recycled for the last order
            // Pages 0 and 1 hold their seeded orders plus one copy (3 rows); pages 2 and 3 hold 2.
            RecyclerView list = page(main, tab, tab < 2 ? 3 : 2);
            View card = row(list, 0);
            ViewGroup products = card.findViewById(R.id.shangpin_liebiao_layout);
            assertTrue(products.getChildCount() > 0);
            ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(card), list.getAdapter().getItemCount() - 1);
            assertEquals(0, products.getChildCount());
        }
        RecyclerView refunds = page(main, 3, 2);
        tap(row(refunds, 0), R.id.jujue_tv);
        tap(row(refunds, 1), R.id.jujue_tv);
        Backend.settle();
        // The refused copy 41010 moves to status 2.
        assertEquals("2", field("41010", "status"));
        ((ViewPager) main.findViewById(R.id.viewpage)).setCurrentItem(0, false); // the pager drops pages two away and makes them anew
        RecyclerView pending = page(main, 1, 3);
        Backend.settle();
        // The rebuilt pending page must show its 3 rows after every reply is in.
        assertEquals(3, pending.getAdapter().getItemCount());
        refunds = page(main, 3, 0); // both refunds handled
        // With both refunds handled, the empty-state text shows.
        assertEquals(View.VISIBLE, ((View) refunds.getParent().getParent()).findViewById(R.id.no_data_tv).getVisibility());
        controller.recreate(); // a configuration change: each orders tab made anew shows its pages
        Backend.settle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Every OrderManFragment after the recreate must have pages attached to its pager.
            if (f instanceof OrderManFragment) assertTrue(((ViewGroup) f.getView().findViewById(R.id.viewpage)).getChildCount() > 0);
        }
    }
}
