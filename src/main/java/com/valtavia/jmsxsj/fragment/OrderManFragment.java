/*
 * Builds the order screen: a TabLayout over a ViewPager holding four order-list fragments, plus an
 * auto-print switch saved through SharedUtil. initView fills the fragment list before creating the
 * pager adapter, since the adapter takes that list. initData shows the saved auto-print value
 * first and only then attaches the listener that stores later toggles.
 */
package com.valtavia.jmsxsj.fragment;

import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.FragmentPageAdapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.fragment.order.Order1Fragment;
import com.valtavia.jmsxsj.fragment.order.Order2Fragment;
import com.valtavia.jmsxsj.fragment.order.Order3Fragment;
import com.valtavia.jmsxsj.fragment.order.Order4Fragment;
import com.valtavia.jmsxsj.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderManFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    @BindView(R.id.print_connect_status_tv)
    TextView printConnectStatusTv;
    @BindView(R.id.zddy_switch)
    Switch autoPrintSwitch;
    /**
     * The four pages in tab order, added once in initView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentPageAdapter pagerAdapter;

    @Override
    protected void initView() {
        fragmentList.add(new Order1Fragment());
        fragmentList.add(new Order2Fragment());
        fragmentList.add(new Order3Fragment());
        fragmentList.add(new Order4Fragment());
        // Passing false means the tabs are not rebuilt automatically when the adapter's data
        // changes.
        tabLayout.setupWithViewPager(viewPager, false);//给TableLayout绑定一个viewpager
        pagerAdapter = new FragmentPageAdapter(fragmentList, getChildFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);//给viewPager设置适配器
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_orderman;
    }

    @Override
    protected void initData() {
        autoPrintSwitch.setChecked(SharedUtil.getIsPrint(getActivity()));
        //自动打印开关监听事件
        autoPrintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedUtil.saveIsPrint(getActivity(),isChecked));
    }
}
