/*
 * Click callback carrying two integers, a position and an index.
 */
package com.valtavia.jmsxsj.callback;

public interface OrderCallback {
    void myOnclicks(int position, int index);
}
