/*
 * Drives the dish, customer and business analysis screens of the shop tab, each opened through
 * PromotionJobsTest.fromShopTab after a fresh store and sign-in. Some tests rewrite order and
 * collection times in the store before opening a screen, so the figures depend on the current week
 * rather than on fixed dates. Lists are read through PromotionJobsTest.column and taps go through
 * its tap, while drag, arrow and tapDay replay touch gestures and animation frames the screens
 * react to. Backend.waitFor holds each assertion until the screen's asynchronous reply has landed.
 */
package com.valtavia.jmsxsj.ui.shop;

import static com.valtavia.jmsxsj.ui.shop.PromotionJobsTest.column;
import static com.valtavia.jmsxsj.ui.shop.PromotionJobsTest.fromShopTab;
import static com.valtavia.jmsxsj.ui.shop.PromotionJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.entity.YingyeFenxiResp;
import com.valtavia.jmsxsj.utils.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.threehalf.calendarview.view.CalendarView;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

/** The dish, customer and business analyses of the shop tab. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.signIn(context);
    }

    /** A finger drag over the view from y 300 by dy, in steps, then lifted. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** Opens the condition panel with the tab and taps its row. */
    private static void choose(CaipinFenxiActivity screen, int tab, int row) {
        tap(screen.findViewById(tab));
        RecyclerView options = screen.findViewById(R.id.tiaojian_recyclerview);
        // findViewHolderForAdapterPosition finds only rows already laid out, so the options are
        // read through column first.
        column(options, R.id.fxtj_name_tv);
        options.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static List<String> rows(CaipinFenxiActivity screen, int count, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Waits until the adapter holds exactly count rows, so the read never sees a half-loaded
        // list.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == count);
        return column(list, id);
    }

    @Test
    public void dishAnalysisSortsFiltersRefreshesAndLoadsMore() {
        CaipinFenxiActivity screen = fromShopTab(R.id.caipinfenxi_layout, CaipinFenxiActivity.class);
        assertEquals(Arrays.asList("本地小白菜", "西红柿", "黄心土豆", "红富士苹果", "赣南脐橙"), rows(screen, 5, R.id.name_tv));
        assertEquals(Arrays.asList("月销5", "月销3", "月销4", "月销3", "月销3"), column(screen.findViewById(R.id.recyclerview), R.id.yuexiaoliang_tv));
        // Pulling up loads the next page, taking the list from 5 to 8 rows.
        drag(screen.findViewById(R.id.refreshLayout), -400);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 8);
        // Five scrolls of 400 bring the end of the list into view; the last child is then row 7.
        for (int i = 0; i < 5; i++) {
            list.scrollBy(0, 400);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(7, list.getChildAdapterPosition(last));
        assertEquals("月销1", ((TextView) last.findViewById(R.id.yuexiaoliang_tv)).getText().toString());
        Backend.settle(); // the empty page the scroll to the end asked for lands, else the layout still loads and takes no pull
        // Scrolls back to the top, so the downward drag refreshes the list to its first 5 rows.
        list.scrollBy(0, -4000);
        drag(screen.findViewById(R.id.refreshLayout), 400);
        rows(screen, 5, R.id.name_tv);

        // Option 0 of this panel sorts by price from high to low, as the tab's new label shows;
        // 鲜活草鱼 at ￥22.00 comes first.
        choose(screen, R.id.zonghepaixu_tv, 0);
        Backend.waitFor(() -> "鲜活草鱼".equals(rows(screen, 5, R.id.name_tv).get(0)));
        assertEquals("价格由高到低", ((TextView) screen.findViewById(R.id.zonghepaixu_tv)).getText().toString());
        assertEquals("￥22.00", rows(screen, 5, R.id.danjia_tv).get(0));

        // Option 1 of the sales panel sorts by ascending monthly sales, giving 1, 1, 3 for the
        // first rows.
        choose(screen, R.id.xiaoliangpaixu_tv, 1);
        Backend.waitFor(() -> "农家土鸡蛋".equals(rows(screen, 5, R.id.name_tv).get(0)));
        assertEquals(Arrays.asList("月销1", "月销1", "月销3"), rows(screen, 5, R.id.yuexiaoliang_tv).subList(0, 3));

        // The category options arrive separately, so the test waits for them before picking index
        // 2.
        Backend.waitFor(() -> !screen.pinLeipaixuList.isEmpty());
        choose(screen, R.id.pinleixuanze_tv, 2);
        assertEquals(Arrays.asList("土猪五花肉", "农家土鸡蛋"), rows(screen, 2, R.id.name_tv));
        assertEquals("肉禽蛋品", ((TextView) screen.findViewById(R.id.pinleixuanze_tv)).getText().toString());
    }

    @Test
    public void aStaleSessionIsRefused() {
        // A token the server does not know makes the load fail with the session-expired toast, and
        // the empty-data layout is shown.
        SharedUtil.saveString(context, "token", "stale");
        CaipinFenxiActivity screen = fromShopTab(R.id.caipinfenxi_layout, CaipinFenxiActivity.class);
        Backend.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_layout).getVisibility());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void customerAnalysisFeedsTheChartsForEachPeriod() {
        // Orders placed on this week's Monday, but customers 101 and 103 ordered before it.
        long monday = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int hour = 0;
        for (JsonElement o : server.store().data().getAsJsonArray("orders")) {
            String id = o.getAsJsonObject().get("id").getAsString();
            // Orders 1005 and 1008 are moved one day before Monday; each other order goes to
            // Monday plus one more hour than the previous, starting at 01:00 because ++hour
            // increments first.
            o.getAsJsonObject().addProperty("create_time", id.equals("1005") || id.equals("1008") ? monday - 86400 : monday + 3600 * ++hour);
        }
        // The second collection is dated one minute into Monday, which makes the new-this-week
        // count 1.
        server.store().data().getAsJsonArray("collections").get(1).getAsJsonObject().addProperty("create_time", monday + 60);

        GukeFenxiActivity screen = fromShopTab(R.id.gukefenxi_layout, GukeFenxiActivity.class);
        Backend.waitFor(() -> screen.mPieChart.getData() != null && screen.mPieChart.getData().getDataSets().get(0).getEntries().size() == 2);
        assertEquals(Arrays.asList("4", "2", "2", "2", "1"), Arrays.asList(text(screen, R.id.chegnjiaogukeshu_tv), text(screen, R.id.xinkerenshu_tv),
                text(screen, R.id.laokerenshu_tv), text(screen, R.id.shoucangrenshu_tv), text(screen, R.id.benzhouxinzengrenshu_tv)));
        List<PieEntry> pie = screen.mPieChart.getData().getDataSets().get(0).getEntries();
        // Two entries of one customer each make 50% apiece.
        assertEquals("复购新客： 1  50%", pie.get(0).getLabel());
        assertEquals("复购老客： 1  50%", pie.get(1).getLabel());
        Backend.waitFor(() -> screen.lineChart.getData() != null && screen.lineChart.getData().getDataSets().get(0).getEntries().size() == 7);
        List<Entry> line = screen.lineChart.getData().getDataSets().get(0).getEntries();
        // The week view has seven points, and all four counted orders fall on Monday at index 0.
        assertEquals(Arrays.asList(4f, 0f, 0f, 0f, 0f, 0f, 0f), Arrays.asList(line.stream().map(Entry::getY).toArray()));
        assertEquals("周一", label(screen, 0));
        assertEquals("周日", label(screen, 6));

        // Point counts for the month, quarter and year views: the days in this month, 3 and 12.
        int[] points = {LocalDate.now().lengthOfMonth(), 3, 12};
        // The quarter view starts at the first month of the current quarter; in May, for example,
        // (5 - 1) / 3 * 3 + 1 = 4 gives 04月.
        String[] first = {"01号", String.format("%02d月", (LocalDate.now().getMonthValue() - 1) / 3 * 3 + 1), "01月"};
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // else the shadow reports no item view
        for (int i = 0; i < 3; i++) {
            int period = i;
            // Spinner positions 1 to 3 pick month, quarter and year; position 0 is the week view
            // loaded first.
            screen.xinlaogukePaixuSpinner.setSelection(i + 1);
            Backend.waitFor(() -> screen.lineChart.getData().getDataSets().get(0).getEntries().size() == points[period]);
            assertEquals(first[i], label(screen, 0));
        }
        assertEquals("12月", label(screen, 11));
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static String label(GukeFenxiActivity screen, int x) {
        // Formats the index with the chart's own x-axis formatter, so the test sees the label as
        // drawn.
        return screen.lineChart.getXAxis().getValueFormatter().getFormattedValue(x, screen.lineChart.getXAxis());
    }

    @Test
    public void businessAnalysisShowsTodayAndTheDayPickedOnTheCalendar() throws Exception {
        YingyeFenxiActivity screen = fromShopTab(R.id.more_tv, YingyeFenxiActivity.class);
        int[] ids = {R.id.yingyee_tv, R.id.wanchengdingdan_tv, R.id.kedanjunjia_tv, R.id.quxiaodingdan_tv, R.id.zhichu_tv};
        // Today's revenue, completed orders, average per order, cancelled orders and expenses, in
        // the order of ids.
        List<String> today = Arrays.asList("32.6", "1", "32.60", "0", "0.0");
        Backend.waitFor(() -> "32.6".equals(text(screen, R.id.yingyee_tv)));
        assertEquals(today, figures(screen, ids));

        tap(screen.findViewById(R.id.xzrq_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xuanzeriqi_layout).getVisibility());
        LocalDate now = LocalDate.now();
        LocalDate yesterday = now.minusDays(1);
        CalendarView calendar = screen.findViewById(R.id.calendar_exp);
        // Moving forward one month and back again shows the arrows change the title; a second step
        // back is needed when yesterday falls in the previous month.
        arrow(screen, calendar, R.id.tv_right);
        assertEquals(now.plusMonths(1).getYear() + "年" + now.plusMonths(1).getMonthValue() + "月", text(screen, R.id.tv_time));
        arrow(screen, calendar, R.id.tv_left);
        if (yesterday.getMonth() != now.getMonth()) arrow(screen, calendar, R.id.tv_left);
        assertEquals(yesterday.getYear() + "年" + yesterday.getMonthValue() + "月", text(screen, R.id.tv_time));
        tapDay(calendar, yesterday);
        Backend.waitFor(() -> "64.9".equals(text(screen, R.id.yingyee_tv)));
        // Yesterday's figures; the date panel closes once a day is tapped.
        assertEquals(Arrays.asList("64.9", "2", "32.45", "1", "19.3"), figures(screen, ids));
        assertEquals(View.GONE, screen.findViewById(R.id.xuanzeriqi_layout).getVisibility());

        tap(screen.findViewById(R.id.jinri_tv));
        Backend.waitFor(() -> "32.6".equals(text(screen, R.id.yingyee_tv)));
        assertEquals(today, figures(screen, ids));
        YingyeFenxiResp day = new YingyeFenxiResp(); // the reply with its data, as an intent extra would carry it
        day.setData(new YingyeFenxiResp.DataBean());
        day.getData().setList(new YingyeFenxiResp.DataBean.ListBean());
        // Serializing a fully built reply throws NotSerializableException if any of the three
        // nested classes does not implement Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(day);
    }

    private static List<String> figures(Activity screen, int[] ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(text(screen, id));
        return texts;
    }

    /** Taps a month arrow and lets the calendar's page slide run its frames. */
    private static void arrow(Activity screen, CalendarView calendar, int id) {
        tap(screen.findViewById(id));
        // Sixty frames of 16 ms, about one second, with computeScroll called after each so the
        // page slide advances and settles.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            calendar.computeScroll();
        }
    }

    /** Taps the day in the month page shown (pages: 7 weekday names, then 42 cells from Sunday). */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        // Blank cells before day 1: getDayOfWeek runs from Monday 1 to Sunday 7, and % 7 turns
        // Sunday into 0; a month starting on a Wednesday gives 3, placing day 1 at cell 10.
        int lead = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        int days = day.lengthOfMonth();
        for (int p = 0; p < calendar.getChildCount(); p++) {
            List<TextView> cells = new ArrayList<>();
            collect(calendar.getChildAt(p), cells);
            // Several month pages are laid out side by side; the right one has 1 at cell 7 + lead,
            // the month's last day at cell 6 + lead + days, and nothing after it.
            if ("1".contentEquals(cells.get(7 + lead).getText()) && String.valueOf(days).contentEquals(cells.get(6 + lead + days).getText())
                    && (7 + lead + days >= cells.size() || cells.get(7 + lead + days).getText().length() == 0)) {
                // Day d of the month sits at cell 6 + lead + d.
                cells.get(6 + lead + day.getDayOfMonth()).performClick();
                return;
            }
        }
        throw new AssertionError("month not shown");
    }

    private static void collect(View view, List<TextView> out) {
        // Collected depth-first, so the cells keep the calendar's left-to-right, top-to-bottom
        // order.
        if (view instanceof TextView) out.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
