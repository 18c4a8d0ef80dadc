// Stand-in for the bigkoo Android-PickerView options picker (not served): the confirm callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the positions picked on the three wheels (each 0 when a wheel is empty) and the confirm
 * button that was tapped.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
