/*
 * Drives the shop tab's promotions list (YouhuiHuodongActivity) and its full reduction, coupon and
 * discount editors through Robolectric, checking the rows on screen against the lists in the
 * server's store. Each test starts from a fresh server and a signed-in session set up in setUp.
 * The list is opened from MainActivity's shop tab. An editor is opened from the list's bottom
 * sheet, filled in and saved, and its result is handed back so the list reloads. The last test
 * builds the editors directly and saves after each field it fills, so every validation message is
 * met in the order the editors check them.
 */
package com.valtavia.jmsxsj.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.ShopServer;

/** The promotions list of the shop tab and its three editors. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced in setUp before each test; stored() reads this server's store.
     */
    private ShopServer server;

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        // A new server per test means the lists start with one full reduction, one coupon and one
        // discount, which the first test's three rows and the last test's count of 3 rely on.
        server = Backend.fresh();
        Backend.signIn(context);
    }

    /** Opens MainActivity's shop tab, taps the entry and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T fromShopTab(int entry, Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.Lin_three));
        main.findViewById(entry).performClick();
        // The started screen is built from this same intent, so any extras the shop tab put on it
        // reach that screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The cast matches because the class name was asserted on the line above.
        return (T) Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The text of the view id in each row of the list, laid out. */
    static List<String> column(RecyclerView list, int id) {
        // A fixed 480 by 4000 layout attaches every row. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, so a list taller than that would fail here with a
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String end(JsonObject item, String key) {
        // The stored times are Unix seconds, so they are multiplied by 1000 for Date and formatted
        // in the default time zone. For example, 86400 becomes 1970-01-02 in UTC.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(item.get(key).getAsLong() * 1000));
    }

    private JsonArray stored(String list) {
        // This is the store's own array, so removing an entry changes what the server answers
        // next. The refresh step in the first test depends on that.
        return server.store().data().getAsJsonArray(list);
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view, which opens the date picker, moves the year wheel ahead and confirms. */
    private static void pickDate(Activity a, int id, int yearsAhead) {
        // The tap opens the date dialog, so getLatestDialog below refers to it.
        tap(a.findViewById(id));
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) {
            // Only the first NumberPicker in depth-first order is moved, because yearsAhead is
            // zeroed after it. With 0, no wheel is touched and the date the dialog offers is
            // confirmed as it is.
            if (v instanceof NumberPicker && yearsAhead != 0) {
                NumberPicker year = (NumberPicker) v;
                year.setValue(year.getValue() + yearsAhead);
                // setValue does not fire the change listener, so it is called by hand with the old
                // value rebuilt. For example, a wheel at 5 with yearsAhead 1 becomes 6 and the
                // listener gets old 5 and new 6.
                shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - yearsAhead, year.getValue());
                yearsAhead = 0;
            }
        }
        for (View v : views) {
            // Every button in the dialog whose text is the confirm label is clicked.
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        }
    }

    private static void collect(View view, List<View> out) {
        // Depth-first preorder: each view is listed before its children.
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps save and returns the toast shown, waiting for it when the server is asked. */
    private static String save(Activity a) {
        // The reset lets the wait below end only on a toast from this save, not on one left by an
        // earlier save.
        ShadowToast.reset();
        tap(a.findViewById(R.id.save_btn));
        // A refusal from validation shows its toast during the tap. A save that reaches the server
        // shows it later, so the wait covers both cases.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private YouhuiHuodongActivity promotions() {
        YouhuiHuodongActivity list = fromShopTab(R.id.youhuihuodong_layout, YouhuiHuodongActivity.class);
        // Waits until the first load has filled the data list, so the rows can be laid out.
        Backend.waitFor(() -> list.data.size() > 0);
        return list;
    }

    /** Opens an editor from the list's bottom sheet, as the user picks it. */
    private static <T extends Activity> T editor(YouhuiHuodongActivity list, int choice, Class<T> screen) {
        // The add button opens the bottom sheet, and choice is the id of one entry inside that
        // dialog.
        tap(list.findViewById(R.id.xinzengyouhui_tv));
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // Peeking leaves the intent in place for back(). back() then takes it with
        // getNextStartedActivityForResult so the result is matched to its request.
        Intent next = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The editor's result goes back to the list, which reloads when told of a save. */
    private static void back(YouhuiHuodongActivity list, Activity editor) {
        // The editor must have finished itself after the save.
        assertTrue(editor.isFinishing());
        // Feeding the original intent back lets Robolectric find its request code and call the
        // list's onActivityResult with the editor's result code and data.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private void waitForRows(YouhuiHuodongActivity list, int rows) {
        Backend.waitFor(() -> list.data.size() == rows);
    }

    @Test
    public void promotionsShowWithTheirEndsAndRefresh() throws Exception {
        YouhuiHuodongActivity list = promotions();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("满30减5，满50减10", "满20 减5", "8.8折"), column(rows, R.id.name_tv));
        // Expected end dates come from the stored seconds. The discount keeps its end under
        // "endtime", not "end_time".
        assertEquals(Arrays.asList(end(stored("full_reductions").get(0).getAsJsonObject(), "end_time"),
                end(stored("coupons").get(0).getAsJsonObject(), "end_time"),
                end(stored("discounts").get(0).getAsJsonObject(), "endtime")), column(rows, R.id.time_tv));

        // The discount is removed from the server's store before the refresh, so the reload
        // returns one row fewer.
        stored("discounts").remove(0);
        // The refresh listener lives in SwipeRefreshLayout's private mListener field. It is read
        // by reflection, and calling onRefresh starts the same reload a pull-down gesture would,
        // without simulating the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        waitForRows(list, 2);
        assertEquals(Arrays.asList("满30减5，满50减10", "满20 减5"), column(rows, R.id.name_tv));
    }

    @Test
    public void savedPromotionsShowWhenTheEditorCloses() {
        YouhuiHuodongActivity list = promotions();
        RecyclerView rows = list.findViewById(R.id.recyclerview);

        ManjianhuodongActivity mj = editor(list, R.id.manjianhuodong_tv, ManjianhuodongActivity.class);
        pickDate(mj, R.id.start_time_layout, 0);
        // The end date is one year past the offered date, and the start takes the offered date as
        // it is.
        pickDate(mj, R.id.end_time_layout, 1);
        tap(mj.findViewById(R.id.add_tv));
        tap(mj.findViewById(R.id.add_tv));
        RecyclerView rules = mj.findViewById(R.id.recyclerview);
        // Called only to lay out the two new rule rows so their view holders exist; the texts are
        // not used.
        column(rules, R.id.xuhao_tv);
        String[][] typed = {{"60", "8"}, {"100", "15"}};
        for (int i = 0; i < 2; i++) {
            View row = rules.findViewHolderForAdapterPosition(i).itemView;
            ((TextView) row.findViewById(R.id.man_et)).setText(typed[i][0]);
            ((TextView) row.findViewById(R.id.jian_et)).setText(typed[i][1]);
        }
        assertEquals("添加成功", save(mj));
        back(list, mj);
        // Three stored promotions plus the new full reduction give 4 rows.
        waitForRows(list, 4);

        YouhuiquanActivity coupon = editor(list, R.id.youhuiquan_tv, YouhuiquanActivity.class);
        type(coupon, R.id.huodongmingcheng_et, "老客回馈券");
        pickDate(coupon, R.id.start_time_layout, 0);
        pickDate(coupon, R.id.end_time_layout, 1);
        type(coupon, R.id.youhuiquanmianzhi_tv, "6");
        type(coupon, R.id.shiyongtiaojian_et, "40");
        type(coupon, R.id.zongkucun_et, "50");
        assertEquals("添加成功", save(coupon));
        back(list, coupon);
        waitForRows(list, 5);

        ZhekoushangpinActivity discount = editor(list, R.id.zhekoushangpin_tv, ZhekoushangpinActivity.class);
        pickDate(discount, R.id.start_time_layout, 0);
        pickDate(discount, R.id.end_time_layout, 1);
        tap(discount.findViewById(R.id.shangping_layout));
        // The goods row starts the chooser for a result, and the chooser is built from that
        // intent.
        Intent picker = shadowOf(discount).getNextStartedActivityForResult().intent;
        assertEquals(XuanzeShangpinActivity.class.getName(), picker.getComponent().getClassName());
        XuanzeShangpinActivity chooser = Robolectric.buildActivity(XuanzeShangpinActivity.class, picker).setup().get();
        RecyclerView found = chooser.findViewById(R.id.recyclerview);
        Backend.waitFor(() -> found.getAdapter().getItemCount() > 0);
        // The row is found by its name rather than by an assumed position.
        int tomato = column(found, R.id.name_tv).indexOf("西红柿");
        found.findViewHolderForAdapterPosition(tomato).itemView.performClick();
        assertTrue(chooser.isFinishing());
        // The chooser's result is handed back to the discount editor, which then shows the chosen
        // goods name.
        shadowOf(discount).receiveResult(picker, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("西红柿", ((TextView) discount.findViewById(R.id.shangpin_name_tv)).getText().toString());
        type(discount, R.id.youhuilidu_tv, "7.5");
        type(discount, R.id.zhekoushuoming_et, "西红柿尝鲜价");
        type(discount, R.id.zongkucun_et, "20");
        // One click turns the purchase-limit switch on, which stored is_xg checks as 1 below.
        discount.findViewById(R.id.xiangou_switch).performClick();
        type(discount, R.id.meidanxiangou_et, "2");
        assertEquals("添加成功", save(discount));
        back(list, discount);
        waitForRows(list, 6);

        // The new discount's end was picked one year ahead, so its date must start with next year.
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        // Each new promotion is listed right after the existing one of its kind, so the rows stay
        // grouped: full reductions, then coupons, then discounts.
        assertEquals(Arrays.asList("满30减5，满50减10", "满60减8，满100减15", "满20 减5", "满40 减6", "8.8折", "7.5折"),
                column(rows, R.id.name_tv));
        assertTrue(column(rows, R.id.time_tv).get(5).startsWith(nextYear + "-"));
        // Index 1 is the discount just saved, because index 0 is the one the store starts with.
        JsonObject saved = stored("discounts").get(1).getAsJsonObject();
        assertEquals("2", saved.get("str").getAsString());
        assertEquals(1, saved.get("is_xg").getAsInt());
        assertEquals(2, saved.get("xg_num").getAsInt());
        assertEquals("老客回馈券", stored("coupons").get(1).getAsJsonObject().get("coupon_name").getAsString());
    }

    @Test
    public void eachMissingFieldGivesItsMessageAndBadAmountsAreRefused() {
        // Built without an intent, so each editor is checked on its own, with no list screen
        // behind it.
        ManjianhuodongActivity mj = Robolectric.buildActivity(ManjianhuodongActivity.class).setup().get();
        assertEquals("请选择开始时间", save(mj));
        pickDate(mj, R.id.start_time_layout, 0);
        assertEquals("请选择结束时间", save(mj));
        pickDate(mj, R.id.end_time_layout, 0);
        assertEquals("请添加满减数据", save(mj));
        // Five empty rule rows are refused because their amounts are still blank or zero.
        for (int i = 0; i < 5; i++) tap(mj.findViewById(R.id.add_tv));
        assertEquals("请添加满减数据，不能填0", save(mj));
        // The sixth add is refused at once with a toast, and the count stays at 5.
        tap(mj.findViewById(R.id.add_tv));
        assertEquals("最多只能添加5个", ShadowToast.getTextOfLatestToast());
        RecyclerView rules = mj.findViewById(R.id.recyclerview);
        assertEquals(5, column(rules, R.id.xuhao_tv).size());
        // A row scrolled away and back keeps its amount: rows reused for other items write only into those.
        ((TextView) rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.man_et)).setText("60");
        // The list is measured exactly one row high, so only row 0 stays attached. Scrolling five
        // rows down and back sends the other rows through the recycler pool, and row 0 must come
        // back still showing 60.
        int h = rules.getChildAt(0).getHeight();
        rules.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rules.layout(0, 0, 480, h); // one row shown: the others go through the pool
        rules.scrollBy(0, 5 * h);
        rules.scrollBy(0, -5 * h);
        assertEquals("60", ((TextView) rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.man_et)).getText().toString());
        ((TextView) rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.man_et)).setText("10");
        ((TextView) rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.jian_et)).setText("10");
        // 10 off on a threshold of 10 is refused: the amount taken off must be below the
        // threshold.
        assertEquals("减免金额须小于满额", save(mj));

        YouhuiquanActivity coupon = Robolectric.buildActivity(YouhuiquanActivity.class).setup().get();
        assertEquals("请输入活动名称", save(coupon));
        type(coupon, R.id.huodongmingcheng_et, "大额券");
        assertEquals("请选择开始时间", save(coupon));
        pickDate(coupon, R.id.start_time_layout, 0);
        assertEquals("请选择结束时间", save(coupon));
        pickDate(coupon, R.id.end_time_layout, 0);
        assertEquals("请输入优惠券面值", save(coupon));
        type(coupon, R.id.youhuiquanmianzhi_tv, "50");
        assertEquals("请输入使用条件", save(coupon));
        type(coupon, R.id.shiyongtiaojian_et, "40");
        assertEquals("请输入总库存", save(coupon));
        type(coupon, R.id.zongkucun_et, "10");
        // A use condition of 40 on a 50 face value is refused: the condition must be larger.
        assertEquals("使用条件须大于优惠券面值", save(coupon));

        ZhekoushangpinActivity discount = Robolectric.buildActivity(ZhekoushangpinActivity.class).setup().get();
        assertEquals("请选择开始时间", save(discount));
        pickDate(discount, R.id.start_time_layout, 0);
        assertEquals("请选择结束时间", save(discount));
        pickDate(discount, R.id.end_time_layout, 0);
        assertEquals("请选择商品", save(discount));
        // Calls the result handler directly with an id and name extra, instead of opening the
        // goods chooser.
        discount.onActivityResult(11, 21, new Intent().putExtra("id", "6").putExtra("name", "土猪五花肉"));
        assertEquals("请输入优惠力度", save(discount));
        type(discount, R.id.youhuilidu_tv, "12");
        assertEquals("请输入折扣说明", save(discount));
        type(discount, R.id.zhekoushuoming_et, "折上折");
        assertEquals("请输入总库存", save(discount));
        type(discount, R.id.zongkucun_et, "5");
        // A discount of 12 is outside 0 to 10, so the save is refused.
        assertEquals("折扣须在0到10之间，如8.5", save(discount));

        assertTrue(!mj.isFinishing() && !coupon.isFinishing() && !discount.isFinishing());
        // Still three stored promotions, one per list: no refused save reached the store.
        assertEquals(3, stored("full_reductions").size() + stored("coupons").size() + stored("discounts").size());
    }
}
