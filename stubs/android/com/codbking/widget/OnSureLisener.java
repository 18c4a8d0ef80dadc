// Stand-in for the codbking date picker (not served): the callback of the "确定" button.
package com.codbking.widget;

import java.util.Date;

/**
 * Gets the date the user picked when "确定" is tapped.
 */
public interface OnSureLisener {
    void onSure(Date date);
}
