/*
 * Shows a shop's customer analysis. On start, and whenever either spinner changes, it posts the
 * shop id, uid and token from SharedUtil, together with the shared period code, to the
 * customer_analysis endpoint. The reply arrives on the main looper and fills five count labels
 * through DataInfo. It also builds a two-slice pie from recount_new and recount_old, and turns the
 * data.list array into a line chart whose x labels come from keyList. The charts are styled once
 * in initData before the first request, and each reply replaces the chart data rather than adding
 * to it. Both spinners write the single period field, so whichever changed last decides what all
 * three displays show.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.bean.DataInfo;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GukeFenxiActivity extends Base2Activity {


    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.xinlaoguke_paixu_tv)
    AppCompatSpinner xinlaogukePaixuSpinner;
    @BindView(R.id.chegnjiaogukeshu_tv)
    TextView chegnjiaogukeshuTv;
    @BindView(R.id.xinkerenshu_tv)
    TextView xinkerenshuTv;
    @BindView(R.id.laokerenshu_tv)
    TextView laokerenshuTv;
    @BindView(R.id.shoucangrenshu_tv)
    TextView shoucangrenshuTv;
    @BindView(R.id.benzhouxinzengrenshu_tv)
    TextView benzhouxinzengrenshuTv;
    @BindView(R.id.fugou_paixu_tv)
    AppCompatSpinner fugouPaixuSpinner;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.mPieChart)
    PieChart mPieChart;

    /**
     * Period code sent as the request's date field. Spinner positions 0 to 3 map to 2 to 5, and
     * the default 2 matches position 0. showJsonList also reads it to choose how x labels are
     * formatted.
     */
    int period = 2;
    /**
     * X-axis labels, index-aligned with entries: the label for entry x is keyList.get(x). Each
     * reply replaces the list rather than clearing it, and the axis formatter reads this field at
     * draw time.
     */
    ArrayList<String> keyList = new ArrayList<>();
    ArrayList<Entry> entries = new ArrayList<>();
    /**
     * Starts empty so initPieChart can give the pie an empty data set before any reply arrives.
     */
    ArrayList<PieEntry> pieEntries = new ArrayList<>();

    @Override
    protected void setEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the left_img click hook through
        // GukeFenxiActivity_ViewBinding, using the window's decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_guke_fenxi;
    }

    @Override
    protected void initView() {
        titleTv.setText("顾客分析");

    }

    @Override
    protected void initData() {

        // Charts are styled before getData, so the first reply only has to supply data.
        initLineChart(lineChart);
        initPieChart();
        getData();

        // Positions 0 to 3 of these four choices become period 2 to 5 in the listener below.
        xinlaogukePaixuSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.text_item, R.id.text1, new String[]{"本周", "本月", "本季", "本年"}));
        xinlaogukePaixuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //查看TextView 根据需求进行设置
                TextView text = (TextView) view;
                // The selected view is the inflated text_item row, so recolouring it here affects
                // only the shown selection; the cast relies on that row being a TextView.
                text.setTextColor(getResources().getColor(R.color.white));
                text.setTextSize(10.0f);

                // Example: choosing the third entry gives position 2, so period becomes 4 and the
                // line labels switch to months.
                if (position == 0) {
                    period = 2;
                } else if (position == 1) {
                    period = 3;
                } else if (position == 2) {
                    period = 4;

                } else {
                    period = 5;
                }
                // Android's Spinner also reports its initial selection once laid out, so this runs
                // for position 0 in addition to the explicit getData above.
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //设置spinner样式选择框
        fugouPaixuSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.text_item, R.id.text1, new String[]{"本周", "本月", "本季", "本年"}));
        // Writes the same period field as the other spinner, so a choice here also changes the
        // period used for the count labels and the pie.
        fugouPaixuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //查看TextView 根据需求进行设置
                TextView text = (TextView) view;
                text.setTextColor(getResources().getColor(R.color.white));
                text.setTextSize(10.0f);

                if (position == 0) {
                    period = 2;
                } else if (position == 1) {
                    period = 3;
                } else if (position == 2) {
                    period = 4;

                } else {
                    period = 5;
                }
                getData();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    private void getData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", SharedUtil.getString(this, "shop_id"));
            jsonObject.put("uid", SharedUtil.getString(this, "uid"));
            jsonObject.put("token", SharedUtil.getString(this, "token"));
            jsonObject.put("date", period);
            // The period asked for; a reply that lands after another period was chosen is dropped.
            final int state = period;


            // 222 is the what-code HttpUtils is asked to use, and the handler ignores any other.
            // Binding the Handler to the main looper lets the reply update views directly.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/customer_analysis", jsonObject.toString(), 222, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 222:
                            if (state != period) break;

                            try {
                                // msg.obj must hold the response body text; a parse failure lands
                                // in the catch below and leaves every view unchanged.
                                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                                int code = jsonObject.optInt("code");
                                if (code == 200) {
                                    String data = jsonObject.optString("data");
                                    DataInfo dataInfo = new Gson().fromJson(data, DataInfo.class);
                                    // Labels are filled before the pie and list are parsed. A
                                    // reply missing list or a recount field still updates the
                                    // labels, but both charts stay as they were, because
                                    // getJSONArray and getString throw JSONException.
                                    showData(dataInfo);

                                    // A fresh list per reply, since the previous one may still be
                                    // held by the pie's data set.
                                    pieEntries = new ArrayList<>();
                                    JSONObject dataObject = jsonObject.optJSONObject("data");
                                    JSONArray list = dataObject.getJSONArray("list");
                                    String recount_new = dataObject.getString("recount_new");
                                    String recount_old = dataObject.getString("recount_old");
                                    // A zero total skips the division. Otherwise each slice is
                                    // count*100/total using integer division. For example, 3 and 7
                                    // give 30 and 70, while 1 and 2 give 33 and 66, so the shown
                                    // percentages can sum to less than 100.
                                    if (Integer.parseInt(recount_new) + Integer.parseInt(recount_old) != 0) {
                                        Log.i("toby", "handleMessage: " + Integer.parseInt(recount_new) * 100 / (Integer.parseInt(recount_new) + Integer.parseInt(recount_old)));
                                        pieEntries.add(new PieEntry(Integer.parseInt(recount_new) * 100 / (Integer.parseInt(recount_new) + Integer.parseInt(recount_old)), "复购新客： " + recount_new + "  " + Integer.parseInt(recount_new) * 100 / (Integer.parseInt(recount_new) + Integer.parseInt(recount_old)) + "%"));
                                        pieEntries.add(new PieEntry(Integer.parseInt(recount_old) * 100 / (Integer.parseInt(recount_new) + Integer.parseInt(recount_old)), "复购老客： " + recount_old + "  " + Integer.parseInt(recount_old) * 100 / (Integer.parseInt(recount_new) + Integer.parseInt(recount_old)) + "%"));
                                        setData(pieEntries);
                                    } else {
                                        // With nobody counted, both slices are zero, and the
                                        // legend still lists the raw counts with 0%.
                                        pieEntries.add(new PieEntry(0, "复购新客： " + recount_new + "  " + 0 + "%"));
                                        pieEntries.add(new PieEntry(0, "复购老客： " + recount_old + "  " + 0 + "%"));
                                        setData(pieEntries);
                                    }

                                    if (list != null) {
                                        showJsonList(list);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds keyList and entries together so that entry x and keyList index x describe the same
     * list item.
     */
    private void showJsonList(JSONArray jsonList) {
        keyList = new ArrayList<>();
        entries = new ArrayList<>();
        lineChart.removeAllViews();
        Log.i("toby", "jsonList: " + jsonList.length());
        // index advances only after both the label and the entry are added. A row whose date or
        // count is missing is skipped without leaving a gap on the x axis.
        int index = 0;
        for (int i = 0; i < jsonList.length(); i++) {
            try {
                long time = jsonList.getJSONObject(i).getLong("date");
                String count = jsonList.getJSONObject(i).getString("count");
                if (period == 2) {
                    // Multiplying by 1000 treats date as seconds since the epoch for the week
                    // labels.
                    Date date = new Date(time * 1000);
                    Log.i("toby", "showJsonList: " + TimeUtil.getWeeks(date));
                    keyList.add(TimeUtil.getWeeks(date));
                } else if (period == 3) {
                    Log.i("toby", "showJsonList: " + time);
                    Log.i("toby", "showJsonList: " + TimeUtil.getDayFromTime(time));
                    keyList.add(TimeUtil.getDayFromTime(time));
                } else if (period == 4) {
                    // Periods 4 and 5 both use month labels.
                    keyList.add(TimeUtil.getMonthFromTime(time));
                } else if (period == 5) {
                    keyList.add(TimeUtil.getMonthFromTime(time));
                }
                entries.add(new Entry(index, Float.parseFloat(count)));
                index++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The line's x values run 0 to n-1, and their text comes from keyList through the
        // formatter set in setData.
        setData(lineChart, entries);


    }

    private void showData(DataInfo dataInfo) {
        // Appending an empty string turns whatever each getter returns into label text.
        chegnjiaogukeshuTv.setText(dataInfo.getDeal() + "");
        xinkerenshuTv.setText(dataInfo.getCount_new() + "");
        laokerenshuTv.setText(dataInfo.getLod_count() + "");
        shoucangrenshuTv.setText(dataInfo.getCollection_count() + "");
        benzhouxinzengrenshuTv.setText(dataInfo.getThisweek() + "");
    }

    //初始化折线图
    private void initLineChart(LineChart mLineChart) {
        YAxis rightYAxis = mLineChart.getAxisRight();
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        // With touch off, the chart cannot be scrolled, zoomed or highlighted.
        mLineChart.setTouchEnabled(false);
        //设置右侧Y轴不可用
        rightYAxis.setEnabled(false);
        //设置左侧Y轴
        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setEnabled(true);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisMaximum(30f);
        //取消自定义最大值，由数据自动计算
        leftYAxis.resetAxisMaximum();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11f);
        // With minimum 0 and granularity 1, axis labels fall on whole entry indices, which the
        // formatter maps to keyList.
        xAxis.setAxisMinimum(0);
        //不绘制轴线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        //设置是否绘制X轴上的对应值
        xAxis.setDrawLabels(true);
        //设置X轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1);

    }

    //初始化饼状图
    private void initPieChart() {


        // Runs before the styling below with the still-empty pieEntries, so the pie holds an empty
        // data set until the first reply.
        setData(pieEntries);
        mPieChart.setDrawHoleEnabled(true);//饼状图中间空心
        mPieChart.setHoleRadius(40f);  //半径
        mPieChart.setTransparentCircleRadius(30f); //半透明圈
        mPieChart.setTransparentCircleColor(Color.WHITE);//半透明圈
        mPieChart.setTransparentCircleAlpha(125);//透明度

        mPieChart.setDrawCenterText(false);
        mPieChart.setCenterTextColor(Color.parseColor("#a1a1a1"));
        mPieChart.setCenterTextSizePixels(36);
        mPieChart.setCenterTextRadiusPercent(1f);
        //设置字体
        mPieChart.setCenterTextTypeface(Typeface.DEFAULT);

        //设置偏移量,可以通过像素值设置水平和垂直偏移量。
        mPieChart.setCenterTextOffset(0, 0);

        //设置初始旋转角度
        mPieChart.setRotationAngle(0);

        // 触摸旋转
        mPieChart.setRotationEnabled(false);
        // Slices are drawn by share of their total, so the already-rounded percentages from
        // getData are normalised again.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(true); //显示描述


        // Entry labels are off; the legend configured below carries the label text built in
        // getData.
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setEntryLabelColor(Color.RED);
        mPieChart.setEntryLabelTextSize(14f);
        mPieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);

        // The large right offset leaves room for the legend, which is placed at the top right.
        mPieChart.setExtraOffsets(20, 8, 75, 8);

        // 背景颜色
        mPieChart.setBackgroundColor(Color.TRANSPARENT);
        mPieChart.setDragDecelerationFrictionCoef(0.75f);

        // 图例
        Legend legend = mPieChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(10f);
        legend.setYOffset(10f);
        legend.setXOffset(10f);
        legend.setTextColor(Color.parseColor("#a1a1a1"));
        legend.setTextSize(13f);

    }

    /**
     * Shares its name with the line-chart overload; this one clears the pie and replaces its whole
     * data set.
     */
    private void setData(List<PieEntry> pieEntries) {
        mPieChart.clear();

        Log.i("toby", "setData: " + pieEntries.size());
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        // Two colours for the two slices: the first for the recount_new entry, the second for
        // recount_old.
        dataSet.setColors(new int[]{Color.rgb(81, 181, 0), Color.rgb(241, 117, 38)});
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(14f);
        dataSet.setValueTextColor(Color.parseColor("#ff0000"));
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(0);//选择的扇型偏离圆心的位移


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        mPieChart.setData(data);
        mPieChart.notifyDataSetChanged();
        mPieChart.invalidate();


    }


    /**
     * Replaces the line data and installs a formatter that looks up keyList when the axis is
     * drawn, not when the formatter is installed.
     */
    private void setData(LineChart mLineChart, List<Entry> mEntryList) {


        XAxis bottomAxis = mLineChart.getXAxis();

        bottomAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int xIndex = (int) value;
                String s = "";
                // Out-of-range axis values get an empty label. For example, with three entries,
                // value 2.0 shows keyList.get(2) and 3.0 shows nothing.
                if (xIndex >= 0 && xIndex < keyList.size()) {
                    s = keyList.get(xIndex);
                }
                return s;
            }
        });

        LineDataSet lineDataSet = new LineDataSet(mEntryList, "图表");
        lineDataSet.setColor(getResources().getColor(R.color.orange));
        lineDataSet.setCircleColor(getResources().getColor(R.color.orange));


        //设置线粗细
        lineDataSet.setLineWidth(2);
        //声明LineDataSet集合(即可包含多条折线的集合)
        LineData data = new LineData(lineDataSet);
        // Point values are hidden, so only the line and its circles are drawn.
        data.setDrawValues(false);
        mLineChart.setData(data);
        mLineChart.invalidate();
    }

    @OnClick(R.id.left_img)
    public void onViewClicked(View view) {
        // Only left_img is bound to this handler, and clicking it closes the screen.
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
        }
    }
}
