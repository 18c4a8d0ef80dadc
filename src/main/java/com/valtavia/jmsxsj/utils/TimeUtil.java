/*
 * Formats, parses and compares wall-clock times as strings, mostly in yyyy-MM-dd and HH:mm
 * patterns, for display and attendance checks such as lateness and leaving early. Every method is
 * static and stateless, and each builds its own SimpleDateFormat on each call, so the methods
 * share no formatter state. Unless a method says otherwise, parsing and formatting use the
 * device's default time zone, so the same instant can give different strings on different devices.
 * The comparison methods parse both arguments with the same pattern and then compare the resulting
 * Date values or their hour and minute fields.
 */
package com.valtavia.jmsxsj.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time相关工具类
 */
public class TimeUtil {
    /**
     * 判断是否东八区
     *
     * @return true: 是<br>false: 否
     */
    public static boolean isInEasternEightZones() {
        // Only raw offsets are compared, so daylight saving is ignored; any zone whose standard
        // offset is eight hours ahead of GMT counts as a match.
        return TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("GMT+08").getRawOffset();
    }
    /**
     * 判断源时区时间转换到目标时区的时间
     */
    public static Date transformTime(final Date date,
                                     final TimeZone srcTimeZone,
                                     final TimeZone destTimeZone) {
        Date destDate = null;
        if (date != null) {
            long srcTime = date.getTime();
            // Both offsets are taken at the same source instant, and the gap between them is
            // subtracted; for example, with a source zone of GMT+8 (28800000 ms) and a destination
            // of GMT (0), the result is 8 hours earlier.
            long destTime = srcTime - (srcTimeZone.getOffset(srcTime) - destTimeZone.getOffset(srcTime));
            destDate = new Date(destTime);
        }
        // Returns null when date is null.
        return destDate;
    }

    /**
     * 获取当前时间 并格式化 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime_Today() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date());
    }
    /**
     * 获取当前时间 并返回时间字符串格式 yyyyMMddHHmmss
     */
    public static String getPhotoTime() {
        // Writes a 14-digit string with no separators, e.g. 20161210090000, so results sort as
        // text in time order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * 获取当前时间 并格式化 yyyy-MM-dd
     */
    public static String getCurrentTime_Today2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * 获取当前时间 并格式化 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d1 = new Date(System.currentTimeMillis());
        return format.format(d1);
    }

    /**
     * 将time 转换为 yyyy-MM-dd HH:mm:ss ,传入的time为long型毫秒
     */
    public static String getTimeDateFormat(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d = new Date(time);
        return format.format(d);
    }

    /**
     * 将time 转换为 yyyy-MM-dd ,传入的time为long型秒
     */
    public static String getYearMonthsDayFormat(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // time is in seconds and is multiplied by 1000 because Date takes milliseconds.
        Date d = new Date(time * 1000);
        return format.format(d);
    }

