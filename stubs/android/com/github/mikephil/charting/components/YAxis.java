// Stand-in for MPAndroidChart (not served; a renderer, not rebuilt here): a Y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
