// Stand-in for MPAndroidChart (not served; a renderer, not rebuilt here): writes a value as a percentage,
// e.g. 33 as "33.0 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
