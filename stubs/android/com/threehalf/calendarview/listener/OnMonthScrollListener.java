// Stand-in for the threehalf calendar view (not served): told of the calendar's month paging.
package com.threehalf.calendarview.listener;

public interface OnMonthScrollListener {

    /** A new month is shown (month counted 1 to 12). */
    void onMonthChange(int year, int month);

    /** The pages are moving: position is the page at the left edge, offset the fraction past it. */
    void onMonthScroll(int position, float positionOffset);
}
