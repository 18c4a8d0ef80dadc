/*
 * Callback reporting a clicked view together with its item position.
 */
package com.valtavia.jmsxsj.callback;

import android.view.View;

public interface MyCallback {
    void myOnclicks(View v, int position);
}
