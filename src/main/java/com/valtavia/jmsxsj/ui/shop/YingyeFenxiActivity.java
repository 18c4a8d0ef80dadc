/*
 * Shows a shop's business figures for one day. A date from the calendar or the today button is
 * posted by getNetData, and a good reply fills the five figure views through showData. initView
 * sets up the calendar, its month title and listeners, the radio group and the line chart.
 * initData then sends a request with selectDate as it stands. The listeners share the calendar and
 * selectDate fields, and position, updated on every month scroll, is what the left and right
 * arrows hand back to the calendar.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.YingyeFenxiResp;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.T;
import com.threehalf.calendarview.listener.OnExpDateClickListener;
import com.threehalf.calendarview.listener.OnMonthScrollListener;
import com.threehalf.calendarview.model.DateData;
import com.threehalf.calendarview.view.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YingyeFenxiActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.yingyee_tv)
    TextView yingyeeTv;
    @BindView(R.id.wanchengdingdan_tv)
    TextView wanchengdingdanTv;
    @BindView(R.id.quxiaodingdan_tv)
    TextView quxiaodingdanTv;
    @BindView(R.id.kedanjunjia_tv)
    TextView kedanjunjiaTv;
    @BindView(R.id.zhichu_tv)
    TextView zhichuTv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.calend_title_layout)
    LinearLayout calendTitleLayout;
    @BindView(R.id.calendar_exp)
    CalendarView expCalendarView;
    @BindView(R.id.touming_layout)
    LinearLayout toumingLayout;
    @BindView(R.id.xuanzeriqi_layout)
    LinearLayout xuanzeriqiLayout;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Set once in initView and never advanced here, so the today button and the title tap always
     * use that moment, even if the screen stays open past midnight.
     */
    Calendar calendar;
    /**
     * The day last asked for, as year-month-day without zero padding; only the date click and the
     * today button write it, each just before calling getNetData.
     */
    private String selectDate ="";
    @Override
    public int setContentViewId() {
        return R.layout.activity_yingye_fenxi;
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        expCalendarView.setSlideType(CalendarView.SlideType.ALLSLIDING);
        // Calendar.MONTH counts from 0 while DateData and the month title take months from 1,
        // hence the +1: the fourth month has MONTH 3 and becomes 4.
        final DateData date = new DateData(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
        expCalendarView.travelTo(date);//滑动到设置日期
        String time = calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月";
        tvTime.setText(time);
        //选择日期
        expCalendarView.setOnDateClickListener(new OnExpDateClickListener() {
            @Override
            public void onDateClick(View view, DateData dateData) {//点击事件
                super.onDateClick(view, dateData);
                // %d with Locale.CHINA gives plain digits with no padding, so month 3 and day 5
                // are written as -3-5; the today button builds the same shape by hand.
                selectDate=String.format(Locale.CHINA,"%d-%d-%d",dateData.getYear(),dateData.getMonth(), dateData.getDay());
                L.i("选择的日期："+String.format(Locale.CHINA,"%d-%d-%d",dateData.getYear(),dateData.getMonth(), dateData.getDay()));
                // The picker panel is hidden as soon as a day is chosen, and the request then runs
                // in the background.
                xuanzeriqiLayout.setVisibility(View.GONE);
                getNetData(selectDate);
            }
        });
        //日历移动
        expCalendarView.setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The month arrives from the listener and goes straight into the title with no +1,
                // matching the 1-based month written in initView.
                String time = year+"年"+month+"月";
                tvTime.setText(time);
            }

            @Override
            public void onMonthScroll(int position, float positionOffset) {
                // Stored in the public position field, which the left and right arrow taps pass to
                // toLeft and toRight so the step starts from the page now showing.
                YingyeFenxiActivity.this.position = position;
            }
        });
        //允许滑动
        expCalendarView.setScrollble(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.jinri_tv:
                        xuanzeriqiLayout.setVisibility(View.GONE);
                        // Builds the same unpadded year-month-day text as a calendar click, with
                        // MONTH+1 for the 1-based month, then fetches that day.
                        selectDate=calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE);
                        getNetData(selectDate);
                        break;
                    case R.id.xzrq_tv:
                        // Toggles the picker panel: GONE becomes VISIBLE, and any other state,
                        // visible or invisible, becomes GONE.
                        if (xuanzeriqiLayout.getVisibility()==View.GONE)
                        xuanzeriqiLayout.setVisibility(View.VISIBLE);else xuanzeriqiLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Axis setup happens before any data is attached; the four points then sit at x 0 to 3,
        // which granularity 1 labels at each whole step.
        initLineChart();
        List<Entry> entries=new ArrayList<>();
        entries.add(new Entry(0,20));
        entries.add(new Entry(1,30));
        entries.add(new Entry(2,20));
        entries.add(new Entry(3,50));
        setData(entries);
    }

    /**
     * Styles the chart and adds no data. Only the left Y axis is drawn, and the X axis sits at the
     * bottom from 0 with no grid lines. A granularity of 1 keeps X labels off fractional values
     * such as 0.5.
     */
    private void initLineChart() {
        YAxis yAxis_right = lineChart.getAxisRight();
        //隐藏右下角标签
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        //隐藏右侧Y轴
        yAxis_right.setEnabled(false);//右侧Y轴不显示
        //左侧Y轴显示
        YAxis yAxis_left = lineChart.getAxisLeft();
        //xy轴的设置
        XAxis xAxis = lineChart.getXAxis();
        yAxis_left.setEnabled(true);
        //X轴数值的颜色
        xAxis.setTextColor(Color.parseColor("#333333"));
        //X轴数值的大小
        xAxis.setTextSize(11f);
        //X轴数值最小可显示数值
        xAxis.setAxisMinimum(0);
        //显示X轴线
        xAxis.setDrawAxisLine(true);
        //不显示网格线
        xAxis.setDrawGridLines(false);
        //坐标标签是否可见
        xAxis.setDrawLabels(true);
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //X轴最小间隔
        xAxis.setGranularity(1f);
    }

    /**
     * Wraps the entries in one red, 2-wide line with blue point circles under the given legend
     * label. Values are not printed on the points, and invalidate makes the chart redraw with the
     * new data.
     */
    private void setData(List<Entry> entries) {
        //曲线数据
        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(entries, "图表");
        lineDataSet.setColor(getResources().getColor(R.color.red));
        lineDataSet.setCircleColor(getResources().getColor(R.color.blue));
        lineDataSet.setLineWidth(2f);
        LineData mLineData = new LineData(lineDataSet);
        //曲线值不显示
        mLineData.setDrawValues(false);
        //显示数据
        lineChart.setData(mLineData);
        lineChart.invalidate();
    }

    @Override
    protected void initData() {
        // Sends the request with selectDate as it stands; only the date click and the today button
        // change it.
        getNetData(selectDate);
    }

    /**
     * Handles the taps bound in YingyeFenxiActivity_ViewBinding; xuanzeriqi_layout is bound too
     * but has no case, so its tap does nothing here.
     */
    @OnClick({R.id.left_img, R.id.tv_left, R.id.tv_time, R.id.tv_right,R.id.touming_layout,R.id.xuanzeriqi_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // position, last set by onMonthScroll, tells the calendar which page to step back
                // from.
                expCalendarView.toLeft(position);
                break;
            case R.id.tv_time:
                // Jumps back to the month of the day captured in initView, whatever page is
                // showing.
                final DateData date = new DateData(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
                expCalendarView.travelTo(date);
                break;
            case R.id.tv_right:
                expCalendarView.toRight(position);
                break;
            case R.id.left_img:
                finish();
                break;
            // Tapping toumingLayout closes the picker panel without changing selectDate or sending
            // a request.
            case R.id.touming_layout:
                xuanzeriqiLayout.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Posts the date to more_business_analysis. The figures change only when the HTTP status is
     * 200, the body is non-null, its code is 200 and it has data. Any other outcome leaves the
     * views as they were; a failed request also says so.
     */
    public void getNetData(String date){
        Call<YingyeFenxiResp> task=retrofitRequestInterface.more_business_analysis(RequestBodyUtil.getBody(JsonUtils.addJson_more_commodity_analysis(mContext,date)));
        task.enqueue(new Callback<YingyeFenxiResp>() {
            // Retrofit on Android delivers these callbacks on the main thread, so showData may set
            // view text directly.
            @Override
            public void onResponse(Call<YingyeFenxiResp> call, Response<YingyeFenxiResp> response) {
                // isSuccessful already means a 2xx status; the extra check narrows it to exactly
                // 200.
                if (response.isSuccessful()&&response.code()==200){
                    YingyeFenxiResp yingyeFenxiResp=response.body();
                    // getCode is the code carried inside the body, separate from the HTTP status
                    // checked above.
                    if (yingyeFenxiResp!=null&&yingyeFenxiResp.getCode()==200){
                        YingyeFenxiResp.DataBean dataBean=yingyeFenxiResp.getData();
                        if (dataBean!=null){
                            showData(dataBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<YingyeFenxiResp> call, Throwable t) {
                T.error(mContext);
            }
        });
    }
    /**
     * Each value is made a String by concatenation, so even a numeric getter reaches
     * setText(CharSequence) rather than setText(int), which would look up a resource id; a null
     * object would show as the text null.
     */
    private void showData(YingyeFenxiResp.DataBean dataBean) {
        yingyeeTv.setText(""+dataBean.getDay_turnover());
        wanchengdingdanTv.setText(""+dataBean.getDay_order());
        kedanjunjiaTv.setText(""+dataBean.getDay_unit_price());
        quxiaodingdanTv.setText(""+dataBean.getClose());
        zhichuTv.setText(""+dataBean.getDay_expenditure());
    }

    //当前日历页位置
    public int position = 0;
}
