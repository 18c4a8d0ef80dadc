// Stand-in for the codbking date picker dialog (not served): a bottom dialog with number pickers for
// the fields of the asked DateType, a message line showing the picked date, and "取消"/"确定" buttons;
// "确定" closes it and hands the picked java.util.Date to the OnSureLisener.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Set the title, type, year limit, message format, start date and listeners before show(). The
 * pickers start at the start date (now unless set); the year picker spans the start year plus and
 * minus the year limit. Fields the type does not show keep the start date's values.
 */
public class DatePickDialog extends Dialog implements OnChangeLisener {

    private CharSequence title = "选择时间";
    private DateType type = DateType.TYPE_ALL;
    private int yearLimit = 10;
    private String messageFormat;
    private Date startDate = new Date();
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    private TextView titleTv;
    private TextView messageTv;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    /** Holds the picked date; the pickers write their fields into it. */
    private final Calendar picked = Calendar.getInstance();

    public DatePickDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setType(DateType type) {
        this.type = type;
    }

    /** Years offered: the start year minus to plus this many years. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    /** SimpleDateFormat pattern of the message line; by default it follows the type. */
    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    /**
     * Called whenever the picked date changes: shows it on the message line and tells the change
     * listener.
     */
    @Override
    public void onChanged(Date date) {
        if (messageTv != null) {
            messageTv.setText(format(date));
        }
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(date);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        picked.setTime(startDate);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(17);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(pad, pad, pad, pad / 2);
        root.addView(titleTv);

        messageTv = new TextView(context);
        messageTv.setTextSize(14);
        messageTv.setTextColor(Color.GRAY);
        messageTv.setGravity(Gravity.CENTER);
        root.addView(messageTv);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.setPadding(pad, pad, pad, pad);
        boolean showDay = type != DateType.TYPE_HM;
        boolean showTime = type != DateType.TYPE_YMD;
        if (showDay) {
            int year = picked.get(Calendar.YEAR);
            yearPicker = addPicker(pickers, year - yearLimit, year + yearLimit, year, "年");
            monthPicker = addPicker(pickers, 1, 12, picked.get(Calendar.MONTH) + 1, "月");
            dayPicker = addPicker(pickers, 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH),
                    picked.get(Calendar.DAY_OF_MONTH), "日");
        }
        if (showTime) {
            hourPicker = addPicker(pickers, 0, 23, picked.get(Calendar.HOUR_OF_DAY), "时");
            minutePicker = addPicker(pickers, 0, 59, picked.get(Calendar.MINUTE), "分");
        }
        root.addView(pickers);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureLisener != null) {
                onSureLisener.onSure(picked.getTime());
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        messageTv.setText(format(picked.getTime()));
    }

    private NumberPicker addPicker(LinearLayout row, int min, int max, int value, String unit) {
        Context context = getContext();
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (max < 100) {
            picker.setFormatter(v -> String.format(Locale.CHINA, "%02d", v));
        }
        picker.setOnValueChangedListener((p, oldVal, newVal) -> pickerChanged());
        row.addView(picker);
        TextView unitTv = new TextView(context);
        unitTv.setText(unit);
        unitTv.setTextColor(Color.BLACK);
        row.addView(unitTv);
        return picker;
    }

    /** Writes the pickers into the picked date, keeping the day within the picked month. */
    private void pickerChanged() {
        if (yearPicker != null) {
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(Calendar.YEAR, yearPicker.getValue());
            picked.set(Calendar.MONTH, monthPicker.getValue() - 1);
            int days = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayPicker.setMaxValue(days);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), days));
        }
        if (hourPicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            picked.set(Calendar.MINUTE, minutePicker.getValue());
        }
        onChanged(picked.getTime());
    }

    private String format(Date date) {
        String pattern = messageFormat;
        if (pattern == null) {
            pattern = type == DateType.TYPE_YMD ? "yyyy-MM-dd"
                    : type == DateType.TYPE_HM ? "HH:mm" : "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
