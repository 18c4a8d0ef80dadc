// Stand-in for the codbking date picker (not served): the callback for each change of the picked date.
package com.codbking.widget;

import java.util.Date;

/**
 * Gets the date shown by the picker each time one of its fields changes.
 */
public interface OnChangeLisener {
    void onChanged(Date date);
}
