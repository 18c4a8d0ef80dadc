// Stand-in for the threehalf calendar view (not served): a month calendar, one month per page of a
// ViewPager (January 1900 is page 0). Swiping or toLeft/toRight pages through months and is reported
// to the OnMonthScrollListener; tapping a day marks it as picked and is reported to the
// OnExpDateClickListener. Today's number is drawn in red.
package com.threehalf.calendarview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.threehalf.calendarview.listener.OnExpDateClickListener;
import com.threehalf.calendarview.listener.OnMonthScrollListener;
import com.threehalf.calendarview.model.DateData;

import java.util.Calendar;

public class CalendarView extends ViewPager {

    /** How the calendar moves between months: ALLSLIDING slides whole month pages. */
    public enum SlideType {
        ALLSLIDING
    }

    private static final int FIRST_YEAR = 1900;
    private static final int MONTHS = 200 * 12;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private SlideType slideType = SlideType.ALLSLIDING;
    private boolean scrollable = true;
    private OnExpDateClickListener onDateClickListener;
    private OnMonthScrollListener onMonthScrollListener;
    private final DateData today;
    /** The last tapped day, drawn on a filled circle. */
    private DateData picked;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        today = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        setAdapter(new MonthAdapter());
        setCurrentItem(pageOf(today.getYear(), today.getMonth()), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onMonthScrollListener != null) {
                    onMonthScrollListener.onMonthScroll(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onMonthScrollListener != null) {
                    onMonthScrollListener.onMonthChange(FIRST_YEAR + position / 12, position % 12 + 1);
                }
            }
        });
    }

    private static int pageOf(int year, int month) {
        return (year - FIRST_YEAR) * 12 + month - 1;
    }

    public void setSlideType(SlideType slideType) {
        this.slideType = slideType;
    }

    /** Shows the month of this day. */
    public void travelTo(DateData date) {
        setCurrentItem(pageOf(date.getYear(), date.getMonth()), false);
    }

    public void setOnDateClickListener(OnExpDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public void setOnMonthScrollListener(OnMonthScrollListener onMonthScrollListener) {
        this.onMonthScrollListener = onMonthScrollListener;
    }

    /** Whether months can be changed by swiping. */
    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** Pages to the month before the given page. */
    public void toLeft(int position) {
        setCurrentItem(position - 1, true);
    }

    /** Pages to the month after the given page. */
    public void toRight(int position) {
        setCurrentItem(position + 1, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    /** Without an exact height the calendar is as tall as its tallest month. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void dayTapped(View cell, DateData date) {
        picked = date;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MonthPage) {
                ((MonthPage) getChildAt(i)).showMarks();
            }
        }
        if (onDateClickListener != null) {
            onDateClickListener.onDateClick(cell, date);
        }
    }

    private static boolean same(DateData a, DateData b) {
        return a != null && b != null && a.getYear() == b.getYear() && a.getMonth() == b.getMonth()
                && a.getDay() == b.getDay();
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthPage page = new MonthPage(container.getContext(), FIRST_YEAR + position / 12, position % 12 + 1);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** One month: a row of weekday names, then six weeks starting on Sunday. */
    private class MonthPage extends LinearLayout {

        private final TextView[] cells = new TextView[42];
        private final DateData[] dates = new DateData[42];

        MonthPage(Context context, int year, int month) {
            super(context);
            setOrientation(VERTICAL);
            int cellHeight = (int) (40 * context.getResources().getDisplayMetrics().density);

            LinearLayout week = new LinearLayout(context);
            for (String name : WEEK) {
                TextView tv = cell(context);
                tv.setText(name);
                tv.setTextColor(Color.GRAY);
                week.addView(tv, new LayoutParams(0, cellHeight, 1));
            }
            addView(week);

            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int row = 0; row < 6; row++) {
                LinearLayout line = new LinearLayout(context);
                for (int col = 0; col < 7; col++) {
                    int index = row * 7 + col;
                    int day = index - lead + 1;
                    TextView tv = cell(context);
                    if (day >= 1 && day <= days) {
                        final DateData date = new DateData(year, month, day);
                        dates[index] = date;
                        tv.setText(String.valueOf(day));
                        tv.setOnClickListener(v -> dayTapped(v, date));
                    }
                    cells[index] = tv;
                    line.addView(tv, new LayoutParams(0, cellHeight, 1));
                }
                addView(line);
            }
            showMarks();
        }

        private TextView cell(Context context) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            return tv;
        }

        /** Draws the picked day on a filled circle and today's number in red. */
        void showMarks() {
            for (int i = 0; i < cells.length; i++) {
                if (dates[i] == null) {
                    continue;
                }
                if (same(dates[i], picked)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(0xFFFF8C00);
                    cells[i].setBackground(circle);
                    cells[i].setTextColor(Color.WHITE);
                } else {
                    cells[i].setBackground(null);
                    cells[i].setTextColor(same(dates[i], today) ? Color.RED : Color.BLACK);
                }
            }
        }
    }
}
