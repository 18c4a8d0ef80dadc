/*
 * Drives MainActivity's commodities tab and the screens it starts under Robolectric, against the
 * ShopServer that Backend starts and reseeds before each test. Each test checks both what the
 * views show and what the server's store holds afterwards. Screens are built with Robolectric
 * after uid and shop_id are saved in SharedUtil, taps go through click so the main looper is idle
 * first, and Backend.waitFor polls because replies arrive asynchronously. Helpers lay lists out at
 * fixed sizes so their rows exist, deliver by reflection the listener calls that real gestures
 * would make, and cut a page's network by swapping its Retrofit interface, while settle after each
 * test keeps replies from spilling into the next.
 */
package com.valtavia.jmsxsj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.AddShangpinImgAdapter;
import com.valtavia.jmsxsj.adapter.SerchCommodityAdapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.interfaces.RetrofitRequestInterface;
import com.valtavia.jmsxsj.ui.MainActivity;
import com.valtavia.jmsxsj.ui.commodity.AddCategory;
import com.valtavia.jmsxsj.ui.commodity.AddCommodity;
import com.valtavia.jmsxsj.ui.commodity.AddOrEditCommodity;
import com.valtavia.jmsxsj.ui.commodity.SerchCommodityActivity;
import com.valtavia.jmsxsj.ui.shop.YingyeShijianActivity;
import com.valtavia.jmsxsj.utils.RetrofitUtils;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.ShopServer;

