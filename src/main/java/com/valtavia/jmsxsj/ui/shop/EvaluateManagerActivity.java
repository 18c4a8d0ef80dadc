/*
 * Shows shop reviews under two tabs, all and awaiting reply, each backed by its own
 * EvaluateManageFragment in a ViewPager. Selecting a tab makes that page's fragment the current
 * ToFragmentListener. It then passes the tab position to that fragment as a type through
 * sendDataToFragment. The position is therefore the only value each fragment receives from this
 * activity.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.FragmentPage3Adapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.ToFragmentListener;
import com.valtavia.jmsxsj.fragment.EvaluateManageFragment;
import com.valtavia.jmsxsj.utils.L;

import java.util.ArrayList;
import java.util.List;

public class EvaluateManagerActivity extends Base2Activity {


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


    FragmentPage3Adapter pagerAdapter;

    /**
     * Tab texts by position: 0 is 全部 and 1 is 待回复; the same position is the type sent to the
     * fragment.
     */
    private String[] titles = {"全部", "待回复"};

    /**
     * Two separate instances, one per tab, kept in tab order.
     */
    private List<EvaluateManageFragment> fragmentList = new ArrayList<>();

    EvaluateManageFragment fragment;
    private ToFragmentListener mFragmentListener;//接口

    @Override
    protected void initView() {
        titleTv.setText("评价管理");
        fragmentList.add(new EvaluateManageFragment());
        fragmentList.add(new EvaluateManageFragment());
        tabLayout.addTab(tabLayout.newTab());
        // Passing false stops the TabLayout from rebuilding its tabs by itself when the adapter's
        // contents change later.
        tabLayout.setupWithViewPager(viewPager,false);

        pagerAdapter = new FragmentPage3Adapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Titles are set after the adapter is attached because the tabs come from its pages;
        // getTabAt returns null past the last tab, so titles must not outnumber the fragments.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        // Until the user changes tabs, messages go to the first page's fragment.
        fragment = fragmentList.get(0);
        mFragmentListener = fragment;

        // Added after the tabs are built, so the initial selection does not reach it. Only a later
        // switch sends a type: tapping 待回复 sends type 1 with empty data to the second fragment.
        // Reselecting the current tab sends nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                L.e("onTabSelected"+tab.getPosition());
                fragment = fragmentList.get(tab.getPosition());
                mFragmentListener = fragment;
                sendDataToFragment(tab.getPosition(),"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_evaluate_manager;
    }

    @OnClick(R.id.left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * type is the tab position; nothing is sent while no listener is set.
     */
    public void sendDataToFragment(int type,String data){
        if(mFragmentListener!=null){
            mFragmentListener.onTypeClick(type,data);
        }
    }
}
