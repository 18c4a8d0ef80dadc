// Stand-in for the bigkoo Android-PickerView options picker (not served): a bottom dialog with up to
// three linked wheels ("取消", the title and "确定" above them). The second wheel lists
// options2[first pick], the third options3[first pick][second pick]; "确定" closes the dialog and hands
// the three picked positions to the builder's OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its bottom dialog on the first show(), then fills the wheels from the lists given to
 * setPicker; a later setPicker refills them at once if the dialog already exists. Wheel texts come
 * from getPickerViewText, or else String.valueOf, and a list with nothing at the picked index
 * gives an empty wheel. When a wheel's pick has changed by the time the finger is lifted, the
 * first wheel refills the second and the second refills the third, and each refill puts its wheel
 * back at row 0. A null options2 or options3 hides that wheel, whose position then reaches the
 * listener as 0.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private Dialog dialog;
    private Wheel wheel1;
    private Wheel wheel2;
    private Wheel wheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    /** The lists of the three wheels; options2 and options3 may be null for fewer wheels. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        if (dialog != null) {
            fillWheels();
        }
    }

    public void show() {
        if (dialog == null) {
            createDialog();
            fillWheels();
        }
        dialog.show();
    }

    private void createDialog() {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context, "取消", pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = barText(context, builder.titleText, pad);
        title.setTextColor(Color.BLACK);
        TextView sure = barText(context, "确定", pad);
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(wheel1.getPicked(), wheel2.getPicked(), wheel3.getPicked(), v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new Wheel(context, builder);
        wheel2 = new Wheel(context, builder);
        wheel3 = new Wheel(context, builder);
        wheel1.listener = index -> fillWheel2();
        wheel2.listener = index -> fillWheel3();
        for (Wheel wheel : new Wheel[]{wheel1, wheel2, wheel3}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF057DFF);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void fillWheels() {
        wheel1.setItems(texts(options1));
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillWheel2();
    }

    private void fillWheel2() {
        wheel2.setItems(texts(at(options2, wheel1.getPicked())));
        fillWheel3();
    }

    private void fillWheel3() {
        wheel3.setItems(texts(at(at(options3, wheel1.getPicked()), wheel2.getPicked())));
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        return texts;
    }

    /**
     * One wheel: five rows with the picked one in the middle between two divider lines. Dragging
     * moves the rows, tapping a row above or below the middle picks it; the listener hears of a new
     * pick when the finger is lifted.
     */
    private static class Wheel extends View {

        interface OnPickListener {
            void onPick(int index);
        }

        private static final int ROWS = 5;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint linePaint = new Paint();
        private final int itemHeight;
        private final int centerColor;
        private final int touchSlop;
        private List<String> items = new ArrayList<>();
        private int picked;
        private int pickedAtDown;
        /** How far the rows are dragged from their resting place, downwards positive. */
        private float offset;
        private float downY;
        private float lastY;
        private boolean dragging;
        OnPickListener listener;

        Wheel(Context context, OptionsPickerBuilder builder) {
            super(context);
            float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics());
            textPaint.setTextSize(textPx);
            textPaint.setTextAlign(Paint.Align.CENTER);
            linePaint.setColor(builder.dividerColor);
            linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
            itemHeight = (int) (textPx * 2.2f);
            centerColor = builder.textColorCenter;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        void setItems(List<String> items) {
            this.items = items;
            picked = 0;
            offset = 0;
            invalidate();
        }

        int getPicked() {
            return picked;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(itemHeight * ROWS, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cy = getHeight() / 2f;
            canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, linePaint);
            canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, linePaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float toBaseline = -(fm.ascent + fm.descent) / 2f;
            for (int i = -ROWS / 2 - 1; i <= ROWS / 2 + 1; i++) {
                int index = picked + i;
                if (index < 0 || index >= items.size()) {
                    continue;
                }
                float y = cy + i * itemHeight + offset;
                textPaint.setColor(Math.abs(y - cy) < itemHeight / 2f ? centerColor : 0xFFA8A8A8);
                canvas.drawText(items.get(index), getWidth() / 2f, y + toBaseline, textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = lastY = y;
                    dragging = false;
                    pickedAtDown = picked;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.abs(y - downY) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        offset += y - lastY;
                        lastY = y;
                        while (offset > itemHeight / 2f && picked > 0) {
                            picked--;
                            offset -= itemHeight;
                        }
                        while (offset < -itemHeight / 2f && picked < items.size() - 1) {
                            picked++;
                            offset += itemHeight;
                        }
                        offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
                        invalidate();
                    }
                    return true;
                // On lift the rows snap straight to the picked row, with no fling or inertia,
                // unlike the library's WheelView, which keeps scrolling after a fling.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP && !items.isEmpty()) {
                        int steps = Math.round((y - getHeight() / 2f) / itemHeight);
                        picked = Math.max(0, Math.min(items.size() - 1, picked + steps));
                    }
                    offset = 0;
                    invalidate();
                    if (picked != pickedAtDown && listener != null) {
                        listener.onPick(picked);
                    }
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
