/*
 * Serves pages from a caller-supplied fragment list and labels the tabs from one of two fixed
 * title arrays, picked by the code given to the constructor. When the pager asks for a page, it
 * gets its index under the "position" key of a new argument Bundle.
 */
package com.valtavia.jmsxsj.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtavia.jmsxsj.utils.L;

import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragmentList;

    //我的订单和订单管理
    private String[] titles = new String[]{"新订单", "待处理","取消订单","售后退款"};

    //商品管理
    private String[] shopTitle = new String[]{"全部", "已下架", "库存不足"};

    /**
     * Picks the title set: 2 selects shopTitle, while 1 and any other value select titles.
     */
    private int code;

    public FragmentPageAdapter(List<Fragment> fragmentList, FragmentManager fm,int code) {
        super(fm);
        this.fragmentList = fragmentList;
        this.code = code;
    }


    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }



    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentList.get(position);
        Bundle args = new Bundle();
        L.i("传入参数---------"+position);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes the chosen array directly, so each page needs an entry there: titles
        // covers positions 0 to 3 and shopTitle 0 to 2.
        switch (code) {
            case 1:
                return titles[position];
            case 2:
                return shopTitle[position];
        }
        return titles[position];
    }
}
