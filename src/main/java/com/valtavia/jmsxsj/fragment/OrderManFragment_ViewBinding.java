/*
 * Looks up the order screen's four views by id for the fragment and releases them on unbind. Each
 * lookup throws if the id is absent or the view has another type. unbind clears target first, so
 * calling it twice throws IllegalStateException.
 */
package com.valtavia.jmsxsj.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavia.jmsxsj.R;

public class OrderManFragment_ViewBinding implements Unbinder {
  private OrderManFragment target;

  @UiThread
  public OrderManFragment_ViewBinding(OrderManFragment target, View source) {
    this.target = target;

    // Each field is set on its own, so the order of these lookups has no effect.
    target.printConnectStatusTv = Utils.findRequiredViewAsType(source, R.id.print_connect_status_tv, "field 'printConnectStatusTv'", TextView.class);
    target.autoPrintSwitch = Utils.findRequiredViewAsType(source, R.id.zddy_switch, "field 'autoPrintSwitch'", Switch.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.printConnectStatusTv = null;
    target.autoPrintSwitch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
