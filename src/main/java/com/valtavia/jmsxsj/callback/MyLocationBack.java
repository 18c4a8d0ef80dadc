/*
 * Callback that hands one AMapLocation result to its implementer.
 */
package com.valtavia.jmsxsj.callback;

import com.amap.api.location.AMapLocation;

public interface MyLocationBack {
    void sendLocation(AMapLocation loc);
}
