// Stand-in for the threehalf calendar view (not served): told of a tap on a day of the calendar.
package com.threehalf.calendarview.listener;

import android.view.View;

import com.threehalf.calendarview.model.DateData;

/**
 * Override onDateClick to hear of taps. The calendar has already marked the tapped day as picked
 * when it is called; the base method does nothing more.
 */
public class OnExpDateClickListener {

    public void onDateClick(View view, DateData date) {
    }
}