    /**
     * 增加9小时  2016-12-10 09:00
     */
    public static String addNineHours(String startTime, int hours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        try {
            date = format.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = date.getHours();
        // Adds a fixed 9 to the hour, and Date carries the overflow into the day: 2016-12-10 20:00
        // becomes 2016-12-11 05:00.
        date.setHours(hour + 9);

        return format.format(date);
    }

    /**
     * 将time 转换为 HH:mm ,传入的time为long型毫秒
     */
    public static String getHoursMintes(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date d = new Date(time);
        return format.format(d);
    }

    /**
     * 将当前时间转为时间戳 秒
     */
    public static String getLongFormat() {
        long longTime = System.currentTimeMillis();
        // Integer division drops the milliseconds, e.g. 1463420740999 ms becomes 1463420740.
        long times = longTime / 1000;
        return String.valueOf(times);
    }

    /* 将2016-06-02 00:00:00 格式字符串转换为时间戳 */
    public static String getTimeSeconds(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d;
        String sLong = null;
        try {
            d = format.parse(time);
            String str = String.valueOf(d.getTime());
            // Keeps the first 10 digits of the millisecond string, which for 13-digit values
            // equals whole seconds: "1463420740000" becomes "1463420740". On a parse failure the
            // result stays null.
            sLong = str.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sLong;
    }

    /**
     * 获取当前日期,格式 "3-21 18:19"。
     */
    public static String getCurrentMonthTime() {
        String currentTime = "";
        final Calendar c = Calendar.getInstance();
        DecimalFormat df = new DecimalFormat("00");
        // Calendar.MONTH counts from 0, hence +1; month and day are not padded, but hour and
        // minute are padded to two digits by "00", so March 1 at 08:05 gives "3-1 08:05".
        currentTime = (c.get(Calendar.MONTH) + 1) + "-"
                + c.get(Calendar.DAY_OF_MONTH) + " " + df.format(c.get(Calendar.HOUR_OF_DAY))
                + ":" + df.format(c.get(Calendar.MINUTE));
        return currentTime;
    }

    /* 将2016-06-02 00:00:00 格式字符串转换为时间戳 */
    public static String getTime(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d = null;
        try {
            d = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unlike getTimeSeconds, this returns milliseconds rather than seconds.
        return String.valueOf(d.getTime());
    }

    /* 将2016-06-02 00:00 格式字符串转换为时间戳 */
    public static String getYearMonthYearTime(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date d = null;
        try {
            d = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns epoch milliseconds as text, with seconds taken as zero because the pattern has
        // none.
        return String.valueOf(d.getTime());
    }

    public static String getTime2(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 将time 转换为 Month月DayDate ,传入的time为long型 1463420740000
     */
    public static String getMonthDayFromTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Date d = new Date(time);
        return format.format(d);
    }

    /**
     * 将time 转换为 dd号,传入的time为long型秒 1463420740
     */
    public static String getDayFromTime(long time) {
        // No locale is given here, so the device's default locale is used.
        SimpleDateFormat format = new SimpleDateFormat("dd号");
        Date d = new Date(time * 1000);
        return format.format(d);
    }

    /**
     * 将time 转换为 MM月,传入的time为long型秒 1463420740
     */
    public static String getMonthFromTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月", Locale.CHINA);
        // time is in seconds; e.g. 1463420740 becomes a 13-digit millisecond value before
        // formatting.
        Date d = new Date(time * 1000);
        return format.format(d);
    }

    /**
     * 将time 转换为yyyy年MM月dd日 HH:mm,传入的time为String型 1463420740000
     */
    public static String getStrTime(String time) {
        // HH is the 24-hour clock, so 18:19 prints as 18:19. Non-numeric input makes Long.valueOf
        // throw NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        long t = Long.valueOf(time);
        Date d1 = new Date(t);
        return format.format(d1);
    }

    /**
     * 将传入的Date 转换为天数（周几），传入的time为Date格式或者在SimpleDateFormat格式化好的时间
     */
    public static String getWeeks(Date time) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            calendar.setTime(time);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // starting at 周日; a null date uses the current day.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }
        return weeks[week];
    }


    /**
     * 比较两个String时间之间的时间段（返回相差天数）
     * 这里要注意时间格式
     */
    public static int compareToDays(String startTime, String endTime) {

        int days = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startTime);
            d2 = format1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The result is start minus end, positive when start is later, and integer division
        // truncates partial days: 2016-12-12 10:00 minus 2016-12-10 12:00 is 46 hours, giving 1.
        days = (int) ((d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000));

        return days;
    }

    /**
     * 比较两个String时间之间的时间段（返回相差小时数）
     * 这里要注意时间格式
     */
    public static int compareToHour(String startTime, String endTime) {

        int hour = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startTime);
            d2 = format1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Again start minus end, truncated to whole hours: a 90-minute gap gives 1 and a gap of
        // -90 minutes gives -1.
        hour = (int) ((d1.getTime() - d2.getTime()) / 1000) / 60 / 60;

        return hour;
    }

