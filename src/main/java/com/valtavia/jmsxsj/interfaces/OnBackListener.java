/*
 * Single-method callback taking any number of strings; what they mean is left to each
 * implementation.
 */
package com.valtavia.jmsxsj.interfaces;

public interface OnBackListener {
    void onBack(String... params);
}
