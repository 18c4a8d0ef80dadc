// Stand-in for MPAndroidChart (not served; a renderer, not rebuilt here): turns an entry value into the text
// written by it.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
