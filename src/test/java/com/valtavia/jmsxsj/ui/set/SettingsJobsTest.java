/*
 * Drives the settings tab of MainActivity and the screens it opens under Robolectric, with a fresh
 * ShopServer store and a signed-in session prepared in setUp for each test. Tests reach a screen
 * through settingsTab or open, then chain screens with next, which builds the activity the
 * previous screen asked for, and back, which feeds a finished child's result to its parent. click
 * idles the main looper after each tap. Results are checked on screen (texts, toasts, finishing
 * state) and in the server's JSON store through account, shop and lastUpload, with Backend.waitFor
 * holding each check until the asynchronous reply has landed.
 */
package com.valtavia.jmsxsj.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.ui.LoginActivity;
import com.valtavia.jmsxsj.ui.MainActivity;
import com.valtavia.jmsxsj.ui.UpdatePwdActivity;
import com.valtavia.jmsxsj.ui.shop.SelectAddressActivity;
import com.valtavia.jmsxsj.ui.shop.ShopInfoActivity;
import com.valtavia.jmsxsj.ui.shop.YingyeShijianActivity;
import com.valtavia.jmsxsj.utils.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.ShopServer;

/** The settings tab (the fourth tab of MainActivity) and the screens it opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Phone number typed on the password and login screens; the store's SMS code is looked up
     * under it.
     */
    private static final String MOBILE = "13800000001";
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private MainActivity main;

    /** The device's geocoder, which names the located point. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "重庆市渝中区民族路101号");
            return Collections.singletonList(address);
        }
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        // The server handed back here is the one account(), shop() and lastUpload() read, so each
        // test sees only its own edits.
        server = Backend.fresh();
        // FileProvider keeps the storage roots it first met (an earlier test's device) for the JVM.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Stores the session in SharedUtil; the logout and password tests later check that its uid
        // and token keys are emptied.
        Backend.signIn(app);
        // Granted up front so no permission request interrupts a flow;
        // cameraLogoIsCroppedUploadedAndSaved denies READ_PHONE_STATE again afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // GPS is enabled so the fixes sent by locate reach the screens' location requests.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * First account in the store; the returned object is the stored element itself, so reads after
     * a save see the new values.
     */
    private JsonObject account() {
        return server.store().data().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /**
     * First shop in the store; tests edit this object before opening the screen to shape what the
     * screen loads.
     */
    private JsonObject shop() {
        return server.store().data().getAsJsonArray("shops").get(0).getAsJsonObject();
    }

    /** MainActivity on its settings tab. */
    private void settingsTab() {
        // setup() carries MainActivity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity saves province_id once its startup data has arrived, so the tab is tapped
        // only after that.
        Backend.waitFor(() -> !SharedUtil.getString(app, "province_id").isEmpty());
        click(main, R.id.Lin_four);
    }

    /** The screen a row of the settings tab opens. */
    private <T extends Activity> T open(int row, Class<T> type) {
        settingsTab();
        click(main, row);
        // The row's tap must have started exactly the screen of the given type, or next fails.
        return next(main, type);
    }

    /** Starts the screen the activity just asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent removes it from the queue, so each started screen can be taken only
        // once; if nothing was started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the intent the parent sent, so the new screen sees its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // The child must have called finish; otherwise it has no result to hand back.
        assertTrue(child.isFinishing());
        // The child's own intent is passed as the request, matching the intent the parent started
        // it with.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling runs the UI updates the parent makes in response to the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view showing this text inside the root, or null. */
    private static View find(View root, String text) {
        // Depth-first, in child order; contentEquals also matches text held as a Spannable.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so waiting on inDialog only succeeds once the dialog
        // is showing.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /** The row of the list (or the list in this view) that shows the text. */
    private static View row(View view, String text) {
        // Measured 480 wide and up to 2000 tall, then laid out, so a RecyclerView creates its row
        // views before the search; without this a list that has not been laid out has no children
        // to find.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 2000);
        View row = find(view, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Writes four fixed bytes and closes the stream through try-with-resources, which leaves a
     * small non-empty file.
     */
    private static void write(OutputStream out) throws IOException {
        try (OutputStream o = out) {
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    /** The crop screen writes the picture it was asked for; the cropped logo is then uploaded. */
    private static Intent crop(Activity edit) throws IOException {
        // Must be the crop request the screen sent right after the picker or the camera returned.
        Intent crop = shadowOf(edit).getNextStartedActivity();
        // The output file is written before the OK result arrives, because the upload that follows
        // sends that file.
        write(new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Returns only once the upload has succeeded; the returned crop intent lets callers check
        // the Uri it was given.
        waitToast("上传成功");
        return crop;
    }

    private String lastUpload() {
        JsonArray uploads = server.store().data().getAsJsonArray("uploads");
        // Most recent upload id; callers use it only after an upload, since an empty array would
        // make the index -1.
        return uploads.get(uploads.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    private void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamped with the current time so the fix is as recent as the moment it is sent.
        fix.setTime(System.currentTimeMillis());
        // Delivers the fix to the listeners registered with the LocationManager for GPS.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void shopInfoIsEditedSavedAndShown() throws IOException {
        UpdateShopInfoActivity edit = open(R.id.shop_info_layout, UpdateShopInfoActivity.class);
        // Waiting on both the name and the market text ensures the shop and its markets have both
        // loaded before editing.
        Backend.waitFor(() -> "鲜多多生鲜店".equals(text(edit, R.id.shop_name_et)) && "解放碑农贸市场".equals(text(edit, R.id.shop_shichang_name_tv)));
        type(edit, R.id.shop_name_et, "鲜多多二店");
        type(edit, R.id.lxfs_et, "13900000002");

        // The logo: picked in the gallery, cropped, uploaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(edit, R.id.shop_logo_iv);
        // photo_tv is the gallery choice in the dialog the logo tap opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/shop.jpg");
        photo.getParentFile().mkdirs();
        write(new FileOutputStream(photo));
        // Answers the gallery request with a file Uri pointing at the photo just written.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop request carries a Uri from the app's FileProvider authority, not the raw file
        // Uri that came back from the gallery.
        assertEquals("com.valtavia.jmsxsj.fileprovider", crop(edit).getData().getAuthority());

        // The address: region, street and the located point.
        click(edit, R.id.dpdz_layout);
        AddressActivity address = next(edit, AddressActivity.class);
        click(address, R.id.country_tv);
        // The city dialog opens asynchronously; its default choice is then confirmed.
        Backend.waitFor(() -> inDialog("城市选择") != null);
        click(inDialog("确定"));
        type(address, R.id.address_et, "民族路101号");
        click(address, R.id.location_tv);
        SelectAddressActivity select = next(address, SelectAddressActivity.class);
        // Sent only after SelectAddressActivity exists, so its location request receives it; a
        // marker on the map shows that the fix arrived.
        locate(29.5590, 106.5775);
        MapView map = select.findViewById(R.id.mapview);
        Backend.waitFor(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        click(select, R.id.left_img);
        back(address, select);
        // The text comes from StreetGeocoder, not from the typed street.
        assertEquals("重庆市渝中区民族路101号", text(address, R.id.location_tv));
        click(address, R.id.commit_btn);
        back(edit, address);
        // The edit screen shows 重庆市 followed by the geocoded line, and this combined string is
        // what gets saved as shop_address.
        assertEquals("重庆市重庆市渝中区民族路101号", text(edit, R.id.dpdz_tv));

        // The hours, the market and the two switches.
        click(edit, R.id.yysj_tv);
        YingyeShijianActivity hours = next(edit, YingyeShijianActivity.class);
        RecyclerView slots = hours.findViewById(R.id.recyclerview);
        // Tapping the 08:30 slot yields the hours 08:30-16:00 asserted after the save.
        click(row(slots, "08:30"));
        back(edit, hours);
        click(edit, R.id.shop_shichang_name_tv);
        // The market popup lists the region's markets; the text view inside the matching row is
        // the one clicked.
        click(find(row(shadowOf(app).getLatestPopupWindow().getContentView(), "大坪菜市场"), "大坪菜市场"));
        // Each switch is toggled once, and the save then stores is_reserve as 2 and
        // automatic_receipt as 1.
        click(edit, R.id.jsyd_switch);
        click(edit, R.id.zdjd_switch);

        click(edit, R.id.save_btn);
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        JsonObject shop = shop();
        assertEquals("鲜多多二店", shop.get("shop_name").getAsString());
        // The contact number typed in lxfs_et is saved under shop_about.
        assertEquals("13900000002", shop.get("shop_about").getAsString());
        assertEquals(lastUpload(), shop.get("shop_logo").getAsString());
        assertEquals("重庆市重庆市渝中区民族路101号", shop.get("shop_address").getAsString());
        // The fix's 29.5590 is saved as 29.559, without the trailing zero.
        assertEquals("29.559", shop.get("latitude").getAsString());
        assertEquals("08:30-16:00", shop.get("business_hours").getAsString());
        // 大坪菜市场 is the market with id 2 in the store.
        assertEquals("2", shop.get("market_id").getAsString());
        assertEquals("2", shop.get("is_reserve").getAsString());
        assertEquals("1", shop.get("automatic_receipt").getAsString());

        // The shop tab's overview and its shop info screen show the change.
        click(main, R.id.Lin_three);
        Backend.waitFor(() -> "鲜多多二店".equals(text(main, R.id.shop_manager_name_tv)));
        click(main, R.id.shop_manager_look_details_tv);
        ShopInfoActivity info = next(main, ShopInfoActivity.class);
        Backend.waitFor(() -> "鲜多多二店".equals(text(info, R.id.shop_name_tv)));
        assertEquals("08:30-16:00", text(info, R.id.yysj_tv));
    }

    @Test
    public void cameraLogoIsCroppedUploadedAndSaved() throws IOException {
        // a user who refused the phone-state permission saves all the same
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Both the app permission and the TelephonyManager shadow refuse phone state, so the save
        // below runs without it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        UpdateShopInfoActivity edit = open(R.id.shop_info_layout, UpdateShopInfoActivity.class);
        Backend.waitFor(() -> "解放碑农贸市场".equals(text(edit, R.id.shop_shichang_name_tv)));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(edit, R.id.shop_logo_iv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.paizhao_tv));
        Intent capture = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera writes its photo to the Uri it was handed
        write(app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // The camera result carries no data, so the screen must rely on the Uri it handed to the
        // camera.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        // The crop is given the very Uri the camera wrote to.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop(edit).getData());
        click(edit, R.id.save_btn);
        waitToast("修改成功");
        assertEquals(lastUpload(), shop().get("shop_logo").getAsString());
        // No location is simulated in this test, and the saved latitude is 29.5587.
        assertEquals("29.5587", shop().get("latitude").getAsString());
    }

    @Test
    public void eachMissingShopFieldIsNamed() {
        for (String key : new String[]{"shop_name", "shop_about", "shop_address", "business_hours", "min_money"}) {
            // Blanks five of the fields the save checks, so each missing one can be met in turn.
            shop().addProperty(key, "");
        }
        UpdateShopInfoActivity edit = open(R.id.shop_info_layout, UpdateShopInfoActivity.class);
        Backend.waitFor(() -> "解放碑农贸市场".equals(text(edit, R.id.shop_shichang_name_tv)));
        // Each step holds the toast expected on that click and the value filled in just before it;
        // for example, step 1 puts 鲜多多 into shop_name_et, and the next complaint is then about the
        // contact number.
        String[][] steps = {{"请输入店铺名称", null}, {"请输入联系方式", "鲜多多"}, {"请选择地址", "13900000002"},
                {"请选择营业时间", "重庆市渝中区民族路88号"}, {"请输入起订金额", "08:00-20:00"}};
        // The view filled at each step; entry 0 is never used, because step 0 clicks save with
        // nothing filled in.
        int[] fields = {0, R.id.shop_name_et, R.id.lxfs_et, R.id.dpdz_tv, R.id.yysj_tv};
        for (int i = 0; i < steps.length; i++) {
            // The last step fills yysj_tv, leaving only min_money empty for the final toast.
            if (i > 0) ((TextView) edit.findViewById(fields[i])).setText(steps[i][1]);
            click(edit, R.id.save_btn);
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // No step passes every check, so the screen stays open and the stored name is still blank.
        assertFalse(edit.isFinishing());
        assertEquals("", shop().get("shop_name").getAsString());
    }

    /** A shop that has no market yet loads its region's markets and saves the one picked. */
    @Test
    public void aShopWithoutMarketPicksOne() {
        // With no market_id the screen has nothing to preselect.
        shop().remove("market_id");
        UpdateShopInfoActivity edit = open(R.id.shop_info_layout, UpdateShopInfoActivity.class);
        Backend.waitFor(() -> "鲜多多生鲜店".equals(text(edit, R.id.shop_name_et)));
        // After the region's list has landed, the market text is still empty until a market is
        // picked.
        Backend.settle(); // the region's market list lands
        assertEquals("", text(edit, R.id.shop_shichang_name_tv));
        click(edit, R.id.shop_shichang_name_tv);
        click(find(row(shadowOf(app).getLatestPopupWindow().getContentView(), "大坪菜市场"), "大坪菜市场"));
        click(edit, R.id.save_btn);
        waitToast("修改成功");
        assertEquals("2", shop().get("market_id").getAsString());
    }

    /** A shop whose region holds no market is offered the markets near the located point. */
    @Test
    public void marketsNearTheLocatedPointAreOffered() {
        // Puts the shop in a region whose market list is empty, with no county and a market id of
        // 6.
        shop().addProperty("province_id", "440000");
        shop().addProperty("city_id", "441900");
        shop().addProperty("county_id", "");
        shop().addProperty("market_id", "6");
        UpdateShopInfoActivity edit = open(R.id.shop_info_layout, UpdateShopInfoActivity.class);
        Backend.waitFor(() -> "鲜多多生鲜店".equals(text(edit, R.id.shop_name_et)));
        // Waiting first means the fix sent next is what brings in the markets near the point.
        Backend.settle(); // the region's market list (none here) lands before the fix asks for nearby ones
        locate(30.6570, 104.0800);
        // The first nearby market fills the market text without a tap.
        Backend.waitFor(() -> "春熙路菜市场".equals(text(edit, R.id.shop_shichang_name_tv)));
        click(edit, R.id.shop_shichang_name_tv);
        View list = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(row(list, "春熙路菜市场") != null);
        click(find(row(list, "玉林菜市场"), "玉林菜市场"));
        assertEquals("玉林菜市场", text(edit, R.id.shop_shichang_name_tv));
        click(edit, R.id.save_btn);
        waitToast("修改成功");
        // 玉林菜市场 is market 7; the fix's 30.6570 is saved as 30.657.
        assertEquals("7", shop().get("market_id").getAsString());
        assertEquals("30.657", shop().get("latitude").getAsString());
    }

    @Test
    public void passwordChangeEndsTheSessionAndTheNewOneLogsIn() {
        UpdatePwdActivity pwd = open(R.id.update_pwd_layout, UpdatePwdActivity.class);
        type(pwd, R.id.phone_et, MOBILE);
        click(pwd, R.id.yanzhengma_btn);
        waitToast("验证码发送成功");
        // Reads the code the server generated for this number from the store.
        type(pwd, R.id.yanzhengma_et, server.store().smsCode(MOBILE));
        type(pwd, R.id.passowrd_et, "654321");
        click(pwd, R.id.commit_btn);
        waitToast("修改密码成功！");
        // Success clears the stored uid and finishes MainActivity, ending the session in the app.
        assertEquals("", SharedUtil.getString(app, "uid"));
        assertTrue(main.isFinishing());

        // The login screen is started from the password screen, not from MainActivity.
        LoginActivity login = next(pwd, LoginActivity.class);
        assertFalse(login.isFinishing());
        type(login, R.id.login_zhanghao_et, MOBILE);
        type(login, R.id.passowrd_et, "654321");
        click(login, R.id.login_btn);
        // A successful login finishes the login screen and starts MainActivity.
        Backend.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeLeavesPasswordAndSession() {
        UpdatePwdActivity pwd = open(R.id.update_pwd_layout, UpdatePwdActivity.class);
        type(pwd, R.id.phone_et, MOBILE);
        click(pwd, R.id.yanzhengma_btn);
        waitToast("验证码发送成功");
        // Picks a code that cannot match the stored one: 000001 if the stored code is 000000,
        // otherwise 000000.
        type(pwd, R.id.yanzhengma_et, "000000".equals(server.store().smsCode(MOBILE)) ? "000001" : "000000");
        type(pwd, R.id.passowrd_et, "654321");
        click(pwd, R.id.commit_btn);
        waitToast("验证码错误");
        // The stored password keeps its seeded value, and the session's uid stays 1.
        assertEquals("123456", account().get("password").getAsString());
        assertEquals("1", SharedUtil.getString(app, "uid"));
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void printerIsFoundConnectedDisconnectedAndHelped() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter starts off, so the search has to ask for Bluetooth to be turned on.
        shadowOf(adapter).setEnabled(false);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-58MB");
        // The paired printer is what the list shows once Bluetooth is on.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        PrintfSetActivity set = open(R.id.printf_set_layout, PrintfSetActivity.class);
        assertEquals("未连接打印机", text(set, R.id.show_tv));

        // Bluetooth is off: the search asks to turn it on, then lists the paired printer.
        click(set, R.id.start_serch_tv);
        Intent enable = shadowOf(set).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // Turned on before the result is delivered, so the screen finds the adapter on when it
        // handles the result.
        shadowOf(adapter).setEnabled(true);
        shadowOf(set).receiveResult(enable, Activity.RESULT_OK, null);
        View list = set.findViewById(R.id.recyclerview);
        // Tapping the printer's row connects to it; the status text then names the printer.
        click(row(list, "GP-58MB"));
        Backend.waitFor(() -> "已连接：GP-58MB".equals(text(set, R.id.show_tv)));
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());

        click(set, R.id.unconnect_tv);
        assertEquals("未连接打印机", text(set, R.id.show_tv));
        assertEquals("已断开连接", ShadowToast.getTextOfLatestToast());

        click(set, R.id.help_tv);
        // The help dialog's title and first question both have to be showing.
        Backend.waitFor(() -> inDialog("打印机帮助") != null && inDialog("1、打印机搜索不到怎么办？") != null);
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndInTheApp() {
        settingsTab();
        click(main, R.id.logout_btn);
        // Logout first clears the stored uid; the server-side token is checked only after that.
        Backend.waitFor(() -> SharedUtil.getString(app, "uid").isEmpty());
        assertEquals("", account().get("token").getAsString());
        assertEquals("", SharedUtil.getString(app, "token"));
        LoginActivity login = next(main, LoginActivity.class);
        assertFalse(login.isFinishing());
        // The login screen opens with zhanghao_layout visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.zhanghao_layout).getVisibility());
    }
}
