/*
 * Single-method listener receiving an integer type and a name string.
 */
package com.valtavia.jmsxsj.callback;

public interface ToFragmentListener {
    void onTypeClick(int type,String name);
}