    // 比较两个时间大小
    // 返回true 迟到，false 也可能是未上班
    public static boolean compareToString(String startTime, String endTime) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startTime);
            d2 = format1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only hour and minute are compared, and the result is true when start is strictly later
        // than end; "09:05" vs "09:00" is true, while equal times give false.
        if (d1.getHours() > d2.getHours()) {
            return true;
        }
        return d1.getHours() >= d2.getHours() && d1.getMinutes() > d2.getMinutes();
    }
    // 比较两个时间大小
    // 返回迟到多少
    public static String getLateMinutes(String startTime, String endTime) {

        int minutes = 0;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startTime);
            d2 = format1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Counts minutes that start is past end: for 10:20 vs 09:30, 60 minutes from the hours
        // minus 10 from the minutes gives 50. If start is not later, minutes stays 0.
        if (d1.getHours() > d2.getHours()) {
            minutes = (d1.getHours() - d2.getHours()) * 60;
            if(d1.getMinutes() > d2.getMinutes()){
                minutes = minutes + (d1.getMinutes() - d2.getMinutes());
            }else{
                minutes = minutes - (d2.getMinutes() - d1.getMinutes());
            }
        } else if (d1.getHours() >= d2.getHours()) {
            if (d1.getMinutes() > d2.getMinutes()) {
                minutes =  d1.getMinutes() - d2.getMinutes();
            }
        }

        String status = "0";
        // Strictly over 60 switches to hours and minutes, so 135 becomes "2小时15分钟" and exactly 60
        // stays "60分钟"; a value of 0 returns "0".
        if(minutes>60) {
            status = (minutes/60)+"小时"+minutes%60+"分钟";
        }else if(minutes>0){
            status = minutes+"分钟";
        }

        return status;
    }
    // 比较两个时间大小
    // 返回早退多少
    public static String getLeaveEarlyMinutes(String startTime, String endTime) {

        int minutes = 0;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startTime);
            d2 = format1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This mirrors getLateMinutes, counting how far start is before end: 17:40 vs 18:00 gives
        // 20, and 16:50 vs 18:00 gives 120 - 10 = 70, which becomes "1小时10分钟".
        if (d1.getHours() < d2.getHours()) {
            minutes = (d2.getHours() - d1.getHours()) * 60;
            if(d1.getMinutes() < d2.getMinutes()){
                minutes = minutes + (d2.getMinutes() - d1.getMinutes());
            }else{
                minutes = minutes - (d1.getMinutes() - d2.getMinutes());
            }
        } else if (d1.getHours() <= d2.getHours()) {
            if (d1.getMinutes() < d2.getMinutes()) {
                minutes =  d2.getMinutes() - d1.getMinutes();
            }
        }

        String status = "0";
        if(minutes>60) {
            status = (minutes/60)+"小时"+minutes%60+"分钟";
        }else if(minutes>0){
            status = minutes+"分钟";
        }

        return status;
    }

    // 比较两个时间大小
    // 返回true 早退，false 也可能是未下班
    public static boolean isLeaveEarly(String startTime, String endTime) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startTime);
            d2 = format1.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d1.getHours() < d2.getHours()) {
            return true;
        }
        // The result is true when start is strictly earlier than end, by hour and then by minute;
        // equal times give false.
        return d1.getHours() == d2.getHours() && d1.getMinutes() < d2.getMinutes();
    }

    /**
     * 获取当前年
     */
    public static int getCurrentYear() {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        return year;
    }

    /**
     * 获取当前月
     */
    public static int getCurrentMonths() {
        Calendar c = Calendar.getInstance();
        // The month is 0-based, as in Calendar, so January returns 0; add 1 for display.
        int month = c.get(Calendar.MONTH);
        return month;
    }

    public static long getServiceSeconds() {
        return 0;
    }
}
