package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.android.material.tabs.TabLayout;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.FragmentPage2Adapter;
import com.valtavia.jmsxsj.base.Base2Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单查询: one OrderFind2Fragment page per order status, 0 待接单 to 4 售后退款, behind tabs. The day
 * picked in the title bar filters every page.
 */
public class OrderFindActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;

    /**
     * Tab titles in the order of the status codes the pages are built with.
     */
    private String[] titles = {"待接单", "进行中", "已完成", "已取消", "售后退款"};
    private List<OrderFind2Fragment> fragmentList = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_order_find;
    }

    @Override
    protected void initView() {
        titleTv.setText("订单查询");
        // The page's index is its status code.
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(new OrderFind2Fragment(i));
        }
        viewPager.setAdapter(new FragmentPage2Adapter(fragmentList, getSupportFragmentManager()));
        // Every page stays alive, so a picked day reaches all of them.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        // The adapter has no page titles, so the tabs are named here after they are made.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(titles[i]);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.left_img, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.right_tv:
                showChooseTime();
                break;
        }
    }

    //选择日期
    private void showChooseTime() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setTitle("选择日期");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setStartDate(new Date());
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The pages send the day as both start_time and end_time, e.g. "2025-01-01".
                String dateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                rightTv.setText(dateTime);
                for (OrderFind2Fragment fragment : fragmentList) {
                    // A page whose view is not made yet cannot load; it has none while the
                    // activity is being rebuilt.
                    if (fragment.getView() != null) {
                        fragment.getData(dateTime);
                    }
                }
            }
        });
        dialog.show();
    }
}
