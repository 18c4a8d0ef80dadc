/*
 * Drives the business-hours picker activity under Robolectric and checks what it hands back when a
 * time slot is tapped. start builds the activity from an empty intent. row settles the main looper
 * and lays the list out so that view holders exist. pickTime sets the wheels of the latest dialog
 * and presses its confirm button. result checks that the activity finished with code 201 and reads
 * the slot from its Inventory extra.
 */
package com.valtavia.jmsxsj.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.view.hdsc.Inventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The business-hours picker, started for a result as UpdateShopInfoActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class YingyeShijianActivityTest {

    private YingyeShijianActivity start() {
        return Robolectric.buildActivity(YingyeShijianActivity.class, new Intent()).setup().get();
    }

    /**
     * Runs the pending main-looper work, then measures and lays the list out at 480 by 2000. A
     * position outside that height has no view holder, and reading itemView would then throw a
     * NullPointerException.
     */
    private View row(YingyeShijianActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Inventory result(YingyeShijianActivity activity) {
        assertTrue(activity.isFinishing());
        // The test expects the activity to finish with result code 201, not RESULT_OK.
        assertEquals(201, shadowOf(activity).getResultCode());
        return (Inventory) shadowOf(activity).getResultIntent().getSerializableExtra("inventory");
    }

    /** Picks hour and minute in the time dialog the way a user turns the wheels, then confirms. */
    private void pickTime(int hour, int minute) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        // The first NumberPicker met in depth-first order gets the hour, and every later picker
        // gets the minute.
        int picker = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                NumberPicker p = (NumberPicker) v;
                int old = p.getValue();
                p.setValue(picker++ == 0 ? hour : minute);
                // NumberPicker.setValue does not call the change listener, so the listener is
                // called by hand, as a user's scroll of the wheel would.
                shadowOf(p).getOnValueChangeListener().onValueChange(p, old, p.getValue());
            }
        }
        for (View v : views) {
            // The confirm button is matched by its label, and the looper is then idled so the
            // dialog's click handling completes.
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void tappedSlotIsHandedBack() {
        YingyeShijianActivity activity = start();
        row(activity, 1).performClick();
        Inventory slot = result(activity);
        assertEquals("08:30", slot.getStartTime());
        assertEquals("16:00", slot.getEndTime());
    }

    @Test
    public void newSlotHandsBackTheChosenTimes() {
        YingyeShijianActivity activity = start();
        // The test expects the new slot to appear at position 4, after the four rows that are
        // already there.
        activity.findViewById(R.id.add_sjd_tv).performClick();
        View added = row(activity, 4);
        added.findViewById(R.id.tv_start_time).performClick();
        pickTime(9, 5);
        // Looks up position 4 afresh, laying the list out again, so the click lands on whichever
        // view holds that position after the dialog.
        row(activity, 4).findViewById(R.id.tv_end_time).performClick();
        pickTime(18, 30);
        row(activity, 4).performClick();
        Inventory slot = result(activity);
        // Picked values come back without zero padding, unlike the "08:30" of an existing slot.
        assertEquals("9:5", slot.getStartTime());
        assertEquals("18:30", slot.getEndTime());
    }
}
