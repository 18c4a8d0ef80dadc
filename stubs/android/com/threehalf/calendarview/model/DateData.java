// Stand-in for the threehalf calendar view (not served): one calendar day, month counted 1 to 12.
package com.threehalf.calendarview.model;

public class DateData {

    private final int year;
    private final int month;
    private final int day;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
