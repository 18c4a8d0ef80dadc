/*
 * Exercises MainActivity's shop tab and the screens it leads to with Robolectric: the day's
 * figures and business status, shop details, finance and withdrawal, bank cards, account flows,
 * notices, messages and evaluations. Before each test the server is recreated and the session
 * signed in. Each test then clicks through the screens and checks both the shown text and the JSON
 * lists in the server's store. click() runs the main looper before and after each click. rows()
 * lays a RecyclerView out so its rows can be read, and waitForRows polls through Backend.waitFor
 * until the expected count appears, since replies arrive off the main thread.
 */
package com.valtavia.jmsxsj.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.entity.ShopInfoResp;
import com.valtavia.jmsxsj.ui.MainActivity;
import com.valtavia.jmsxsj.ui.PlayVideoActivity;
import com.valtavia.jmsxsj.utils.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/** The shop tab (ShopManagerFragment) and the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps the stored counts assumed below stable, such as the two
        // withdrawals, one bank card and two notices.
        server = Backend.fresh();
        Backend.signIn(context);
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the screen started last, checked for its class and then started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private MainActivity shopTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.Lin_three));
        // The shop's name appearing shows that the shop reply has arrived and the tab has been
        // filled in.
        Backend.waitFor(() -> "鲜多多生鲜店".equals(text(main, R.id.shop_manager_name_tv)));
        return main;
    }

    private static void click(View view) {
        // Idling first runs work posted earlier, such as a result just delivered. Idling after
        // runs whatever the click itself posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static void waitForToast(String expected) {
        // ShadowToast is not reset here, so the wait ends as soon as the latest toast, whenever it
        // was shown, has this text.
        Backend.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The laid-out rows of the RecyclerView at id (or inside the xRecyclerView there). */
    private static List<View> rows(View root, int id) {
        View view = root.findViewById(id);
        RecyclerView list = null;
        // The id may name a RecyclerView itself or a ViewGroup that holds one as a direct child.
        // Deeper nesting is not searched, and if none is found, list stays null and the measure
        // call fails.
        if (view instanceof RecyclerView) list = (RecyclerView) view;
        for (int i = 0; list == null && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i) instanceof RecyclerView) list = (RecyclerView) ((ViewGroup) view).getChildAt(i);
        }
        // Runs adapter updates posted by a reply before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows not laid out and rows whose item view is not a ViewGroup are left out, so they
            // do not count toward waitForRows.
            if (holder != null && holder.itemView instanceof ViewGroup) rows.add(holder.itemView);
        }
        return rows;
    }

    private static List<View> waitForRows(View root, int id, int count) {
        // Polls until the count matches, then lays the list out once more to return the current
        // row views.
        Backend.waitFor(() -> rows(root, id).size() == count);
        return rows(root, id);
    }

    private static List<View> waitForRows(Activity activity, int id, int count) {
        return waitForRows(activity.getWindow().getDecorView(), id, count);
    }

    private JsonObject first(String list) {
        return server.store().data().getAsJsonArray(list).get(0).getAsJsonObject();
    }

    private JsonArray all(String list) {
        return server.store().data().getAsJsonArray(list);
    }

    private PopupWindow popup() {
        // The latest popup shown anywhere in the application, used for the status menu and the
        // bank list.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // ---- jobs ----

    @Test
    public void overviewShowsTheDaysFiguresAndChangesTheBusinessStatus() {
        MainActivity main = shopTab();
        // Paid orders of today (1001-1004, 1007) and of yesterday (1005, 1006); cancelled and refunded ones left out.
        Backend.waitFor(() -> "121.80".equals(text(main, R.id.jryye_tv)));
        assertEquals("昨日 64.90", text(main, R.id.zryye_tv));
        assertEquals("5", text(main, R.id.jrdd_tv));
        assertEquals("昨日 2", text(main, R.id.zrdd_tv));
        assertEquals("24.36", text(main, R.id.jrkdj_tv));
        assertEquals("昨日 32.45", text(main, R.id.zrkdj_tv));
        assertEquals("营业中", text(main, R.id.yingyezhuagnt_tv));

        click(main, R.id.yingyezhuagnt_tv);
        click(popup().getContentView().findViewById(R.id.tvText3));
        Backend.waitFor(() -> "休息中".equals(text(main, R.id.yingyezhuagnt_tv)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The choice on the popup is saved on the server as business status "3".
        assertEquals("3", first("shops").get("business_status").getAsString());
    }

    @Test
    public void aShopTheServerDoesNotKnowLeavesTheTabBlank() throws Exception {
        SharedUtil.saveString(context, "shop_id", "99"); // commodity_detail answers 400 with no data
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.Lin_three));
        Backend.settle();
        // With no shop data in the reply, the name field stays empty.
        assertEquals("", text(main, R.id.shop_manager_name_tv));
    }

    @Test
    public void shopInfoShowsTheStoredShop() throws Exception {
        MainActivity main = shopTab();
        click(main, R.id.shop_manager_look_details_tv);
        ShopInfoActivity info = next(main, ShopInfoActivity.class);
        Backend.waitFor(() -> "鲜多多生鲜店".equals(text(info, R.id.shop_name_tv)));
        assertEquals("重庆市渝中区民族路88号解放碑农贸市场A区12号", text(info, R.id.dpdz_tv));
        assertEquals("08:00-20:00", text(info, R.id.yysj_tv));
        assertEquals("20", text(info, R.id.qdjq_tv));
        assertTrue(((CompoundButton) info.findViewById(R.id.jsyd_switch)).isChecked());
        assertFalse(((CompoundButton) info.findViewById(R.id.zdjd_switch)).isChecked());
        // writeObject throws NotSerializableException if the reply or its DataBean cannot be
        // serialized, so this checks the reply can go into an intent extra.
        ShopInfoResp shop = new ShopInfoResp(); // the reply with its data, as an intent extra would carry it
        shop.setData(new ShopInfoResp.DataBean());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(shop);
    }

    @Test
    public void withdrawingAllLowersTheBalanceAndIsListed() {
        MainActivity main = shopTab();
        click(main, R.id.chaiwu_layout);
        Intent toFinance = shadowOf(main).getNextStartedActivity();
        // The controller is kept so the finance screen can be paused and resumed later to reload
        // it.
        ActivityController<CaiwuActivity> finance = Robolectric.buildActivity(CaiwuActivity.class, toFinance).setup();
        CaiwuActivity caiwu = finance.get();
        Backend.waitFor(() -> "1288.50".equals(text(caiwu, R.id.keyong_yue_tv)));
        assertEquals("118.20", text(caiwu, R.id.zhongshouru_tv));
        assertEquals("29.60", text(caiwu, R.id.jinri_shouyi_tv));
        assertEquals("1", text(caiwu, R.id.jinri_chengjiao_tv));

        click(caiwu, R.id.tixian_tv);
        TixianActivity tixian = next(caiwu, TixianActivity.class);
        Backend.waitFor(() -> "可提现金额: 1288.50".equals(text(tixian, R.id.ktxje_tv)));
        click(tixian, R.id.select_yinhangka_layout);
        Intent pick = shadowOf(tixian).getNextStartedActivity();
        CardListActivity cards = start(CardListActivity.class, pick);
        // Tapping the only card row sets the chooser's result intent. That intent is handed back
        // to the withdrawal screen with RESULT_OK.
        click(waitForRows(cards, R.id.recyclerview, 1).get(0));
        shadowOf(tixian).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        // The bank name and the last four digits of the stored card number.
        assertEquals("中国工商银行 ( 3445 )", text(tixian, R.id.yinlian_name_tv));
        click(tixian, R.id.qbtx_tv);
        // The withdraw-all button copies the whole available balance into the amount.
        assertEquals("1288.50", text(tixian, R.id.tixian_jine_tv));
        click(tixian, R.id.pay_yl_iv);
        click(tixian, R.id.tixian_btn);
        waitForToast("提现申请已提交");
        assertEquals("0.00", first("shops").get("balance").getAsString());
        // Index 2 is the new record, after the two withdrawals the store starts with. The chosen
        // payment icon is saved as pay_type 3.
        JsonObject recorded = all("withdrawals").get(2).getAsJsonObject();
        assertEquals("1288.50", recorded.get("money").getAsString());
        assertEquals(3, recorded.get("pay_type").getAsInt());

        // Pausing and resuming makes the finance screen reload, which now shows a zero balance.
        finance.pause().resume();
        Backend.waitFor(() -> "0.00".equals(text(caiwu, R.id.keyong_yue_tv)));
        click(caiwu, R.id.txjl_layout);
        TixianMingxiActivity records = next(caiwu, TixianMingxiActivity.class);
        // Three records, newest first, with the new withdrawal at the top.
        String newest = text(waitForRows(records, R.id.recyclerview, 3).get(0), R.id.time_tv);
        assertTrue(newest, newest.contains("提现1288.50元 银行卡 中国工商银行(3445) 处理中"));
    }

    @Test
    public void withdrawalRefusalsAreShownAndChangeNothing() {
        TixianActivity tixian = start(TixianActivity.class, new Intent());
        Backend.waitFor(() -> text(tixian, R.id.ktxje_tv).endsWith("1288.50"));
        click(tixian, R.id.tixian_btn);
        waitForToast("请输入提现金额");
        // 1300 is more than the 1288.50 available, so it is refused.
        type(tixian, R.id.tixian_jine_tv, "1300");
        click(tixian, R.id.tixian_btn);
        waitForToast("可提现金额不足");
        type(tixian, R.id.tixian_jine_tv, "100");
        click(tixian, R.id.tixian_btn);
        waitForToast("请选择银行卡");
        click(tixian, R.id.yinlian_name_tv);
        Intent pick = shadowOf(tixian).getNextStartedActivity();
        // A card is handed back as a ProInfo extra named "card", without going through the card
        // list screen.
        ProInfo card = new ProInfo();
        card.setId("1");
        card.setTitle("中国工商银行");
        card.setBank_card("6222020200112233445");
        shadowOf(tixian).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("card", card));
        click(tixian, R.id.tixian_btn);
        waitForToast("请选择提现方式");
        // None of the refusals changed the balance or added a withdrawal.
        assertEquals("1288.50", first("shops").get("balance").getAsString());
        assertEquals(2, all("withdrawals").size());
    }

    @Test
    public void addedCardJoinsTheCardList() {
        ActivityController<CardListActivity> list = Robolectric.buildActivity(CardListActivity.class, new Intent()).setup();
        CardListActivity cards = list.get();
        View row = waitForRows(cards, R.id.recyclerview, 1).get(0);
        assertEquals("中国工商银行", text(row, R.id.bank_name_tv));
        // Only the last four digits of the card number are shown.
        assertEquals("****    ****    ****    3445", text(row, R.id.card_tv));

        click(cards, R.id.add_card_tv);
        AddCardActivity add = next(cards, AddCardActivity.class);
        type(add, R.id.card_number_et, "6217000010001234567");
        click(add, R.id.bank_name_et);
        Backend.waitFor(() -> popup() != null && popup().isShowing());
        ListView banks = (ListView) popup().getContentView();
        // Picks the second bank in the popup list.
        banks.performItemClick(banks.getAdapter().getView(1, null, banks), 1, 1);
        assertEquals("中国建设银行", text(add, R.id.bank_name_et));
        type(add, R.id.name_et, "李四");
        type(add, R.id.phone_et, "13800000009");
        click(add, R.id.send_code_tv);
        waitForToast("验证码发送成功");
        // The verification code is read from the server's store for that phone number.
        type(add, R.id.code_et, server.store().smsCode("13800000009"));
        click(add, R.id.enter_btn);
        Backend.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming reloads the card list, which now holds the added card second.
        list.pause().resume();
        View added = waitForRows(cards, R.id.recyclerview, 2).get(1);
        assertEquals("中国建设银行", text(added, R.id.bank_name_tv));
        assertEquals("****    ****    ****    4567", text(added, R.id.card_tv));

        SharedUtil.saveString(context, "token", "stale"); // the next reload is refused: no card is left to tap
        list.pause().resume();
        Backend.settle();
        // Once the reload is refused, no card row is left in the list.
        assertEquals(0, ((RecyclerView) cards.findViewById(R.id.recyclerview)).getChildCount());
    }

    @Test
    public void addCardAsksForEachMissingField() {
        AddCardActivity add = start(AddCardActivity.class, new Intent());
        click(add, R.id.enter_btn);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.card_number_et, "6217000010001234567");
        click(add, R.id.enter_btn);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        click(add, R.id.bank_name_et);
        Backend.waitFor(() -> popup() != null && popup().isShowing());
        ListView banks = (ListView) popup().getContentView();
        banks.performItemClick(banks.getAdapter().getView(0, null, banks), 0, 0);
        click(add, R.id.enter_btn);
        assertEquals("请输入开户行姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name_et, "李四");
        click(add, R.id.enter_btn);
        assertEquals("请输入预留手机号码", ShadowToast.getTextOfLatestToast());
        // With a short phone number, the enter button still asks for the code first. The number's
        // format is only checked when a code is sent.
        type(add, R.id.phone_et, "1380000");
        click(add, R.id.enter_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(add, R.id.send_code_tv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Only the one card the store starts with: nothing was added.
        assertEquals(1, all("bank_cards").size());
    }

    @Test
    public void flowsListAndFilterByTheChosenDate() {
        MainActivity main = shopTab();
        click(main, R.id.chaiwu_layout);
        CaiwuActivity caiwu = next(main, CaiwuActivity.class);
        click(caiwu, R.id.szmx_layout);
        ShouzhiMingxiActivity flows = next(caiwu, ShouzhiMingxiActivity.class);
        // Unfiltered, the list shows all six flows, and the newest shows the current balance.
        assertEquals("余额 1288.50", text(waitForRows(flows, R.id.recyclerview, 6).get(0), R.id.yue_tv));

        click(flows, R.id.right_iv);
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int picker = 0;
        for (View v : views) {
            // Pickers from the fourth onward in depth-first order are set to 0. The listener is
            // fired by hand because setValue does not call it.
            if (v instanceof NumberPicker && picker++ >= 3) { // today's date as offered, from 00:00
                NumberPicker p = (NumberPicker) v;
                int old = p.getValue();
                p.setValue(0);
                shadowOf(p).getOnValueChangeListener().onValueChange(p, old, 0);
            }
        }
        for (View v : views) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) click(v);
        }
        List<View> today = waitForRows(flows, R.id.recyclerview, 2);
        assertEquals("余额 1288.50", text(today.get(0), R.id.yue_tv));
        // The older row shows the balance before the withdrawal: 1488.50 minus 200.00 gives
        // 1288.50.
        assertEquals("余额 1488.50", text(today.get(1), R.id.yue_tv));
        assertEquals("余额提现", text(today.get(0), R.id.status_name_tv));
        assertEquals("-200.00", text(today.get(0), R.id.jine_tv));
        assertEquals("处理中", text(today.get(0), R.id.status_tv));
        assertEquals("订单收入", text(today.get(1), R.id.status_name_tv));
        // The same 29.60 the finance screen shows as today's income.
        assertEquals("+29.60", text(today.get(1), R.id.jine_tv));
        assertEquals("", text(today.get(1), R.id.status_tv)); // an income has no status
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void addedNoticeShowsFirstAfterTheReload() {
        MainActivity main = shopTab();
        click(main, R.id.dianpugonggao_layout);
        DianpugonggaoActivity notices = next(main, DianpugonggaoActivity.class);
        assertEquals("元旦期间正常营业，满50元免配送费。", text(waitForRows(notices, R.id.recyclerview, 2).get(0), R.id.name_tv));

        click(notices, R.id.add_tv);
        Intent toAdd = shadowOf(notices).getNextStartedActivity();
        XinzengGonggaoActivity add = start(XinzengGonggaoActivity.class, toAdd);
        click(add, R.id.commit_btn);
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.content_et, "春节期间照常营业");
        click(add, R.id.commit_btn);
        Backend.waitFor(add::isFinishing);
        // The editor's result is handed back, and the notice list reloads on it.
        shadowOf(notices).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The new notice is listed first, ahead of the two stored ones.
        View row = waitForRows(notices, R.id.recyclerview, 3).get(0);
        assertEquals("春节期间照常营业", text(row, R.id.name_tv));
        assertEquals(3, all("notices").size());
    }

    @Test
    public void messagesListOpenAndGetRead() {
        MainActivity main = shopTab();
        click(main, R.id.shop_manager_msg_layout);
        MessageActivity center = next(main, MessageActivity.class);
        List<View> groups = waitForRows(center, R.id.recyclerview, 2);
        click(groups.get(0).findViewById(R.id.message_layout));
        DingdantongzhiActivity orders = next(center, DingdantongzhiActivity.class);
        View newest = waitForRows(orders, R.id.recyclerview, 3).get(0);
        // A reply with a message but no data leaves the three rows in place.
        orders.handler.handleMessage(orders.handler.obtainMessage(91, "{\"code\":200,\"msg\":\"暂无消息\"}")); // no data
        assertEquals(3, rows(orders.getWindow().getDecorView(), R.id.recyclerview).size());
        assertEquals("您有一个新订单 202501011002，请及时处理。", text(newest, R.id.content_tv));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.new_message_iv).getVisibility()); // unread
        click(newest.findViewById(R.id.message_dingdan_layout));
        MessageDetailsActivity detail = next(orders, MessageDetailsActivity.class);
        Backend.waitFor(() -> "新消息".equals(text(detail, R.id.name_tv)));
        assertEquals("您有一个新订单 202501011002，请及时处理。", text(detail, R.id.content_tv));
        // Opening the detail marks that stored message as read, with isHaveMessage set to 0.
        assertEquals(0, all("messages").get(1).getAsJsonObject().get("isHaveMessage").getAsInt());

        click(groups.get(1).findViewById(R.id.message_layout));
        XitongXiaoxiActivity system = next(center, XitongXiaoxiActivity.class);
        assertEquals("系统通知", text(waitForRows(system, R.id.recyclerview, 1).get(0), R.id.name_tv));
    }

    @Test
    public void evaluationsFilterCountAndTakeAReply() throws Exception {
        MainActivity main = shopTab();
        click(main, R.id.pingjia_layout);
        EvaluateManagerActivity evaluate = next(main, EvaluateManagerActivity.class);
        View page = evaluate.getSupportFragmentManager().getFragments().get(0).getView();
        // The four evaluations split as 2 good, 1 middling and 1 bad, which the tab labels count.
        Backend.waitFor(() -> "全部(4)".equals(text(page.findViewById(R.id.quanbu_tv))));
        assertEquals("好评(2)", text(page.findViewById(R.id.haoping_tv)));
        assertEquals("中评(1)", text(page.findViewById(R.id.zhongping_tv)));
        assertEquals("差评(1)", text(page.findViewById(R.id.chaping_tv)));
        assertEquals(4, waitForRows(page, R.id.recyclerview, 4).size());
        // Re-sorting by newest puts a different evaluation first.
        click(page.findViewById(R.id.zuixin_tv));
        Backend.waitFor(() -> "赵先生**".equals(text(rows(page, R.id.recyclerview).get(0), R.id.name_tv)));
        click(page.findViewById(R.id.haoping_tv));
        waitForRows(page, R.id.recyclerview, 2);
        click(page.findViewById(R.id.chaping_tv));
        assertEquals("橙子有两个是坏的", text(waitForRows(page, R.id.recyclerview, 1).get(0), R.id.content_tv));

        ((TabLayout) evaluate.findViewById(R.id.tablayout)).getTabAt(1).select();
        Fragment awaiting = evaluate.getSupportFragmentManager().getFragments().get(1);
        View row = waitForRows(awaiting.getView(), R.id.recyclerview, 3).get(0);
        assertEquals("鱼还行，西红柿有点软", text(row, R.id.content_tv));
        click(row.findViewById(R.id.play_iv));
        PlayVideoActivity video = next(evaluate, PlayVideoActivity.class);
        String address = shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString();
        assertEquals(Constants.DEFAULT_URL + "uploads/comment_2.mp4", address);
        // The video address is fetched from the server itself, to check that the clip is served
        // with an MP4 type.
        HttpURLConnection clip = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, clip.getResponseCode());
        assertEquals("video/mp4", clip.getContentType());
        byte[] head = new byte[8];
        new DataInputStream(clip.getInputStream()).readFully(head);
        // ISO_8859_1 maps each byte to one char, so bytes 4 to 7 read back as the box type.
        assertEquals("ftyp", new String(head, 4, 4, StandardCharsets.ISO_8859_1)); // an MP4 file's first box

        click(row.findViewById(R.id.huifu_btn));
        Intent toReply = shadowOf(evaluate).getNextStartedActivity();
        // The reply screen gets the id of the evaluation whose reply button was tapped.
        assertEquals("2", toReply.getStringExtra("comment_id"));
        ReplyEvaluateActivity reply = start(ReplyEvaluateActivity.class, toReply);
        type(reply, R.id.content_et, "抱歉，下次挑好的给您");
        click(reply, R.id.commit_btn);
        Backend.waitFor(reply::isFinishing);
        shadowOf(evaluate).receiveResult(toReply, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        // After the result is handed back, the same row shows the reply, and the store keeps it in
        // sjhf.
        View answered = rows(awaiting.getView(), R.id.recyclerview).get(0);
        assertEquals(View.VISIBLE, answered.findViewById(R.id.huifu_layout).getVisibility());
        assertEquals("抱歉，下次挑好的给您", text(answered, R.id.huifu_tv));
        assertEquals("抱歉，下次挑好的给您", all("evaluations").get(1).getAsJsonObject().get("sjhf").getAsString());
    }
}
