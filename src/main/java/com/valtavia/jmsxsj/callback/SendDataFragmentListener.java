/*
 * Listener with a type and name click method plus two no-argument actions.
 */
package com.valtavia.jmsxsj.callback;

public interface SendDataFragmentListener {
    void onTypeClick(int type, String name);
    void xiajia();
    void shangjia();
}
