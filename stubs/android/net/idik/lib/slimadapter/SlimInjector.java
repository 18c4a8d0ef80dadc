// Stand-in for net.idik SlimAdapter (not served): fills one row from one data item. The row's data
// class is the type argument of the (anonymous) implementing class, which SlimAdapter reads to pick
// the injector for each item.
package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
