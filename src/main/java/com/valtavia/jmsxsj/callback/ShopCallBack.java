/*
 * Callback pair; each method receives the touched view and an index.
 */
package com.valtavia.jmsxsj.callback;

import android.view.View;

public interface ShopCallBack {
    void myOnclicks(View v, int index);
    void onUp(View v, int index);
}