/** The commodities tab (MainActivity's tab 1) and the screens it opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommodityJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;
    /**
     * Set by openTab and kept so a test can take the screen through pause, stop and destroy; main
     * is its activity, from which started reads the next launched intent.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    /**
     * Runs after each test: it waits until the app has no call in flight and then runs what the
     * replies posted.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /**
     * Reseeds the server and clears the app's cached session, so no test sees another test's
     * changes.
     */
    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /** MainActivity of the shop, on the commodities tab once its categories have come. */
    private CommodityManagerFragment openTab(String uid, String shop) {
        // Saved before the activity is built, because the category list differs by shop: seven
        // entries for shop 1, four for shop 2 in these tests.
        SharedUtil.saveString(context, "uid", uid);
        SharedUtil.saveString(context, "shop_id", shop);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        click(main.findViewById(R.id.Lin_two));
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is found by type among the activity's fragments; get() throws if the click did
        // not add it.
        CommodityManagerFragment tab = (CommodityManagerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommodityManagerFragment).findFirst().get();
        // Every category list these tests expect starts with 折扣, 热销 and 店家推荐, so a size above
        // three means the shop's own categories have arrived.
        Backend.waitFor(() -> tab.typeList.size() > 3);
        return tab;
    }

    /** The rows a RecyclerView shows, laid out in a tall window. */
    private static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // The 20000-pixel height lets every row be laid out, so findViewHolderForAdapterPosition
        // finds a holder for each position; a row left out of the layout would give a null holder
        // and a NullPointerException in the loop.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) texts.add(((TextView) row.findViewById(id)).getText().toString());
        return texts;
    }

    private RecyclerView categories(CommodityManagerFragment tab) {
        return tab.getView().findViewById(R.id.left_recyclerview);
    }

    private BaseFragment pageOf(CommodityManagerFragment tab, int index) {
        return (BaseFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("Commodity" + (index + 1) + "Fragment")).findFirst().get();
    }

    private RecyclerView page(CommodityManagerFragment tab, int index) {
        return pageOf(tab, index).getView().findViewById(R.id.recyclerview);
    }

    /** The user's scroll to the end of the list, from the first touch until it comes to rest. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // scrollToPosition only takes effect at the next layout, so the second pass lays out the
        // scroll the first pass asked for, and the assert then checks that the end is really
        // reached.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        assertFalse(list.canScrollVertically(1));
        // scrollToPosition moves the list without a drag, so the states a user's fling goes
        // through, dragging, settling and then idle, are delivered by hand to each listener in
        // RecyclerView's private list.
        Field scrollListeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        scrollListeners.setAccessible(true);
        for (int state : new int[]{RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_IDLE}) {
            for (Object l : (List<?>) scrollListeners.get(list)) ((RecyclerView.OnScrollListener) l).onScrollStateChanged(list, state);
        }
    }

    /** The user pulls the list down; waits until its spinner stops. */
    private static void pullToRefresh(RecyclerView list) throws Exception {
        // The list's parent must be a SwipeRefreshLayout. setRefreshing(true) shows the spinner as
        // a pull would, and the listener is then called from the private field, because setting
        // refreshing in code does not call it. The wait ends when the page's reply handling turns
        // the spinner off.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Backend.waitFor(() -> !swipe.isRefreshing());
    }

    /**
     * A step that may throw, so offline can take lambdas that call scrollToEnd or pullToRefresh.
     */
    interface Step {
        void run() throws Exception;
    }

    /** Runs the step with the page's network gone (nothing listens where it asks), then brings it back. */
    private static void offline(BaseFragment page, Step step) throws Exception {
        // A fresh client lets the wait below count only this step's calls. The base URL points
        // where nothing listens, so every call fails quickly, and the callback executor posts the
        // failures to the main looper, where they run when the test idles it.
        OkHttpClient client = new OkHttpClient();
        page.retrofitRequestInterface = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(RetrofitRequestInterface.class);
        step.run();
        Backend.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Restored from RetrofitUtils, so later steps of the test reach the server again.
        page.retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
    }

    private static int count(RecyclerView list) {
        // Idling first lets posted replies change the adapter before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getItemCount();
    }

    /** Taps a category in the left list and waits until page 全部 shows these names. */
    private void pickCategory(CommodityManagerFragment tab, int position, String... names) {
        // rows() lays the category list out first so the tapped row exists. names may be empty,
        // for a category with no commodities, as in addCategoryThenMoveOneUpInBatchMode.
        click(rows(categories(tab)).get(position).findViewById(R.id.title_tv));
        waitNames(page(tab, 0), names);
    }

    private void waitNames(RecyclerView list, String... names) {
        // The names must match in order and in number, so a wait for 20 fish keeps waiting while a
        // 21st row shows.
        Backend.waitFor(() -> texts(list, R.id.name_tv).equals(Arrays.asList(names)));
    }

    private JsonObject commodity(String id) {
        // Reads the server's store directly, so tests can check what a request saved; returns null
        // when no commodity has that id.
        for (JsonElement c : server.store().data().getAsJsonArray("commodities")) {
            if (id.equals(c.getAsJsonObject().get("id").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    private static void toast(String text) {
        // Looks at the newest toast only, so tests call ShadowToast.reset() before an action whose
        // toast text may already be showing from an earlier action.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Takes the next intent the activity started, checks its target class and builds that
        // activity from the same intent, so its extras reach it as they would in the app.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap, once the main looper has run what is due (ButterKnife takes one tap per pass). */
    private static void click(View view) {
        // The looper is not idled after the tap, so the caller decides when replies are processed,
        // usually through Backend.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Shop 1's seven categories, then the three pages (全部, 下架, 库存不足) following each category
     * picked, an offline pull, and paging by 20 through 51 fish.
     */
    @Test
    public void categoriesAndTheirThreePages() throws Exception {
        CommodityManagerFragment tab = openTab("1", "1");
        assertEquals(Arrays.asList("折扣", "热销", "店家推荐", "新鲜蔬菜", "时令水果", "肉禽蛋品", "水产海鲜"), texts(categories(tab), R.id.title_tv));
        // 折扣 first: the pork at 88%
        waitNames(page(tab, 0), "土猪五花肉");
        // The first row's unit price as shown, with two decimals.
        assertEquals("￥14.78", ((TextView) rows(page(tab, 0)).get(0).findViewById(R.id.danjia_tv)).getText().toString());
        // 下架 before any category is tapped: still 折扣, where nothing is off the shelf
        click(((TabLayout) tab.getView().findViewById(R.id.tablayout)).getTabAt(1).view);
        // settle rather than waitNames, because an empty expected list would already match before
        // the reply lands.
        Backend.settle();
        assertEquals(Collections.emptyList(), texts(page(tab, 1), R.id.name_tv));
        pickCategory(tab, 3, "本地小白菜", "西红柿", "黄心土豆");
        // 库存不足 tapped straight from 全部
        click(((TabLayout) tab.getView().findViewById(R.id.tablayout)).getTabAt(2).view);
        waitNames(page(tab, 2), "黄心土豆");
        pickCategory(tab, 4, "红富士苹果", "赣南脐橙");
        ViewPager pager = tab.getView().findViewById(R.id.viewpage);
        pager.setCurrentItem(1);
        waitNames(page(tab, 1), "赣南脐橙");
        // The pull waits inside offline, so the spinner is seen to stop on the failed reply and
        // not on a later successful one.
        offline(pageOf(tab, 1), () -> pullToRefresh(page(tab, 1))); // the spinner stops though nothing came
        pager.setCurrentItem(0);
        Backend.settle(); // the page shown again reloads: let that reply land before the next pick

        // 50 more fish: the first page holds 20, each scroll to its end brings one page more
        JsonObject fish = commodity("8");
        // Ids 100 to 149 stay clear of the seeded ids. With the seeded fish that makes 51 in 水产海鲜
        // (category 6), paged as 20 + 20 + 11.
        for (int i = 0; i < 50; i++) {
            JsonObject more = fish.deepCopy();
            more.addProperty("id", String.valueOf(100 + i));
            server.store().data().getAsJsonArray("commodities").add(more);
        }
        pickCategory(tab, 6, Collections.nCopies(20, "鲜活草鱼").toArray(new String[0]));
        RecyclerView list = page(tab, 0);
        scrollToEnd(list);
        Backend.settle();
        // 40 is two pages of 20 after one scroll to the end.
        assertEquals(40, count(list));
        offline(pageOf(tab, 0), () -> scrollToEnd(list)); // the third page does not come: the next scroll asks again
        scrollToEnd(list);
        // The retried third page adds the last 11, giving 51.
        Backend.waitFor(() -> count(list) == 51);

        // in batch mode, from the second page, one fish off the shelf: the list starts again from the first
        click(tab.getView().findViewById(R.id.piliang_tv));
        // Entering batch mode reloads from the first page, back to 20 rows.
        Backend.waitFor(() -> count(list) == 20);
        scrollToEnd(list);
        Backend.waitFor(() -> count(list) == 40);
        click(rows(list).get(3).findViewById(R.id.select_layout));
        ShadowToast.reset();
        click(tab.getView().findViewById(R.id.xiajia_tv));
        toast("成功");
        Backend.settle();
        assertEquals(20, count(list));
        // Batch mode ends before the pulls below, so the refresh runs in normal mode.
        click(tab.getView().findViewById(R.id.cancel_tv));
        Backend.settle();

        // pull to refresh stops its spinner with the network gone, and shows what the server holds now once it is back
        fish.addProperty("shopname", "鲜活鲫鱼");
        offline(pageOf(tab, 0), () -> pullToRefresh(list));
        pullToRefresh(list);
        // The renamed fish comes first, and a count of exactly 20 shows that the refresh reloaded
        // the first page rather than appending to the list.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 20 && texts(list, R.id.name_tv).indexOf("鲜活鲫鱼") == 0);
    }

    /**
     * One row's 下架 button, then two ticked rows shelved in batch. Each shelved commodity's is_sj
     * goes from 1 to 2 in the store, and the row's button turns to 上架.
     */
    @Test
    public void shelfOneRowThenTickedRowsInBatch() {
        CommodityManagerFragment tab = openTab("1", "1");
        pickCategory(tab, 3, "本地小白菜", "西红柿", "黄心土豆");
        TextView shelf = rows(page(tab, 0)).get(0).findViewById(R.id.xiajia_tv);
        assertEquals("下架", shelf.getText().toString());
        click(shelf);
        toast("成功");
        assertEquals("2", commodity("1").get("is_sj").getAsString());
        assertEquals("上架", ((TextView) rows(page(tab, 0)).get(0).findViewById(R.id.xiajia_tv)).getText().toString());

        click(tab.getView().findViewById(R.id.piliang_tv));
        waitNames(page(tab, 0), "本地小白菜", "西红柿", "黄心土豆");
        assertEquals(View.VISIBLE, rows(page(tab, 0)).get(1).findViewById(R.id.select_iv).getVisibility());
        click(rows(page(tab, 0)).get(1).findViewById(R.id.select_layout));
        click(rows(page(tab, 0)).get(2).findViewById(R.id.select_layout));
        ShadowToast.reset();
        click(tab.getView().findViewById(R.id.xiajia_tv));
        toast("成功");
        assertEquals("2", commodity("2").get("is_sj").getAsString());
        assertEquals("2", commodity("3").get("is_sj").getAsString());
        // Commodity 4 keeps is_sj 1, so the batch changed only the two ticked rows.
        assertEquals("1", commodity("4").get("is_sj").getAsString());
        ((ViewPager) tab.getView().findViewById(R.id.viewpage)).setCurrentItem(1);
        // Page 下架 then lists all three off-shelf commodities.
        waitNames(page(tab, 1), "本地小白菜", "西红柿", "黄心土豆");
    }

    /** Picks hour and minute in the open time dialog the way a user turns the wheels, then confirms. */
    private static void pickTime(int hour, int minute) {
        // Every NumberPicker in the dialog is found by walking its views; the first gets the hour
        // and any later one the minute. setValue in code does not call the change listener, so it
        // is called by hand with the old and new values, as a user's turn would.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int picker = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                NumberPicker p = (NumberPicker) v;
                int old = p.getValue();
                p.setValue(picker++ == 0 ? hour : minute);
                shadowOf(p).getOnValueChangeListener().onValueChange(p, old, p.getValue());
            }
        }
        // The confirm button is found by its 确定 text among the collected views.
        for (View v : views) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        }
    }

    /**
     * Depth-first, parent before children, so pickers are met in layout order.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The device: a camera, external storage, and the app allowed to use them. */
    private static void allowCamera() {
        // Grants both permissions and mounts external storage so the camera and gallery paths can
        // run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try { // FileProvider keeps the storage roots of an earlier test, whose folders are gone
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes a photo with the camera, or picks a picture on the device in the gallery, crops it (the
     * crop screen writes the file) and waits for its upload.
     */
    private static void addPhoto(Activity add, boolean camera) throws Exception {
        // The last tile of the image grid is the add tile.
        List<View> tiles = rows(add.findViewById(R.id.recyclerview));
        click(tiles.get(tiles.size() - 1).findViewById(R.id.add_layout));
        click(ShadowDialog.getLatestDialog().findViewById(camera ? R.id.paizhao_tv : R.id.photo_tv));
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, pick.getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/p.jpg");
        picture.getParentFile().mkdirs();
        // the camera writes its photo to the Uri it was handed; the gallery, a picture on the device
        write(camera ? add.getContentResolver().openOutputStream(pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)) : new FileOutputStream(picture));
        // The camera returns no data, having already written to its EXTRA_OUTPUT; the gallery
        // returns the picture's Uri.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(add).getNextStartedActivity();
        // The crop request's EXTRA_OUTPUT is a file Uri, and its path is written directly before
        // RESULT_OK is delivered; the upload toast follows from that result.
        write(new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, null);
        toast("上传成功");
    }

    /** Opens the type list of the add screen and picks the type of this title. */
    private static void pickType(Activity add, String title) {
        click(add.findViewById(R.id.shangpin_shuxing_tv));
        // The type list opens as a PopupWindow whose rows come from the server, hence the wait for
        // the title before the tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recyclerview);
        Backend.waitFor(() -> texts(types, R.id.text_view).contains(title));
        click(rows(types).get(texts(types, R.id.text_view).indexOf(title)).findViewById(R.id.text_view));
        assertEquals(title, ((TextView) add.findViewById(R.id.shangpin_shuxing_tv)).getText().toString());
    }

    private static void write(OutputStream out) throws Exception {
        // Writes four fixed bytes and closes the stream, so the file exists with content.
        try (OutputStream o = out) {
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    /**
     * Shop 2 adds a commodity with every field, a camera photo, a type, a selling period and a
     * shelving time, and the server stores it as commodity 9.
     */
    @Test
    public void addCommodityWithPhotoTypeAndTimes() throws Exception {
        allowCamera();
        CommodityManagerFragment tab = openTab("2", "2");
        assertEquals(Arrays.asList("折扣", "热销", "店家推荐", "干货调料"), texts(categories(tab), R.id.title_tv)); // its own only
        click(tab.getView().findViewById(R.id.add_tv));
        AddOrEditCommodity add = started(main, AddOrEditCommodity.class);
        assertEquals("新增商品", ((TextView) add.findViewById(R.id.title_tv)).getText().toString());
        addPhoto(add, true);
        type(add, R.id.title_et, "嫩豆腐");
        type(add, R.id.jianjie_et, "石磨现点");
        type(add, R.id.danjia_et, "4.50");
        type(add, R.id.guige_et, "500g/盒");
        type(add, R.id.kucun_et, "30");
        type(add, R.id.xinxiandu_et, "9");
        pickType(add, "干货调料");

        click(add.findViewById(R.id.shoumai_shijian_tv));
        Intent hoursIntent = shadowOf(add).getNextStartedActivity();
        YingyeShijianActivity hours = Robolectric.buildActivity(YingyeShijianActivity.class, hoursIntent).setup().get();
        // Row 1 of the hours screen is tapped, and its result is handed to the add screen by hand,
        // because the two activities were built separately.
        click(rows(hours.findViewById(R.id.recyclerview)).get(1));
        shadowOf(add).receiveResult(hoursIntent, shadowOf(hours).getResultCode(), shadowOf(hours).getResultIntent());
        assertEquals("08:30-16:00", ((TextView) add.findViewById(R.id.shoumai_shijian_tv)).getText().toString());
        ((Switch) add.findViewById(R.id.zdsj_switch)).setChecked(true);
        click(add.findViewById(R.id.shangjia_shijian_tv));
        pickTime(9, 5);
        // Hour 9 and minute 5 show as 9:5, without zero padding.
        assertEquals("9:5", ((TextView) add.findViewById(R.id.shangjia_shijian_tv)).getText().toString());

        click(add.findViewById(R.id.save_btn));
        toast("添加成功");
        assertTrue(add.isFinishing());
        // Eight commodities are seeded (the missing-field test asserts that size), so the new one
        // gets id 9.
        JsonObject created = commodity("9");
        assertEquals("嫩豆腐", created.get("shopname").getAsString());
        assertEquals("2", created.get("shop_information_id").getAsString());
        assertEquals("6", created.get("type_id").getAsString());
        assertEquals("08:30-16:00", created.get("sell_time").getAsString());
        // icons holds the uploaded picture's id, digits only.
        assertTrue(created.get("icons").getAsString().matches("\\d+"));
        // Category 3 in shop 2's list is 干货调料, and its page now lists just the new commodity.
        pickCategory(tab, 3, "嫩豆腐");
    }

    /**
     * Each tap on save gives the message for the first field still missing, in the order of
     * messages; the field is then filled, and the next tap shows the next message.
     */
    @Test
    public void eachMissingFieldOfANewCommodityGivesItsMessage() throws Exception {
        allowCamera();
        SharedUtil.saveString(context, "shop_id", "1");
        AddOrEditCommodity add = Robolectric.buildActivity(AddOrEditCommodity.class).setup().get();
        // The 0 holds the photo's place, since index 1 is filled by addPhoto rather than typed.
        // The eighth message, for the type, is never answered, so the loop ends with the type
        // missing and nothing saved.
        int[] fields = {R.id.title_et, 0, R.id.jianjie_et, R.id.danjia_et, R.id.guige_et, R.id.kucun_et, R.id.xinxiandu_et};
        String[] messages = {"请输入商品名称", "请添加图片", "请输入商品简介", "请输入单价", "请输入规格", "请输入库存", "请输入新鲜度", "请选择商品属性"};
        for (int i = 0; i < messages.length; i++) {
            click(add.findViewById(R.id.save_btn));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i == 1) addPhoto(add, false);
            else if (i < fields.length) type(add, fields[i], "1");
        }
        // Still eight: no commodity was created.
        assertEquals(8, server.store().data().getAsJsonArray("commodities").size());
        AddShangpinImgAdapter grid = (AddShangpinImgAdapter) ((RecyclerView) add.findViewById(R.id.recyclerview)).getAdapter();
        // A null list leaves only the add tile in the grid.
        grid.setList(null);
        grid.notifyDataSetChanged();
        assertEquals(1, rows(add.findViewById(R.id.recyclerview)).size()); // the add tile alone
    }

    /**
     * The other add screen: saving without a name fails, and then a camera photo, a name, a price
     * and a stock are enough for the save to succeed.
     */
    @Test
    public void addCommodityOnTheAddScreenWithTheCamera() throws Exception {
        allowCamera();
        SharedUtil.saveString(context, "shop_id", "2");
        AddCommodity add = Robolectric.buildActivity(AddCommodity.class).setup().get();
        pickType(add, "干货调料");
        click(add.findViewById(R.id.save_btn));
        toast("添加失败请输入商品名称");
        addPhoto(add, true);
        // Two tiles: the photo and the add tile.
        assertEquals(2, rows(add.findViewById(R.id.recyclerview)).size());
        type(add, R.id.title_et, "嫩豆腐");
        type(add, R.id.danjia_et, "4.50");
        type(add, R.id.kucun_et, "30");
        click(add.findViewById(R.id.save_btn));
        toast("添加成功");
        JsonObject created = commodity("9");
        assertEquals("2", created.get("shop_information_id").getAsString());
        assertEquals("6", created.get("type_id").getAsString());
        assertTrue(created.get("icons").getAsString().matches("\\d+"));
    }

    @Test
    public void editCommodityFromItsRow() {
        openTab("1", "1");
        mainScreen.pause().stop().destroy(); // the screen made anew, as when the phone turns
        CommodityManagerFragment tab = openTab("1", "1");
        pickCategory(tab, 3, "本地小白菜", "西红柿", "黄心土豆");
        click(rows(page(tab, 0)).get(1).findViewById(R.id.bianji_tv));
        AddOrEditCommodity edit = started(main, AddOrEditCommodity.class);
        assertEquals("编辑商品", ((TextView) edit.findViewById(R.id.title_tv)).getText().toString());
        EditText name = edit.findViewById(R.id.title_et);
        Backend.waitFor(() -> "西红柿".equals(name.getText().toString()));
        assertEquals("6.80", ((EditText) edit.findViewById(R.id.danjia_et)).getText().toString());
        assertEquals("08:00-20:00", ((TextView) edit.findViewById(R.id.shoumai_shijian_tv)).getText().toString());
        assertEquals("新鲜蔬菜", ((TextView) edit.findViewById(R.id.shangpin_shuxing_tv)).getText().toString());
        assertTrue(((Switch) edit.findViewById(R.id.djtj_switch)).isChecked());
        // Minus the add tile, the grid holds one image, the commodity's picture.
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.recyclerview)).getAdapter().getItemCount() - 1);
        type(edit, R.id.title_et, "沙瓤西红柿");
        type(edit, R.id.danjia_et, "7.20");
        click(edit.findViewById(R.id.save_btn));
        toast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("沙瓤西红柿", commodity("2").get("shopname").getAsString());
        assertEquals("7.20", commodity("2").get("money").getAsString());
        // icons keeps its earlier value, because only the name and price were changed.
        assertEquals("7", commodity("2").get("icons").getAsString());
        waitNames(page(tab, 0), "本地小白菜", "沙瓤西红柿", "黄心土豆");
    }

    @Test
    public void searchAndShelveFromTheResults() {
        CommodityManagerFragment tab = openTab("1", "1");
        click(tab.getView().findViewById(R.id.serch_iv));
        SerchCommodityActivity search = started(main, SerchCommodityActivity.class);
        // 土 matches three names, and the results come in this order.
        type(search, R.id.serch_et, "土");
        click(search.findViewById(R.id.serch_tv));
        RecyclerView list = search.findViewById(R.id.recyclerview);
        waitNames(list, "黄心土豆", "土猪五花肉", "农家土鸡蛋");
        TextView shelf = rows(list).get(0).findViewById(R.id.xiajia_tv);
        assertEquals("下架", shelf.getText().toString());
        click(shelf);
        toast("成功");
        assertEquals("2", commodity("3").get("is_sj").getAsString());
        Backend.waitFor(() -> "上架".equals(((TextView) rows(list).get(0).findViewById(R.id.xiajia_tv)).getText().toString()));
        // rows shown in selection mode, then back in normal mode, take no row tap
        SerchCommodityAdapter results = (SerchCommodityAdapter) list.getAdapter();
        results.setSelectMode(-1);
        results.notifyDataSetChanged();
        // Laying out once binds the rows in selection mode before the switch back.
        rows(list);
        results.setSelectMode(-2);
        results.notifyDataSetChanged();
        click(rows(list).get(0));
        // The tap in normal mode left the first result unselected.
        assertFalse(results.getList().get(0).isSelect());
    }

    @Test
    public void addCategoryThenMoveOneUpInBatchMode() {
        CommodityManagerFragment tab = openTab("1", "1");
        click(tab.getView().findViewById(R.id.add_classify_tv));
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddCategory add = Robolectric.buildActivity(AddCategory.class, intent).setup().get();
        click(add.findViewById(R.id.right_tv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name_et, "豆制品");
        click(add.findViewById(R.id.right_tv));
        Backend.waitFor(add::isFinishing);
        shadowOf(main).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Index 7: the seven earlier categories, then the new one.
        assertEquals("豆制品", texts(categories(tab), R.id.title_tv).get(7));
        JsonObject added = server.store().data().getAsJsonArray("categories").get(6).getAsJsonObject();
        assertEquals("豆制品", added.get("title").getAsString());
        assertEquals("1", added.get("shop_information_id").getAsString());
        // No names are expected, because the new category has no commodities yet.
        pickCategory(tab, 7);

        click(tab.getView().findViewById(R.id.piliang_tv));
        // Row 6 is 水产海鲜. Its up arrow shows only in batch mode, and the tap moves it above 肉禽蛋品 at
        // index 5.
        View arrow = rows(categories(tab)).get(6).findViewById(R.id.shangyi_iv);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        click(arrow);
        Backend.waitFor(() -> texts(categories(tab), R.id.title_tv).get(5).equals("水产海鲜"));
        assertEquals(Arrays.asList("折扣", "热销", "店家推荐", "新鲜蔬菜", "时令水果", "水产海鲜", "肉禽蛋品", "豆制品"), texts(categories(tab), R.id.title_tv));
        // as the server now holds it
        assertEquals(Arrays.asList("折扣", "热销", "店家推荐", "新鲜蔬菜", "时令水果", "水产海鲜", "肉禽蛋品", "豆制品"),
                texts(categories(openTab("1", "1")), R.id.title_tv));
    }
}
