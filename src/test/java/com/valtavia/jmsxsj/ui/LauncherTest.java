/*
 * Starts LoginActivity from the launch intent that the package manager returns for this app, then
 * checks two paths. With no stored session, the account and password fields show and the code
 * field stays hidden. With uid and shop_id stored through SharedUtil, the login screen finishes at
 * once and starts MainActivity, whose first fragment is the orders tab, and MainActivity's own
 * request stores the shop's region. Backend.fresh() runs before each test and Backend.settle()
 * after it.
 */
package com.valtavia.jmsxsj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.valtavia.jmsxsj.Backend;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.fragment.OrderManFragment;
import com.valtavia.jmsxsj.utils.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app started from its launcher, as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Used by both tests for the launch intent and for every SharedUtil read and write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    private LoginActivity launch() {
        // The package's own launch intent carries the action and category a launcher would send,
        // rather than a bare component intent.
        Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start, resume and visible, so any redirect made during those steps
        // is done before the assertions run.
        return Robolectric.buildActivity(LoginActivity.class, main).setup().get();
    }

    @Test
    public void withoutSessionTheLoginFormShows() {
        LoginActivity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.zhanghao_layout).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.mima_layout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.yanzhengma_layout).getVisibility());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void withStoredUidItForwardsToTheFirstTab() {
        // These values must be stored before launch(), because the redirect is decided while
        // setup() runs.
        SharedUtil.saveString(context, "uid", "1");
        SharedUtil.saveString(context, "shop_id", "1");
        LoginActivity login = launch();
        assertTrue(login.isFinishing());
        // Takes the intent LoginActivity started, so MainActivity is built from exactly what the
        // login screen sent.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof OrderManFragment);
        // MainActivity's own request (commodity_detail) saves the shop's region.
        Backend.waitFor(() -> "500000".equals(SharedUtil.getString(context, "province_id")));
        // Only the province is waited on, so these two checks rely on city and county being
        // written no later than it.
        assertEquals("500100", SharedUtil.getString(context, "city_id"));
        assertEquals("500103", SharedUtil.getString(context, "county_id"));
    }
}
