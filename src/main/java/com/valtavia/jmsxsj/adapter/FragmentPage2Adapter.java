/*
 * Feeds a pager with pages taken in order from a caller-supplied list of OrderFind2Fragment
 * instances, kept by reference. When the pager asks for a page, it gets its index under the
 * "position" key of a fresh argument Bundle.
 */
package com.valtavia.jmsxsj.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtavia.jmsxsj.ui.shop.OrderFind2Fragment;
import com.valtavia.jmsxsj.utils.L;

import java.util.List;

public class FragmentPage2Adapter extends FragmentPagerAdapter{

    private List<OrderFind2Fragment> fragmentList;

    public FragmentPage2Adapter(List<OrderFind2Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;

    }


    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return fragmentList == null ? 0 : fragmentList.size();
    }



    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentList.get(position);
        Bundle args = new Bundle();
        L.e("传入参数："+position);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
}
