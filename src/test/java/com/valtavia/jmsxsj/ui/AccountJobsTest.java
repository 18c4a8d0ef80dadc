/*
 * Drives the account screens of the app end to end under Robolectric, against a ShopServer that
 * each test gets fresh from Backend. Each test starts at the launcher's LoginActivity and moves
 * between screens by hand: next turns the intent a screen started into a built activity, and
 * results are fed back with receiveResult. Typing, clicking and toast checks go through small
 * helpers. The helpers idle the main looper or hand a condition to Backend.waitFor before
 * asserting. Assertions check both what the screens show and what the server's store and
 * SharedUtil hold afterwards.
 */
package com.valtavia.jmsxsj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.tencent.tauth.Tencent;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import stubserver.ShopServer;

/** The account jobs, each from the launcher as a user reaches it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set as the shadow TelephonyManager's device id in setUp; job2 expects the same value as the
     * push alias after a login.
     */
    private static final String IMEI = "866000000000001";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test, so each test reads and changes only its own store.
     */
    private ShopServer server;

    /**
     * Runs after every test, in pairs with the Backend.fresh call in setUp.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        // Permissions are granted up front so the screens' runtime checks pass without a prompt;
        // job3 revokes phone state on purpose.
        server = Backend.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceId(IMEI);
        // The gallery branch of photo writes its image under getExternalStorageDirectory, which
        // needs storage to count as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private LoginActivity launch() {
        // The launcher intent makes LoginActivity start as it would from the home screen rather
        // than from another screen.
        Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, main).setup().get();
    }

    /** Starts the activity the screen asked for, as the host would. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from, Intent[] started) {
        // peek does not consume the intent, so the wait can test for it; getNextStartedActivity
        // then takes it off the queue. It is kept in started[0] so the caller can later answer it
        // with receiveResult. The class is loaded by its component name, and the unchecked cast is
        // only checked at the caller's assignment, where a wrong type throws ClassCastException.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        started[0] = shadowOf(from).getNextStartedActivity();
        try {
            Class<A> type = (Class<A>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Object screen, int id, String text) {
        // Only an Activity or a Dialog is accepted; anything else throws ClassCastException, and
        // the id must name an EditText.
        EditText field = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        field.setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void expectToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts keeps a later expectToast with the same text from matching this one.
        ShadowToast.reset();
    }

    private JsonObject account(String mobile) {
        // Linear search by mobile over the store's accounts array; a missing mobile ends the test
        // with an AssertionError.
        for (Object a : server.store().data().getAsJsonArray("accounts")) {
            if (mobile.equals(((JsonObject) a).get("mobile").getAsString())) return (JsonObject) a;
        }
        throw new AssertionError("no account " + mobile);
    }

    private void passwordLogin(LoginActivity login, String mobile, String password) {
        type(login, R.id.login_zhanghao_et, mobile);
        type(login, R.id.passowrd_et, password);
        click(login, R.id.login_btn);
    }

    private void assertEnteredMain(LoginActivity login, String uid) {
        // The screen finishes first; only then is MainActivity expected as the next started
        // intent, and the stored uid must match.
        Backend.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uid, SharedUtil.getString(context, "uid"));
    }

    @Test
    public void job1_afterALoginTheNextStartGoesToMain() {
        LoginActivity login = launch();
        // On a first start with no stored session, the password form is the visible one.
        assertEquals(View.VISIBLE, login.findViewById(R.id.mima_layout).getVisibility());
        passwordLogin(login, "13800000001", "123456");
        assertEnteredMain(login, "1");

        LoginActivity again = launch();
        Intent[] started = new Intent[1];
        // The second launch starts MainActivity with no input, using the session the first login
        // saved.
        next(again, started);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // Only province_id is waited for; city_id and county_id are then expected to be there as
        // well.
        Backend.waitFor(() -> "500000".equals(SharedUtil.getString(context, "province_id")));
        assertEquals("500100", SharedUtil.getString(context, "city_id"));
        assertEquals("500103", SharedUtil.getString(context, "county_id"));
    }

    @Test
    public void job2_passwordLoginSavesTheSessionAndTheWrongPasswordIsRefused() {
        LoginActivity login = launch();
        passwordLogin(login, "13800000001", "654321");
        expectToast("密码错误");
        // After the refused attempt the stored uid is still the empty string, so no session was
        // saved.
        assertEquals("", SharedUtil.getString(context, "uid"));

        passwordLogin(login, "13800000001", "123456");
        expectToast("登陆成功");
        assertEnteredMain(login, "1");
        // The saved token has to equal the one the server store holds for this mobile.
        assertEquals(account("13800000001").get("token").getAsString(), SharedUtil.getString(context, "token"));
        assertEquals("1", SharedUtil.getString(context, "shop_id"));
        assertEquals(IMEI, JPushInterface.alias);
    }

    @Test
    public void job2_anAccountHeldForApprovalOpensTheIdUploadWithItsSession() {
        LoginActivity login = launch();
        passwordLogin(login, "13800000002", "123456");
        expectToast("未通过审核");
        // An account held for approval starts UploadShenfenzhengActivity in place of MainActivity.
        Intent upload = shadowOf(login).getNextStartedActivity();
        assertEquals(UploadShenfenzhengActivity.class.getName(), upload.getComponent().getClassName());
        // add_file, at the end of the upload, sends the uid and token of the stored session.
        assertEquals("2", SharedUtil.getString(context, "uid"));
        assertEquals(account("13800000002").get("token").getAsString(), SharedUtil.getString(context, "token"));
    }

    @Test
    public void job3_smsCodeLogin() {
        // a user who refused the phone-state permission logs in all the same
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Both the app permission and the shadow TelephonyManager's own flag are turned off, so
        // neither path can read the device id.
        shadowOf(context.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        LoginActivity login = launch();
        click(login, R.id.login_yzm_tv);
        type(login, R.id.phone_et, "13800000001");
        click(login, R.id.yanzhengma_btn);
        expectToast("验证码发送成功");
        String code = server.store().smsCode("13800000001");
        // Picks a code that cannot be the one sent: if the sent code is 000000 it types 111111,
        // otherwise 000000, so this first attempt is always wrong.
        type(login, R.id.yanzhengma_et, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_btn);
        expectToast("验证码错误");

        type(login, R.id.yanzhengma_et, code);
        click(login, R.id.login_btn);
        expectToast("登陆成功");
        assertEnteredMain(login, "1");
    }

    /** Takes a picture (camera) or picks one (gallery), answers the crop and waits until the upload shows. */
    private void photo(Activity screen, int chooser, boolean gallery, int shownId) throws Exception {
        // Opens the chooser dialog; the gallery uses photo_tv and the camera paizhao_tv.
        click(screen, chooser);
        ShadowDialog.getLatestDialog().findViewById(gallery ? R.id.photo_tv : R.id.paizhao_tv).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivity();
        Intent picked = null;
        if (gallery) {
            File image = new File(Environment.getExternalStorageDirectory(), "DCIM/card.jpg");
            image.getParentFile().mkdirs();
            writeJpeg(new FileOutputStream(image));
            picked = new Intent().setData(Uri.fromFile(image));
        } else { // the camera writes its photo to the Uri it was handed
            // For the camera the result data stays null, and the photo is written to the
            // EXTRA_OUTPUT Uri through the content resolver.
            writeJpeg(screen.getContentResolver().openOutputStream(pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, picked);
        Intent crop = shadow.getNextStartedActivity();
        // For a gallery pick the crop must be handed a Uri from the app's file provider, not the
        // raw file Uri returned by the pick.
        if (gallery) assertEquals("com.valtavia.jmsxsj.fileprovider", crop.getData().getAuthority());
        // The crop output is written with a FileOutputStream on the Uri's path, so this Uri has to
        // carry a plain file path.
        writeJpeg(new FileOutputStream(crop.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        expectToast("上传成功");
        ImageView shown = screen.findViewById(shownId);
        // The upload only counts as shown once the target ImageView has a drawable.
        Backend.waitFor(() -> shown.getDrawable() != null);
    }

    private static void writeJpeg(OutputStream out) throws Exception {
        try (OutputStream o = out) {
            // A 48 by 32 all-black RGB image encoded as JPEG; try-with-resources closes the stream
            // even if the write throws.
            ImageIO.write(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "jpg", o);
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares any CharSequence, so styled text matches too. The search is depth
        // first and returns the first match in tree order, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void job4_registerWithTheCertificatesThenLogIn() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.login_register_tv);
        Intent[] toRegister = new Intent[1];
        RegisterActivity register = next(login, toRegister);

        click(register, R.id.country_et);
        // Waits until the latest dialog exists and has a view showing the confirm text, so the
        // click below does not hit a dialog that is still being built.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming without moving the wheels takes the default region, whose county the shop
        // later stores as 500103.
        assertEquals("重庆市-重庆市-渝中区", ((TextView) register.findViewById(R.id.country_et)).getText().toString());
        click(register, R.id.shichang_et);
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow markets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = markets.getContentView().findViewById(R.id.recyclerview);
        // A popup's content is not laid out on its own here, and RecyclerView makes view holders
        // only on layout. Without measure and layout, findViewHolderForAdapterPosition would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 600);
        assertEquals(5, list.getAdapter().getItemCount()); // the markets of the city picked
        // Position 1 is the second market in the list, and the new shop is later expected to carry
        // market_id 2.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_view).performClick();
        assertEquals("大坪菜市场", ((TextView) register.findViewById(R.id.shichang_et)).getText().toString());

        type(register, R.id.phone_et, "13900000009");
        click(register, R.id.yanzhengma_btn);
        expectToast("验证码发送成功");
        type(register, R.id.yanzhengma_et, server.store().smsCode("13900000009"));
        type(register, R.id.passowrd_et, "abc12345");
        type(register, R.id.address_et, "大坪正街1号");
        click(register, R.id.commit_btn);
        Intent[] toUpload = new Intent[1];
        UploadShenfenzhengActivity ids = next(register, toUpload);
        JsonObject account = account("13900000009");
        // A newly registered account starts with status 0 and is expected to be 1 once both
        // certificate pages are submitted.
        assertEquals("0", account.get("status").getAsString());
        // The shop made by this registration is taken as the last element of the store's shops
        // array.
        JsonObject shop = (JsonObject) server.store().data().getAsJsonArray("shops").get(server.store().data().getAsJsonArray("shops").size() - 1);
        assertEquals("2", shop.get("market_id").getAsString());
        assertEquals("500103", shop.get("county_id").getAsString());

        photo(ids, R.id.sfz_zm_tv, false, R.id.sfz_zm_iv);
        photo(ids, R.id.sfz_fm_tv, true, R.id.sfz_fm_iv);
        click(ids, R.id.next_btn);
        Intent[] toOthers = new Intent[1];
        UploadQitaZhengjianActivity others = next(ids, toOthers);
        photo(others, R.id.yyzz_tv, false, R.id.yyzz_iv);
        photo(others, R.id.jkz_tv, true, R.id.jkz_iv);
        click(others, R.id.commit_btn);
        expectToast("提交成功");
        assertTrue(others.isFinishing());
        assertEquals("1", account.get("status").getAsString());

        // The same code 101 is handed back down the chain, upload to register to login, and each
        // of the first two screens has to finish on it.
        shadowOf(ids).receiveResult(toOthers[0], 101, null);
        assertTrue(ids.isFinishing());
        shadowOf(register).receiveResult(toUpload[0], 101, null);
        assertTrue(register.isFinishing());
        shadowOf(login).receiveResult(toRegister[0], 101, null);
        // Logging in with the new mobile must store the new shop's id, not the id 1 that the
        // seeded account uses.
        passwordLogin(login, "13900000009", "abc12345");
        expectToast("登陆成功");
        assertEnteredMain(login, account.get("uid").getAsString());
        assertEquals(shop.get("id").getAsString(), SharedUtil.getString(context, "shop_id"));
    }

    @Test
    public void registrationRefusesATakenMobileAWrongCodeAndMissingCertificates() {
        // Built without the launcher, since only the refusals are checked.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_et, "13800000001");
        click(register, R.id.yanzhengma_btn);
        expectToast("验证码发送成功");
        type(register, R.id.yanzhengma_et, server.store().smsCode("13800000001"));
        type(register, R.id.passowrd_et, "abc12345");
        click(register, R.id.commit_btn);
        expectToast("该手机号已注册");
        type(register, R.id.phone_et, "13900000009");
        // The code 123456 was never sent to this number, so the server refuses it.
        type(register, R.id.yanzhengma_et, "123456");
        click(register, R.id.commit_btn);
        expectToast("验证码错误");
        // The account count stays at 2, so neither refused attempt added an account.
        assertEquals(2, server.store().data().getAsJsonArray("accounts").size());

        // Pressing next or commit with no picture taken gives a toast naming the first missing
        // certificate.
        UploadShenfenzhengActivity ids = Robolectric.buildActivity(UploadShenfenzhengActivity.class).setup().get();
        click(ids, R.id.next_btn);
        expectToast("请上传身份证正面");
        UploadQitaZhengjianActivity others = Robolectric.buildActivity(UploadQitaZhengjianActivity.class).setup().get();
        click(others, R.id.commit_btn);
        expectToast("请上传营业执照");
    }

    @Test
    public void job5_forgottenPasswordIsReset() {
        LoginActivity login = launch();
        click(login, R.id.login_forget_pwd_tv);
        Intent[] toForget = new Intent[1];
        ForgetPwdActivity forget = next(login, toForget);
        type(forget, R.id.phone_et, "13800000001");
        click(forget, R.id.yanzhengma_btn);
        expectToast("验证码发送成功");
        type(forget, R.id.yanzhengma_et, server.store().smsCode("13800000001"));
        type(forget, R.id.new_pwd_et, "newpass1");
        type(forget, R.id.confirm_pwd_et, "newpass1");
        click(forget, R.id.commit_btn);
        expectToast("重置密码成功");
        assertTrue(forget.isFinishing());

        // The forget screen's own result code and intent are passed on, and login is expected to
        // put the mobile into phone_et.
        shadowOf(login).receiveResult(toForget[0], shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.phone_et)).getText().toString());
        passwordLogin(login, "13800000001", "newpass1");
        expectToast("登陆成功");
        assertEnteredMain(login, "1");
    }

    private AlertDialog bindDialog() {
        // The bind prompt is an AlertDialog, found as the latest one once it appears.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void bind(AlertDialog dialog) {
        // Goes through the Dialog branch of type, since the fields belong to the dialog's view.
        type(dialog, R.id.editAccount, "13800000001");
        type(dialog, R.id.editPwd, "123456");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void job6_qqSignInBindsThenLogsStraightIn() {
        LoginActivity login = launch();
        click(login, R.id.login_qq_iv);
        AlertDialog dialog = bindDialog();
        bind(dialog);
        assertEnteredMain(login, "1");
        // The bind writes this openid onto the account whose mobile and password were typed.
        assertEquals(Tencent.LOCAL_OPENID, account("13800000001").get("qq_openid").getAsString());

        // Clearing the uid stops the second launch from going straight to main as in job1. The QQ
        // button itself must then log in, with no bind dialog this time.
        SharedUtil.saveString(context, "uid", "");
        LoginActivity again = launch();
        click(again, R.id.login_qq_iv);
        expectToast("登陆成功");
        assertEnteredMain(again, "1");
    }

    @Test
    public void job6_weChatSignInBindsTheWeChatOpenid() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.login_wx_iv);
        // The toast shows that WeChat is not installed in this environment, so the test calls the
        // listener itself.
        expectToast("请先安装微信");
        // What WXEntryActivity hands on after WeChat's answer: openid, nickname, headimgurl, unionid.
        Field listener = WXEntryActivity.class.getDeclaredField("onBackListener");
        listener.setAccessible(true);
        ((WXEntryActivity.OnBackListener) listener.get(null)).onBack("oWx-new-0001", "微信用户", "", "uWx-0001");
        bind(bindDialog());
        assertEnteredMain(login, "1");
        // The openid passed to onBack is the one stored on the bound account.
        assertEquals("oWx-new-0001", account("13800000001").get("wx_openid").getAsString());
    }
}
