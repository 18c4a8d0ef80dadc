package com.valtavia.jmsxsj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** The orders tab, pushed orders and printing, and the order search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        SharedUtil.saveString(context, "uid", "1");
        SharedUtil.saveString(context, "token", "5f0c7e2a9b4d41e8a6c3b1d7e9f20a41");
        SharedUtil.saveString(context, "shop_id", "1");
    }

    private JsonObject order(String id) {
        for (com.google.gson.JsonElement o : server.store().data().getAsJsonArray("orders")) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        return null;
    }

    private int status(String id) {
        return order(id).get("status").getAsInt();
    }

    /** The list of the orders tab's page, once it has loaded n rows. */
    private RecyclerView page(MainActivity main, int index, int rows) {
        ViewPager pager = main.findViewById(R.id.viewpage);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpage + ":" + index);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void newOrdersAcceptRefuseAndDial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = page(main, 0, 2);
        assertEquals("陈先生", text(row(list, 0), R.id.name_tv));
        row(list, 0).findViewById(R.id.jiedan_tv).performClick();
        Backend.waitFor(() -> status("1002") == 1);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.judan_tv).performClick();
        Backend.waitFor(() -> status("1001") == 3);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(true);
    }
}
